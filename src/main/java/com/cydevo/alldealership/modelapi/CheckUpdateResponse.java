/*
 * Maps an update-check reply into two lists: file names under "Files" and Item entries under
 * "Items". Each Item carries a last-update stamp, a menu package URL and a version number, all as
 * strings. Gson fills every field by its JSON key. Nothing in this class compares versions or
 * fetches anything.
 */
package com.cydevo.alldealership.modelapi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckUpdateResponse {

    /**
     * Starts as null, and Gson overwrites it only when "Files" is present, so callers must check
     * for null.
     */
    @SerializedName("Files")
    private ArrayList<String> fileList = null;

    /**
     * Follows the same rule as the file list: it remains null unless the reply contains "Items".
     */
    @SerializedName("Items")
    private ArrayList<Item> itemList = null;

    public ArrayList<String> getFileList() {
        return fileList;
    }

    public ArrayList<Item> getItemList() {
        return itemList;
    }

    public void setFileList(ArrayList<String> fileList) {
        this.fileList = fileList;
    }

    public void setItemList(ArrayList<Item> itemList) {
        this.itemList = itemList;
    }



    /**
     * One entry of "Items"; a static nested class, so Gson can create it on its own.
     */
    public static class Item {

        @SerializedName("LastUpdate")
        private String lastUpdate;
        @SerializedName("MenuPackageURL")
        private String menuPackageUrl;
        /**
         * Stored as text, so any version comparison needs parsing by the caller.
         */
        @SerializedName("VersionNumber")
        private String versionNumber;

        public String getLastUpdate() {
            return lastUpdate;
        }

        public String getMenuPackageUrl() {
            return menuPackageUrl;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setMenuPackageUrl(String menuPackageUrl) {
            this.menuPackageUrl = menuPackageUrl;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

    }


}
