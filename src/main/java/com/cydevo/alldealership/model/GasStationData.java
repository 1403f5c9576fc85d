package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * One gas station of the station list ("stations").
 */
public class GasStationData {

    @c_2("station")
    private String station;
    @c_2("address")
    private String address;
    @c_2("city")
    private String city;
    @c_2("region")
    private String region;
    @c_2("distance")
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
