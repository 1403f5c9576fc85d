/*
 * Filled either by Gson from JSON or rebuilt from a Parcel. The Parcel constructor reads the nine
 * strings in the exact order writeToParcel writes them, so a new field must go at the same
 * position in both.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the customer's cars, from the sign-in and registration responses ("Items") and the
 * saved car list (pref MY_CAR_LIST_<appId>, read raw by its "VIN" key). Parcelable: the "OBJECT" extra.
 */
public class CarDetailsData implements Parcelable {

    @SerializedName("VIN")
    private String vin;
    @SerializedName("Name")
    private String name;
    @SerializedName("Make")
    private String make;
    @SerializedName("Model")
    private String model;
    @SerializedName("Year")
    private String year;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("CustomerID")
    private String customerID;
    @SerializedName("ProgramName")
    private String programName;
    @SerializedName("DealershipName")
    private String dealershipName;

    /**
     * Gson uses this no-argument constructor when one exists; code that builds a car by hand fills
     * it through the setters.
     */
    public CarDetailsData() {
    }

    /**
     * Each readString matches the writeString at the same position, and a skipped or reordered
     * read would shift every later field.
     */
    protected CarDetailsData(Parcel in) {
        vin = in.readString();
        name = in.readString();
        make = in.readString();
        model = in.readString();
        year = in.readString();
        customerName = in.readString();
        customerID = in.readString();
        programName = in.readString();
        dealershipName = in.readString();
    }

    public String getVin() {
        return vin;
    }

    /**
     * Only VIN, make, model and year have setters; the customer, program and dealership fields
     * come only from JSON or a Parcel.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getName() {
        return name;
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

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getProgramName() {
        return programName;
    }

    public String getDealershipName() {
        return dealershipName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vin);
        dest.writeString(name);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(year);
        dest.writeString(customerName);
        dest.writeString(customerID);
        dest.writeString(programName);
        dest.writeString(dealershipName);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling a car; newArray only
     * allocates an empty array.
     */
    public static final Creator<CarDetailsData> CREATOR = new Creator<CarDetailsData>() {
        @Override
        public CarDetailsData createFromParcel(Parcel in) {
            return new CarDetailsData(in);
        }

        @Override
        public CarDetailsData[] newArray(int size) {
            return new CarDetailsData[size];
        }
    };
}
