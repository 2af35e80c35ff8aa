/*
 * Clicking opens the app's /web route with the captured tips' url as its url parameter.
 */
package com.sankuai.meituan.retail.card2.title;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.retail.FlashTips;

public final class OrderTitleCard$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderTitleCard this$0;
    public final FlashTips val$tips;

    public OrderTitleCard$3(OrderTitleCard orderTitleCard, FlashTips flashTips) {
        this.this$0 = orderTitleCard;
        this.val$tips = flashTips;
    }

    @Override
    public final void onClick(View view) {
        // url is read at click time from the same FlashTips object, and the route starts from the
        // clicked view's context.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", this.val$tips.url).start(view.getContext());
    }
}
