package com.cydevo.alldealership.activities.splash;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydevo.alldealership.modelapi.DownloadUpdateResponse;
import com.cydevo.alldealership.network.ServerUrl;
import com.cydevo.alldealership.util.ExternalDirHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a package's update.zip (extra "URL"; extra "PACKAGE" names the package) and unzips it
 * into the external "Json" folder, where ConfigLoader looks first. Progress goes out as the local
 * broadcast "message_progress" with a DownloadUpdateResponse in the extra "download": 0 to 99
 * while it runs, 100 once the files are in place, -1 when the download or the unzip failed.
 */
public class DownloadUpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent != null ? intent.getStringExtra("URL") : null;
        final String packageName = intent != null ? intent.getStringExtra("PACKAGE") : null;
        Log.d("download", "Downloading update of " + packageName + " from " + url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    done = url != null && downloadAndUnzip(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendProgress(done ? 100 : -1);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * The zip is saved beside the Json folder first, so a broken download leaves the current files
     * untouched; only a complete zip is unpacked.
     */
    private boolean downloadAndUnzip(String url) throws IOException {
        File jsonDir = ExternalDirHelper.getExternalDir(this, "Json");
        if (jsonDir == null) {
            return false;
        }
        File zipFile = new File(jsonDir.getParentFile(), "update.zip");

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ServerUrl.interceptor())
                .build();
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.d("download", "Update download failed: HTTP " + response.code());
                return false;
            }
            long total = body.contentLength();
            long read = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zipFile)) {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    read += count;
                    if (total > 0) {
                        // 100 is kept for "unzipped", so the download itself reports up to 99.
                        int progress = (int) Math.min(99, read * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            sendProgress(progress);
                        }
                    }
                }
            }
        }

        try {
            unzip(zipFile, jsonDir);
        } finally {
            zipFile.delete();
        }
        return true;
    }

    private void unzip(File zipFile, File targetDir) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                String base = targetDir.getCanonicalPath();
                String path = out.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int count;
                    while ((count = zin.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                    }
                }
                Log.d("download", "Unzipped " + entry.getName());
            }
        }
    }

    private void sendProgress(int progress) {
        DownloadUpdateResponse download = new DownloadUpdateResponse();
        download.setProgress(progress);
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
