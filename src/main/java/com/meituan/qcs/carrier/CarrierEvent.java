/*
 * One reported event, serialised under its @SerializedName keys. Fields without @Expose (cached,
 * realtime and critical) are left out of JSON built by GsonProvider2.getGson, which excludes
 * unexposed fields. Ordering and identity are separate: compareTo sorts by timestamp, while equals
 * and hashCode depend on tag alone. Two events with the same tag are therefore equal even when
 * every other field differs.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * event record carried by the reports
 */

public final class CarrierEvent implements Comparable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8751278190256081538L);
    }

    /**
     * event type
     */
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * event subType
     */
    @SerializedName("subType")
    @Expose
    public String subType;
    /**
     * event happen timestamp
     */
    @SerializedName("timestamp")
    @Expose
    public long timestamp;
    /**
     * event information
     */
    @SerializedName("info")
    @Expose
    public String info;
    /**
     * session id
     */
    @SerializedName("session")
    @Expose
    public String session;
    /**
     * user id
     */
    @SerializedName("uid")
    @Expose
    public String uid;
    /**
     * event's tag, used for equality
     */
    @SerializedName("tag")
    @Expose
    public String tag;

    /**
     * event sequence id
     */
    @SerializedName("sequenceId")
    @Expose
    public long sequenceId;

    /**
     * cache flag, not serialized
     */
    public boolean cached;

    /**
     * normal event or realtime event
     */
    public boolean realtime;

    /**
     * critical event flag, not serialized
     */
    public boolean critical;

    /**
     * cached is set to false explicitly; realtime and critical keep Java's default of false.
     */
    public CarrierEvent() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "005d72fc09e92bd768b823fe2b4fa062",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "005d72fc09e92bd768b823fe2b4fa062");
            return;
        }
        cached = false;
    }

    /**
     * The argument is cast to CarrierEvent, so passing another type throws ClassCastException, and
     * a null argument throws NullPointerException when its timestamp is read. Long.compare gives a
     * negative, zero or positive result; for example, timestamps 1000 against 2000 give a negative
     * result, so the earlier event sorts first.
     */
    @Override
    public final int compareTo(@NonNull Object o) {
        /* return by timestamp default  */
        CarrierEvent rightObj = (CarrierEvent) o;
        Object[] objects = new Object[]{rightObj};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "10aaff552229d6cf6f07c897bfd5e8c9",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "10aaff552229d6cf6f07c897bfd5e8c9")).intValue();
        }
        return Long.compare(this.timestamp, rightObj.timestamp);
    }

    /**
     * compare by timestamp
     *
     * @param o right carrier event object
     * @return timestamp difference
     */
    private int compareByTimestamp(@NonNull CarrierEvent o) {
        Object[] objects = new Object[]{o};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "10aaff552229d6cf6f07c897bfd5e8c9",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "10aaff552229d6cf6f07c897bfd5e8c9");
        }
        // Returns the raw difference cast to int; for example, 1500 minus 1000 gives 500.
        return (int) (this.timestamp - o.timestamp);
    }

    @Override
    public final boolean equals(Object o) {
        Object[] objects = new Object[]{o};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "d9f2702c783c5fdffbcac4f9f72b2e3f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "d9f2702c783c5fdffbcac4f9f72b2e3f");
        }
        if (this == o) return true;
        // Only another CarrierEvent can be equal, and a null argument gives false.
        if (o == null || getClass() != o.getClass()) return false;

        CarrierEvent that = (CarrierEvent) o;

        // Two null tags count as equal, and type, timestamp and the other fields are ignored, so a
        // HashSet keeps one event per tag.
        return tag != null ? tag.equals(that.tag) : that.tag == null;

    }

    @Override
    public final int hashCode() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "fe36ed23773c4962c861ca0e02d14ed1",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objects, this, redirect, false,
                    "fe36ed23773c4962c861ca0e02d14ed1");
        }
        // Matches equals: the hash of tag, or 0 when tag is null.
        return tag != null ? tag.hashCode() : 0;
    }
}
