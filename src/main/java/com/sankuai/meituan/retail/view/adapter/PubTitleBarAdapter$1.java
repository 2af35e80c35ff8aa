/*
 * Click handler for the history-order button: it opens the IM history-order page for the adapter's
 * user id, then reports the click.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.view.View;

import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.product.util.RetailRouter;

//历史订单
public final class PubTitleBarAdapter$1 implements View.OnClickListener {

    public final PubTitleBarAdapter this$0;
    public final Context val$context;

    public PubTitleBarAdapter$1(final PubTitleBarAdapter this$0, final Context val$context) {
        this.this$0 = this$0;
        this.val$context = val$context;
    }

    @Override
    public final void onClick(final View view) {
        // The user id is read from the adapter at click time, not when the listener is built.
        RetailRouter.openImHistoryOrder(this.val$context, PubTitleBarAdapter.getUserId(this.this$0));
        IMOceanHelper.reportHistoryOrderClick();
    }
}
