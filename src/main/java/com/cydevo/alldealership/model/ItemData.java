package com.cydevo.alldealership.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydevo.alldealership.preferences.PreferenceStore;

import e.c.b.x.c_2;

import java.util.ArrayList;

/**
 * One menu entry, banner, dealer or card from the menu JSON files and the inbox/slider feeds
 * (Gson, keys as below). Parcelable: it travels as the "MENU_ITEM" extra.
 */
public class ItemData implements Parcelable {

    @c_2("Title")
    private String title;
    @c_2("Title_es")
    private String titleEs;
    @c_2("SubTitle")
    private String subTitla;
    @c_2("Tag")
    private int tag;
    @c_2("Type")
    private String type;
    @c_2("Display")
    private String display;
    @c_2("Url")
    private String url;
    @c_2("ShowIconType")
    private String showIconType;
    @c_2("url_android")
    private String url_android;
    @c_2("Website")
    private String website;
    @c_2("DlfId")
    private String dlfId;
    @c_2("Latitude")
    private String latitude;
    @c_2("Longitude")
    private String longitude;
    @c_2("StreetAddress")
    private String streetAddress;
    @c_2("PhoneNo")
    private String phoneNo;
    @c_2("PhoneNoService")
    private String phoneNoService;
    @c_2("Email")
    private String email;
    @c_2("LogoUrl")
    private String logoUrl;
    @c_2("ExpirationDate")
    private String expirationDate;
    @c_2("AlternateLocation")
    private String alternatelocation;
    @c_2("TabDescription")
    private String tabDescription;
    @c_2("Actions")
    private ArrayList<ItemData> tabActions;
    @c_2("Items")
    private ArrayList<ItemData> itemList;
    @c_2("SliderDuration")
    private int sliderDuration;
    @c_2("ConnectorTypeTitle")
    private String connectorTypeTitle;
    @c_2("ConnectorIconType")
    private String connectorIconType;
    @c_2("LevelTypeTitle")
    private String levelTypeTitle;
    @c_2("LevelIconType")
    private String levelIconType;
    @c_2("CustomerName")
    private String customerName;
    @c_2("Amount")
    private String amount;
    @c_2("RoNumber")
    private String roNumber;
    @c_2("RoDate")
    private String roDate;

    public ItemData() {
    }

    public ItemData(String title, int tag, String type, String url) {
        this.title = title;
        this.tag = tag;
        this.type = type;
        this.url = url;
    }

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

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getAlternatelocation() {
        return alternatelocation;
    }

    public String getTabDescription() {
        return tabDescription;
    }

    public ArrayList<ItemData> getTabActions() {
        return tabActions;
    }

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
        String language = (String) PreferenceStore.get(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);
        if ("es".equals(language) && titleEs != null && !titleEs.isEmpty()) {
            return titleEs;
        }
        return title;
    }

    @Override
    public int describeContents() {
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
