package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Sign-in response; it has the same shape as RegistrationResponse.
 */
public class SignInResponse extends ResponseModel {

    @c_2("Items")
    ArrayList<CarDetailsData> carList;

    public ArrayList<CarDetailsData> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<CarDetailsData> carList) {
        this.carList = carList;
    }
}
