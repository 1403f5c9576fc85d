// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService:
// the base service that is told of token refreshes. Tokens never change here, so it only binds to nothing.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
