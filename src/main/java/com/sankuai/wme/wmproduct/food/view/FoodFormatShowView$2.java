/*
 * Handles a tap on the delete control of a dessert-layout spec row, with the same steps as the
 * non-dessert handler. It logs the tap, removes the captured index from the view's list, redraws
 * all rows, and then calls the view's OnDeleteItemListener.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;

public final class FoodFormatShowView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int val$position;
    public final FoodFormatShowView this$0;

    public FoodFormatShowView$2(FoodFormatShowView this$0, int p) {
        this.this$0 = this$0;
        this.val$position = p;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7cdc1501df6a3837dabbbe9446e18272", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7cdc1501df6a3837dabbbe9446e18272");
            return;
        }
        SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
        FoodFormatShowView.setSkuList(this.this$0, this.this$0.getSkuList());
        FoodFormatShowView.getSkuListOf(this.this$0).remove(this.val$position);
        this.this$0.setData(FoodFormatShowView.getSkuListOf(this.this$0));
        // This is called with no null check, so setDeleteItemListener must have run before any row
        // can be deleted. By the time it fires, the rows already show the shortened list.
        FoodFormatShowView.getDeleteItemListener(this.this$0).onItemDeleted();
    }
}
