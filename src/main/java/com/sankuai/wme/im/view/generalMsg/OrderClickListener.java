/*
 * Handles a tap on an order card in the chat: when a current activity is available it records a
 * click event against that activity, then opens the order detail page through the router, with the
 * order's view_id appended to the page path.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.WmRouterHelper;

public final class OrderClickListener implements View.OnClickListener {
    private final OrderMessageViewProvider provider;
    private final IMOrderInfo orderInfo;


    public OrderClickListener(OrderMessageViewProvider orderSystemMessageProvider, IMOrderInfo orderInfo) {
        this.provider = orderSystemMessageProvider;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onClick(View v) {
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        // Without a tracked current activity there is nothing to open the page from, so the tap is
        // dropped before any event is recorded.
        if (null == activity) {
            return;
        }
        OceanEventTracker.trackClickSwitchEntry(activity);
        String url = "order/detail&mtf_channel=waimai_e_flutter_order&orderViewId=" + orderInfo.view_id;
        WmRouterHelper.getInstance().buildMtfPage(url).open(activity);
    }

}
