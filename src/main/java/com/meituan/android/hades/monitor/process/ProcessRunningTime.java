/*
 * A Parcelable container for a map from String keys to Long values. It is written with writeMap
 * and restored by readHashMap using this class's loader, with CREATOR rebuilding instances from a
 * Parcel.
 */
package com.meituan.android.hades.monitor.process;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class ProcessRunningTime implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by each constructor rather than at declaration: a fresh empty map for the no-arg
     * form, or the map read back from the Parcel.
     */
    public HashMap<String, Long> map;

    static {
        Paladin.record(-7172637333242810121L);
    }

    public ProcessRunningTime() {
        map = new HashMap<>();
    }

    public ProcessRunningTime(Parcel in) {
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

    public static final Creator<ProcessRunningTime> CREATOR = new Creator<ProcessRunningTime>() {
        @Override
        public ProcessRunningTime createFromParcel(Parcel in) {
            if (!PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "00c15744558fc881b4e642d345e96f7b", 4611686018427387904L)) {
                return new ProcessRunningTime(in);
            }
            return (ProcessRunningTime) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "00c15744558fc881b4e642d345e96f7b");

        }

        @Override
        public ProcessRunningTime[] newArray(int size) {
            return new ProcessRunningTime[size];
        }
    };
}
