/*
 * Maps a menu reply into three lists of the same item type, under "BottomItems", "Items" and
 * "CenterItems". Gson fills each list from its key and leaves it null when the key is missing.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuMainResponse {
    /**
     * There is no setter for this list, so only Gson, or code in this class, can assign it.
     */
    @SerializedName("BottomItems")
    ArrayList<ItemData> bottomItemList;

    @SerializedName("Items")
    ArrayList<ItemData> menuItemList;

    /**
     * Read from "CenterItems"; independent of the other two lists.
     */
    @SerializedName("CenterItems")
    ArrayList<ItemData> centerItemList;

    public ArrayList<ItemData> getBottomItemList() {
        return bottomItemList;
    }

    public ArrayList<ItemData> getCenterItemList() {
        return centerItemList;
    }

    public ArrayList<ItemData> getMenuItemList() {
        return menuItemList;
    }

    public void setCenterItemList(ArrayList<ItemData> centerItemList) {
        this.centerItemList = centerItemList;
    }

    public void setMenuItemList(ArrayList<ItemData> menuItemList) {
        this.menuItemList = menuItemList;
    }
}
