/*
 * Shows a fixed agreement-details alert when the agreement label on the folded food card is
 * tapped. bindCommisionItem attaches an instance to tvAgreementDetail only while the agreement row
 * is visible. The click builds the dialog from string resources with a title, a message and one
 * confirm button, using the tapped view's context.
 */
package com.sankuai.meituan.retail.card.food;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.CommonDialog;

public final class RetailOrderFoodFolderWrapper$1 implements View.OnClickListener {
    public final RetailOrderFoodFolderWrapper wrapper;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderFoodFolderWrapper$1(RetailOrderFoodFolderWrapper retailOrderFoodFolderWrapper) {
        this.wrapper = retailOrderFoodFolderWrapper;
    }

    @Override
    public final void onClick(View view) {
        // When a patch redirect is installed and claims this method, PatchProxy runs the patch and
        // the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f911eb597c5bd8ba6a2b932121bd8a7", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f911eb597c5bd8ba6a2b932121bd8a7");
            return;
        }
        CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(view.getContext());
        builder.setTitle(R.string.retail_order_agreement_details);
        builder.setMessage(R.string.retail_order_agreement_details_msg);
        // The confirm button gets no click handler of its own.
        builder.setPositiveButton(R.string.dialog_confirm, null);
        builder.create().show();
    }
}
