/*
 * Response subscriber for a customer-service request made while a progress dialog is already
 * showing. Success and error both end in handleCustomerResponse, which always dismisses the dialog
 * first. An error passes null, which is only logged. If the data is missing or its
 * showCustomerService flag is false, a toast is shown; otherwise the data's url opens through
 * KnbWebLauncher.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.customerservice.CustomerResponse;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderActionViewBinder$13 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final ProgressDialog val$progressDialog;
    public final Context val$context;

    public OrderActionViewBinder$13(OrderActionViewBinder orderActionViewBinder, ProgressDialog progressDialog, Context context) {
        this.this$0 = orderActionViewBinder;
        this.val$progressDialog = progressDialog;
        this.val$context = context;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // The raw response is cast to CustomerResponse before it is handled.
        handleCustomerResponse((CustomerResponse) baseResponse);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper b) {
        // The base error handling runs first, then null is passed so the progress dialog still
        // gets dismissed.
        super.handleError(b);
        handleCustomerResponse(null);
    }

    private void handleCustomerResponse(CustomerResponse response) {
        // Dismissing before any check closes the dialog on every path, including a null response.
        ProgressDialogUtil.dismissDialog(this.val$progressDialog);
        if (response == null) {
            AppLogger.logDebug("response null");
            return;
        }
        CustomerResponse.CustomerData data = response.data;
        // A null data body is treated the same as showCustomerService being false.
        if (data == null || !data.showCustomerService) {
            ToastUtils2.showToast(this.val$context, AppEnv.getApplication().getResources().getString(R.string.adapter_customer_cance));
        } else {
            KnbWebLauncher.openUrl(this.val$context, data.url);
        }
    }
}
