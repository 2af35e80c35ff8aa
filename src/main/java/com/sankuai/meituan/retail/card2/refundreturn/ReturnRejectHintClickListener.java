/*
 * Click handler that chooses a title and content in the same priority order as
 * `ReturnRejectClickListener` and shows a confirm dialog through
 * `RetailReturnInfoVB.showRejectConfirmDialog`. It returns early when the order is null. The
 * `isRefund` case uses the return-reject strings, and the `isReturn` case uses the server's
 * `reply`. When a text is missing it shows a hint toast instead of doing nothing.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class ReturnRejectHintClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final boolean isRefund;
    private final boolean isReturn;
    private final RetailReturnInfo info;
    private final RetailReturnInfoVB owner;

    public ReturnRejectHintClickListener(RetailReturnInfoVB retailReturnInfoVB, RetailReturnInfo retailReturnInfo, boolean isRefund, boolean isReturn) {
        this.owner = retailReturnInfoVB;
        this.info = retailReturnInfo;
        this.isRefund = isRefund;
        this.isReturn = isReturn;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(view.getContext());
        if (activity != null) {
            // Returns before `returnWay` is read, so a missing order shows neither a dialog nor a
            // toast.
            if (RetailReturnInfoVB.getOrder(this.owner) == null) {
                return;
            }
            String title;
            String content;
            if ("4".equals(RetailReturnInfoVB.getOrder(this.owner).returnWay)) {
                // Title and description fall back to string resources separately.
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
                // The refund case uses the return-reject title and content resources.
                title = TextResources.getString(R.string.retail_order_return_reject_dialog_title);
                content = TextResources.getString(R.string.retail_order_return_reject_dialog_content);
            } else if (this.isReturn) {
                title = TextResources.getString(R.string.retail_order_return_reject_dialog_title);
                // Uses `reply` where the reject listener uses `remark`.
                content = RetailReturnInfoVB.getRefundServer(this.owner).reply;
            } else {
                // Without either flag both strings are empty, which leads to the toast below.
                title = "";
                content = "";
            }
            // For example, an `isReturn` click whose `reply` is empty or null shows the hint
            // toast.
            if (TextStyleUtils.isEmptyOrNull(title) || TextStyleUtils.isEmptyOrNull(content)) {
                ToastUtils2.showToast(TextResources.getString(R.string.retail_order_return_reject_dialog_hint));
            } else if (this.isRefund) {
                // Neither branch passes `info`; both pass 1 as the first integer, and the second
                // integer and the boolean differ between the branches.
                RetailReturnInfoVB.showRejectConfirmDialog(this.owner, activity, title, content, 1, 100, true, null);
            } else {
                RetailReturnInfoVB.showRejectConfirmDialog(this.owner, activity, title, content, 1, 2, false, null);
            }
        }
    }
}
