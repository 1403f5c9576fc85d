package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * One alert setting of the connected car ("Items"); type INSTANT or HOME.
 */
public class ManageAlertsData {

    @c_2("AlertType")
    private String alertType;

    public String getAlertType() {
        return alertType;
    }
}
