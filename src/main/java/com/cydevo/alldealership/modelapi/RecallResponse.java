/*
 * Holds recall entries read from the JSON "Items" array. It does not extend ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.RecallData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecallResponse {

    public ArrayList<RecallData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<RecallData> itemList) {
        this.itemList = itemList;
    }

    /**
     * Null if "Items" is absent; the getter returns it unchanged.
     */
    @SerializedName("Items")
    ArrayList<RecallData> itemList;

}
