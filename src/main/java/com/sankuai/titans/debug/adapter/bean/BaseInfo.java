/*
 * Carries two strings for one business, an app id and a scheme, as a Parcelable so Android can
 * pass them between components; both strings are written and read in one fixed order.
 */
package com.sankuai.titans.debug.adapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;

/**
 * 一个业务的基础信息
 *
 * kNB appid
 * scheme
 */
public class BaseInfo implements Parcelable {
    static {
        Paladin.record(5605784218925127469L);
    }

    public String KNBAppId;

    public String scheme;

    public BaseInfo() {

    }

    /**
     * Reads the strings in the order writeToParcel writes them, KNBAppId then scheme; swapping
     * either side would put each value into the other field.
     */
    public BaseInfo(Parcel parcel) {
        KNBAppId = parcel.readString();
        scheme = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(KNBAppId);
        parcel.writeString(scheme);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel parcel) {
            return new BaseInfo(parcel);
        }

        @Override
        public BaseInfo[] newArray(int length) {
            return new BaseInfo[length];
        }
    };
}
