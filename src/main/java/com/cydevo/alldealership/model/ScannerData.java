/*
 * Describes one saved QR code as three strings that can be set one by one after a scan. Gson reads
 * it from JSON under the keys Url, Title and Date, and it moves between screens as a parcel.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A scanned QR code kept as a favourite (url, title, date). Parcelable: the "OBJECT" extra.
 */
public class ScannerData implements Parcelable {

    @SerializedName("Url")
    private String url;
    @SerializedName("Title")
    private String title;
    @SerializedName("Date")
    private String date;

    /**
     * Lets code build an entry field by field through the setters. Gson can also run it when
     * deserializing.
     */
    public ScannerData() {
    }

    protected ScannerData(Parcel in) {
        url = in.readString();
        title = in.readString();
        date = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    /**
     * The date is kept as given, with no format checked. Any comparison or sorting across entries
     * depends on callers writing one format.
     */
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(date);
    }

    public static final Creator<ScannerData> CREATOR = new Creator<ScannerData>() {
        @Override
        public ScannerData createFromParcel(Parcel in) {
            return new ScannerData(in);
        }

        @Override
        public ScannerData[] newArray(int size) {
            return new ScannerData[size];
        }
    };
}
