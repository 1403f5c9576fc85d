package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the add-connected-car (VIN) response: status, message and the car stored for the VIN and
 * device ID ("Items": VIN, Name = device ID, Make, Model, Year), which CCAddConnectedCar saves.
 */
public class VinData extends ResponseModel {

    @SerializedName("Items")
    private ArrayList<CarDetailsData> carList;

    public ArrayList<CarDetailsData> getCarList() {
        return carList;
    }
}
