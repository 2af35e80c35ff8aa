/*
 * Handles a tap on a food row by toggling whether that item is in the refund selection.
 * Deselecting clears the count to 0 and drops the map entry. Selecting adds the entry and starts
 * the count at 1 unless a count is already set, then undoes that if every item would now be
 * selected in full. Accepted changes end with a counter-button refresh and a report to the
 * adapter's listener.
 */
package com.sankuai.meituan.retail.card.footer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.ToastUtils2;

public final class FoodSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailFoodAdapter adapter;
    public final Food food;
    public final RetailFoodView view;

    public FoodSelectClickListener(RetailFoodAdapter retailFoodAdapter, RetailFoodView retailFoodView, Food food) {
        this.adapter = retailFoodAdapter;
        this.view = retailFoodView;
        this.food = food;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        // The row's displayed selected state, not the map, decides which branch runs.
        if (this.view.getFoodSelected()) {
            this.food.selectedCount = 0;
            this.view.setFoodSelected(false);
            RetailFoodAdapter.getSelectedFoods(this.adapter).remove(this.food.itemId);
        } else {
            RetailFoodAdapter.getSelectedFoods(this.adapter).put(this.food.itemId, this.food);
            if (this.food.selectedCount <= 0) {
                this.food.selectedCount = 1;
            }
            // selecting everything in full must go through a full-order refund instead
            if (RetailFoodAdapter.isAllFoodsSelected(this.adapter)) {
                // A count of 1 goes back to 0 and a higher count is kept. Either way the entry is
                // removed, and the method returns before the view, buttons and listener are
                // touched.
                if (this.food.selectedCount == 1) {
                    this.food.selectedCount = 0;
                }
                RetailFoodAdapter.getSelectedFoods(this.adapter).remove(this.food.itemId);
                ToastUtils2.showToast(RetailFoodAdapter.getAdapterContext(this.adapter), "全部商品的退款，请选择全单退款");
                return;
            }
            this.view.setFoodSelected(true);
        }
        RetailFoodAdapter.refreshCounterButtons(this.adapter, this.view, this.food);
        if (RetailFoodAdapter.getSelectionListener(this.adapter) != null) {
            RetailFoodAdapter.getSelectionListener(this.adapter).onFoodsSelected(RetailFoodAdapter.getSelectedFoods(this.adapter).values());
        }
    }
}
