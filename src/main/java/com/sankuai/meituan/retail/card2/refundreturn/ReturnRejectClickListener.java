/*
 * Click handler for a reject button: it chooses a title and content and asks
 * `RetailReturnInfoVB.showRejectConfirmDialog` to confirm. The text source is chosen in priority
 * order: a `returnWay` of "4" first, then `isRefund`, then `isReturn`. Nothing happens unless the
 * view's context yields a FragmentActivity and both texts are non-empty.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class ReturnRejectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final boolean isRefund;
    private final boolean isReturn;
    private final RetailReturnInfo info;
    private final RetailReturnInfoVB owner;

    public ReturnRejectClickListener(RetailReturnInfoVB retailReturnInfoVB, RetailReturnInfo retailReturnInfo, boolean isRefund, boolean isReturn) {
        this.owner = retailReturnInfoVB;
        this.info = retailReturnInfo;
        this.isRefund = isRefund;
        this.isReturn = isReturn;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(view.getContext());
        if (activity != null) {
            String title;
            String content;
            // Checked before the flags. With `isRefund` true and `returnWay` "4", the
            // `rejectConfirmInfo` text is used, yet the dialog call still takes the refund branch
            // below.
            if ("4".equals(RetailReturnInfoVB.getOrder(this.owner).returnWay)) {
                // Title and description fall back to string resources separately, so a server
                // title can appear with the default content.
                if (this.info.getRejectConfirmInfo() == null || this.info.getRejectConfirmInfo().getTitle() == null) {
                    title = TextResources.getString(R.string.retail_order_return_reject_dialog_title);
                } else {
                    title = this.info.getRejectConfirmInfo().getTitle();
                }
                if (this.info.getRejectConfirmInfo() == null || this.info.getRejectConfirmInfo().getDesc() == null) {
                    content = TextResources.getString(R.string.retail_order_return_reject_dialog_return_way_free_content);
                } else {
                    content = this.info.getRejectConfirmInfo().getDesc();
                }
            } else if (this.isRefund) {
                title = TextResources.getString(R.string.retail_order_refund_reject_dialog_title);
                content = TextResources.getString(R.string.retail_order_refund_reject_dialog_content);
            } else if (this.isReturn) {
                title = TextResources.getString(R.string.retail_order_return_reject_dialog_title);
                // Takes the refund server's `remark`; if that is empty, the check below shows no
                // dialog.
                content = RetailReturnInfoVB.getRefundServer(this.owner).remark;
            } else {
                // Without either flag both strings are empty, so no dialog follows.
                title = "";
                content = "";
            }
            // A missing title or content ends the click silently, with no message.
            if (!TextStyleUtils.isEmptyOrNull(title) && !TextStyleUtils.isEmptyOrNull(content)) {
                if (this.isRefund) {
                    // Only the refund branch passes `info`. The two integer arguments and the
                    // boolean also differ between the branches.
                    RetailReturnInfoVB.showRejectConfirmDialog(this.owner, activity, title, content, 2, 100, false, this.info);
                } else {
                    RetailReturnInfoVB.showRejectConfirmDialog(this.owner, activity, title, content, 2, 2, true, null);
                }
            }
        }
    }
}
