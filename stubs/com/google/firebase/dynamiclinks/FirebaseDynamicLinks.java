// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks.
// A dynamic link in its long form carries the deep link in its "link" query parameter; an intent
// without one has no dynamic link, and the task then succeeds with null, as the real one does.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data != null && data.isHierarchical()) {
            String link = data.getQueryParameter("link");
            if (link != null && !link.isEmpty()) {
                return Task.forResult(new PendingDynamicLinkData(Uri.parse(link)));
            }
        }
        return Task.forResult(null);
    }
}
