/*
 * Click listener that picks one of two confirmation dialogs from the captured val$agree flag once
 * the clicked view's FragmentActivity is found. With true it shows the agree dialog, whose confirm
 * runs agreeReturnGoods through ReturnInfoHealthItem$6$1. With false it shows the agree-question
 * dialog with an empty message, whose confirm runs agreeRefund through ReturnInfoHealthItem$6$2.
 * Both dialogs use the same ok button text.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class ReturnInfoHealthItem$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    /**
     * Fixed when the listener is built, so each listener instance takes the same branch on every
     * click.
     */
    public final boolean val$agree;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$6(ReturnInfoHealthItem returnInfoHealthItem, boolean z, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$agree = z;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity findFragmentActivity = ActivityFinder.findFragmentActivity(view.getContext());
        if (findFragmentActivity == null) {
            // No FragmentActivity means neither dialog is shown.
            return;
        }
        // Loaded before the branch but used only by the false branch as the dialog title.
        String question = TextResources.getString(R.string.retail_order_refund_agree_question);
        if (this.val$agree) {
            ReturnInfoHealthItem.showConfirmDialog(this.this$0, findFragmentActivity, TextResources.getString(R.string.retail_order_refund_btn_agree), TextResources.getString(R.string.retail_order_refund_agree_dialog_content), TextResources.getString(R.string.retail_order_return_ok), new ReturnInfoHealthItem$6$1(this, findFragmentActivity), false);
            // Returning right after the agree dialog keeps the question dialog from opening as
            // well.
            return;
        }
        ReturnInfoHealthItem.showConfirmDialog(this.this$0, findFragmentActivity, question, "", TextResources.getString(R.string.retail_order_return_ok), new ReturnInfoHealthItem$6$2(this, findFragmentActivity), false);
    }
}
