package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import e.c.b.x.c_2;

/**
 * One loyalty card from the points response ("Items"), also kept by PointsStore. Parcelable: the
 * "OBJECT" extra of the points screens.
 */
public class PointsDetailsData implements Parcelable {

    @c_2("CustomerName")
    private String customerName;
    @c_2("CustomerID")
    private String customerID;
    @c_2("CustomerLevel")
    private String customerLevel;
    @c_2("ProgramName")
    private String programName;
    @c_2("CardNumber")
    private String cardNumber;
    @c_2("Email")
    private String email;
    @c_2("Points")
    private String points;
    @c_2("VIN")
    private String vIN;
    @c_2("Make")
    private String make;
    @c_2("Model")
    private String model;
    @c_2("Year")
    private String year;
    @c_2("EffectiveDate")
    private String effectiveDate;
    @c_2("Term")
    private String term;
    @c_2("ShowIconType")
    private String showIconType;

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
