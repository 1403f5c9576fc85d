/*
 * Maps a reply that carries four separate lists of the same element type, under "Items", "Hole",
 * "Pin" and "Path". Gson fills each list on its own from its key. Any key missing from the JSON
 * leaves its list null, so callers must check each one separately.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.HolesBelmarData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HolesBelmarResponse {

    /**
     * General entries, held in the same element type as the three more specific lists.
     */
    @SerializedName("Items")
    ArrayList<HolesBelmarData> items;

    /**
     * Read from "Hole"; independent of the other lists.
     */
    @SerializedName("Hole")
    ArrayList<HolesBelmarData> hole;

    /**
     * Read from "Pin"; null when the key is absent.
     */
    @SerializedName("Pin")
    ArrayList<HolesBelmarData> pin;

    /**
     * Read from "Path"; null when the key is absent.
     */
    @SerializedName("Path")
    ArrayList<HolesBelmarData> path;


    public ArrayList<HolesBelmarData> getHole() {
        return hole;
    }

    public ArrayList<HolesBelmarData> getItems() {
        return items;
    }

    public ArrayList<HolesBelmarData> getPath() {
        return path;
    }

    public ArrayList<HolesBelmarData> getPin() {
        return pin;
    }

    public void setHole(ArrayList<HolesBelmarData> hole) {
        this.hole = hole;
    }

    public void setItems(ArrayList<HolesBelmarData> items) {
        this.items = items;
    }

    public void setPath(ArrayList<HolesBelmarData> path) {
        this.path = path;
    }

    public void setPin(ArrayList<HolesBelmarData> pin) {
        this.pin = pin;
    }
}
