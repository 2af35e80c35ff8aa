/*
 * Click listener for a tag row. On click it selects the holder's current adapter position in the
 * adapter and flags the change as user-initiated, so the adapter also reports it to its tag click
 * listener.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailTagBaseAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailTagBaseAdapter this$0;
    public final RetailTagBaseAdapter.SGViewHolder val$holder;

    public RetailTagBaseAdapter$1(RetailTagBaseAdapter adapter, RetailTagBaseAdapter.SGViewHolder sGViewHolder) {
        this.this$0 = adapter;
        this.val$holder = sGViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows the row if items moved after binding;
        // RecyclerView gives NO_POSITION (-1) for a holder no longer attached.
        this.this$0.setSelectedPosition(this.val$holder.getAdapterPosition(), true);
    }
}
