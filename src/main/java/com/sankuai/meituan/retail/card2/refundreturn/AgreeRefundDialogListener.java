/*
 * Confirms an agreed refund from the agree dialog's positive button. It shows a waiting hint
 * through the card's callback, builds a RefundPresenter.RefundRequest from the card's order, and
 * attaches a RefundPresenter. The presenter's outcome goes to a RefundCallback, which reads the
 * card and context back from this listener.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.refund.RefundPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.utils.text.TextResources;

final class AgreeRefundDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read directly by RefundCallback, which reaches the card's callback and order through this
     * field.
     */
    final RefundOperateCard operateCard;
    final Context context;

    AgreeRefundDialogListener(RefundOperateCard operateCard, Context context) {
        this.operateCard = operateCard;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The card's callback is nullable, so with no owning card the hint is skipped but the
        // request still runs.
        if (operateCard.callback != null) {
            operateCard.callback.dispatchText(TextResources.getString(R.string.retail_order_logistics_progress_waiting_hint));
        }
        RefundPresenter.RefundRequest refundRequest = new RefundPresenter.RefundRequest();
        refundRequest.orderId = operateCard.order.view_id;
        refundRequest.agreeType = operateCard.order.apply_refund_type;
        // The context is cast to FragmentActivity to act as the callback's lifecycle owner, so
        // this listener must be built with an activity context, as showAgreeDialog receives from
        // RefundButtonClickListener.
        PresenterManager.getInstance().attach(new RefundPresenter(context, null), refundRequest, new RefundCallback(this, (FragmentActivity) context));
    }

}
