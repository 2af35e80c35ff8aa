/*
 * A Parcelable wrapper around a map from String keys to Long values. writeToParcel writes the map
 * with writeMap, and the Parcel constructor restores it through readHashMap using this class's
 * loader. CREATOR turns a Parcel back into an instance, so the object can be stored as a
 * parcelable value.
 */
package com.meituan.android.hades.monitor.process;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class OtherProcessRunningTime implements Parcelable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty for the no-arg constructor, and the Parcel constructor replaces it with
     * whatever map it reads.
     */
    public HashMap<String, Long> map = new HashMap<>();

    static {
        Paladin.record(-3712416579551602773L);
    }

    public OtherProcessRunningTime() {
    }

    public OtherProcessRunningTime(Parcel in) {
        map = in.readHashMap(this.getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }

    public static final Creator<OtherProcessRunningTime> CREATOR = new Creator<OtherProcessRunningTime>() {
        @Override
        public OtherProcessRunningTime createFromParcel(Parcel in) {
            if (!PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "0f28a4859e4f151fb8be6fb292f1755c", 4611686018427387904L)) {
                return new OtherProcessRunningTime(in);
            }
            return (OtherProcessRunningTime) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "0f28a4859e4f151fb8be6fb292f1755c");

        }

        @Override
        public OtherProcessRunningTime[] newArray(int size) {
            return new OtherProcessRunningTime[size];
        }
    };
}
