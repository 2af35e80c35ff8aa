/*
 * Handles the result of the customer-service lookup that OrderFooterCard.callCustomerService
 * starts: it closes the loading dialog, then opens the returned URL in a web page when customer
 * service is allowed, or shows a toast when it is not.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.usecase.CustomerServiceUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.ToastUtils2;

public final class CancelOrderCallback extends LifecycleCallback<CustomerServiceUseCase.CustomerServiceResult> {

    private final OrderFooterCard owner;

    private final android.app.ProgressDialog dialog;

    private final Context context;

    public CancelOrderCallback(OrderFooterCard owner, android.arch.lifecycle.LifecycleOwner lifecycle, android.app.ProgressDialog dialog, Context context) {
        super(lifecycle);
        this.owner = owner;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void handleResult(@NonNull CustomerServiceUseCase.CustomerServiceResult customerServiceResult) {
        // The dialog is dismissed before the branch, so it closes whether the toast or the web
        // page follows.
        ProgressDialogUtil.dismissDialog(dialog);
        if (!customerServiceResult.showCustomerService) {
            ToastUtils2.showToastById(context, R.string.retail_order_adapter_customer_cance);
            return;
        }
        KnbWebLauncher.openUrl(context, customerServiceResult.url);
    }

    @Override
    public final void handleComplete() {
        // Completion also dismisses the dialog, so it closes on whichever of the two callbacks
        // runs.
        ProgressDialogUtil.dismissDialog(dialog);
    }
}
