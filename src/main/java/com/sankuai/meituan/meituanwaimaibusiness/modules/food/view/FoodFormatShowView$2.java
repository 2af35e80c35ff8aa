/*
 * Does the same delete for a row shown in the dessert layout: it logs the click, removes the spec
 * at this row's index from the host's list, redraws the host and notifies its delete listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;

public final class FoodFormatShowView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatShowView host;
    public final int position;

    public FoodFormatShowView$2(FoodFormatShowView foodFormatShowView, int i) {
        this.host = foodFormatShowView;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // If PatchProxy says patchRedirect supports this call, the dispatched code replaces the
        // body and nothing is removed here.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "60f35d7eceb5994d96231bd06914484e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "60f35d7eceb5994d96231bd06914484e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
        // The host stores the caller's list by reference, so this removal also shortens the
        // caller's list. The rebuild on the next line gives every remaining row a new index.
        this.host.getSkuList().remove(this.position);
        this.host.setData(this.host.getSkuList());
        // The listener is called only after the rows are rebuilt, so it sees the shortened list. A
        // missing listener causes a NullPointerException.
        FoodFormatShowView.getDeleteListener(this.host).onDeleteItem();
    }
}
