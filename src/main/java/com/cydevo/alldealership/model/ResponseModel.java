package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * Status and message every reply of the dealer service carries ("Status" is "success" or
 * "failure"). The keys differ from OtpResponse's own "response"/"message", which Gson would reject
 * as duplicates in one hierarchy.
 */
public class ResponseModel {

    @c_2("Status")
    private String status;
    @c_2("Message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
