/*
 * Handles the result of the privacy request started by the binder's two-argument
 * requestPrivateInfo and turns it into a trip to the order map. The binder creates it with the
 * activity lifecycle, the loading dialog it has just shown, the context and the order.
 * handleResult passes the returned address and phone to the binder's openOrderMap. handleComplete
 * shows a network-error toast instead. Both paths dismiss the dialog first, so it is closed either
 * way.
 */
package com.sankuai.meituan.retail.card.basic;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class RetailOrderBasicViewBinder$2 extends LifecycleCallback<OrderPrivacyPresenter.PrivacyResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final Context val$context;
    public final ProgressDialog val$dialog;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$2(RetailOrderBasicViewBinder binder, Lifecycle lifecycle, ProgressDialog progressDialog, Context context, Order order) {
        super(lifecycle);
        this.this$0 = binder;
        this.val$dialog = progressDialog;
        this.val$context = context;
        this.val$order = order;
    }

    @Override
    public final void handleResult(@NonNull OrderPrivacyPresenter.PrivacyResult result) {
        // When PatchProxy reports that patchRedirect takes over this method, accessDispatch runs
        // in its place and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "e1d40e5b37c2a2e46ec7178b27047ee1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "e1d40e5b37c2a2e46ec7178b27047ee1");
            return;
        }
        if (this.val$dialog != null) {
            this.val$dialog.dismiss();
        }
        // The static openOrderMap forwards to the binder's private instance method, which turns an
        // empty or null address or phone into an empty string.
        RetailOrderBasicViewBinder.openOrderMap(this.this$0, this.val$context, this.val$order, result.address, result.phone);
    }

    @Override
    public final void handleComplete() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f29589c78a791ac63843148accf23b77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f29589c78a791ac63843148accf23b77");
            return;
        }
        if (this.val$dialog != null) {
            this.val$dialog.dismiss();
        }
        // No map opens on this path; the user only sees the network error text.
        ToastUtils2.show(this.val$context, R.string.retail_order_network_error_toast);
    }
}
