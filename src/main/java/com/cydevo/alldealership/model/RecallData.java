/*
 * Holds one recall's title, icon type and details text, filled by Gson and read-only afterwards.
 * The details field holds one string, not a list.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * One recall ("Items"); its details are an HTML text.
 */
public class RecallData {

    @SerializedName("Title")
    private String title;
    @SerializedName("ShowIconType")
    private String showIconType;
    @SerializedName("Details")
    private String detailsList;

    public String getTitle() {
        return title;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public String getDetailsList() {
        return detailsList;
    }
}
