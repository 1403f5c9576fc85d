/*
 * Holds the connected car's last reported position, running state, fault codes, and battery and
 * fuel readings with matching icon names. All are set by Gson and read-only afterwards.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status of the connected car ("Items"); levels are percentages, icons are image names.
 */
public class VehicleStatusData {

    /**
     * Coordinates arrive as strings, so placing the car on a map needs parsing, and a missing key
     * leaves null.
     */
    @SerializedName("CurrentLatitude")
    private String currentLatitude;
    @SerializedName("CurrentLongitude")
    private String currentLongitude;
    /**
     * Running state is a string as sent, not a boolean; callers compare its text.
     */
    @SerializedName("VehicleRunning")
    private String vehicleRunning;
    @SerializedName("ActiveCodes")
    private String activeCodes;
    /**
     * A boxed Double, so an absent reading stays null. Unboxing it into a double without a check
     * throws a NullPointerException, and the same holds for the fuel level.
     */
    @SerializedName("BatteryLevel")
    private Double batteryLevel;
    @SerializedName("FuelLevel")
    private Double fuelLevel;
    @SerializedName("FuelLevelIcon")
    private String fuelLevelIcon;
    @SerializedName("BatteryLevelIcon")
    private String batteryLevelIcon;
    @SerializedName("ActiveCodesIcon")
    private String activeCodesIcon;

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public String getVehicleRunning() {
        return vehicleRunning;
    }

    public String getActiveCodes() {
        return activeCodes;
    }

    public Double getBatteryLevel() {
        return batteryLevel;
    }

    public Double getFuelLevel() {
        return fuelLevel;
    }

    public String getFuelLevelIcon() {
        return fuelLevelIcon;
    }

    public String getBatteryLevelIcon() {
        return batteryLevelIcon;
    }

    public String getActiveCodesIcon() {
        return activeCodesIcon;
    }
}
