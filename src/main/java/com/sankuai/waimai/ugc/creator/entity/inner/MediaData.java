package com.sankuai.waimai.ugc.creator.entity.inner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked or produced media item: url/rawUrl are remote addresses, path/rawPath local files
 * (path is the processed file, rawPath the original).
 */
public abstract class MediaData implements Parcelable {

    public String url;
    public String rawUrl;
    public String path;
    public String rawPath;

    public MediaData() {
    }

    protected MediaData(Parcel in) {
        url = in.readString();
        rawUrl = in.readString();
        path = in.readString();
        rawPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(rawUrl);
        dest.writeString(path);
        dest.writeString(rawPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
