/*
 * Parcelable, Gson-mapped configuration giving whether the city is enabled and how many effect
 * pictures were uploaded. The Parcel constructor reads isTargetCity then effectPicCount, in the
 * same order writeToParcel writes them, so reordering either side breaks the round trip.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public class PictureConfig implements Parcelable {
    static {
        Paladin.record(-1337201310465946218L);
    }

    /**
     * 1：可用
     * 其他：不可用
     */
    @SerializedName("isTargetCity")
    public int isTargetCity = 1;
    /**
     * 已经上传的效果图个数
     */
    @SerializedName("effectPicCount")
    public int effectPicCount = 0;

    public PictureConfig() {
    }

    public PictureConfig(Parcel in) {
        isTargetCity = in.readInt();
        effectPicCount = in.readInt();
    }

    public static final Creator<PictureConfig> CREATOR = new Creator<PictureConfig>() {
        @Override
        public PictureConfig createFromParcel(Parcel in) {
            return new PictureConfig(in);
        }

        @Override
        public PictureConfig[] newArray(int size) {
            return new PictureConfig[size];
        }
    };

    public boolean isEnable() {
        // Any value other than 1, including 0 and negatives, disables.
        return isTargetCity == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isTargetCity);
        dest.writeInt(effectPicCount);
    }
}
