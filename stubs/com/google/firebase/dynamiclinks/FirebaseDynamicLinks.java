// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (obfuscated name com.google.firebase.n.a).
// A dynamic link in its long form carries the deep link in its "link" query parameter; an intent
// without one has no dynamic link, and the task then succeeds with null, as the real one does.
package com.google.firebase.n;

import android.content.Intent;
import android.net.Uri;

import e.c.a.b.j.i_2;

public class a {

    private static a instance;

    /** getInstance */
    public static synchronized a b() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** getDynamicLink */
    public i_2<b> a(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data != null && data.isHierarchical()) {
            String link = data.getQueryParameter("link");
            if (link != null && !link.isEmpty()) {
                return i_2.forResult(new b(Uri.parse(link)));
            }
        }
        return i_2.forResult(null);
    }
}
