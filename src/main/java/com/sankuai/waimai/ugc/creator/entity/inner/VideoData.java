package com.sankuai.waimai.ugc.creator.entity.inner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video item with its cover image, pixel size and duration in milliseconds.
 */
public class VideoData extends MediaData {

    public ImageData cover;
    public int width;
    public int height;
    public long duration;

    public VideoData() {
    }

    protected VideoData(Parcel in) {
        super(in);
        cover = in.readParcelable(ImageData.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(cover, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(duration);
    }

    public static final Parcelable.Creator<VideoData> CREATOR = new Parcelable.Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel in) {
            return new VideoData(in);
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };
}
