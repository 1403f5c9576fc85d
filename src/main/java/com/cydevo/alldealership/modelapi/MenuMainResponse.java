package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Main menu response with three item lists of the same type.
 */
public class MenuMainResponse {
    /**
     * This list has no getter or setter in this class.
     */
    @c_2("BottomItems")
    ArrayList<ItemData> bottomItemList;

    @c_2("Items")
    ArrayList<ItemData> menuItemList;

    @c_2("CenterItems")
    ArrayList<ItemData> centerItemList;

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
