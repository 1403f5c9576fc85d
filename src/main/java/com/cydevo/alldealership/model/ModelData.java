/*
 * Wraps a single model title that Gson fills from JSON. It travels as a parcel on its own, or
 * nested inside a make's list, which rebuilds it through CREATOR.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One model of a make ("Models" of MakesData). Parcelable: returned as "OBJECT".
 */
public class ModelData implements Parcelable {

    @SerializedName("Title")
    private String title;

    protected ModelData(Parcel in) {
        title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lone string written here is the one the parcel constructor reads back. Adding a
        // field means adding it to both, in the same order.
        dest.writeString(title);
    }

    public static final Creator<ModelData> CREATOR = new Creator<ModelData>() {
        @Override
        public ModelData createFromParcel(Parcel in) {
            return new ModelData(in);
        }

        @Override
        public ModelData[] newArray(int size) {
            return new ModelData[size];
        }
    };
}
