/*
 * Maps a tablet menu reply into five lists of the same item type, under "topItems", "Actions",
 * "Items", "Cards" and "CenterItems". Gson fills each list from its own key. A key missing from
 * the JSON leaves its list null, so each getter may return null. Every list has both a getter and
 * a setter.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TabletMenuMainResponse {

    /**
     * The key "topItems" is lower camel case, unlike the capitalised keys beside it, and matching
     * is case-sensitive.
     */
    @SerializedName("topItems")
    ArrayList<ItemData> topItemList;

    /**
     * Read from "Actions"; held in the same item type as the menu entries.
     */
    @SerializedName("Actions")
    ArrayList<ItemData> tabActions;

    @SerializedName("Items")
    ArrayList<ItemData> menuItemList;

    /**
     * Read from "Cards"; independent of the other lists.
     */
    @SerializedName("Cards")
    ArrayList<ItemData> cardList;

    /**
     * Read from "CenterItems", the same key that MenuMainResponse uses.
     */
    @SerializedName("CenterItems")
    ArrayList<ItemData> centerItemList;

    public ArrayList<ItemData> getCardList() {
        return cardList;
    }

    public ArrayList<ItemData> getCenterItemList() {
        return centerItemList;
    }

    public ArrayList<ItemData> getMenuItemList() {
        return menuItemList;
    }

    public ArrayList<ItemData> getTabActions() {
        return tabActions;
    }

    public ArrayList<ItemData> getTopItemList() {
        return topItemList;
    }

    public void setCardList(ArrayList<ItemData> cardList) {
        this.cardList = cardList;
    }

    public void setCenterItemList(ArrayList<ItemData> centerItemList) {
        this.centerItemList = centerItemList;
    }

    public void setMenuItemList(ArrayList<ItemData> menuItemList) {
        this.menuItemList = menuItemList;
    }

    public void setTabActions(ArrayList<ItemData> tabActions) {
        this.tabActions = tabActions;
    }

    public void setTopItemList(ArrayList<ItemData> topItemList) {
        this.topItemList = topItemList;
    }
}
