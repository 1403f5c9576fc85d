package com.cydevo.alldealership.network;

import android.os.Handler;
import android.os.Looper;

import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.util.AppUtils.RequestType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit call in the background and reports the result to one listener on the main
 * thread, tagged with the request type. Codes: 1 for a successful HTTP response (2xx, body
 * parsed), 0 for another HTTP response (the response is passed), -1 when no response arrived
 * (network or parse failure; the response is null).
 */
public class ApiRequest {

    private static final int SUCCESS = 1;
    private static final int HTTP_ERROR = 0;
    private static final int FAILURE = -1;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * unused is always null at every call site.
     */
    public void execute(Call<?> call, Object unused, final RequestType type, final ApiResponseListener listener) {
        enqueue(call, type, listener);
    }

    private <T> void enqueue(Call<T> call, final RequestType type, final ApiResponseListener listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                deliver(listener, response.isSuccessful() ? SUCCESS : HTTP_ERROR, response, type);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                deliver(listener, FAILURE, null, type);
            }
        });
    }

    private static void deliver(final ApiResponseListener listener, final int code, final Response<?> response,
                                final RequestType type) {
        if (listener == null) {
            return;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                listener.onResponse(code, response, type, null);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            report.run();
        } else {
            mainHandler.post(report);
        }
    }
}
