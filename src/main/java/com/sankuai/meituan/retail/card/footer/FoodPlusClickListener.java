package com.sankuai.meituan.retail.card.footer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.ToastUtils2;

public final class FoodPlusClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailFoodAdapter adapter;
    public final Food food;
    public final RetailFoodView view;

    public FoodPlusClickListener(RetailFoodAdapter retailFoodAdapter, Food food, RetailFoodView retailFoodView) {
        this.adapter = retailFoodAdapter;
        this.food = food;
        this.view = retailFoodView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        // At the full count a tap does nothing: no toast and no callback.
        if (this.food.selectedCount < this.food.getCount()) {
            Food food2 = this.food;
            food2.selectedCount++;
            // The food is put into the map before the check, because isAllFoodsSelected reads the
            // map.
            RetailFoodAdapter.getSelectedFoods(this.adapter).put(this.food.itemId, this.food);
            // selecting everything in full must go through a full-order refund instead
            if (RetailFoodAdapter.isAllFoodsSelected(this.adapter)) {
                // On rejection only the count is rolled back. The map entry stays unless the count
                // returns to 0, and the view, the buttons and the listener are not updated.
                Food food3 = this.food;
                food3.selectedCount--;
                if (food3.selectedCount == 0) {
                    RetailFoodAdapter.getSelectedFoods(this.adapter).remove(this.food.itemId);
                }
                ToastUtils2.showToast(RetailFoodAdapter.getAdapterContext(this.adapter), "全部商品的退款，请选择全单退款");
                return;
            }
            this.view.setFoodSelected(true);
            RetailFoodAdapter.refreshCounterButtons(this.adapter, this.view, this.food);
            if (RetailFoodAdapter.getSelectionListener(this.adapter) != null) {
                RetailFoodAdapter.getSelectionListener(this.adapter).onFoodsSelected(RetailFoodAdapter.getSelectedFoods(this.adapter).values());
            }
        }
    }
}
