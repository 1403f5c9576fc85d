/*
 * Wraps a shared-trip reply. The trips come from "Items", and the remaining reply fields come from
 * the inherited ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.ShareTripData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShareTripResponse  extends ResponseModel{
    /**
     * Bound by the "Items" key; left null if the key is absent from the JSON.
     */
    @SerializedName("Items")
    ArrayList<ShareTripData> shareTripList;

    public ArrayList<ShareTripData> getShareTripList() {
        return shareTripList;
    }

    public void setShareTripList(ArrayList<ShareTripData> shareTripList) {
        this.shareTripList = shareTripList;
    }
}
