/*
 * Holds the string keys used for tracking events, grouped into module keys, rider-icon outcomes
 * and distribution outcomes. The class is final and has only static constants, and its static
 * initializer records a fixed id with Paladin when the class loads.
 */
package com.sankuai.meituan.retail.card.logistics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DistributionTrackingKeys {
    /**
     * Robust patch hook, declared as in the other classes; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 模块对应的埋点KEY
     */
    public final static String BUSINESS_ORDER = "business_order";
    public final static String RIDER_MARKER = "rider_marker";
    public final static String MODULE_BT_DISCONNECT = "module_bt_disconnect";

    /**
     * 骑手图标相关埋点
     */
    public final static String RIDER_MARKER_WAY = "rider_marker_way";
    public final static String RIDER_MARKER_SHOW_SUCCESS = "rider_marker_show_success";
    public final static String RIDER_MARKER_SHOW_FAIL = "rider_marker_show_fail";

    /**
     * 配送相关KEY
     */
    public final static String ORDER_DISTRIBUTION_CROWD = "order_distribution_crowd";
    public final static String ORDER_DISTRIBUTION_NO_CROWD = "order_distribution_no_crowd";
    //配送成功
    public final static String ORDER_DISTRIBUTION_SUCCESS = "order_distribution_success";
    //配送失败
    public final static String ORDER_DISTRIBUTION_FAIL = "order_distribution_fail";

    static {
        Paladin.record(1052087906876277784L);
    }
}
