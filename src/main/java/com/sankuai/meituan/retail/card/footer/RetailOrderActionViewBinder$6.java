/*
 * Handles a tap by logging a click event, copying the order's view_id to the clipboard as text,
 * and then showing a copy-success toast. The context and order are fixed when the listener is
 * built, so every tap copies the same order's value.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;

public final class RetailOrderActionViewBinder$6 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder this$0;
    public final Context context;
    public final Order order;

    /**
     * Keeps the binder, context and order as given. Nothing is checked here, so a null order would
     * only fail later, at the first tap.
     */
    public RetailOrderActionViewBinder$6(RetailOrderActionViewBinder retailOrderActionViewBinder, Context context, Order order) {
        this.this$0 = retailOrderActionViewBinder;
        this.context = context;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Robust hotfix hook: run the patched version instead if one is loaded
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "82bbcf76ae79415bda0ca7ba59e33917", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "82bbcf76ae79415bda0ca7ba59e33917");
            // Returning here skips the click report, the clipboard copy and the toast all at once.
            return;
        }
        ClickStatistics.reportClick("b_ixvoza_online_e_wrxy14ba_mc");
        // String.valueOf turns view_id into the text placed on the clipboard, whatever its
        // declared type.
        ViewDrawableUtils.copyToClipboard(this.context, String.valueOf(this.order.view_id));
        // The toast text comes from a string resource resolved through the same context that
        // received the copy.
        ToastUtils2.showToast(this.context, this.context.getString(R.string.retail_order_string_copy_success));
    }
}
