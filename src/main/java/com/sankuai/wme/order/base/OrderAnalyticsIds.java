/*
 * Holds string identifiers for the order module's analytics reports, plus a few keys and flag
 * values for the order guide flow. Page ids start with c_ and event ids with b_. Each event id
 * ends in _mc for a click report or _mv for a view report, and the click and view of one event
 * share the middle code. OrderEventTracker in this package passes the same strings as literals
 * instead of reading these fields, so changing a value here does not change what that class
 * reports.
 */
package com.sankuai.wme.order.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单模块埋点cid/bid及相关常量
 */
public final class OrderAnalyticsIds {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first initialized. Reading one of the String or int
        // constants below does not trigger it, because compile-time constants are inlined where
        // they are read.
        Paladin.record(-6902051136786496414L);
    }

    // 页面级别cid
    public static final String ANALYTICS_CID_ORDER_PAGE = "c_6g3dzyee";
    public static final String ANALYTICS_CID_SHOP_PAGE = "c_ulscm8us";
    public static final String ANALYTICS_CID_NSRNK_PAGE = "c_waimai_e_nsrnk92o";

    // bid
    public static final String ANALYTICS_BID_KJVRQ7BY_CLICK = "b_waimai_e_kjvrq7by_mc";
    public static final String ANALYTICS_BID_KJVRQ7BY_VIEW = "b_waimai_e_kjvrq7by_mv";
    /**
     * Holds the same value as ANALYTICS_CID_NSRNK_PAGE, so the two names are interchangeable in
     * any equality check.
     */
    public static final String ANALYTICS_CID_NSRNK_ALT = "c_waimai_e_nsrnk92o";
    public static final String ANALYTICS_BID_MNYOX8GU_CLICK = "b_waimai_e_mnyox8gu_mc";
    public static final String ANALYTICS_BID_MNYOX8GU_VIEW = "b_waimai_e_mnyox8gu_mv";

    public static final String ANALYTICS_CID_NCDZU3AJ = "c_waimai_e_ncdzu3aj";
    public static final String ANALYTICS_BID_S2WOYWRT_CLICK = "b_waimai_e_s2woywrt_mc";
    public static final String ANALYTICS_BID_S2WOYWRT_VIEW = "b_waimai_e_s2woywrt_mv";
    public static final String ANALYTICS_BID_P6BYMPM8_CLICK = "b_waimai_e_p6bympm8_mc";
    public static final String ANALYTICS_BID_P6BYMPM8_VIEW = "b_waimai_e_p6bympm8_mv";
    public static final String ANALYTICS_BID_GWKXT49T_CLICK = "b_waimai_e_gwkxt49t_mc";
    public static final String ANALYTICS_BID_GWKXT49T_VIEW = "b_waimai_e_gwkxt49t_mv";

    public static final String ANALYTICS_CID_E88CVMH2 = "c_waimai_e_e88cvmh2";
    public static final String ANALYTICS_BID_A6X55JL3_CLICK = "b_waimai_e_a6x55jl3_mc";
    public static final String ANALYTICS_BID_A6X55JL3_VIEW = "b_waimai_e_a6x55jl3_mv";
    public static final String ANALYTICS_BID_X8BM6JXE_CLICK = "b_waimai_e_x8bm6jxe_mc";

    public static final String ANALYTICS_BID_WVDHUDS0_CLICK = "b_waimai_e_wvdhuds0_mc";
    public static final String ANALYTICS_BID_WVDHUDS0_VIEW  = "b_waimai_e_wvdhuds0_mv";

    public static final String ORDER_GUIDE_CURRENT_STEP_KEY = "key_order_guide_current_step";

    public static final String ORDER_GUIDE_SUBTASK_CONFIG_KEY = "WMBOpenDoorSubTaskSimulateOrderConfigStatusFor";

    public static final String ORDER_GUIDE_FINISH_ACTION = "finishConfigGuide";

    public static final String FROM_PAGE_KEY = "fromPage";

    public static final String ORDER_GUIDE_PAGE_NAME = "orderGuide";

    /**
     * These flags are the strings "1" and "0", not booleans, so compare them with equals; any
     * other string matches neither.
     */
    public static final String FLAG_TRUE_VALUE = "1";
    public static final String FLAG_FALSE_VALUE = "0";


    /**
     * Plain int modes from 0 to 2. An int field that was never assigned reads 0, which is
     * MODE_NONE.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;



    public static final String APP_CHANNEL_WAIMAI = "waimaie";


    /**
     * From here on the cids use the short c_ prefix without the waimai_e segment that several cids
     * above carry, so each id must be kept exactly as written.
     */
    public static final String ANALYTICS_CID_V2KPYDYT = "c_v2kpydyt";
    public static final String ANALYTICS_CID_XGNPN7B7 = "c_xgnpn7b7";
    public static final String ANALYTICS_CID_22SQ1ZQJ = "c_22sq1zqj";
    public static final String ANALYTICS_CID_AH77O4PD = "c_ah77o4pd";
    public static final String ANALYTICS_CID_PW4PP0B8 = "c_pw4pp0b8";
    public static final String ANALYTICS_CID_3FFBMS3C = "c_3ffbms3c";
    public static final String ANALYTICS_CID_79BK2CVO = "c_79bk2cvo";
    public static final String ANALYTICS_CID_QGSD6E4L = "c_qgsd6e4l";
    public static final String ANALYTICS_CID_WB41X1Z7 = "c_wb41x1z7";
    public static final String ANALYTICS_CID_ZLQL1BDU  = "c_zlql1bdu";
    public static final String ANALYTICS_CID_W9HFYK7P = "c_w9hfyk7p";
    public static final String ANALYTICS_CID_5BCFRU39 = "c_5bcfru39";
    public static final String ANALYTICS_CID_EPOGE4SG  = "c_epoge4sg";
    public static final String ANALYTICS_CID_T0VAQ4NQ = "c_t0vaq4nq";
    public static final String ANALYTICS_CID_I0TI6WWQ = "c_i0ti6wwq";
    public static final String ANALYTICS_CID_G6LPM15J = "c_g6lpm15j";
    public static final String ANALYTICS_CID_P2S7OE4G = "c_p2s7oe4g";
    public static final String ANALYTICS_CID_018SLJNG = "c_018sljng";
    public static final String ANALYTICS_CID_4C6DO3SS = "c_4c6do3ss";
    public static final String ANALYTICS_CID_HBGMNZ3K = "c_hbgmnz3k";
}
