/*
 * Handles the result of the customer-service lookup that the order footer starts. It first closes
 * the loading dialog. If the result says customer service is not offered, it shows a toast;
 * otherwise it opens the result's url in the web launcher. handleComplete closes the same dialog,
 * so the dialog is also dismissed on that callback.
 */
package com.sankuai.meituan.retail.card2.footer;

import android.app.ProgressDialog;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.usecase.CustomerServiceUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderActionCallback extends LifecycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderFooterCard2 card;

    private final ProgressDialog dialog;

    private final Context context;

    public OrderActionCallback(OrderFooterCard2 card, LifecycleOwner lifecycle, ProgressDialog dialog, Context context) {
        super(lifecycle);
        this.card = card;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void handleResult(@NonNull Object result) {
        // The cast assumes the use case delivers a CustomerServiceResult; any other object type
        // throws ClassCastException here.
        CustomerServiceUseCase.CustomerServiceResult rdResult = (CustomerServiceUseCase.CustomerServiceResult) result;
        ProgressDialogUtil.dismissDialog(dialog);
        if (!rdResult.showCustomerService) {
            ToastUtils2.showToastById(context, R.string.retail_order_adapter_customer_cance);
        } else {
            KnbWebLauncher.openUrl(context, rdResult.url);
        }

    }

    @Override
    public final void handleComplete() {
        ProgressDialogUtil.dismissDialog(dialog);
    }
}
