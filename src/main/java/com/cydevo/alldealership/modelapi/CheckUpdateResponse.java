package com.cydevo.alldealership.modelapi;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * Update-check response. Both lists start null, so callers must handle null as well as empty.
 */
public class CheckUpdateResponse {

    @c_2("Files")
    private ArrayList<String> fileList = null;

    @c_2("Items")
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

        /**
         * Dates and version numbers are kept as raw strings; nothing here parses or compares them.
         */
        @c_2("LastUpdate")
        private String lastUpdate;
        @c_2("MenuPackageURL")
        private String menuPackageUrl;
        @c_2("VersionNumber")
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
