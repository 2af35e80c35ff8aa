/*
 * Runnable that resets a product row's background to the color_FFFFFF resource, but only while the
 * adapter reports itself highlighted; otherwise the row is left untouched.
 */
package com.sankuai.meituan.retail.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailProductAdapter$20 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter.ProductViewHolder holder;
    public final RetailProductAdapter adapter;

    public RetailProductAdapter$20(RetailProductAdapter retailProductAdapter, RetailProductAdapter.ProductViewHolder productViewHolder) {
        this.adapter = retailProductAdapter;
        this.holder = productViewHolder;
    }

    @Override
    public final void run() {
        // The check runs when the Runnable executes, not when it is built, so the adapter's state
        // at that later moment decides the outcome.
        if (RetailProductAdapter.isHighlighted(this.adapter)) {
            this.holder.itemView.setBackgroundColor(TextResources.getColor(R.color.color_FFFFFF));
        }
    }
}
