/*
 * Receives a broadcast whose "data" extra holds a JSON selection and asks the server to re-check
 * the zb delivery fee for the presenter's order. onReceive parses the extra into
 * UpdateDeliveryData. Unless a patch intercepts, it merges that data with the activity and coupon
 * in the presenter's zbDistributionInfo. It then posts a zbDistributionCheck request, whose result
 * goes to a CheckSubscriber bound to the presenter. Once zbDistributionInfo is set, the
 * presenter's order and view must also be non-null.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.TagUtil;

public class UpdateDeliveryDataReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "WaimaiBizUpdateDeliveryDataHandler";
    public static final String jsActionName = "knb_updateDeliveryData";
    /**
     * The presenter whose state is read here; it also receives the check result through
     * CheckSubscriber.
     */
    public LogisticsFeePresenter handler;

    static {
        com.meituan.android.paladin.b.a("6f95d778aeb70d338690944c2146f2ac");
    }

    public UpdateDeliveryDataReceiver(LogisticsFeePresenter logisticsFeePresenter) {
        Object[] objArr = {logisticsFeePresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8828d5a9d09bfb564e9f5f623461b18e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8828d5a9d09bfb564e9f5f623461b18e");
            return;
        }
        this.handler = logisticsFeePresenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("data");
        LogUtil2.logFormat(TAG, "action:%s,onReceive:%s", intent.getAction(), stringExtra);
        // A missing or empty extra gives null, and then no request is sent.
        UpdateDeliveryData updateDeliveryData = !TextUtils.isEmpty(stringExtra) ? JsonUtil.fromJson(stringExtra, UpdateDeliveryData.class) : null;
        LogisticsFeePresenter logisticsFeePresenter = this.handler;
        Object[] objArr = {updateDeliveryData};
        ChangeQuickRedirect changeQuickRedirect2 = LogisticsFeePresenter.changeQuickRedirect;
        // The redirect is checked against the presenter's patch slot, with the presenter as
        // receiver.
        if (PatchProxy.isSupport(objArr, logisticsFeePresenter, changeQuickRedirect2, false, "91189adcff28768e483e8d9d9e3785e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, logisticsFeePresenter, changeQuickRedirect2, false, "91189adcff28768e483e8d9d9e3785e9");
        } else if (updateDeliveryData != null && logisticsFeePresenter.zbDistributionInfo != null) {
            // Re-check the distribution info with the newly selected activity or coupon
            long activityId = logisticsFeePresenter.zbDistributionInfo.activityId;
            // The merge starts from the current selection, so the value that type does not name
            // keeps its current setting.
            String couponViewStrId = logisticsFeePresenter.zbDistributionInfo.couponViewStrId;
            // couponSource always comes from the broadcast, even when type is "activity".
            int couponSource = updateDeliveryData.couponSource;
            String type = updateDeliveryData.type;
            // Example: type "activity" with id 42 sets activityId to 42 and keeps the current
            // couponViewStrId. An unknown type changes neither value, but the check is still sent
            // with the new couponSource.
            if ("activity".equals(type)) {
                activityId = updateDeliveryData.id;
            } else if ("coupons".equals(type)) {
                couponViewStrId = updateDeliveryData.couponViewId;
            }
            CheckSubscriber checkSubscriber = new CheckSubscriber(logisticsFeePresenter, NetworkErrorAlertType.DEFAULT);
            // The request is tagged from the host of the presenter's view.
            WMNetwork.request(WMNetwork.getService(ZbDistributionService.class).requestCheck(logisticsFeePresenter.order.view_id, activityId, couponViewStrId, couponSource), checkSubscriber, TagUtil.toTag(logisticsFeePresenter.view.getHost()));
        }
    }
}
