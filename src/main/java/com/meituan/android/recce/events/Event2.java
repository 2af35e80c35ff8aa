/*
 * Base for events that carry a view tag, an uptime timestamp and an id drawn from a shared static
 * counter; subclasses supply the name, the data and the type string that dispatchers route on.
 */
package com.meituan.android.recce.events;

import android.os.SystemClock;

public abstract class Event2<T extends Event2> {

    /**
     * //构造函数会默认给Event设置自增的unique id
     */
    public static int sUniqueID;

    public static final String TYPE_VIEW = "view_event";
    public static final String TYPE_RECCE = "recce_event";
    public static final String TYPE_APP = "app_event";

    public static final int RECEventDeliveryTypeBroadCast = 0;//广播

    public static final int RECEventDeliveryTypeUniCast = 1;//单播

    public int mViewTag;

    public boolean mInitialized;

    public long mTimestampMs;

    public int mUniqueID;


    /**
     * An event built this way keeps tag zero, timestamp zero and mInitialized false until init is
     * called.
     */
    public Event2() {
        mUniqueID = sUniqueID++;
    }


    public Event2(int viewTag) {
        mUniqueID = sUniqueID++;
        init(viewTag);
    }

    public void init(int viewTag) {
        mViewTag = viewTag;
        // uptimeMillis ignores wall-clock changes but pauses during deep sleep.
        mTimestampMs = SystemClock.uptimeMillis();
        mInitialized = true;
    }

    public abstract String name();

    public abstract String data();

    public abstract String type();

    public void onDispose() {
    }
}
