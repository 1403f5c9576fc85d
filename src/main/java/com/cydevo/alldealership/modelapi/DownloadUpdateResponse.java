package com.cydevo.alldealership.modelapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of the update download, sent by DownloadUpdateService in the "download" extra of the
 * "message_progress" broadcast: 0 to 100 while it runs (100 = done), -1 when it failed.
 */
public class DownloadUpdateResponse implements Parcelable {

    private int progress;

    public DownloadUpdateResponse() {
    }

    protected DownloadUpdateResponse(Parcel in) {
        progress = in.readInt();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
    }

    public static final Creator<DownloadUpdateResponse> CREATOR = new Creator<DownloadUpdateResponse>() {
        @Override
        public DownloadUpdateResponse createFromParcel(Parcel in) {
            return new DownloadUpdateResponse(in);
        }

        @Override
        public DownloadUpdateResponse[] newArray(int size) {
            return new DownloadUpdateResponse[size];
        }
    };
}
