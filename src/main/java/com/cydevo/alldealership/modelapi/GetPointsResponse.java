/*
 * Holds a points reply: a list of points entries under "Items" and a header string under "Header",
 * on top of the inherited ResponseModel fields.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetPointsResponse extends ResponseModel {
    /**
     * The getter and setter names differ (getPointsList, setPointList), but both act on pointList.
     */
    public ArrayList<PointsDetailsData> getPointsList() {
        return pointList;
    }

    public void setPointList(ArrayList<PointsDetailsData> pointList) {
        this.pointList = pointList;
    }

    @SerializedName("Items")
    ArrayList<PointsDetailsData> pointList;

    /**
     * The points total shown above the cards.
     */
    @SerializedName("Header")
    String header;

    /**
     * There is no setter, so header is filled only by Gson from the JSON.
     */
    public String getHeader() {
        return header;
    }
}
