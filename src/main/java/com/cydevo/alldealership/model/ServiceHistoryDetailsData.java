/*
 * Pairs a heading with its text for one block of a service entry. Gson fills it from JSON, and it
 * is parcelled with the enclosing entry's list, which rebuilds each block through CREATOR.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One titled text block of a service-history entry ("Details" of ServiceHistoryData). Parcelable
 * with it.
 */
public class ServiceHistoryDetailsData implements Parcelable {

    @SerializedName("Title")
    private String title;
    @SerializedName("DetailText")
    private String detailText;

    /**
     * Title then detail text, the order writeToParcel uses. Swapping either side alone would show
     * each heading as body text and the reverse.
     */
    protected ServiceHistoryDetailsData(Parcel in) {
        title = in.readString();
        detailText = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDetailText() {
        return detailText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(detailText);
    }

    public static final Creator<ServiceHistoryDetailsData> CREATOR = new Creator<ServiceHistoryDetailsData>() {
        @Override
        public ServiceHistoryDetailsData createFromParcel(Parcel in) {
            return new ServiceHistoryDetailsData(in);
        }

        @Override
        public ServiceHistoryDetailsData[] newArray(int size) {
            return new ServiceHistoryDetailsData[size];
        }
    };
}
