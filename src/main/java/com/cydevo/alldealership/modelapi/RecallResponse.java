package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.RecallData;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Recall response; itemList is null until set.
 */
public class RecallResponse {

    public ArrayList<RecallData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<RecallData> itemList) {
        this.itemList = itemList;
    }

    @c_2("Items")
    ArrayList<RecallData> itemList;

}
