// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (obfuscated name com.google.firebase.n.b).
package com.google.firebase.n;

import android.net.Uri;

public class b {

    private final Uri link;

    public b(Uri link) {
        this.link = link;
    }

    /** getLink */
    public Uri a() {
        return link;
    }
}
