/*
 * Holds eight string constants named as tracking codes: two begin with "c_", and six begin with
 * "b_" and end with "_mc". Implementers of the interface can use them unqualified.
 */
package com.sankuai.wme.wmproduct.food.edit;

public interface FoodEditTrackingCodes {
    public static final String TRACKING_CODE_1 = "c_h0b5nkcf";
    public static final String TRACKING_CODE_2 = "c_7qaadzbt";
    public static final String TRACKING_CODE_3 = "b_waimai_e_e5y0dmk6_mc";
    public static final String TRACKING_CODE_4 = "b_waimai_e_thxvpnkc_mc";
    public static final String TRACKING_CODE_5 = "b_waimai_e_rc5lho1t_mc";
    public static final String TRACKING_CODE_6 = "b_waimai_e_5zcq2rqk_mc";
    public static final String TRACKING_CODE_7 = "b_waimai_e_y0cn9555_mc";
    public static final String TRACKING_CODE_8 = "b_waimai_e_ayjvq4do_mc";
}
