package com.sankuai.xm.imui.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An @ mention in a group message: the mentioned users (or {@code -1} for everyone) and the name
 * shown after the @.
 */
public class AtInfo implements Parcelable {

    private final long[] uids;
    private final String name;

    public AtInfo(long uid, String name) {
        this(new long[]{uid}, name);
    }

    public AtInfo(long[] uids, String name) {
        this.uids = uids == null ? new long[0] : uids.clone();
        this.name = name;
    }

    public long[] getUids() {
        return uids.clone();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLongArray(uids);
        dest.writeString(name);
    }

    public static final Creator<AtInfo> CREATOR = new Creator<AtInfo>() {
        @Override
        public AtInfo createFromParcel(Parcel in) {
            return new AtInfo(in.createLongArray(), in.readString());
        }

        @Override
        public AtInfo[] newArray(int size) {
            return new AtInfo[size];
        }
    };
}
