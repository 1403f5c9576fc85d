package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * Reply of the payment-user and contact-form requests: error code 0 is success, otherwise the
 * message says why. Params holds the invoice (customer name, amount, RO number and date).
 */
public class MakePaymentModel {

    @c_2("ErrorCode")
    private int errorCode;
    @c_2("ErrorMessage")
    private String errorMessage;
    @c_2("Params")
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
