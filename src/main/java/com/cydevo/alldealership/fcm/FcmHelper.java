/*
 * Gets the device's Firebase messaging token to the backend and records that it arrived.
 * registerIfNeeded runs only when the stored token is missing or not yet marked sent: it fetches
 * the current token, stores it as unsent and sends it through a new helper. sendTokenToServer
 * issues a SaveFcmToken request with the helper as listener. onResponse sets the sent flag only on
 * a successful reply, so a failure leaves it false and the next registerIfNeeded call tries again.
 */
package com.cydevo.alldealership.fcm;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.AppUtils.RequestType;

import com.google.gson.JsonObject;

import retrofit2.Response;

public class FcmHelper implements ApiResponseListener {


    private String logTag = "FCM";

    /**
     * Set by sendTokenToServer and read in onResponse to write the sent flag, so a response must
     * follow a send on the same instance.
     */
    private Context context;
    public FcmHelper() {
    }

    public static void registerIfNeeded(Context context) {

        String token = AppUtils.getFcmToken(context);
        boolean isSent = AppUtils.isFcmTokenSent(context);

        if (token == null || isSent == false) {
            Log.d("FCM", "FCM Not OK");
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d("FCM", "Refreshed token: " + refreshedToken);

            AppUtils.setFcmToken(context, refreshedToken);
            // Marked unsent before sending, so an offline, failed or rejected attempt is retried
            // on the next call.
            AppUtils.setFcmTokenSent(context, false);

            FcmHelper helper = new FcmHelper();
            helper.sendTokenToServer(context, refreshedToken);
        }


    }

    public void sendTokenToServer(Context contex, String token) {

        context = contex;
        // With no connection nothing is sent and the flag stays false.
        if (!NetworkChecker.getInstance().isConnected(context)) {
            Log.d(logTag, "FCM To Server:- Internet Error");
        } else {
            String url = "https://api.dealer-portal.example/app/v1/SaveFcmToken.aspx?a=" + ConfigLoader.loadAppSpecificData(context).getAppSpecificId()
                    + "&u=" + AppController.getIdentifier() + "&fcm=" + token + "&dn=ANDROID";
            new ApiRequest().execute(AppController.getInstance().getApiService().saveFcmToken(url), null, RequestType.SAVE_FCM_TOKEN, this);
        }
    }

    @Override
    public void onResponse(int requestID, Response response, RequestType type, JsonObject error) {

        switch (type) {

            case SAVE_FCM_TOKEN:
                try {

                    // Only requestID 1 with status success counts; a null response, body or status
                    // throws, and the catch below logs it while the flag stays false.
                    if (requestID == 1 && ((ResponseModel) response.body()).getStatus().equals("success")) {

                        AppUtils.setFcmTokenSent(context, true);
                    } else {

                        Log.d(logTag, "FCM To Server:- Server Error");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(logTag, "FCM To Server:- Server Error Exception");
                }
                break;
        }
    }
}
