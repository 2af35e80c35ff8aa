package com.sankuai.meituan.retail.modules.food;

import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Products kept in memory between the product screens, by spu id. The product list and the
 * price edit screen clear it when they come back, so edit screens start again from server data.
 */
public final class FoodCache {

    private static final Map<Long, WmProductSpuVo> PRODUCTS = new ConcurrentHashMap<>();

    private FoodCache() {
    }

    public static void clear() {
        PRODUCTS.clear();
    }
}
