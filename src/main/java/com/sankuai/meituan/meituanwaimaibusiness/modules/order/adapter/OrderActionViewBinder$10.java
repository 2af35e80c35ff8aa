/*
 * Handles the reply to a network request whose CustomerResponse decides whether to open a web
 * page. Success and error both end in handleCustomerResponse. That method first dismisses the
 * captured progress dialog, then opens the returned url or shows a toast. A failed request is
 * treated as a null response and is only logged. A successful response whose data is missing, or
 * whose showCustomerService flag is false, shows the toast. The progress dialog and context are
 * captured when the request is made.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.customerservice.CustomerResponse;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.WebLauncher;
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ProgressDialogs;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$10 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final OrderActionViewBinder this$0;
    public final ProgressDialog val$progressDialog;

    public OrderActionViewBinder$10(OrderActionViewBinder orderActionViewBinder, ProgressDialog progressDialog, Context context) {
        this.this$0 = orderActionViewBinder;
        this.val$progressDialog = progressDialog;
        this.val$context = context;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // The response must be a CustomerResponse, because the cast is unchecked. A null response
        // passes the cast and ends in the logging branch, just like an error.
        handleCustomerResponse((CustomerResponse) baseResponse);
    }

    @Override
    public final void onError(@NonNull ResponseError error) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "25de3ce2f19fec28d8c83e4fb6fe9842", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "25de3ce2f19fec28d8c83e4fb6fe9842", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        // The base class's error handling runs first, so the progress dialog is only dismissed
        // after it returns.
        super.onError(error);
        // Passing null sends a failed request into the logging branch. No toast or page is shown
        // for it.
        handleCustomerResponse(null);
    }

    private void handleCustomerResponse(CustomerResponse customerResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{customerResponse}, this, changeQuickRedirect, false, "f3a8276c41dad3ba7da42e530b0ead4a", 4611686018427387904L, new Class[]{CustomerResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{customerResponse}, this, changeQuickRedirect, false, "f3a8276c41dad3ba7da42e530b0ead4a", new Class[]{CustomerResponse.class}, Void.TYPE);
            return;
        }
        // The dialog is dismissed before any branch runs. Every outcome below, the null case
        // included, therefore starts with the dialog gone.
        ProgressDialogs.dismiss(this.val$progressDialog);
        if (customerResponse == null) {
            LogUtils2.log("response null");
        } else {
            CustomerResponse.CustomerData data = customerResponse.data;
            // Opening the page needs both non-null data and a true showCustomerService. Null data
            // falls through to the same toast as an explicit false.
            if (data != null && data.showCustomerService) {
                WebLauncher.open(this.val$context, data.url);
            } else {
                // The toast text is loaded through AppContext's resources, while the toast itself
                // is shown in the captured context.
                ToastUtils2.show(this.val$context, AppContext.get().getResources().getString(R.string.adapter_customer_cance));
            }
        }
    }
}
