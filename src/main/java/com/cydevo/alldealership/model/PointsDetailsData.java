/*
 * Holds one loyalty card's customer, program and vehicle fields as strings filled by Gson, and
 * flattens them into a parcel so a card can move between screens. The parcel constructor and
 * writeToParcel walk the same fourteen fields in the same order. The parcel carries no field
 * names, so any mismatch shifts every later value into the wrong field without an error. No
 * setters exist, so values are fixed once they are deserialized or unparcelled.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One loyalty card from the points response ("Items"), also kept by PointsStore. Parcelable: the
 * "OBJECT" extra of the points screens.
 */
public class PointsDetailsData implements Parcelable {

    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("CustomerID")
    private String customerID;
    @SerializedName("CustomerLevel")
    private String customerLevel;
    @SerializedName("ProgramName")
    private String programName;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("Email")
    private String email;
    /**
     * Points arrive as a string, so a caller doing arithmetic must parse it and handle a missing
     * or non-numeric value.
     */
    @SerializedName("Points")
    private String points;
    /**
     * The annotation, not the field name vIN, decides the JSON key, so renaming the field does not
     * change what Gson reads.
     */
    @SerializedName("VIN")
    private String vIN;
    @SerializedName("Make")
    private String make;
    @SerializedName("Model")
    private String model;
    @SerializedName("Year")
    private String year;
    @SerializedName("EffectiveDate")
    private String effectiveDate;
    @SerializedName("Term")
    private String term;
    @SerializedName("ShowIconType")
    private String showIconType;

    /**
     * Reads in the exact order writeToParcel writes, from customerName down to showIconType. A
     * field added to one method must be added at the same spot in the other.
     */
    protected PointsDetailsData(Parcel in) {
        customerName = in.readString();
        customerID = in.readString();
        customerLevel = in.readString();
        programName = in.readString();
        cardNumber = in.readString();
        email = in.readString();
        points = in.readString();
        vIN = in.readString();
        make = in.readString();
        model = in.readString();
        year = in.readString();
        effectiveDate = in.readString();
        term = in.readString();
        showIconType = in.readString();
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getProgramName() {
        return programName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPoints() {
        return points;
    }

    public String getVIN() {
        return vIN;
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

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getTerm() {
        return term;
    }

    public String getShowIconType() {
        return showIconType;
    }

    /**
     * Zero says the parcel holds no file descriptors, which fits because every field is a plain
     * string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(customerID);
        dest.writeString(customerLevel);
        dest.writeString(programName);
        dest.writeString(cardNumber);
        dest.writeString(email);
        dest.writeString(points);
        dest.writeString(vIN);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(year);
        dest.writeString(effectiveDate);
        dest.writeString(term);
        dest.writeString(showIconType);
    }

    public static final Creator<PointsDetailsData> CREATOR = new Creator<PointsDetailsData>() {
        @Override
        public PointsDetailsData createFromParcel(Parcel in) {
            return new PointsDetailsData(in);
        }

        @Override
        public PointsDetailsData[] newArray(int size) {
            return new PointsDetailsData[size];
        }
    };
}
