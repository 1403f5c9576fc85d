/*
 * Looks up the default shared preferences for the given context when constructed.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.content.Context;
import android.preference.PreferenceManager;

public class SocialMediaPreferences {

    public SocialMediaPreferences(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);
    }
}
