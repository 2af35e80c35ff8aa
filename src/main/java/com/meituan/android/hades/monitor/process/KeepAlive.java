/*
 * A Parcelable record that maps integer ids to lists of timestamps, which KeepAliveMonitor saves
 * and loads through CIPStorageCenter. writeToParcel writes the map, and the Parcel constructor
 * reads it back with this class's loader. CREATOR rebuilds instances for storage reads.
 */
package com.meituan.android.hades.monitor.process;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

public class KeepAlive implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each list alternates start and end elapsedRealtime values. An odd length means the last
     * start has no end yet.
     */
    public HashMap<Integer, List<Long>> map = new HashMap<>();

    static {
        Paladin.record(6577262711703075655L);
    }

    public KeepAlive() {
    }

    public KeepAlive(Parcel in) {
        // readHashMap returns a raw map whose element types are not checked here.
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

    public static final Creator<KeepAlive> CREATOR = new Creator<KeepAlive>() {
        @Override
        public KeepAlive createFromParcel(Parcel in) {
            if (!com.meituan.robust.PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "157a18b937c2316593d43a7c5d816251", 4611686018427387904L)) {
                return new KeepAlive(in);
            }
            return (KeepAlive) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "157a18b937c2316593d43a7c5d816251");

        }

        @Override
        public KeepAlive[] newArray(int size) {
            return new KeepAlive[size];
        }
    };

}
