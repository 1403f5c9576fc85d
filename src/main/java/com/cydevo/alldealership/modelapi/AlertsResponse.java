package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.model.ResponseModel;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Alert list response; the list is null until set, and the getter returns the stored list itself.
 */
public class AlertsResponse extends ResponseModel {

    @c_2("Items")
    ArrayList<AlertsData> alertList;

    public ArrayList<AlertsData> getAlertList() {
        return alertList;
    }

    public void setAlertList(ArrayList<AlertsData> alertList) {
        this.alertList = alertList;
    }
}
