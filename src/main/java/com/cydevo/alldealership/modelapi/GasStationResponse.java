/*
 * Holds the gas station list read from the lowercase "stations" key. It does not extend
 * ResponseModel, so it has no inherited reply fields.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.GasStationData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GasStationResponse {
    /**
     * Null if "stations" is absent from the JSON.
     */
    @SerializedName("stations")
    ArrayList<GasStationData> stationsList;

    public ArrayList<GasStationData> getStationsList() {
        return stationsList;
    }

    public void setStationsList(ArrayList<GasStationData> stationsList) {
        this.stationsList = stationsList;
    }
}
