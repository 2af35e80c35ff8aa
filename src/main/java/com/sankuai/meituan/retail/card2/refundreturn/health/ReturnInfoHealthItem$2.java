/*
 * Close listener for the free intro that saves true under the captured key in SpManager's
 * encrypted storage, then hides the intro's top and content views on the captured holder.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.SpManager;

public final class ReturnInfoHealthItem$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final String val$key;
    public final RefundReturnViewHolder val$holder;

    public ReturnInfoHealthItem$2(ReturnInfoHealthItem returnInfoHealthItem, String str, RefundReturnViewHolder refundReturnViewHolder) {
        this.this$0 = returnInfoHealthItem;
        this.val$key = str;
        this.val$holder = refundReturnViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The saved flag outlives this view, while hiding the two views only affects the holder
        // bound right now.
        SpManager.getInstance().saveEncrypted(this.val$key, true);
        this.val$holder.freeIntroTop.setVisibility(View.GONE);
        this.val$holder.freeIntroContent.setVisibility(View.GONE);
    }
}
