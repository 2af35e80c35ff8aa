/*
 * Sends analytics view and click events through AnalyticsHelper, each tied to the current activity
 * from ActivityStackTracker. Two overloads take a caller-supplied page identifier and two use a
 * fixed one. Each method sends its own fixed event id.
 */
package com.sankuai.meituan.retail.controller.categoryattr;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

import java.util.Map;

/**
 * 类目属性上报。
 */
public final class CategoryAttrTracker {

    /**
     * 曝光上报。
     *
     * @param content  页面标识
     * @param property 其他参数
     */
    public static void reportView(String content, Map<String, Object> property) {
        // The property map is passed straight to the builder together with the caller's page
        // identifier.
        AnalyticsHelper.createBuilder(content, "b_shangou_online_e_91l91x0u_mv", property,
                ActivityStackTracker.getCurrentActivityIfIncluded()).sendView();
    }

    /**
     * 点击上报。
     *
     * @param content  页面标识
     * @param property 其他参数
     */
    public static void reportClick(String content, Map<String, Object> property) {
        AnalyticsHelper.createBuilder(content, "b_ixvoza_online_e_20vmz1ue_mc", property,
                ActivityStackTracker.getCurrentActivityIfIncluded()).sendClick();
    }

    /**
     * 曝光上报
     *
     * @param property 其他参数
     */
    public static void reportView(Map<String, Object> property) {
        // Works like reportView(String, Map) but with a fixed page identifier and a different
        // event id.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_1rvgkj05", "b_ixvoza_online_e_85rs2bwo_mv", property,
                ActivityStackTracker.getCurrentActivityIfIncluded()).sendView();
    }

    /**
     * 点击上报
     *
     * @param property 其他参数
     */
    public static void reportClick(Map<String, Object> property) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_1rvgkj05", "b_ixvoza_online_e_uzbue7el_mc", property,
                ActivityStackTracker.getCurrentActivityIfIncluded()).sendClick();
    }

}
