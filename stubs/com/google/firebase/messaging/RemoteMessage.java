// Stand-in for com.google.firebase.messaging.RemoteMessage.
// It reads the message bundle the way FCM lays it out: "from", data entries, and gcm.notification.* keys.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Every entry that is not FCM's own. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** Null when the message carries no notification part. */
    public Notification getNotification() {
        // Here any gcm.notification.* or gcm.n.* key yields a Notification; the real RemoteMessage
        // only builds one when the bundle's notification-enable flag is set to "1".
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "RemoteMessage{from=" + getFrom() + ", data=" + getData() + "}";
    }

    /** RemoteMessage.Notification */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle bundle) {
            title = firstString(bundle, "gcm.notification.title", "gcm.n.title");
            body = firstString(bundle, "gcm.notification.body", "gcm.n.body");
        }

        private static String firstString(Bundle bundle, String key, String altKey) {
            String value = bundle.getString(key);
            return value != null ? value : bundle.getString(altKey);
        }

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }
    }
}
