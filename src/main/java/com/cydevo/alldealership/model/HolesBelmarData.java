package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A golf hole entry of holes_belmar.json: each item holds its "Hole", "Pin" and "Path" points, and
 * every point has a title, coordinates and an icon name.
 */
public class HolesBelmarData {

    @SerializedName("Title")
    private String title;
    @SerializedName("Lat")
    private double lat;
    @SerializedName("Lon")
    private double lon;
    @SerializedName("Icon")
    private String icon;
    @SerializedName("Hole")
    private ArrayList<HolesBelmarData> hole;
    @SerializedName("Pin")
    private ArrayList<HolesBelmarData> pin;
    @SerializedName("Path")
    private ArrayList<HolesBelmarData> path;

    public String getTitle() {
        return title;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<HolesBelmarData> getHole() {
        return hole;
    }

    public ArrayList<HolesBelmarData> getPin() {
        return pin;
    }

    public ArrayList<HolesBelmarData> getPath() {
        return path;
    }
}
