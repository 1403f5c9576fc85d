package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One charging or fuel station ("Items"); latitude and longitude are texts, equipment entries are
 * ItemData (level and connector titles and icons).
 */
public class EvListData {

    @c_2("Title")
    private String title;
    @c_2("StreetAddress")
    private String streetAddress;
    @c_2("PhoneNo")
    private String phoneNo;
    @c_2("Lat")
    private String lat;
    @c_2("Lon")
    private String lon;
    @c_2("Equipment")
    private ArrayList<ItemData> equipment;
    @c_2("Rating")
    private Float rating;
    @c_2("CountListing")
    private int countListing;
    @c_2("WeightedRank")
    private float weightedRank;
    @c_2("Distance")
    private String distance;
    @c_2("Amenities")
    private List<String> amenitiesList;

    public String getTitle() {
        return title;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public ArrayList<ItemData> getEquipment() {
        return equipment;
    }

    public Float getRating() {
        return rating;
    }

    public int getCountListing() {
        return countListing;
    }

    public float getWeightedRank() {
        return weightedRank;
    }

    public String getDistance() {
        return distance;
    }

    public List<String> getAmenitiesList() {
        return amenitiesList;
    }
}
