/*
 * Handles taps on the refund-process description text. It resolves the hosting activity from the
 * clicked view and, only when that activity is a BaseActivity, passes it with the card's current
 * order to LogisticsPrivacyHelper.loadGatherPoiPrivacy.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.card.logistics.LogisticsPrivacyHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;

final class LogisticsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundOperateCard operateCard;

    LogisticsClickListener(RefundOperateCard operateCard) {
        this.operateCard = operateCard;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        if (activity == null) {
            return;
        }
        // The helper takes a BaseActivity, so a tap inside any other FragmentActivity does
        // nothing.
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        LogisticsPrivacyHelper.loadGatherPoiPrivacy((BaseActivity) activity, operateCard.order);
    }
}
