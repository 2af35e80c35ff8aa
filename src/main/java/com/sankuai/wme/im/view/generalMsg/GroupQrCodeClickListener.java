/*
 * Handles taps on the guide's coupon entry: it opens the im/groupQRCode route for the bound item's
 * groupId, passed as xmGroupId, using the tapped view's context, then records a group-detail
 * tracking event.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.view.View;

import com.sankuai.wme.Router;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.bean.IMFansGroupGuideItem;

class GroupQrCodeClickListener implements View.OnClickListener {
    private final FansGroupGuideFactory.FansGroupGuideHolder holder;

    private final IMFansGroupGuideItem item;

    GroupQrCodeClickListener(FansGroupGuideFactory.FansGroupGuideHolder holder, IMFansGroupGuideItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The id comes from the item captured at bind time.
        long groupId = item.groupId;
        Router.getInstance().build("im/groupQRCode")
                .addParam("xmGroupId", groupId)
                .open(v.getContext());
        OceanEventTracker.trackClickGroupDetail(v.getContext());
    }
}
