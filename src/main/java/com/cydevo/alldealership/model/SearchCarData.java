/*
 * Carries one inventory vehicle as seventeen strings: identity (vin, make, model, year), prices,
 * drivetrain and colours, dealer contact, a share link and photos. Gson fills it from the
 * lowercase keys of the inventory search. As a parcel it travels between screens. The constructor
 * that reads a parcel and writeToParcel must list the fields in one order, since parcels hold
 * values without names.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One vehicle of the inventory search ("inventory"), also kept in the favourites file. Parcelable:
 * the "carData" extra.
 */
public class SearchCarData implements Parcelable {

    /**
     * Keys here are lowercase, unlike the capitalised keys of the other models. An annotation
     * copied from another class would therefore miss every value.
     */
    @SerializedName("vin")
    private String vin;
    @SerializedName("condition")
    private String condition;
    @SerializedName("make")
    private String make;
    @SerializedName("model")
    private String model;
    @SerializedName("year")
    private String year;
    /**
     * Price, salePrice and msrp are strings as sent, so comparing or summing them needs parsing
     * first. A missing key leaves null rather than zero.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("salePrice")
    private String salePrice;
    @SerializedName("msrp")
    private String msrp;
    @SerializedName("transmissionType")
    private String transmissionType;
    @SerializedName("drivetrain")
    private String drivetrain;
    @SerializedName("engineType")
    private String engineType;
    @SerializedName("exteriorColor")
    private String exteriorColor;
    @SerializedName("interiorColor")
    private String interiorColor;
    @SerializedName("dealershipName")
    private String dealershipName;
    @SerializedName("phoneSales")
    private String phoneSales;
    @SerializedName("urlShare")
    private String urlShare;
    /**
     * Photos is one string, not a list; any splitting into separate images is up to the caller.
     */
    @SerializedName("photos")
    private String photos;

    /**
     * Gives Gson a constructor to run before it sets fields by reflection. Built directly, every
     * field stays null, as there are no setters.
     */
    public SearchCarData() {
    }

    /**
     * Seventeen reads in the order of writeToParcel, vin first and photos last. Changing one list
     * without the other shifts each later value into the wrong field.
     */
    protected SearchCarData(Parcel in) {
        vin = in.readString();
        condition = in.readString();
        make = in.readString();
        model = in.readString();
        year = in.readString();
        price = in.readString();
        salePrice = in.readString();
        msrp = in.readString();
        transmissionType = in.readString();
        drivetrain = in.readString();
        engineType = in.readString();
        exteriorColor = in.readString();
        interiorColor = in.readString();
        dealershipName = in.readString();
        phoneSales = in.readString();
        urlShare = in.readString();
        photos = in.readString();
    }

    public String getVin() {
        return vin;
    }

    public String getCondition() {
        return condition;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getMsrp() {
        return msrp;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public String getDrivetrain() {
        return drivetrain;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getExteriorColor() {
        return exteriorColor;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public String getDealershipName() {
        return dealershipName;
    }

    public String getPhoneSales() {
        return phoneSales;
    }

    public String getUrlShare() {
        return urlShare;
    }

    public String getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vin);
        dest.writeString(condition);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(year);
        dest.writeString(price);
        dest.writeString(salePrice);
        dest.writeString(msrp);
        dest.writeString(transmissionType);
        dest.writeString(drivetrain);
        dest.writeString(engineType);
        dest.writeString(exteriorColor);
        dest.writeString(interiorColor);
        dest.writeString(dealershipName);
        dest.writeString(phoneSales);
        dest.writeString(urlShare);
        dest.writeString(photos);
    }

    public static final Creator<SearchCarData> CREATOR = new Creator<SearchCarData>() {
        @Override
        public SearchCarData createFromParcel(Parcel in) {
            return new SearchCarData(in);
        }

        @Override
        public SearchCarData[] newArray(int size) {
            return new SearchCarData[size];
        }
    };
}
