/*
 * Holds one trip's id, title, start and end static-map URLs and tags. All are strings set by Gson
 * and read-only afterwards.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded trip ("Items"), also kept by TripHistoryStorage. Tags are comma-separated.
 */
public class TripHistoryData {

    @SerializedName("TripID")
    private String tripID;
    @SerializedName("TripTitle")
    private String tripTitle;
    @SerializedName("UrlStaticMap")
    private String urlStaticMap;
    @SerializedName("UrlStaticMapEnd")
    private String urlStaticMapEnd;
    /**
     * A single string, so finding or adding one tag means splitting on commas and joining back.
     */
    @SerializedName("Tags")
    private String tags;

    public String getTripID() {
        return tripID;
    }

    public String getTripTitle() {
        return tripTitle;
    }

    public String getUrlStaticMap() {
        return urlStaticMap;
    }

    public String getUrlStaticMapEnd() {
        return urlStaticMapEnd;
    }

    public String getTags() {
        return tags;
    }
}
