/*
 * Carries a page's url, user agent string and type for one business as a Parcelable so Android can
 * send it between components; the parcel holds the three strings in one fixed order, shared by the
 * Parcel constructor and writeToParcel.
 */
package com.sankuai.titans.debug.adapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;

/**
 * 一个业务的页面信息
 *
 * url
 * ua
 * type
 */
public class PageInfo implements Parcelable {
    static {
        Paladin.record(-5565088883864363183L);
    }

    public String type;

    public String url;

    public String ua;


    public PageInfo() {

    }

    /**
     * The order is url, ua, type, not the field declaration order, and it must match writeToParcel
     * exactly.
     */
    public PageInfo(Parcel parcel) {
        url = parcel.readString();
        ua = parcel.readString();
        type = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(ua);
        parcel.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel parcel) {
            return new PageInfo(parcel);
        }

        @Override
        public PageInfo[] newArray(int length) {
            return new PageInfo[length];
        }
    };
}
