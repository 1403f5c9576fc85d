/*
 * A read-only Gson target: absent keys leave the object fields null, countListing 0 and
 * weightedRank 0.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One charging or fuel station ("Items"); latitude and longitude are texts, equipment entries are
 * ItemData (level and connector titles and icons).
 */
public class EvListData {

    @SerializedName("Title")
    private String title;
    @SerializedName("StreetAddress")
    private String streetAddress;
    @SerializedName("PhoneNo")
    private String phoneNo;
    /**
     * Coordinates arrive as texts and must be parsed before any numeric use.
     */
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Lon")
    private String lon;
    @SerializedName("Equipment")
    private ArrayList<ItemData> equipment;
    /**
     * Rating is a boxed Float, so an absent rating stays null and can be told apart from 0, unlike
     * the primitive weightedRank.
     */
    @SerializedName("Rating")
    private Float rating;
    @SerializedName("CountListing")
    private int countListing;
    @SerializedName("WeightedRank")
    private float weightedRank;
    /**
     * Distance is a ready-made text from the feed, not a number computed here.
     */
    @SerializedName("Distance")
    private String distance;
    /**
     * Filled from the JSON key Amenities, and null when that key is absent.
     */
    @SerializedName("Amenities")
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
