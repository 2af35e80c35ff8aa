/*
 * Click listener that copies the record's return phone number to the clipboard, logs a copy-click
 * event and shows a copied-phone toast. First it asks PatchProxy.isSupport, against
 * ReturnInfoHealthItem's static changeQuickRedirect with the item as target, whether to dispatch
 * the call elsewhere. When it returns true, PatchProxy.accessDispatch receives the context and
 * phone and the local steps are skipped.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ClipboardUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.RefundTrackingLogger;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.ToastUtils2;

public final class ReturnInfoHealthItem$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$3(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReturnInfoHealthItem returnInfoHealthItem = this.this$0;
        Context context = view.getContext();
        String returnPhone = this.val$info.getReturnPhone();
        // The array holds context then phone; the same array goes to both isSupport and
        // accessDispatch.
        Object[] objArr = {context, returnPhone};
        ChangeQuickRedirect changeQuickRedirect2 = ReturnInfoHealthItem.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, returnInfoHealthItem, changeQuickRedirect2, false, "1ff582f2384bf5361ba72145b20ff5e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, returnInfoHealthItem, changeQuickRedirect2, false, "1ff582f2384bf5361ba72145b20ff5e8");
            // Returning here keeps the local log, copy and toast from running after a dispatch.
            return;
        }
        // Logging comes before the copy, so the event is recorded ahead of the clipboard write and
        // toast.
        RefundTrackingLogger.logRefundCopyClick();
        ClipboardUtils.copyToClipboard(context, returnPhone);
        ToastUtils2.showToastRes(R.string.retail_copy_phone_num);
    }
}
