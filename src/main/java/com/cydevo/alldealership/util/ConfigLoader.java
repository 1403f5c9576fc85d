/*
 * Loads the app's JSON configuration and images, looking first for a copy in the external Json
 * directory and falling back to the bundled assets. Each JSON loader reads the whole stream into a
 * byte array sized by available(), decodes it as UTF-8 and maps it with Gson, in some cases first
 * pulling an Items array out through org.json. The JSON loaders catch any exception and return
 * null, so callers must check the result. Some loaders have side effects: loadItems writes two
 * preference values, and loadMakes shows a toast on failure.
 */
package com.cydevo.alldealership.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.cydevo.alldealership.model.AppSpecificData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.modelapi.HolesBelmarResponse;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ConfigLoader {

    /**
     * Opens the file in the external Json directory from ExternalDirHelper and returns null when
     * it is not there, so callers can try the assets; loadImage uses it for images too.
     */
    private static InputStream openJsonStream(Context context, String file)  {
        InputStream json = null;
        try {
            json = new FileInputStream(ExternalDirHelper.getExternalDir(context, "Json").getAbsolutePath() +
                    "/" + file);
        } catch (FileNotFoundException e) {
            // Not in storage; callers fall back to the bundled assets.
        }

        return json;
    }

    /**
     * Returns null for a name that ListUtils.isNotEmpty rejects, or when no copy can be opened or
     * read.
     */
    public static Bitmap loadImage(Context context, String file)  {

        if(ListUtils.isNotEmpty(file)) {
            InputStream inputStream;
            Bitmap bitmap;
            try {
                inputStream = openJsonStream(context, file);
                if(inputStream == null) {
                    Log.d("ok","Image Exists in Asset "+file);
                    // After storage, the search order is the asset root, then App-Specific-Icons,
                    // icons and Social-Media-Icons; logo.png found only in icons is opened as
                    // icons/logo.png.
                    AssetManager am = context.getAssets();
                    List<String> list = Arrays.asList(am.list(""));
                    if(list.contains(file)) {
                        // Found at the asset root; no prefix needed.
                    } else if (Arrays.asList(am.list("App-Specific-Icons")).contains(file)) {
                        file = "App-Specific-Icons/"+file;
                    } else if (Arrays.asList(am.list("icons")).contains(file)) {
                        file = "icons/"+file;
                    } else if (Arrays.asList(am.list("Social-Media-Icons")).contains(file)) {
                        file = "Social-Media-Icons/"+file;
                    }
                    // A name found in none of these folders is opened at the root, which throws
                    // and ends in a null return.
                    inputStream = context.getAssets().open(file);
                } else {
                    Log.d("ok", "Image Exists in Storage " + file);
                }

                // decodeStream yields null for data it cannot decode, and that null is returned.
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads a file from storage or from the assets under Json/, saves two optional top-level
     * values as preferences and maps the Items array to ItemData; a missing Items array throws and
     * gives null.
     */
    public static ArrayList<ItemData> loadItems(Context context, String file) {

        try {
            InputStream json = openJsonStream(context, file);
            if(json == null)
                json = context.getAssets().open("Json/"+file);
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            JSONObject mainObj = new JSONObject(new String(buffer, "UTF-8"));
            if (mainObj.has("StaticHeaderLogo")) {
                Log.d("context", "Inside if condition checking for StaticHeaderLogo");
                // StaticHeaderLogo goes under SHL and OverWriteLocationFromContactUs under OLC,
                // each as its JSON text; both are written before Items is parsed, so they persist
                // even when null is returned.
                PreferenceStore.put(context, "SHL", mainObj.get("StaticHeaderLogo").toString(), PrefType.STRING);
            }

            if (mainObj.has("OverWriteLocationFromContactUs")) {
                Log.d("context", "Inside if condition checking for OverWriteLocationFromContactUs");
                PreferenceStore.put(context, "OLC", mainObj.get("OverWriteLocationFromContactUs").toString(), PrefType.STRING);
            }
            return new Gson().fromJson(mainObj.getJSONArray("Items").toString(), new TypeToken<ArrayList<ItemData>>(){}.getType());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the first card of Menu_Main.json whose tag is 13, with its URL replaced by
     * Menu_Signin; the change exists only on this freshly parsed copy, and a failed load is caught
     * and yields null.
     */
    public static ItemData findSigninItem(Context context) {

        try {
            TabletMenuMainResponse response = loadTabletMenuMain(context);
            ArrayList<ItemData> datas = response.getCardList();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getTag() == 13) {
                    datas.get(i).setUrl("Menu_Signin");
                    return datas.get(i);
                }

            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * The asset fallback here is at the asset root rather than under Json/, while the storage copy
     * is still looked up in the Json directory.
     */
    public static AppSpecificData loadAppSpecificData(Context context) {

        try {
            InputStream json = openJsonStream(context, "appspecific.json");
            if(json == null)
                json = context.getAssets().open("appspecific.json");
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            return new Gson().fromJson(new String(buffer, "UTF-8"), AppSpecificData.class);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Reads Ev_Menu_Main.json, a different file from the one loadTabletMenuMain reads, into the
     * same response type.
     */
    public static TabletMenuMainResponse loadTabletMenu(Context context) {

        try {

            InputStream json = openJsonStream(context, "Ev_Menu_Main.json");
            if(json == null)
                json = context.getAssets().open("Json/Ev_Menu_Main.json");
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            return new Gson().fromJson(new String(buffer, "UTF-8"), TabletMenuMainResponse.class);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Reads holes_belmar.json into a HolesBelmarResponse, or returns null on any failure.
     */
    public static HolesBelmarResponse  loadHolesBelmar(Context context) {

        try {

            InputStream json = openJsonStream(context, "holes_belmar.json");
            if(json == null)
                json = context.getAssets().open("Json/holes_belmar.json");
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            return new Gson().fromJson(new String(buffer, "UTF-8"), HolesBelmarResponse.class);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Reads the Items array of VehMakesModels.json; on any failure it also shows a long toast, so
     * it must run on a thread with a Looper.
     */
    public static ArrayList<MakesData> loadMakes(Context context) {

        try {
            InputStream json = openJsonStream(context, "VehMakesModels.json");
            if(json == null)
                json = context.getAssets().open("Json/VehMakesModels.json");
             int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            JSONObject mainObj = new JSONObject(new String(buffer, "UTF-8"));
            return new Gson().fromJson(mainObj.getJSONArray("Items").toString(), new TypeToken<ArrayList<MakesData>>() {}.getType());

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context,"Json Not found",Toast.LENGTH_LONG).show();
            Log.d("ok","NO JSON");
            return null;
        }

    }

    /**
     * Reads Menu_Main.json as a MenuMainResponse, while loadTabletMenuMain maps the same file to
     * TabletMenuMainResponse.
     */
    public static MenuMainResponse loadMenuMain(Context context) {

        try {

            InputStream json = openJsonStream(context, "Menu_Main.json");
            if(json == null)
                json = context.getAssets().open("Json/Menu_Main.json");
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            return new Gson().fromJson(new String(buffer, "UTF-8"), MenuMainResponse.class);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Maps the whole of Menu_Left.json to one ItemData rather than a list.
     */
    public static ItemData loadMenuLeft(Context context) {

        try {

            InputStream json = openJsonStream(context, "Menu_Left.json");
            if(json == null)
                json = context.getAssets().open("Json/Menu_Left.json");
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            return new Gson().fromJson(new String(buffer, "UTF-8"), ItemData.class);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Maps Menu_LeftNav.json to the same MenuMainResponse type that loadMenuMain returns.
     */
    public static MenuMainResponse loadMenuLeftNav(Context context) {

        try {

            InputStream json = openJsonStream(context, "Menu_LeftNav.json");
            if(json == null)
                json = context.getAssets().open("Json/Menu_LeftNav.json");
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            return new Gson().fromJson(new String(buffer, "UTF-8"), MenuMainResponse.class);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Used by findSigninItem; each call reopens and reparses the file.
     */
    public static TabletMenuMainResponse loadTabletMenuMain(Context context) {

        try {

            InputStream json = openJsonStream(context, "Menu_Main.json");
            if(json == null)
                json = context.getAssets().open("Json/Menu_Main.json");
            int size = json.available();
            byte[] buffer = new byte[size];
            json.read(buffer);
            json.close();
            return new Gson().fromJson(new String(buffer, "UTF-8"), TabletMenuMainResponse.class);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
