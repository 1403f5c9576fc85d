/*
 * A Gson target whose values are only read through getters after loading. Absent keys leave the
 * ints at 0, the booleans false and the texts null, so callers must treat null and 0 as unset.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app settings of appspecific.json: ids, version and dashboard switches, feature flags and
 * the row/title colours ("#RRGGBB"). TitleBgTransparency is a number or a text.
 */
public class AppSpecificData {

    @SerializedName("AppSpecificId")
    private int appSpecificId;
    @SerializedName("AppDisplayVersion")
    private String appDisplayVersion;
    @SerializedName("VersionNumber")
    private String versionnumber;
    /**
     * Hours between refreshes; its accessor is refreshHours(), without the get prefix the other
     * accessors use.
     */
    @SerializedName("RefreshHours")
    private int refreshHours;
    /**
     * CardDashboard, PaymentAllowed and MembershipShowLogin are read as texts, not booleans, so
     * callers compare their string values.
     */
    @SerializedName("CardDashboard")
    private String cardDashboard;
    @SerializedName("PaymentAllowed")
    private String paymentAllowed;
    @SerializedName("MembershipShowLogin")
    private String membershipShowLogin;
    /**
     * The boolean switches stay false when their key is absent.
     */
    @SerializedName("LanguageSupport")
    private boolean languageSupport;
    @SerializedName("ShowAccount")
    private boolean showAccount;
    @SerializedName("GetUserLocation")
    private boolean getUserLocation;
    @SerializedName("DarkTheme")
    private boolean darkTheme;
    @SerializedName("DealerShipGroupVersion")
    private boolean dealerShipGroupVersion;
    @SerializedName("RatingPopupTime")
    private int ratingPopupTime;
    @SerializedName("BgColorRow1")
    private String bgColorRow1;
    @SerializedName("BgColorRow2")
    private String bgColorRow2;
    @SerializedName("FgColorRow1")
    private String fgColorRow1;
    @SerializedName("FgColorRow2")
    private String fgColorRow2;
    @SerializedName("TitleBG")
    private String titleBG;
    @SerializedName("TitleFG")
    private String titleFG;
    /**
     * Declared as Object because the JSON may hold either a number or a text. Gson's default
     * mapping gives a Double for a number such as 0.5 and a String for a text such as "0.5", so
     * readers must check the runtime type before using it.
     */
    @SerializedName("TitleBgTransparency")
    private Object titleBgTransparency;

    public int getAppSpecificId() {
        return appSpecificId;
    }

    public String getAppDisplayVersion() {
        return appDisplayVersion;
    }

    public String getVersionnumber() {
        return versionnumber;
    }

    public int refreshHours() {
        return refreshHours;
    }

    public String getCardDashboard() {
        return cardDashboard;
    }

    public String getPaymentAllowed() {
        return paymentAllowed;
    }

    public String getMembershipShowLogin() {
        return membershipShowLogin;
    }

    public boolean isLanguageSupport() {
        return languageSupport;
    }

    public boolean isShowAccount() {
        return showAccount;
    }

    public boolean isGetUserLocation() {
        return getUserLocation;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public boolean isDealerShipGroupVersion() {
        return dealerShipGroupVersion;
    }

    public int getRatingPopupTime() {
        return ratingPopupTime;
    }

    public String getBgColorRow1() {
        return bgColorRow1;
    }

    public String getBgColorRow2() {
        return bgColorRow2;
    }

    public String getFgColorRow1() {
        return fgColorRow1;
    }

    public String getFgColorRow2() {
        return fgColorRow2;
    }

    public String getTitleBG() {
        return titleBG;
    }

    public String getTitleFG() {
        return titleFG;
    }

    /**
     * Returns the parsed Double or String as it is, or null when the key was absent.
     */
    public Object getTitleBgTransparency() {
        return titleBgTransparency;
    }
}
