package com.cydevo.alldealership.modelapi;

import e.c.b.x.c_2;

/**
 * Values are set only through the constructor; there are no setters, so fields never change
 * afterwards.
 */
public class SubmitResponse {
    @c_2("response")
    private String response;
    @c_2("message")
    private String message;
    /**
     * Stored as a single string rather than a list, unlike the Items fields elsewhere.
     */
    @c_2("Items")
    private String items;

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
