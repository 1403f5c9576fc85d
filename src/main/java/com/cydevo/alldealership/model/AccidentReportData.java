package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * One photo uploaded for an accident report: its index in the upload reply and its URL.
 */
public class AccidentReportData {

    @c_2("id")
    private int id;
    @c_2("imageURL")
    private String imageUrl;

    public AccidentReportData(int id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }
}
