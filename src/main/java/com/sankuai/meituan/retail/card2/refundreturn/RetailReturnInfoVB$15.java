/*
 * Shows the return-time tip as a toast when tapped.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailReturnInfoVB$15 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$15(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        // A null tip falls back to the retail_order_return_time_tips resource, while an empty but
        // non-null tip goes to the toast as it is. The tip is read again on each tap.
        ToastUtils2.showToast(this.returnInfo.getReturnTimeTips() == null ? TextResources.getString(R.string.retail_order_return_time_tips) : this.returnInfo.getReturnTimeTips());
    }
}
