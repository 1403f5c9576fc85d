/*
 * Adds nothing to FirebaseInstanceIdService; the subclass declares no members.
 */
package com.cydevo.alldealership.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
