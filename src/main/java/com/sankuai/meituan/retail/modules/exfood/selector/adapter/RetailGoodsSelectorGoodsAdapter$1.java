/*
 * Click listener that captures a product and its adapter position when it is created. On click it
 * passes both to the adapter's item click listener, read through a static accessor; when no
 * listener is set, the click is ignored.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.SpProductDetail;

public final class RetailGoodsSelectorGoodsAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailGoodsSelectorGoodsAdapter this$0;
    public final SpProductDetail val$spProductDetail;
    /**
     * Position captured when the listener was made, not re-read on click, so it is the index the
     * row had at bind time.
     */
    public final int val$position;

    public RetailGoodsSelectorGoodsAdapter$1(RetailGoodsSelectorGoodsAdapter retailGoodsSelectorGoodsAdapter, SpProductDetail spProductDetail, int i) {
        this.this$0 = retailGoodsSelectorGoodsAdapter;
        this.val$spProductDetail = spProductDetail;
        this.val$position = i;
    }

    @Override
    public final void onClick(View view) {
        if (RetailGoodsSelectorGoodsAdapter.getOnItemClickListener(this.this$0) != null) {
            RetailGoodsSelectorGoodsAdapter.getOnItemClickListener(this.this$0).onItemClick(this.val$spProductDetail, this.val$position);
        }
    }
}
