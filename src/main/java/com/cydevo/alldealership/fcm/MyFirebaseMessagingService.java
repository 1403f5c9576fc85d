/*
 * Builds and posts notifications for incoming Firebase messages. onMessageReceived picks the
 * activity to open from the data payload. showNotification wraps that Intent in a PendingIntent
 * and posts it under one fixed id, so a newer notification replaces the older one. When no target
 * is given, isTopActivityOwnApp chooses between the dashboard and the splash screen. A message
 * with an empty data map builds no Intent and shows nothing, even if it has a notification part.
 */
package com.cydevo.alldealership.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import java.util.List;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;

/**
 * Turns each incoming message into a single notification. Its tap target depends on the "target"
 * entry of remoteMessage.getData().
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService{

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("MyFirebaseMsgService", "FCM MSG: " + remoteMessage);
        Log.d("MyFirebaseMsgService", "FCM From: " + remoteMessage.getFrom());
        Log.d("MyFirebaseMsgService", "FCM Message data payload: " + remoteMessage.getData());
        // Check if message contains a data payload.
        Intent intent = null;

        // Only messages with data entries reach the routing below; otherwise intent stays null.
        if (remoteMessage.getData().size() > 0) {

            String target = remoteMessage.getData().get("target");

            if (target != null) {

                if (target.equals("specials")) {
                    String url = "https://api.dealerhub.example/app/v1/GetLink.aspx?type=app_specials&a="
                            + remoteMessage.getData().get("APP_ID") + "&DFLID=" + remoteMessage.getData().get("DFL_ID");
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("URL", url);
                } else if (target.equals("points")) {

                    // Reloads the app-specific config into the shared AppConfig.config before its
                    // id is read.
                    AppConfig.config = ConfigLoader.loadAppSpecificData(this);

                    // Sign-in state is judged by whether a string is stored under MY_CAR_LIST_
                    // plus the app id; with id 7 the key is MY_CAR_LIST_7, and no value sends the
                    // tap to SignInActivity.
                    String currentUser = (String) PreferenceStore.get(this, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(), null, PrefType.STRING);

                    if (currentUser == null) {
                        intent = new Intent(this, SignInActivity.class);
                    } else {
                        String url = "https://api.dealerhub.example/app/v1/ShowPoints.aspx?a=SERVERID";
                        intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("URL", url);
                    }

                } else {
                    // Any other target value opens the dashboard.
                    intent = new Intent(this, DashboardActivity.class);
                }

            } else {
                // Without a target, a tap opens the dashboard when this app is already in front
                // and the splash screen otherwise.
                if (isTopActivityOwnApp()) {
                    intent = new Intent(this, DashboardActivity.class);
                } else {
                    intent = new Intent(this, SplashActivity.class);
                }
            }


            if (remoteMessage.getNotification() != null) // a data-only message has no notification part
                attachNotificationData(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());

            // Passes the raw target on, null when absent, so the opened activity can react to it.
            intent.putExtra("target", remoteMessage.getData().get("target"));
            intent.putExtra("SOURCE", "SOURCE_FCM_ACTIVITY");


            // If the chosen activity is already in the task, the activities above it are cleared
            // and the existing instance receives this Intent through onNewIntent rather than a new
            // instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }


        if (intent != null) {
          // Title and text come from the data map's title and text entries, not from the
          // notification part.
          showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("text"), intent);
        }

    }


    public void attachNotificationData(Intent intent, String title, String body) {


    }
    public void showNotification(String title, String text, Intent intent) {

        // Request code 234 is the same for every notification, so with FLAG_UPDATE_CURRENT the one
        // PendingIntent has its extras replaced by the latest Intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 234, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(text);

        String channelId = "fcm_default_channel";
        // Channels exist only from Android 8.0; creating a channel that already exists leaves its
        // current settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setPriority(1);
        mBuilder.setSmallIcon(R.drawable.status_icon);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        mBuilder.setTicker(title);

        // Replaces the 1 set above; 2 is NotificationCompat.PRIORITY_MAX, which versions before
        // channels use to rank the notification.
        mBuilder.setPriority(2);
        mBuilder.setWhen(0);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.setStyle(bigStyle);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager mNotificationManager =  (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 234 makes each new notification replace the previous one instead of
        // stacking.
        mNotificationManager.notify(234, notification);
    }
    private boolean isTopActivityOwnApp() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one running task; an empty list counts as the app not being in front.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty())
            return false;
        String className = tasks.get(0).topActivity.getPackageName();
        String packageName = AppUtils.getPackageInfo2(MyFirebaseMessagingService.this).packageName;
        // True when the top activity's package equals this app's package name from AppUtils.
        return className.equals(packageName);
    }
}
