/*
 * A read-only Gson target for one station. Every field is a text, distance included, so sorting by
 * distance needs parsing first, and an absent key yields null.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * One gas station of the station list ("stations").
 */
public class GasStationData {

    @SerializedName("station")
    private String station;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("region")
    private String region;
    @SerializedName("distance")
    private String distance;

    public String getStation() {
        return station;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getDistance() {
        return distance;
    }
}
