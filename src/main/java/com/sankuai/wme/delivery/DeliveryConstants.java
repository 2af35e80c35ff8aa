/*
 * Holds string keys shared by delivery code. The final class has only constants and a static hook
 * field, and defines no methods.
 */
package com.sankuai.wme.delivery;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DeliveryConstants {
    /**
     * Public static hook field. Nothing in this class assigns or reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4577916592621313668L);
    }


    public static final String businessOrder = "business_order";
    public static final String riderMarker = "rider_marker";
    public static final String moduleBtDisconnect = "module_bt_disconnect";
    public static final  String riderMarkerWay = "rider_marker_way";
    public static final String riderMarkerShowSuccess = "rider_marker_show_success";
    public static final String riderMarkerShowFail = "rider_marker_show_fail";

}
