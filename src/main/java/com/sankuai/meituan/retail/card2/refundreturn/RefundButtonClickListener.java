/*
 * One instance serves both the reject and agree buttons of a row and tells them apart by view id.
 * The reject id opens the reject page, and any other id, which in the card's binding can only be
 * the agree button, opens the agree confirmation dialog. Both paths receive the resolved activity.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;

final class RefundButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundOperateCard operateCard;

    RefundButtonClickListener(RefundOperateCard operateCard) {
        this.operateCard = operateCard;
    }

    @Override
    public void onClick(View v) {
        final FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        if (activity == null) {
            return;
        }
        if (v.getId() == R.id.btn_reject) {
            operateCard.jumpToRejectPage(activity);

        } else {
            operateCard.showAgreeDialog(activity);
        }
    }
}
