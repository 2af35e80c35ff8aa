package com.sankuai.meituan.retail.modules.exfood.view.correct.data;

/**
 * 代表商品的类型
 */
public @interface StockItemEnum {
    // 普通商品
    int NORMAL = 1;
    // 称重商品
    int WEIGHT = 2;
}
