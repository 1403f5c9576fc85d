package com.cydevo.alldealership.config;

import com.cydevo.alldealership.model.AppSpecificData;
import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

/**
 * Process-wide state shared by the screens: the settings of appspecific.json, the dealer list and
 * the dealer in use. Everything is static and starts empty; the splash screen fills it.
 */
public class AppConfig {

    /** The settings of appspecific.json, as loaded by ConfigLoader.loadAppSpecificData. */
    public static AppSpecificData config;

    /** The dealer in use, or null while none is chosen. */
    public static ItemData DealerInfo;

    /** Every dealer of the app, indexed by the saved position. */
    public static ArrayList<ItemData> dealers;

    /** The persisted choice of dealer, an index into dealers. */
    public static int selectedIndex;

    /** A temporary pick on a menu screen; -1 when nothing is picked. */
    public static int clickedIndex = -1;
}
