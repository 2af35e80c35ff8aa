/*
 * Click handler for one row's delete button. It keeps the owning view and the row index it was
 * made for. On click it logs the event, removes that index from the view's shared spec list,
 * rebuilds the view from that same list, and then tells the delete listener, if one is set.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;

public final class RetailFoodFormatShowView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailFoodFormatShowView formatShowView;

    public final int position;

    public RetailFoodFormatShowView$1(RetailFoodFormatShowView retailFoodFormatShowView, int i) {
        this.formatShowView = retailFoodFormatShowView;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // When PatchProxy reports a patch for onClick, the call goes to the patch and the logging
        // and removal below are skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "1718abdee256c0457ea95c203ce71078", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "1718abdee256c0457ea95c203ce71078", new Class[]{View.class}, Void.TYPE);
            return;
        }

        SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
        // Row 0 is never removed, which matches bindDelete giving it no listener, and an index
        // outside the list is ignored. With 3 rows and position 2 the check passes (0 < 2 < 3) and
        // index 2 is removed. The removal edits the list in place, so that list must support
        // remove.
        if (RetailFoodFormatShowView.getSkuValueList(formatShowView) != null && this.position > 0 && this.position < RetailFoodFormatShowView.getSkuValueList(formatShowView).size()) {
            RetailFoodFormatShowView.getSkuValueList(formatShowView).remove(this.position);
            // Passing the same list back rebuilds every row with fresh listeners and positions,
            // and the delete listener hears about it only after that.
            formatShowView.setData(RetailFoodFormatShowView.getSkuValueList(formatShowView));
            if (RetailFoodFormatShowView.getDeleteItemListener(formatShowView) != null) {
                RetailFoodFormatShowView.getDeleteItemListener(formatShowView).onItemDelete();
            }
        }
    }
}
