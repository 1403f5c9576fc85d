/*
 * Returns a named subdirectory of the app's external files directory, creating it when missing, or
 * null when it cannot be created or any exception occurs, so callers must check for null.
 */
package com.cydevo.alldealership.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class ExternalDirHelper {

    //Getting the external Directory
    public static File getExternalDir(Context context, String dirName) {
        try {
            File externalStorageDirectory = new File(context.getExternalFilesDir(null), dirName);

            if (externalStorageDirectory.exists() || externalStorageDirectory.mkdirs()) {
                return externalStorageDirectory;
            } else {
                Log.e("ok", "DLF Internal Directory not created");
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
