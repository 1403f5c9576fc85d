/*
 * Holds inbox entries read from the JSON "Items" array. It does not extend ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InboxResponse {

    @SerializedName("Items")
    ArrayList<ItemData> inboxItemList;

    /**
     * Returns the list exactly as Gson set it, which may be null.
     */
    public ArrayList<ItemData> getInboxList() {
        return inboxItemList;
    }

    public void setInboxList(ArrayList<ItemData> inboxItemList) {
        this.inboxItemList = inboxItemList;
    }
}
