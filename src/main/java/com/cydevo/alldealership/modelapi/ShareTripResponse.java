package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.ShareTripData;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Shared trip response; shareTripList is null until set, and the getter returns that same list.
 */
public class ShareTripResponse  extends ResponseModel{
    @c_2("Items")
    ArrayList<ShareTripData> shareTripList;

    public ArrayList<ShareTripData> getShareTripList() {
        return shareTripList;
    }

    public void setShareTripList(ArrayList<ShareTripData> shareTripList) {
        this.shareTripList = shareTripList;
    }
}
