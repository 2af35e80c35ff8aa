/*
 * Collects string constants used as event type, module and business tags. It has no methods, and
 * its static block passes a fixed value to Paladin.record when the class loads.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AnalyticsTags {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4993662732137997579L);
    }


    /**
     * Most type values start with a lowercase type_ prefix, but the two location types are
     * uppercase, so callers must use the exact strings.
     */
    public static final String LAUNCH_MAIN_TYPE = "type_lauch_main";

    public static final String DOUBLE_MAIN_TYPE = "type_double_main";

    public static final String RESTART_MAIN_TYPE = "type_restart_main";

    public static final String MAIN_END_TYPE = "type_main_end";

    public static final String COLD_MODULE = "module_cold";

    /**
     * All three business values share the business_ prefix.
     */
    public static final String ORDER_BUSINESS = "business_order";

    public static final String ME_BUSINESS = "business_me";

    public static final String INDICATORS_BUSINESS = "business_indicators";

    public static final String LOAD_SUCCESS_TYPE = "type_load_success";

    public static final String LOAD_FAIL_TYPE = "type_load_fail";

    public static final String PAGE_LOAD_BUSINESS = "business_page_load";

    public static final String PAGE_LOAD_EXCEPTION_TYPE = "type_page_load_exception";

    public static final String SHARE_SUCCESS_TYPE = "type_share_success";

    public static final String SHARE_CANCEL_TYPE = "type_share_cancel";

    public static final String SHARE_DENIED_TYPE = "type_share_denied";

    public static final String SHARE_UNKNOWN_TYPE = "type_share_unknown";

    /**
     * Module values mix the prefixes modules_ and module_, and food_pic_analysis and
     * poi_promotion_module use neither. Copy these values exactly rather than building them from a
     * prefix.
     */
    public static final String WX_SHARE_MODULE = "modules_wx_share";

    public static final String COMMENT_LIST_MODULE = "modules_comment_list";

    public static final String COMMENT_REPLY_MODULE = "modules_comment_reply";

    public static final String FOOD_PIC_ANALYSIS_MODULE = "food_pic_analysis";

    public static final String LOCATION_SUCCESS_TYPE = "TYPE_LOCATION_SUCCESS";

    public static final String LOCATION_FAILED_TYPE = "TYPE_LOCATION_FAILED";

    public static final String LOCATION_MODULE = "modules_location";

    public static final String ACTIVITY_MODULE = "modules_activity";

    public static final String POI_PROMOTION_MODULE = "poi_promotion_module";

    public static final String MRN_WHITE_SCREEN_ERROR_MODULE = "module_mrn_white_screen_error";

    public static final String MRN_ORIENTATION_HORIZONTAL_MODULE = "module_mrn_orientation_horizontal";
}
