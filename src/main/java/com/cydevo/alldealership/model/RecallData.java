package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * One recall ("Items"); its details are an HTML text.
 */
public class RecallData {

    @c_2("Title")
    private String title;
    @c_2("ShowIconType")
    private String showIconType;
    @c_2("Details")
    private String detailsList;

    public String getTitle() {
        return title;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public String getDetailsList() {
        return detailsList;
    }
}
