/*
 * Sends one HTTP request per download call on a single shared OkHttp client and reports the
 * outcome to the Listener given to the constructor. OkHttp runs its callback on a worker thread,
 * and every listener call is posted through a main-looper Handler so listeners can update views. A
 * successful body is read fully into memory, then either parsed as a JSON object or written to
 * disk by save.
 */
package com.cydevo.alldealership.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cydevo.alldealership.network.ServerUrl;
import com.cydevo.alldealership.util.ExternalDirHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fetches one file in the background and reports on the main thread. A JSON object is handed to
 * onJsonLoaded (the listener stores it); any other content is saved under its URL's file name in
 * the external Json folder, then onDownloadDone is called. onFileError gets the HTTP status of a
 * failed response, or 0 when no response arrived or the file could not be saved.
 */
public class FileDownloader {

    /**
     * Each callback receives the same Context that was passed to download, so it can still act on
     * that Context after the request ends.
     */
    public interface Listener {
        void onFileError(Context context, int errorType, String message);

        void onDownloadDone(Context context);

        void onJsonLoaded(Context context, JSONObject object);
    }

    /**
     * Created lazily by client() and then shared by every FileDownloader instance, so all
     * downloads share the same timeouts and interceptor.
     */
    private static OkHttpClient client;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Listener listener;

    public FileDownloader(Listener listener) {
        this.listener = listener;
    }

    /**
     * Synchronized so that two threads calling it at once cannot each build a client. The first
     * caller builds it with 20-second connect and read timeouts and the ServerUrl interceptor on
     * every request.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(ServerUrl.interceptor())
                    .build();
        }
        return client;
    }

    /**
     * method is the HTTP method ("GET"); a method that needs a body sends an empty one.
     */
    public void download(final Context context, HashMap<String, String> headers, final String url, String method) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // OkHttp refuses POST, PUT and PATCH without a body, and GET with one, so an empty body is
        // attached only to those three. method must not be null because toUpperCase is called on
        // it.
        boolean needsBody = "POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method) || "PATCH".equalsIgnoreCase(method);
        builder.method(method.toUpperCase(java.util.Locale.US), needsBody ? RequestBody.create(null, new byte[0]) : null);

        // enqueue returns at once, and the callback below runs later on an OkHttp worker thread.
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("FileDownloader", "download failed: " + url, e);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFileError(context, 0, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status posts its code and reason phrase, for example 404 with its
                    // message, and then returns; the finally block still closes the response.
                    if (!response.isSuccessful()) {
                        final int code = response.code();
                        final String message = response.message();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFileError(context, code, message);
                            }
                        });
                        return;
                    }
                    byte[] bytes = response.body().bytes();
                    JSONObject object = null;
                    try {
                        // Only text that parses as a JSON object counts as JSON. A JSON array,
                        // plain text or binary data throws JSONException, leaves object null and
                        // goes to save.
                        object = new JSONObject(new String(bytes, "UTF-8"));
                    } catch (JSONException notJson) {
                        // saved as a file below
                    }
                    if (object != null) {
                        final JSONObject json = object;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onJsonLoaded(context, json);
                            }
                        });
                    } else {
                        // The file is written on this worker thread before onDownloadDone is
                        // posted, so the file already exists when the listener runs.
                        save(context, call.request().url(), bytes);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadDone(context);
                            }
                        });
                    }
                } catch (IOException e) {
                    // This catch covers both reading the body and save, including a missing
                    // external folder; each is reported with errorType 0 and the exception's
                    // message.
                    Log.e("FileDownloader", "could not read or save " + url, e);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFileError(context, 0, e.getMessage());
                        }
                    });
                } finally {
                    // Closing releases the connection on every path, including the early return
                    // for a failed status.
                    response.close();
                }
            }
        });
    }

    private static void save(Context context, HttpUrl url, byte[] bytes) throws IOException {
        // A null folder is turned into an IOException so the caller reports it through onFileError
        // with 0.
        File folder = ExternalDirHelper.getExternalDir(context, "Json");
        if (folder == null) {
            throw new IOException("no external Json folder");
        }
        // The file name is the last path segment without the query: a URL ending in
        // /data/menu.json?x=1 is saved as menu.json. FileOutputStream truncates, so this replaces
        // any earlier file with that name.
        String name = url.pathSegments().get(url.pathSize() - 1);
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(bytes);
        }
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
