// Stand-in for com.google.android.gms.common.api.Status (Google Play services).
// A status that needs a resolution carries the PendingIntent that resolves it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * In Play services Status implements Result, and its getStatus returns the Status itself; this
 * stub implements no interface and has no getStatus.
 */
public final class Status {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    private final int statusCode;
    private final PendingIntent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution != null) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
