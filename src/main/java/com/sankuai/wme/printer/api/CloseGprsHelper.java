/*
 * Sends the close-GPRS request for a merchant and reports the outcome to a PrintCallback.
 * closeGprsPrinter shows a progress dialog, then subscribes the CloseGPRSRequest service under the
 * caller's tag with a CloseGprsCallback that holds the context, dialog and listener. Each outcome
 * first dismisses that dialog. A reply with data stores selfService in
 * NewOrderListener.selfServiceType, shows a toast, calls onPrintStart and updates the accept mode.
 * A reply without data only calls onPrintEnd, while an error calls onPrintEnd and then updates the
 * accept mode.
 */
package com.sankuai.wme.printer.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.utils.ToastUtils2;

public final class CloseGprsHelper {
    static {
        Paladin.record(-3312194803578015781L);
    }
    /**
     * Static hook checked through PatchProxy.isSupport at the top of closeGprsPrinter; when it
     * reports support, accessDispatch handles the call and the method returns before its body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void closeGprsPrinter(String tag, final Context context, final PrintCallback listener) {
        if (PatchProxy.isSupport(new Object[]{tag, context, listener}, null, changeQuickRedirect, true, "d1c738075eeb12d490e8aa522f46b672", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, listener}, null, changeQuickRedirect, true, "d1c738075eeb12d490e8aa522f46b672");
            return;
        }
        // The dialog is shown before the request starts and handed to the callback, which is the
        // only code here that dismisses it.
        final ProgressDialog dialog = DialogUtils.createProgressDialog(context, "请稍后");
        dialog.show();

        CloseGprsCallback gprsCallback = new CloseGprsCallback(context, dialog, listener);
        // The result never comes back as a return value; the caller learns the outcome only
        // through listener, called from the callback.
        WMNetwork.subscribe(WMNetwork.getService(CloseGPRSRequest.class).request(), gprsCallback, tag);
    }

    /**
     * Its fields are public and set once in the constructor; the instance serves a single request.
     */
    private final static class CloseGprsCallback extends ResponseSubscriber<BaseResponse<CloseGPRSRequest.CloseGPRSResponse>> {

        /**
         * Separate hook from the outer class's, checked by the constructor and both overrides.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public ProgressDialog dialog;
        /**
         * May be null; each use below is null-checked.
         */
        public PrintCallback listener;

        public CloseGprsCallback(Context context, ProgressDialog dialog, PrintCallback listener) {
            if (PatchProxy.isSupport(new Object[]{context, dialog, listener}, this, changeQuickRedirect, false, "e3de62a380c11ac239491696ab5f3a36", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, dialog, listener}, this, changeQuickRedirect, false, "e3de62a380c11ac239491696ab5f3a36");
                return;
            }
            this.context = context;
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<CloseGPRSRequest.CloseGPRSResponse> closeGPRSResponseBaseResponse) {
            if (PatchProxy.isSupport(new Object[]{closeGPRSResponseBaseResponse}, this, changeQuickRedirect, false, "b4d24557694ec9e14ace70db48b781a1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{closeGPRSResponseBaseResponse}, this, changeQuickRedirect, false, "b4d24557694ec9e14ace70db48b781a1");
                return;
            }
            // The dialog is dismissed on every success before any listener call, whether or not
            // data follows; isShowing avoids dismissing a dialog that is already closed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            BaseResponse<CloseGPRSRequest.CloseGPRSResponse> response = closeGPRSResponseBaseResponse;
            // A success with null data is handled like a failure: the listener gets onPrintEnd,
            // and no toast, selfServiceType update or accept-mode update happens.
            if (response.data == null) {
                if (listener != null) {
                    listener.onPrintEnd();
                }
                return;
            }
            // A static field, so the value is set before the toast, the listener call and
            // updateAcceptMode below.
            NewOrderListener.selfServiceType = response.data.selfService;
            ToastUtils2.showToast(context, "已停止GPRS打印机接收新订单，改用当前设备接单！");
            if (listener != null) {
                listener.onPrintStart();
            }
            AutoAcceptManager.getInstance().updateAcceptMode();
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<CloseGPRSRequest.CloseGPRSResponse>> responseWrapper) {
            if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "128df8b2acdac5b7dca3f95b180060cc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "128df8b2acdac5b7dca3f95b180060cc");
                return;
            }
            // The base handling runs first, then the dialog is dismissed and onPrintEnd is called;
            // unlike the null-data success path, the accept mode is still updated.
            super.handleError(responseWrapper);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            if (listener != null) {
                listener.onPrintEnd();
            }
            AutoAcceptManager.getInstance().updateAcceptMode();
        }
    }
}
