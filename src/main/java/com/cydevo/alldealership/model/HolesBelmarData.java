package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * A golf hole entry of holes_belmar.json: each item holds its "Hole", "Pin" and "Path" points, and
 * every point has a title, coordinates and an icon name.
 */
public class HolesBelmarData {

    @c_2("Title")
    private String title;
    @c_2("Lat")
    private double lat;
    @c_2("Lon")
    private double lon;
    @c_2("Icon")
    private String icon;
    @c_2("Hole")
    private ArrayList<HolesBelmarData> hole;
    @c_2("Pin")
    private ArrayList<HolesBelmarData> pin;
    @c_2("Path")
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
