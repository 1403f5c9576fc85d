/*
 * A model shared by many feeds: Gson fills it from the keys below, the four-argument constructor
 * builds simple entries in code, and the Parcel constructor with writeToParcel carries every field
 * between screens, recursing into the nested Actions and Items lists. getTitle(Context) is the
 * only method with logic: it picks the title to display from the stored language preference.
 * Fields without setters can be set only by Gson or a Parcel.
 */
package com.cydevo.alldealership.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydevo.alldealership.preferences.PreferenceStore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One menu entry, banner, dealer or card from the menu JSON files and the inbox/slider feeds
 * (Gson, keys as below). Parcelable: it travels as the "MENU_ITEM" extra.
 */
public class ItemData implements Parcelable {

    @SerializedName("Title")
    private String title;
    @SerializedName("Title_es")
    private String titleEs;
    @SerializedName("SubTitle")
    private String subTitla;
    @SerializedName("Tag")
    private int tag;
    @SerializedName("Type")
    private String type;
    @SerializedName("Display")
    private String display;
    @SerializedName("Url")
    private String url;
    @SerializedName("ShowIconType")
    private String showIconType;
    @SerializedName("url_android")
    private String url_android;
    @SerializedName("Website")
    private String website;
    @SerializedName("DlfId")
    private String dlfId;
    /**
     * Coordinates are kept as texts, and callers parse them before any numeric use.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("StreetAddress")
    private String streetAddress;
    @SerializedName("PhoneNo")
    private String phoneNo;
    @SerializedName("PhoneNoService")
    private String phoneNoService;
    @SerializedName("Email")
    private String email;
    @SerializedName("LogoUrl")
    private String logoUrl;
    @SerializedName("ExpirationDate")
    private String expirationDate;
    @SerializedName("AlternateLocation")
    private String alternatelocation;
    @SerializedName("TabDescription")
    private String tabDescription;
    @SerializedName("Actions")
    private ArrayList<ItemData> tabActions;
    @SerializedName("Items")
    private ArrayList<ItemData> itemList;
    @SerializedName("SliderDuration")
    private int sliderDuration;
    @SerializedName("ConnectorTypeTitle")
    private String connectorTypeTitle;
    @SerializedName("ConnectorIconType")
    private String connectorIconType;
    @SerializedName("LevelTypeTitle")
    private String levelTypeTitle;
    @SerializedName("LevelIconType")
    private String levelIconType;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("RoNumber")
    private String roNumber;
    @SerializedName("RoDate")
    private String roDate;

    /**
     * Gson uses this no-argument constructor, so unlisted keys stay null and tag and
     * sliderDuration stay 0.
     */
    public ItemData() {
    }

    /**
     * Builds an entry in code with only title, tag, type and url. Every other field stays null or
     * 0, so a reader of getItemList() on such an entry must expect null.
     */
    public ItemData(String title, int tag, String type, String url) {
        this.title = title;
        this.tag = tag;
        this.type = type;
        this.url = url;
    }

    /**
     * Reads the 32 values in exactly the order writeToParcel writes them. Each new field needs a
     * read and a write at the same position, or every later field is shifted.
     */
    protected ItemData(Parcel in) {
        title = in.readString();
        titleEs = in.readString();
        subTitla = in.readString();
        tag = in.readInt();
        type = in.readString();
        display = in.readString();
        url = in.readString();
        showIconType = in.readString();
        url_android = in.readString();
        website = in.readString();
        dlfId = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        streetAddress = in.readString();
        phoneNo = in.readString();
        phoneNoService = in.readString();
        email = in.readString();
        logoUrl = in.readString();
        expirationDate = in.readString();
        alternatelocation = in.readString();
        tabDescription = in.readString();
        // createTypedArrayList rebuilds each nested entry through CREATOR, so a tree of Items is
        // restored recursively, and a list written as null comes back null.
        tabActions = in.createTypedArrayList(ItemData.CREATOR);
        itemList = in.createTypedArrayList(ItemData.CREATOR);
        sliderDuration = in.readInt();
        connectorTypeTitle = in.readString();
        connectorIconType = in.readString();
        levelTypeTitle = in.readString();
        levelIconType = in.readString();
        customerName = in.readString();
        amount = in.readString();
        roNumber = in.readString();
        roDate = in.readString();
    }

    /**
     * Sets the base title only. The Spanish variant read by getTitle(Context) has no setter, so a
     * title set here is not shown when the language is es and Title_es is filled.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitla() {
        return subTitla;
    }

    public void setSubTitla(String subTitla) {
        this.subTitla = subTitla;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public void setShowIconType(String showIconType) {
        this.showIconType = showIconType;
    }

    public String getUrl_android() {
        return url_android;
    }

    public String getWebsite() {
        return website;
    }

    public String getDlfId() {
        return dlfId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneNoService() {
        return phoneNoService;
    }

    public String getEmail() {
        return email;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * The expiration date is kept as the received text; no date parsing happens here.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public String getAlternatelocation() {
        return alternatelocation;
    }

    public String getTabDescription() {
        return tabDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller change this item; it
     * is null when the JSON had no Actions key.
     */
    public ArrayList<ItemData> getTabActions() {
        return tabActions;
    }

    /**
     * Also the stored list itself. Nested entries are the same class, so an entry can hold entries
     * that hold further entries.
     */
    public ArrayList<ItemData> getItemList() {
        return itemList;
    }

    public int getSliderDuration() {
        return sliderDuration;
    }

    public String getConnectorTypeTitle() {
        return connectorTypeTitle;
    }

    public String getConnectorIconType() {
        return connectorIconType;
    }

    public String getLevelTypeTitle() {
        return levelTypeTitle;
    }

    public String getLevelIconType() {
        return levelIconType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAmount() {
        return amount;
    }

    public String getRoNumber() {
        return roNumber;
    }

    public String getRoDate() {
        return roDate;
    }

    /**
     * The title in the language stored as DEFAULT_LANGUAGE: for "es" the item's "Title_es" text when it
     * has one (the same "_es" variant the banners use for their images), otherwise "Title".
     */
    public String getTitle(Context context) {
        // The preference is read on every call, so a language change takes effect without
        // reloading items. The default "" never equals es, so with no stored language the base
        // title is used.
        String language = (String) PreferenceStore.get(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);
        // For example, language es with Title_es "Servicio" returns "Servicio". Language es with
        // Title_es empty or missing, or any other language, returns Title, which may itself be
        // null.
        if ("es".equals(language) && titleEs != null && !titleEs.isEmpty()) {
            return titleEs;
        }
        return title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(titleEs);
        dest.writeString(subTitla);
        dest.writeInt(tag);
        dest.writeString(type);
        dest.writeString(display);
        dest.writeString(url);
        dest.writeString(showIconType);
        dest.writeString(url_android);
        dest.writeString(website);
        dest.writeString(dlfId);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(streetAddress);
        dest.writeString(phoneNo);
        dest.writeString(phoneNoService);
        dest.writeString(email);
        dest.writeString(logoUrl);
        dest.writeString(expirationDate);
        dest.writeString(alternatelocation);
        dest.writeString(tabDescription);
        // writeTypedList writes a marker for a null list, which createTypedArrayList turns back
        // into null, and writes each element through its own writeToParcel.
        dest.writeTypedList(tabActions);
        dest.writeTypedList(itemList);
        dest.writeInt(sliderDuration);
        dest.writeString(connectorTypeTitle);
        dest.writeString(connectorIconType);
        dest.writeString(levelTypeTitle);
        dest.writeString(levelIconType);
        dest.writeString(customerName);
        dest.writeString(amount);
        dest.writeString(roNumber);
        dest.writeString(roDate);
    }

    /**
     * Android looks up this field by name when unparcelling, including for the elements of the
     * nested lists.
     */
    public static final Creator<ItemData> CREATOR = new Creator<ItemData>() {
        @Override
        public ItemData createFromParcel(Parcel in) {
            return new ItemData(in);
        }

        @Override
        public ItemData[] newArray(int size) {
            return new ItemData[size];
        }
    };
}
