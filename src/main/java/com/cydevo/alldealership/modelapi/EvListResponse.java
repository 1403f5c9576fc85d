package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.EvListData;
import com.cydevo.alldealership.model.ResponseModel;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * EV list response; evList stays null until set, and the getter returns that same list.
 */
public class EvListResponse extends ResponseModel {
    @c_2("Items")
    ArrayList<EvListData> evList;

    public ArrayList<EvListData> getEvList() {
        return evList;
    }

    public void setEvList(ArrayList<EvListData> evList) {
        this.evList = evList;
    }
}
