/*
 * Holds social media entries read from the JSON "Items" array. It does not extend ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.SocialMediaData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocialMediaResponse {

    /**
     * Null if "Items" is absent from the reply.
     */
    @SerializedName("Items")
    ArrayList<SocialMediaData> itemList;

    public ArrayList<SocialMediaData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<SocialMediaData> itemList) {
        this.itemList = itemList;
    }
}
