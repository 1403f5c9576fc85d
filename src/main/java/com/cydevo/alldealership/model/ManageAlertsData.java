package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * One alert setting of the connected car ("Items"); type INSTANT or HOME.
 */
public class ManageAlertsData {

    @SerializedName("AlertType")
    private String alertType;

    public String getAlertType() {
        return alertType;
    }
}
