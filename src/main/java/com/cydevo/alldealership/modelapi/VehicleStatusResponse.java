/*
 * Holds a vehicle status reply. The status entries come from "Items", and the remaining reply
 * fields come from the inherited ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.VehicleStatusData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleStatusResponse extends ResponseModel {

    /**
     * Null if the reply has no "Items"; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Items")
    ArrayList<VehicleStatusData> vehicleStatusList;

    public ArrayList<VehicleStatusData> getVehicleStatusList() {
        return vehicleStatusList;
    }

    public void setVehicleStatusList(ArrayList<VehicleStatusData> vehicleStatusList) {
        this.vehicleStatusList = vehicleStatusList;
    }
}
