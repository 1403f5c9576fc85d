package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.VehicleStatusData;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Vehicle status response; vehicleStatusList is null until set, and the getter returns that list.
 */
public class VehicleStatusResponse extends ResponseModel {

    @c_2("Items")
    ArrayList<VehicleStatusData> vehicleStatusList;

    public ArrayList<VehicleStatusData> getVehicleStatusList() {
        return vehicleStatusList;
    }

    public void setVehicleStatusList(ArrayList<VehicleStatusData> vehicleStatusList) {
        this.vehicleStatusList = vehicleStatusList;
    }
}
