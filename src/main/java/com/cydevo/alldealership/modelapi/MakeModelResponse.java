/*
 * Wraps a makes reply. The makes come from the JSON "Items" array, and the remaining reply fields
 * come from ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MakeModelResponse extends ResponseModel {

    /**
     * Gson binds this field by the "Items" key, not by its name, and leaves it null when that key
     * is absent.
     */
    @SerializedName("Items")
    ArrayList<MakesData> makesDataList;

    public ArrayList<MakesData> getMakesDataList() {
        return makesDataList;
    }

    public void setMakesDataList(ArrayList<MakesData> makesDataList) {
        this.makesDataList = makesDataList;
    }
}
