/*
 * Holds a submit reply as three strings: "response", "message" and "Items". Here "Items" is a
 * single string, not a list.
 */
package com.cydevo.alldealership.modelapi;

import com.google.gson.annotations.SerializedName;

public class SubmitResponse {
    @SerializedName("response")
    private String response;
    @SerializedName("message")
    private String message;
    @SerializedName("Items")
    private String items;

    /**
     * Because there is no no-arg constructor, Gson creates instances without calling this one, so
     * parsed fields come only from the JSON.
     */
    public SubmitResponse(String response, String message, String items) {
        this.response = response;
        this.message = message;
        this.items = items;
    }

    public String getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }
}
