/*
 * Holds a sign-in reply. The car list comes from "Items", and the remaining reply fields come from
 * ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SignInResponse extends ResponseModel {

    /**
     * Null when the reply carries no "Items" key.
     */
    @SerializedName("Items")
    ArrayList<CarDetailsData> carList;

    public ArrayList<CarDetailsData> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<CarDetailsData> carList) {
        this.carList = carList;
    }
}
