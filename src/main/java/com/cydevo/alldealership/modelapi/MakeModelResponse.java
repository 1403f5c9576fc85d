package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ResponseModel;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Make and model response; makesDataList stays null until set.
 */
public class MakeModelResponse extends ResponseModel {

    @c_2("Items")
    ArrayList<MakesData> makesDataList;

    public ArrayList<MakesData> getMakesDataList() {
        return makesDataList;
    }

    public void setMakesDataList(ArrayList<MakesData> makesDataList) {
        this.makesDataList = makesDataList;
    }
}
