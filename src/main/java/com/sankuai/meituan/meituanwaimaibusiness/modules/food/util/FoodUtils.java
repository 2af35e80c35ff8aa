package com.sankuai.meituan.meituanwaimaibusiness.modules.food.util;

import com.sankuai.wme.wmproduct.WmProductHelper;

/**
 * Food helpers of the older food screens.
 */
public final class FoodUtils {

    private FoodUtils() {
    }

    /**
     * Called after the food data changed (e.g. a product video was uploaded); hands on to the
     * product list's refresh.
     */
    public static void refresh() {
        WmProductHelper.refresh();
    }
}
