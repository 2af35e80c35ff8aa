/*
 * Click listener that shows a toast with the record's return time tips, or the default return-time
 * tips string when the record has none.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class ReturnInfoHealthItem$13 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$13(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only null selects the default text; an empty string from getReturnTimeTips is passed
        // through as is.
        ToastUtils2.showToast(this.val$info.getReturnTimeTips() == null ? TextResources.getString(R.string.retail_order_return_time_tips) : this.val$info.getReturnTimeTips());
    }
}
