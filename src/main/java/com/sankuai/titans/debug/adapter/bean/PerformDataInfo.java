/*
 * Holds two long timing values for one business, an init time and a whole time, as a Parcelable;
 * writeToParcel and the Parcel constructor handle both longs in the same order, initTime first, so
 * a copy sent between components comes back with each field intact.
 */
package com.sankuai.titans.debug.adapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;

/**
 * 一个业务的性能基础信息
 */
public class PerformDataInfo implements Parcelable {
    static {
        Paladin.record(6409491640714602618L);
    }

    /**
     * 初始化时间
     */
    public long initTime;

    /**
     * 整个时间
     */
    public long wholeTime;

    public PerformDataInfo() {

    }

    /**
     * Reads initTime then wholeTime; an instance built with the no-arg constructor leaves both at
     * 0.
     */
    public PerformDataInfo(Parcel parcel) {
        initTime = parcel.readLong();
        wholeTime = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(initTime);
        parcel.writeLong(wholeTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PerformDataInfo> CREATOR = new Creator<PerformDataInfo>() {
        @Override
        public PerformDataInfo createFromParcel(Parcel parcel) {
            return new PerformDataInfo(parcel);
        }

        @Override
        public PerformDataInfo[] newArray(int length) {
            return new PerformDataInfo[length];
        }
    };
}
