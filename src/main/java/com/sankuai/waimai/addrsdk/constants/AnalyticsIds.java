/*
 * Holds string identifiers for analytics events, named by kind (CID, CLICK or VIEW) and numbered
 * in sequence. Every field is a compile-time constant, so code that reads these fields gets the
 * values compiled in. Nothing here builds, checks or sends the values; they are kept only as
 * opaque keys.
 */
package com.sankuai.waimai.addrsdk.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

// 埋点ID
public final class AnalyticsIds {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5581104479669032415L);
    }

    public static final String ANALYTICS_CID_01 = "c_waimai_65uegstl";
    /**
     * Every CLICK entry's value ends in _mc and every VIEW entry's value ends in _mv.
     */
    public static final String ANALYTICS_CLICK_02 = "b_waimai_xcebq4vt_mc";
    public static final String ANALYTICS_CLICK_03 = "b_waimai_pq92cgd5_mc";
    public static final String ANALYTICS_VIEW_04 = "b_waimai_0asr7s4o_mv";
    public static final String ANALYTICS_CLICK_05 = "b_waimai_0asr7s4o_mc";
    public static final String ANALYTICS_VIEW_06 = "b_waimai_syl8i2h4_mv";
    public static final String ANALYTICS_CLICK_07 = "b_waimai_syl8i2h4_mc";
    public static final String ANALYTICS_CLICK_08 = "b_waimai_yn9jgelu_mc";
    public static final String ANALYTICS_VIEW_09 = "b_waimai_8ysmg4mh_mv";
    /**
     * ANALYTICS_CID_10 and ANALYTICS_CID_18 hold the same string, so the value alone cannot tell
     * them apart.
     */
    public static final String ANALYTICS_CID_10 = "c_hyc0orm";
    /**
     * The CID_ name prefix does not fix the value's form. This entry and entries 14 to 17 and 26
     * begin with b_, while 01, 10, 13 and 18 begin with c_.
     */
    public static final String ANALYTICS_CID_11 = "b_4s4qxrj8";
    public static final String ANALYTICS_CLICK_12 = "b_waimai_50ty2fpd_mc";
    public static final String ANALYTICS_CID_13 = "c_th4yrr8";
    public static final String ANALYTICS_CID_14 = "b_f8egX";
    public static final String ANALYTICS_CID_15 = "b_2MrCM";
    public static final String ANALYTICS_CID_16 = "b_cP0di";
    public static final String ANALYTICS_CID_17 = "b_rRu1f";
    public static final String ANALYTICS_CID_18 = "c_hyc0orm";
    public static final String ANALYTICS_CLICK_19 = "b_waimai_2ont28v2_mc";
    public static final String ANALYTICS_CLICK_20 = "b_waimai_jclweni8_mc";
    public static final String ANALYTICS_CLICK_21 = "b_waimai_0na1hm3l_mc";
    public static final String ANALYTICS_CLICK_22 = "b_waimai_t9jh0der_mc";
    public static final String ANALYTICS_CLICK_23 = "b_waimai_o9lyiw1c_mc";
    public static final String ANALYTICS_CLICK_24 = "b_waimai_j2x5dzwo_mc";
    public static final String ANALYTICS_CLICK_25 = "b_waimai_ksf4sfbs_mc";
    public static final String ANALYTICS_CID_26 = "b_AWY3t";
}
