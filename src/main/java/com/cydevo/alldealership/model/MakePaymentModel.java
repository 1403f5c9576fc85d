package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the payment-user and contact-form requests: error code 0 is success, otherwise the
 * message says why. Params holds the invoice (customer name, amount, RO number and date).
 */
public class MakePaymentModel {

    @SerializedName("ErrorCode")
    private int errorCode;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @SerializedName("Params")
    private ItemData params;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ItemData getParams() {
        return params;
    }
}
