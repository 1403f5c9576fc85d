/*
 * Holds a parsed alerts reply. Gson fills the alert list from the JSON "Items" array, and the
 * remaining reply fields come from the inherited ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlertsResponse extends ResponseModel {

    /**
     * Bound by the JSON key rather than by the field name, so the field stays null when the reply
     * has no "Items".
     */
    @SerializedName("Items")
    ArrayList<AlertsData> alertList;

    public ArrayList<AlertsData> getAlertList() {
        return alertList;
    }

    public void setAlertList(ArrayList<AlertsData> alertList) {
        this.alertList = alertList;
    }
}
