/*
 * Carries a video URL and a picture URL across Android components as a Parcelable; writeToParcel
 * and the Parcel constructor handle the two strings in the same order, and CREATOR builds
 * instances through that constructor.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class VideoModel implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String videoUrl;
    public String picUrl;

    static {
        Paladin.record(-4438315401075110397L);
    }

    public VideoModel(Parcel in) {
        videoUrl = in.readString();
        picUrl = in.readString();
    }

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The write order, videoUrl then picUrl, must match the constructor's read order, or the two
     * fields come back swapped.
     */
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(videoUrl);
        out.writeString(picUrl);
    }
}
