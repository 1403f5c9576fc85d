/*
 * Holds a one-time-code reply. It carries three plain strings read from the lowercase keys
 * "response", "responseType" and "message", alongside the inherited ResponseModel fields. Nothing
 * here interprets the values.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class OtpResponse extends ResponseModel {

    /**
     * The JSON key is "response"; the "Txt" suffix exists only in the Java name.
     */
    @SerializedName("response")
    String responseTxt;

    /**
     * Gson fills this from "responseType" and leaves it null when the key is absent.
     */
    @SerializedName("responseType")
    String responseTypeTxt;

    @SerializedName("message")
    String messageTxt;

    public String getMessageTxt() {
        return messageTxt;
    }

    public String getResponseTxt() {
        return responseTxt;
    }

    public String getResponseTypeTxt() {
        return responseTypeTxt;
    }

    public void setMessageTxt(String messageTxt) {
        this.messageTxt = messageTxt;
    }

    public void setResponseTxt(String responseTxt) {
        this.responseTxt = responseTxt;
    }

    public void setResponseTypeTxt(String responseTypeTxt) {
        this.responseTypeTxt = responseTypeTxt;
    }
}
