package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * One feed or document row ("Items"); document id 0 means none.
 */
public class SocialMediaData {

    @c_2("DocumentID")
    private int documentID;
    @c_2("Title")
    private String title;
    @c_2("Type")
    private String type;
    @c_2("ShowIconType")
    private String showIconType;

    public int getDocumentID() {
        return documentID;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getShowIconType() {
        return showIconType;
    }
}
