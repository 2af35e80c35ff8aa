/*
 * Click listener that runs the item's return-info click handling and then marks the free intro as
 * seen: it stores true under the record id in SpManager's encrypted storage and hides both intro
 * views on the captured holder.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.sp.SpManager;

public final class ReturnInfoHealthItem$16 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;
    /**
     * Used as the storage key, so the seen flag is kept separately for each record id.
     */
    public final String val$recordId;
    public final RefundReturnViewHolder val$holder;

    public ReturnInfoHealthItem$16(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo, String str, RefundReturnViewHolder refundReturnViewHolder) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
        this.val$recordId = str;
        this.val$holder = refundReturnViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Click handling runs first; the flag is saved and the views hidden afterwards within the
        // same click.
        ReturnInfoHealthItem.handleReturnInfoClick(this.this$0, view, this.val$info);
        SpManager.getInstance().saveEncrypted(this.val$recordId, true);
        // Hides the same top and content views as ReturnInfoHealthItem$2, which does so without
        // the click handling.
        this.val$holder.freeIntroTop.setVisibility(View.GONE);
        this.val$holder.freeIntroContent.setVisibility(View.GONE);
    }
}
