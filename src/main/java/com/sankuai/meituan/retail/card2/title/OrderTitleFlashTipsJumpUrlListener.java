package com.sankuai.meituan.retail.card2.title;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.retail.FlashTips;

/**
 * Opens the web route with the flash tip's url unchanged (as in the OrderTitleCard$3 piece).
 */
public final class OrderTitleFlashTipsJumpUrlListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FlashTips tips;

    public OrderTitleFlashTipsJumpUrlListener(FlashTips tips) {
        this.tips = tips;
    }

    @Override
    public final void onClick(View view) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").withParam("url", this.tips.url).start(view.getContext());
    }
}
