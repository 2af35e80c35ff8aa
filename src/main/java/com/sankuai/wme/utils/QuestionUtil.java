/*
 * Requests a survey by sending a broadcast that carries a domain and a category. requestSurvey
 * puts both values into a map under the keys domain and category and hands the map to
 * BroadcastUtil with a fixed action name.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 问卷相关的工具类
 *
 */
public final class QuestionUtil {
    public static final String TAG = "QuestionUtil";

    public static final String ORDER = "order";
    public static final String ORDER_REFUND = "order_refund";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ORDER_MAIN = "order_main";
    public static final String FOOD_PAID = "food_paid";
    public static final String DELIVERY = "delivery";
    public static final String DELIVERY_UNUSUAL_ORDER = "delivery_unusual_order";

    static {
        Paladin.record(3957708418631355462L);
    }

    public static void requestSurvey(String domain, String category) {
        if (PatchProxy.isSupport(new Object[]{domain, category}, null, changeQuickRedirect, true, "a215e9a3e38bd2d1cddbc2e62e462183", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{domain, category}, null, changeQuickRedirect, true, "a215e9a3e38bd2d1cddbc2e62e462183");
            return;
        }
        // HashMap accepts null values, so a null domain or category is put into the map as a null
        // entry rather than rejected here.
        Map<String, Object> map = new HashMap<>();
        map.put("domain", domain);
        map.put("category", category);
        BroadcastUtil.sendMapBroadcast("waimai_e_flutter/request_survey", map);
    }
}
