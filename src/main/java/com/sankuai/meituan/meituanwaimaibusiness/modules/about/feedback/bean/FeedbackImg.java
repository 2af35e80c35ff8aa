package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feedback image handed to UploadService in the "bean" extra; imgPath is the image's URI
 * string ("file://" + path). Written from its caller (not the original).
 */
public class FeedbackImg implements Parcelable {
    public String imgPath;

    public FeedbackImg() {
    }

    protected FeedbackImg(Parcel in) {
        imgPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedbackImg> CREATOR = new Creator<FeedbackImg>() {
        @Override
        public FeedbackImg createFromParcel(Parcel in) {
            return new FeedbackImg(in);
        }

        @Override
        public FeedbackImg[] newArray(int size) {
            return new FeedbackImg[size];
        }
    };
}
