/*
 * Wraps an EV list reply. The entries come from the JSON "Items" array, and the other reply fields
 * come from the inherited ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.EvListData;
import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EvListResponse extends ResponseModel {
    /**
     * Null when the reply has no "Items" key; an empty array gives an empty list.
     */
    @SerializedName("Items")
    ArrayList<EvListData> evList;

    public ArrayList<EvListData> getEvList() {
        return evList;
    }

    public void setEvList(ArrayList<EvListData> evList) {
        this.evList = evList;
    }
}
