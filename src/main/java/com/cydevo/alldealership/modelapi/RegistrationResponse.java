package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Registration response; it has the same shape as SignInResponse, plus the response type
 * ("Existing" for a known account) and the token that the code check returns.
 */
public class RegistrationResponse extends ResponseModel {

    @SerializedName("Items")
    ArrayList<CarDetailsData> carList;

    @SerializedName("ResponseType")
    String responsetype;

    @SerializedName("Token")
    String token;

    public ArrayList<CarDetailsData> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<CarDetailsData> carList) {
        this.carList = carList;
    }

    public String getResponsetype() {
        return responsetype;
    }

    public String getToken() {
        return token;
    }
}
