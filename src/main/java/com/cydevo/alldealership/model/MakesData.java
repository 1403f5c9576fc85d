/*
 * Holds one make's title and its nested models. Gson fills it from JSON, and it is carried between
 * screens as a parcel. The models list is parcelled inside the make through ModelData's own
 * CREATOR, so both classes must keep their read and write orders in step.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One make with its models, from the make/model response and VehMakesModels.json ("Items").
 * Parcelable: picked in SelectItemActivity and returned as "OBJECT".
 */
public class MakesData implements Parcelable {

    @SerializedName("Title")
    private String title;
    @SerializedName("Models")
    private ArrayList<ModelData> modelList;

    protected MakesData(Parcel in) {
        title = in.readString();
        // Must follow the title read, mirroring writeTypedList below. A null list written there
        // comes back null here, not empty.
        modelList = in.createTypedArrayList(ModelData.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ModelData> getModelList() {
        return modelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(modelList);
    }

    public static final Creator<MakesData> CREATOR = new Creator<MakesData>() {
        @Override
        public MakesData createFromParcel(Parcel in) {
            return new MakesData(in);
        }

        @Override
        public MakesData[] newArray(int size) {
            return new MakesData[size];
        }
    };
}
