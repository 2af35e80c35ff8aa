/*
 * Receives the collection of Food items chosen by the caller in a single call.
 */
package com.sankuai.wme.order.today.partrefund;

import com.sankuai.wme.orderapi.bean.Food;

import java.util.Collection;

public interface FoodCollectionCallback {
    void onFoodsChosen(Collection<Food> foods);
}
