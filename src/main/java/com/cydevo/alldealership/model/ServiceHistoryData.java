/*
 * Holds one service entry's title and icon type with a list of titled detail blocks, filled by
 * Gson. It is parcelled as a whole, with each block written through ServiceHistoryDetailsData's
 * own CREATOR.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One service-history entry ("Items") with its detail blocks. Parcelable: the "OBJECT" extra.
 */
public class ServiceHistoryData implements Parcelable {

    @SerializedName("Title")
    private String title;
    @SerializedName("ShowIconType")
    private String showIconType;
    @SerializedName("Details")
    private ArrayList<ServiceHistoryDetailsData> detailsList;

    protected ServiceHistoryData(Parcel in) {
        title = in.readString();
        showIconType = in.readString();
        // Read last because writeToParcel writes the list last. A null list sent through
        // writeTypedList returns as null here, so callers still need a null check.
        detailsList = in.createTypedArrayList(ServiceHistoryDetailsData.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public ArrayList<ServiceHistoryDetailsData> getDetailsList() {
        return detailsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(showIconType);
        // Each block's own writeToParcel runs here, so changing that class's field order changes
        // this parcel too.
        dest.writeTypedList(detailsList);
    }

    public static final Creator<ServiceHistoryData> CREATOR = new Creator<ServiceHistoryData>() {
        @Override
        public ServiceHistoryData createFromParcel(Parcel in) {
            return new ServiceHistoryData(in);
        }

        @Override
        public ServiceHistoryData[] newArray(int size) {
            return new ServiceHistoryData[size];
        }
    };
}
