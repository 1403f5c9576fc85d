// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id; needs Google Play services on a device).
// The token is made once per process and kept in memory; FirebaseMessaging hands on the same one.
package com.google.firebase.iid;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        for (int i = 0; i < 11; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        sb.append(":APA91b");
        for (int i = 0; i < 134; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        token = sb.toString();
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
