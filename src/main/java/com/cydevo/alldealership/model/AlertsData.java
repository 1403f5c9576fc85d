/*
 * A read-only holder: Gson fills the four text fields from the keys below, the class exposes them
 * only through getters, and an absent key leaves its getter returning null.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * One fired alert of the connected car ("Items"), also kept by AlertStore.
 */
public class AlertsData {

    @SerializedName("AlertTitle")
    private String alertTitle;
    @SerializedName("AlertFiredDate")
    private String alertFiredDate;
    @SerializedName("AlertFiredLabel")
    private String alertFiredLabel;
    @SerializedName("AlertIcon")
    private String alertIcon;

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertFiredDate() {
        return alertFiredDate;
    }

    public String getAlertFiredLabel() {
        return alertFiredLabel;
    }

    public String getAlertIcon() {
        return alertIcon;
    }
}
