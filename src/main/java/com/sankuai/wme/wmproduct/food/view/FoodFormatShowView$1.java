/*
 * Handles a tap on the delete control of a non-dessert spec row. It logs the tap, removes the
 * element at its captured index from the view's list, and redraws every row through setData. Only
 * then does it notify the view's OnDeleteItemListener.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;

public final class FoodFormatShowView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int val$position;
    public final FoodFormatShowView this$0;

    public FoodFormatShowView$1(FoodFormatShowView this$0, int p) {
        this.this$0 = this$0;
        this.val$position = p;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "99be2a939b862134e0ccfa752ff1328b", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "99be2a939b862134e0ccfa752ff1328b");
            return;
        }
        SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
        FoodFormatShowView.setSkuList(this.this$0, this.this$0.getSkuList());
        // The list is raw here, so the int overload remove(int) drops by index. With three specs,
        // tapping the second removes index 1, and the redraw numbers the remaining two 规格1 and
        // 规格2.
        FoodFormatShowView.getSkuListOf(this.this$0).remove(this.val$position);
        this.this$0.setData(FoodFormatShowView.getSkuListOf(this.this$0));
        FoodFormatShowView.getDeleteItemListener(this.this$0).onItemDeleted();
    }
}
