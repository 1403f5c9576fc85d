/*
 * Wraps a trip history reply. The trips come from the JSON "Items" array, and the other reply
 * fields come from the inherited ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.TripHistoryData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripHistoryResponse extends ResponseModel {

    /**
     * Gson matches this field by the "Items" key and leaves it null when that key is missing.
     */
    @SerializedName("Items")
    ArrayList<TripHistoryData> tripHistoryList;

    public ArrayList<TripHistoryData> getTripHistoryList() {
        return tripHistoryList;
    }

    public void setTripHistoryList(ArrayList<TripHistoryData> tripHistoryList) {
        this.tripHistoryList = tripHistoryList;
    }
}
