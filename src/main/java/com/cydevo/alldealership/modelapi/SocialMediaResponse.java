package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.SocialMediaData;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Social media response; itemList is null until set.
 */
public class SocialMediaResponse {

    @c_2("Items")
    ArrayList<SocialMediaData> itemList;

    public ArrayList<SocialMediaData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<SocialMediaData> itemList) {
        this.itemList = itemList;
    }
}
