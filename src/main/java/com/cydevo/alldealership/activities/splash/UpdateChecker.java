package com.cydevo.alldealership.activities.splash;

import android.util.Log;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.util.AppUtils;

/**
 * Asks the release server for the latest config version of a package. The answer
 * (CheckUpdateResponse: Items[0].VersionNumber and the Files to fetch) comes back to the splash
 * screen's onResponse as CHECK_FOR_UPDATES.
 */
public class UpdateChecker {

    public void check(SplashActivity listener, String packageName) {
        String url = "https://api.dealer-portal.example/app/v1/CheckForUpdates.aspx?p=" + packageName;
        Log.d("checkversion", "Update check URL " + url);
        new ApiRequest().execute(AppController.getInstance().getApiService().checkForUpdates(url), null, AppUtils.RequestType.CHECK_FOR_UPDATES, listener);
    }
}
