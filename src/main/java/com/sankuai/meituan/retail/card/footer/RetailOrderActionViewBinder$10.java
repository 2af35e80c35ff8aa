/*
 * Lifecycle-bound callback for the customer-service lookup. It closes the progress dialog shown
 * while the lookup runs. It then either opens the returned page in the in-app web launcher or
 * shows a toast when the result says the service is not offered. The lifecycle owner is passed to
 * the LifecycleCallback base class.
 */
package com.sankuai.meituan.retail.card.footer;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.usecase.CustomerServiceUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.ToastUtils2;

public final class RetailOrderActionViewBinder$10 extends LifecycleCallback<CustomerServiceUseCase.CustomerServiceResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Context context;
    /**
     * Progress dialog closed by both handleComplete and handleResult, so it is dismissed whichever
     * of them runs.
     */
    public final ProgressDialog dialog;

    public RetailOrderActionViewBinder$10(RetailOrderActionViewBinder retailOrderActionViewBinder, android.arch.lifecycle.LifecycleOwner lifecycle, ProgressDialog progressDialog, Context context) {
        super(lifecycle);
        this.binder = retailOrderActionViewBinder;
        this.dialog = progressDialog;
        this.context = context;
    }

    @Override
    public final void handleComplete() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1536339c0e0a7f1edf5b057a4ab6658e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1536339c0e0a7f1edf5b057a4ab6658e");
            return;
        }
        // Closing the dialog here as well as in handleResult keeps it from staying on screen when
        // only this callback is invoked.
        DialogUtils.dismiss(this.dialog);
    }

    @Override
    public final void handleResult(@NonNull CustomerServiceUseCase.CustomerServiceResult response) {
        Object[] args = {response};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "58c4daf551cbf8a896f9f2498c108e7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "58c4daf551cbf8a896f9f2498c108e7c");
            return;
        }
        // The dialog is dismissed before branching, so it is gone before the web page opens or the
        // toast appears.
        DialogUtils.dismiss(this.dialog);
        // showCustomerService picks the branch: true opens response.url with the stored context,
        // and false shows the retail_order_adapter_customer_cance string as a toast and ignores
        // url.
        if (response.showCustomerService) {
            KnbWebLauncher.openUrl(this.context, response.url);
        } else {
            ToastUtils2.show(this.context, R.string.retail_order_adapter_customer_cance);
        }
    }
}
