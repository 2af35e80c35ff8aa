/*
 * Holds five tracking identifier strings as interface constants, shared by any class that
 * references this interface.
 */
package com.sankuai.meituan.sla.mealtime;

public interface MealTimeTrackingKeys {
    String TRACKING_KEY_1 = "b_waimai_e_ijwqvs00_mc";
    String TRACKING_KEY_2 = "c_waimai_e_3psya98s";
    String TRACKING_KEY_3 = "b_waimai_e_ju2dszd4_mc";
    String TRACKING_KEY_4 = "c_waimai_e_u0qw210l";
    String TRACKING_KEY_5 = "b_waimai_e_2tc2grql_mc";

}
