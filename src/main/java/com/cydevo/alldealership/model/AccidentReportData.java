package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo uploaded for an accident report: its index in the upload reply and its URL.
 */
public class AccidentReportData {

    @SerializedName("id")
    private int id;
    @SerializedName("imageURL")
    private String imageUrl;

    public AccidentReportData(int id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }
}
