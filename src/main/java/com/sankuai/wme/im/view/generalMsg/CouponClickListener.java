/*
 * Handles taps on a coupon card: it records a click event with the coupon id, then opens the
 * coupon's own jump URL when that URL is non-empty, or else builds a fixed route to the
 * coupon-detail screen from the coupon's channel key, group id and IM type.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.view.View;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.bean.IMCouponInfoItem;

public final class CouponClickListener implements View.OnClickListener {

    private final CouponMsgRenderer.CouponViewHolder holder;
    private final IMCouponInfoItem.CouponInfo couponInfo;

    public CouponClickListener(CouponMsgRenderer.CouponViewHolder holder, IMCouponInfoItem.CouponInfo couponInfo) {
        this.holder = holder;
        this.couponInfo = couponInfo;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before navigation, in both branches.
        OceanEventTracker.trackClickCouponEvent(v.getContext(), couponInfo.id);
        // The coupon's own URL wins whenever it is non-null and non-empty.
        if (couponInfo.bJumpUrl != null && couponInfo.bJumpUrl.length() > 0) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), couponInfo.bJumpUrl).a(v.getContext());
        } else {
            StringBuffer urlBuilder = new StringBuffer("itakeawaybiz://app-api.example/mrn?mrn_biz=waimaibiz&mrn_entry=" +
                    "feMarketing&mrn_component=marketing&init_route=ImCouponDetail");
            // Each field is appended as it is; StringBuffer writes a null field as the text
            // "null".
            urlBuilder.append("&channel_url_key=").append(couponInfo.channel_url_key)
                    .append("&group_id=").append(couponInfo.group_id)
                    .append("&im_type=").append(couponInfo.im_type);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), urlBuilder.toString()).a(v.getContext());
        }
    }
}
