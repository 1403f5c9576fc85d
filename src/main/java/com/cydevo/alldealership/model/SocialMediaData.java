/*
 * Holds one feed or document row filled by Gson, with read-only title, type, icon type and a
 * numeric document id.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * One feed or document row ("Items"); document id 0 means none.
 */
public class SocialMediaData {

    /**
     * A primitive int, so a row without the key keeps 0 rather than null.
     */
    @SerializedName("DocumentID")
    private int documentID;
    @SerializedName("Title")
    private String title;
    @SerializedName("Type")
    private String type;
    @SerializedName("ShowIconType")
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
