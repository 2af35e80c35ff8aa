/*
 * Handles the refund agree button: after finding the hosting FragmentActivity, it shows one of two
 * confirm dialogs chosen by needAgreeContent. With the flag set, the dialog carries the agree
 * content text, and confirming runs RetailReturnInfoVB$6$1, which agrees to return goods with the
 * record id. Otherwise the agree question is the title, the body is empty, and confirming runs
 * RetailReturnInfoVB$6$2, which agrees to the refund.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailReturnInfoVB$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final boolean needAgreeContent;
    public final RetailReturnInfoVB this$0;

    /**
     * The constructor takes the flag before the return info, which is the reverse of the field
     * order.
     */
    public RetailReturnInfoVB$6(RetailReturnInfoVB this$0, boolean z, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.needAgreeContent = z;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        if (activity != null) {
            String agreeQuestion = TextResources.getString(R.string.retail_order_refund_agree_question);
            if (this.needAgreeContent) {
                RetailReturnInfoVB.showConfirmDialog(this.this$0, activity, TextResources.getString(R.string.retail_order_refund_btn_agree), TextResources.getString(R.string.retail_order_refund_agree_dialog_content), TextResources.getString(R.string.retail_order_return_ok), new RetailReturnInfoVB$6$1(this, activity), false);
                // This early return keeps the plain dialog below from also being shown.
                return;
            }
            RetailReturnInfoVB.showConfirmDialog(this.this$0, activity, agreeQuestion, "", TextResources.getString(R.string.retail_order_return_ok), new RetailReturnInfoVB$6$2(this, activity), false);
        }
    }
}
