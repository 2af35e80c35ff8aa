/*
 * Handles a tap on the delete control of a plain-layout spec row. It logs the click, removes that
 * spec from the host's list, rebuilds the host's rows and then tells the host's delete listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;

public final class FoodFormatShowView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatShowView host;
    public final int position;

    public FoodFormatShowView$1(FoodFormatShowView foodFormatShowView, int i) {
        this.host = foodFormatShowView;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports that patchRedirect handles this method, accessDispatch runs in
        // its place and the delete below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b98bf07404bc26a2e38055d6229adf81", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b98bf07404bc26a2e38055d6229adf81", new Class[]{View.class}, Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
        // List.remove(int) removes by index. The index stays correct because setData rebuilds
        // every row with its current index: after index 0 of three specs is deleted, the remaining
        // two rows are bound as 0 and 1.
        this.host.getSkuList().remove(this.position);
        this.host.setData(this.host.getSkuList());
        // Throws NullPointerException if setDeleteItemListener was never called, because the
        // listener is used without a check.
        FoodFormatShowView.getDeleteListener(this.host).onDeleteItem();
    }
}
