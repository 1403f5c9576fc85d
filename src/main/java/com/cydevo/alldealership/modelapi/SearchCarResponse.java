/*
 * Wraps a car search reply. The matching cars come from the lowercase "inventory" key, not from
 * "Items", plus the inherited ResponseModel fields.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.SearchCarData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchCarResponse extends ResponseModel {

    /**
     * Null when "inventory" is missing from the reply.
     */
    @SerializedName("inventory")
    ArrayList<SearchCarData> inventoryList;

    public ArrayList<SearchCarData> getInventoryList() {
        return inventoryList;
    }

    public void setInventoryList(ArrayList<SearchCarData> inventoryList) {
        this.inventoryList = inventoryList;
    }

    /**
     * The concatenation relies on ArrayList.toString, which prints each SearchCarData through its
     * own toString. An absent list prints as "null".
     */
    @Override
    public String toString() {
        return "SearchCarResponse{" +
                "inventoryList=" + inventoryList +
                '}';
    }
}
