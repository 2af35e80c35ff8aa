/*
 * Event type codes and the value codes sent with them; each value's hundreds digit equals its
 * type, so CHARGING_CONNECTED 201 belongs to EVENT_CHARGING 2.
 */
package com.meituan.android.hades.clientevent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EventCodes {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int EVENT_GENERAL = 1;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;

    //Charging events
    public static final int EVENT_CHARGING = 2;
    public static final int CHARGING_CONNECTED = 201;
    public static final int CHARGING_DISCONNECTED = 202;

    //Orientation events
    public static final int EVENT_ORIENTATION = 3;
    /**
     * OrientationChecker also dispatches -1 under type 3 when the orientation is neither portrait
     * nor landscape.
     */
    public static final int ORIENTATION_PORTRAIT = 301;
    public static final int ORIENTATION_LANDSCAPE = 302;

    static {
        Paladin.record(7992994942258796853L);
    }
}
