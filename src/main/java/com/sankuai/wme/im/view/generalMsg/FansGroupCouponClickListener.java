package com.sankuai.wme.im.view.generalMsg;

import android.view.View;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.Router;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.bean.IMFansGroupGuideItem;

/**
 * Opens the item's coupon config link, then records the click.
 */
class FansGroupCouponClickListener implements View.OnClickListener {
    private final FansGroupGuideFactory.FansGroupGuideHolder holder;

    private final IMFansGroupGuideItem item;

    FansGroupCouponClickListener(FansGroupGuideFactory.FansGroupGuideHolder holder, IMFansGroupGuideItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The link string is handed to the router as it is, so its value alone picks the page.
        MemoryGcHook.createRoute(Router.getInstance(), item.couponConfigLink)
                .open(v.getContext());
        OceanEventTracker.trackClickGroupStatus(v.getContext());
    }
}
