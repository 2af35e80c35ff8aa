/*
 * Copies the return contact phone number to the clipboard when tapped, logs the click and shows a
 * confirmation toast. Before that, a PatchProxy check decides whether the whole action is handed
 * off instead.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ClipboardUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.RefundTrackingLogger;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.ToastUtils2;

public final class RetailReturnInfoVB$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$3(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        RetailReturnInfoVB outer = this.this$0;
        Context context = v.getContext();
        String returnPhone = this.returnInfo.getReturnPhone();
        // The same array, holding the context and then the phone number, is given to both the
        // support check and the dispatch call.
        Object[] args = {context, returnPhone};
        // Both the redirect and the target object come from the outer RetailReturnInfoVB, not from
        // this listener's own static field.
        ChangeQuickRedirect redirect = RetailReturnInfoVB.changeQuickRedirect;
        // Robust hot-patch dispatch; otherwise copy the return phone number
        if (PatchProxy.isSupport(args, outer, redirect, false, "623ed25fbd96a15d03530faa34397ad2",
                4611686018427387904L)) {
            // When the action is dispatched, the log, copy and toast below are all skipped.
            PatchProxy.accessDispatch(args, outer, redirect, false, "623ed25fbd96a15d03530faa34397ad2");
        } else {
            RefundTrackingLogger.logRefundCopyClick();
            ClipboardUtils.copyToClipboard(context, returnPhone);
            ToastUtils2.showToast(R.string.retail_copy_phone_num);
        }
    }
}
