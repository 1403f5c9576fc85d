package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * One recorded trip ("Items"), also kept by TripHistoryStorage. Tags are comma-separated.
 */
public class TripHistoryData {

    @c_2("TripID")
    private String tripID;
    @c_2("TripTitle")
    private String tripTitle;
    @c_2("UrlStaticMap")
    private String urlStaticMap;
    @c_2("UrlStaticMapEnd")
    private String urlStaticMapEnd;
    @c_2("Tags")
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
