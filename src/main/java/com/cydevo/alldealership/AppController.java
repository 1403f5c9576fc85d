/*
 * Application subclass that, once onCreate runs, exposes itself through a static getter, builds
 * one shared Retrofit client on demand, and sends image loading through the same ServerUrl
 * interceptor. A lifecycle callback holds each activity in portrait and logs a Firebase
 * select_content event with the screen name, the last values given to setScreenTitle and setUrl,
 * and AppConfig IDs when they are loaded. Stopping any activity stores the time under LAST_DATE. A
 * later start that finds that key schedules a 1500 ms check, which shows a toast if
 * AppConfig.config is still null.
 */
package com.cydevo.alldealership;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.network.ApiInterface;
import com.cydevo.alldealership.network.ServerUrl;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppController extends MultiDexApplication {

    /**
     * Assigned in onCreate and null until then, so getInstance, and getIdentifier which depends on
     * it, work only after the application has been created.
     */
    private static AppController instance;
    /**
     * Static and built lazily by getApiService, so every caller shares one Retrofit with the same
     * client, converter and timeouts.
     */
    private static Retrofit retrofit;
    private FirebaseAnalytics firebaseAnalytics;
    private static String cachedIdentifier;
    /**
     * Not cleared after logging: once set, a title is sent with every later screen event until it
     * is replaced, and values that fail ListUtils.isNotEmpty are left out of the bundle.
     */
    private String screenTitle;
    private String url;

    /**
     * Dealer and app IDs are added only when their AppConfig objects are non-null, so this can run
     * before the configuration has loaded.
     */
    private void logScreenSelect(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_NAME", name);

        /*Firebase Cloud Messaging Token*/
        bundle.putString("fcm_token", AppUtils.getFcmToken(this));

        /*Default Vehicle ID or VIN*/
        bundle.putString("DEFAULT_VIN", CarStorage.getDefaultVin(this));

        /*Dealership ID*/
        if (AppConfig.DealerInfo != null) {
            bundle.putString("DFL_ID", AppConfig.DealerInfo.getDlfId());
        }

        /*App Specific ID*/
        if (AppConfig.config != null) {
            // String.valueOf turns the ID into text whatever its declared type.
            bundle.putString("APP_ID", String.valueOf(AppConfig.config.getAppSpecificId()));
        }

        if (ListUtils.isNotEmpty(screenTitle)) {
            bundle.putString("SCREEN_TITLE", screenTitle);
        }
        if (ListUtils.isNotEmpty(url)) {
            bundle.putString("URL", url);
        }

        // firebaseAnalytics is assigned in onCreate before the lifecycle callbacks are registered,
        // so it is set by the time any activity reaches this call.
        firebaseAnalytics.logEvent("select_content", bundle);

    }

    /**
     * Computed once and cached in a static field, so later calls return the same string without
     * asking AppUtils again.
     */
    public static String getIdentifier() {
        if (cachedIdentifier == null) {
            cachedIdentifier = AppUtils.getDeviceId2(getInstance());
        }
        return cachedIdentifier;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public ApiInterface getApiService() {

        if (retrofit == null) {
            // Connect and read timeouts are both 20 seconds, and every API request passes through
            // the same ServerUrl interceptor that onCreate gives the image loader.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(ServerUrl.interceptor())
                    .build();
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://api.dealerservice.example/app/v1/service/ws/");

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode lets Gson accept some JSON that strict parsing rejects, such as
            // unquoted names.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            retrofit =
                    builder
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(okClient)
                            // Callbacks on the main thread, as Retrofit does by default on a device (and not on a plain JVM).
                            .callbackExecutor(new Handler(android.os.Looper.getMainLooper())::post)
                            .build();

        }
        // Creates a new service proxy on each call, but every proxy sends its requests through the
        // one cached Retrofit.
        return retrofit.create(ApiInterface.class);
    }

    public void setScreenTitle( String screenTitle ) {
        this.screenTitle = screenTitle;
    }

    public void setUrl( String url ) {
        this.url = url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Has to run before anything calls getInstance or getIdentifier.
        instance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Pictures load through the server setting too, like every other request of the app.
        Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(
                new OkHttpClient.Builder().addInterceptor(ServerUrl.interceptor()).build())).build());

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs as each activity is created, so every screen is held in portrait.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // getLocalClassName gives the activity's class name relative to the package, and
                // that name is logged as SCREEN_NAME.
                logScreenSelect(activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {

                // LAST_DATE is written only in onActivityStopped below, and null is passed as the
                // default, so no check is scheduled while no stop time is stored.
                String oldDate = (String) PreferenceStore.get(AppController.this,
                        "LAST_DATE", null, PreferenceStore.PrefType.STRING);
                if (oldDate != null) {

                    try {
                        // Has to match the pattern used when writing in onActivityStopped, because
                        // a string in another shape raises ParseException and then nothing is
                        // scheduled.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date oldDate1 = format.parse(oldDate);
                        Calendar c = Calendar.getInstance();
                        Date currentDate = c.getTime();

                        final long diffInMinute = (currentDate.getTime() - oldDate1.getTime());

                        // Warn if the app configuration has still not been loaded shortly after start
                        Runnable progressRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (AppConfig.config == null) {
                                    Toast.makeText(AppController.this,
                                            getString(R.string.error_loading_file_json_format),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        };
                        Handler pdCanceller = new Handler();
                        // The Handler uses the current thread's looper. After 1500 ms it shows the
                        // toast only if AppConfig.config is still null.
                        pdCanceller.postDelayed(progressRunnable, 1500);


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Each stop overwrites LAST_DATE with the current time, so the next
                // onActivityStarted sees the most recent stop.
                Calendar c = Calendar.getInstance();
                Date currentDate = c.getTime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                String newDate = format.format(currentDate);
                PreferenceStore.put(AppController.this,
                        "LAST_DATE", newDate,
                        PreferenceStore.PrefType.STRING);

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
