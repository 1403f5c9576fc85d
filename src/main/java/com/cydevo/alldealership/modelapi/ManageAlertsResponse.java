/*
 * Holds an alert-settings reply. The entries come from "Items", and the remaining reply fields
 * come from ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ManageAlertsData;
import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ManageAlertsResponse extends ResponseModel {

    /**
     * Null if the reply lacks "Items"; Gson matches the field by its key, not its name.
     */
    @SerializedName("Items")
    ArrayList<ManageAlertsData> manageAlert;

    public ArrayList<ManageAlertsData> getManageAlert() {
        return manageAlert;
    }

    public void setManageAlert(ArrayList<ManageAlertsData> manageAlert) {
        this.manageAlert = manageAlert;
    }
}
