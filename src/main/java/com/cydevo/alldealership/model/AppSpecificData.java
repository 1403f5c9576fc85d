package com.cydevo.alldealership.model;

import e.c.b.x.c_2;

/**
 * The app settings of appspecific.json: ids, version and dashboard switches, feature flags and
 * the row/title colours ("#RRGGBB"). TitleBgTransparency is a number or a text.
 */
public class AppSpecificData {

    @c_2("AppSpecificId")
    private int appSpecificId;
    @c_2("AppDisplayVersion")
    private String appDisplayVersion;
    @c_2("VersionNumber")
    private String versionnumber;
    @c_2("RefreshHours")
    private int refreshHours;
    @c_2("CardDashboard")
    private String cardDashboard;
    @c_2("PaymentAllowed")
    private String paymentAllowed;
    @c_2("MembershipShowLogin")
    private String membershipShowLogin;
    @c_2("LanguageSupport")
    private boolean languageSupport;
    @c_2("ShowAccount")
    private boolean showAccount;
    @c_2("GetUserLocation")
    private boolean getUserLocation;
    @c_2("DarkTheme")
    private boolean darkTheme;
    @c_2("DealerShipGroupVersion")
    private boolean dealerShipGroupVersion;
    @c_2("RatingPopupTime")
    private int ratingPopupTime;
    @c_2("BgColorRow1")
    private String bgColorRow1;
    @c_2("BgColorRow2")
    private String bgColorRow2;
    @c_2("FgColorRow1")
    private String fgColorRow1;
    @c_2("FgColorRow2")
    private String fgColorRow2;
    @c_2("TitleBG")
    private String titleBG;
    @c_2("TitleFG")
    private String titleFG;
    @c_2("TitleBgTransparency")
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

    public Object getTitleBgTransparency() {
        return titleBgTransparency;
    }
}
