package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message every reply of the dealer service carries ("Status" is "success" or
 * "failure"). The keys differ from OtpResponse's own "response"/"message", which Gson would reject
 * as duplicates in one hierarchy.
 */
public class ResponseModel {

    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
