package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * One fired alert of the connected car ("Items"), also kept by AlertStore.
 */
public class AlertsData {

    @c_2("AlertTitle")
    private String alertTitle;
    @c_2("AlertFiredDate")
    private String alertFiredDate;
    @c_2("AlertFiredLabel")
    private String alertFiredLabel;
    @c_2("AlertIcon")
    private String alertIcon;

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertFiredDate() {
        return alertFiredDate;
    }

    public String getAlertFiredLabel() {
        return alertFiredLabel;
    }

    public String getAlertIcon() {
        return alertIcon;
    }
}
