package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Golf text-banner feed; each item gives the banner text (title), its type and how long it shows
 * (sliderDuration). itemList is null until set.
 */
public class GolfBannerDataResponse {

    @c_2("Items")
    ArrayList<ItemData> itemList;

    public ArrayList<ItemData> getItemList() {
        return itemList;
    }
}
