/*
 * Callback interface that hands a collection of Food objects to whoever implements
 * onFoodsSelected.
 */
package com.sankuai.meituan.retail.card.footer;

import com.sankuai.wme.orderapi.bean.Food;

import java.util.Collection;

public interface FoodSelectCallback {
    void onFoodsSelected(Collection<Food> collection);
}
