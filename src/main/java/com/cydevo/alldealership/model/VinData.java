package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Body of the add-connected-car (VIN) response: status, message and the car stored for the VIN and
 * device ID ("Items": VIN, Name = device ID, Make, Model, Year), which CCAddConnectedCar saves.
 */
public class VinData extends ResponseModel {

    @c_2("Items")
    private ArrayList<CarDetailsData> carList;

    public ArrayList<CarDetailsData> getCarList() {
        return carList;
    }
}
