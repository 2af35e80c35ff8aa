/*
 * Handles the minus button of one food row. It lowers that Food's selectedCount by one, keeps the
 * adapter's selected map and the row's selected look in step with the new count, then refreshes
 * the counter buttons and reports all selected foods to the adapter's listener if one is set.
 */
package com.sankuai.meituan.retail.card.footer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Food;

public final class FoodMinusClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailFoodAdapter adapter;
    public final Food food;
    public final RetailFoodView view;

    public FoodMinusClickListener(RetailFoodAdapter retailFoodAdapter, Food food, RetailFoodView retailFoodView) {
        this.adapter = retailFoodAdapter;
        this.food = food;
        this.view = retailFoodView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        // The count never drops below 0, but a click at 0 still runs the removal, refresh and
        // report below.
        if (this.food.selectedCount > 0) {
            Food food2 = this.food;
            food2.selectedCount--;
        }
        // For example, 2 → 1 keeps the map entry and the selected look, while 1 → 0 removes the
        // entry.
        if (this.food.selectedCount > 0) {
            RetailFoodAdapter.getSelectedFoods(this.adapter).put(this.food.itemId, this.food);
            this.view.setFoodSelected(true);
        } else {
            this.view.setFoodSelected(false);
            RetailFoodAdapter.getSelectedFoods(this.adapter).remove(this.food.itemId);
        }
        RetailFoodAdapter.refreshCounterButtons(this.adapter, this.view, this.food);
        if (RetailFoodAdapter.getSelectionListener(this.adapter) != null) {
            RetailFoodAdapter.getSelectionListener(this.adapter).onFoodsSelected(RetailFoodAdapter.getSelectedFoods(this.adapter).values());
        }
    }
}
