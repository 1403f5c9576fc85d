package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Golf text-banner feed; each item gives the banner text (title), its type and how long it shows
 * (sliderDuration). itemList is null until set.
 */
public class GolfBannerDataResponse {

    @SerializedName("Items")
    ArrayList<ItemData> itemList;

    public ArrayList<ItemData> getItemList() {
        return itemList;
    }
}
