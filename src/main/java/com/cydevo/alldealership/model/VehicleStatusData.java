package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * Status of the connected car ("Items"); levels are percentages, icons are image names.
 */
public class VehicleStatusData {

    @c_2("CurrentLatitude")
    private String currentLatitude;
    @c_2("CurrentLongitude")
    private String currentLongitude;
    @c_2("VehicleRunning")
    private String vehicleRunning;
    @c_2("ActiveCodes")
    private String activeCodes;
    @c_2("BatteryLevel")
    private Double batteryLevel;
    @c_2("FuelLevel")
    private Double fuelLevel;
    @c_2("FuelLevelIcon")
    private String fuelLevelIcon;
    @c_2("BatteryLevelIcon")
    private String batteryLevelIcon;
    @c_2("ActiveCodesIcon")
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
