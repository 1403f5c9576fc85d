/*
 * Holds service history entries read from the JSON "Items" array. It does not extend
 * ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ServiceHistoryData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceHistoryResponse {
    /**
     * Null if the reply has no "Items".
     */
    @SerializedName("Items")
    ArrayList<ServiceHistoryData> itemList;

    public ArrayList<ServiceHistoryData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ServiceHistoryData> itemList) {
        this.itemList = itemList;
    }
}
