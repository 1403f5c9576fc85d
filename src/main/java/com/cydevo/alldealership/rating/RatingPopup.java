/*
 * Builds a two-button dialog from string resources and shows it at once; only the positive button
 * leads on, dismissing the dialog and calling openStore, which tries the store app's market: link
 * for this package and falls back to the web listing.
 */
package com.cydevo.alldealership.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.tonybrown.R;

/**
 * Asks the user to rate the app. "Rate now" opens the app's page in the store (the market app,
 * else the web page); "Later" closes the dialog. The caller decides when to ask.
 */
public class RatingPopup {

    /**
     * The same context shows the dialog and later starts the store intent, so the button listener
     * keeps it as a final capture.
     */
    public static void show(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rating_popup_title)
                .setMessage(R.string.rating_popup_message)
                .setPositiveButton(R.string.rating_popup_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing first keeps the dialog from staying open behind the store
                        // screen.
                        dialog.dismiss();
                        openStore(context);
                    }
                })
                .setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market: scheme needs an installed store app to handle it; if none does,
            // startActivity throws ActivityNotFoundException and the https listing is opened
            // instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
