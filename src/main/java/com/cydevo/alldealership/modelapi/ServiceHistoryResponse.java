package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ServiceHistoryData;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Service history response; itemList is null until set.
 */
public class ServiceHistoryResponse {
    @c_2("Items")
    ArrayList<ServiceHistoryData> itemList;

    public ArrayList<ServiceHistoryData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ServiceHistoryData> itemList) {
        this.itemList = itemList;
    }
}
