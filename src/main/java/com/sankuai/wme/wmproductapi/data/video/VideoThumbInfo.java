/*
 * Carries one local video as a Parcelable: its file path, its media store id, its duration and its
 * MIME type. VideoThumbProvider compares the duration against millisecond bounds. The Parcel
 * constructor reads path, id, duration and mime in the order writeToParcel writes them, and
 * toString supplies the text for debug logging.
 */
package com.sankuai.wme.wmproductapi.data.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoThumbInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Creator<VideoThumbInfo> CREATOR = new Creator<VideoThumbInfo>() {
        @Override
        public VideoThumbInfo createFromParcel(Parcel in) {
            // If a redirect is registered in changeQuickRedirect, accessDispatch supplies the
            // result instead of the Parcel constructor.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "01a1bec55725b6a36a942e30ae4cec14", 4611686018427387904L)) {
                return (VideoThumbInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "01a1bec55725b6a36a942e30ae4cec14");
            }
            return new VideoThumbInfo(in);
        }

        @Override
        public VideoThumbInfo[] newArray(int size) {
            return new VideoThumbInfo[size];
        }
    };

    static {
        Paladin.record(-3276506726296330533L);
    }

    public String path;
    public int id;
    public long duration;
    public String mime;

    public VideoThumbInfo() {

    }

    /**
     * Must keep writeToParcel's string, int, long, string order. Any change there has to be
     * mirrored here.
     */
    public VideoThumbInfo(Parcel in) {
        path = in.readString();
        id = in.readInt();
        duration = in.readLong();
        mime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(id);
        dest.writeLong(duration);
        dest.writeString(mime);
    }

    @Override
    public String toString() {
        return "VideoThumbInfo{" +
                "path='" + path + '\'' +
                ", id=" + id +
                ", duration=" + duration +
                ", mime='" + mime + '\'' +
                '}';
    }
}
