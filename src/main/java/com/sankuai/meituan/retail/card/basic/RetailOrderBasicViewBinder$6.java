/*
 * Handles the privacy result for the address button that appears when an order has no customer
 * address; the request is started by the binder's three-argument requestPrivateInfo. handleResult
 * closes the loading dialog and may open an image viewer for a returned picture. It then rebinds
 * the whole card through bindItem, using the holder captured at click time. handleComplete only
 * closes the dialog, with no toast and no rebind.
 */
package com.sankuai.meituan.retail.card.basic;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

public final class RetailOrderBasicViewBinder$6 extends LifecycleCallback<OrderPrivacyPresenter.PrivacyResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final Context val$context;
    public final ProgressDialog val$dialog;
    public final RetailOrderBasicViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$6(RetailOrderBasicViewBinder binder, Lifecycle lifecycle, ProgressDialog progressDialog, Context context, RetailOrderBasicViewBinder.ViewHolder viewHolder, Order order) {
        super(lifecycle);
        this.this$0 = binder;
        this.val$dialog = progressDialog;
        this.val$context = context;
        this.val$holder = viewHolder;
        this.val$order = order;
    }

    @Override
    public final void handleResult(@NonNull OrderPrivacyPresenter.PrivacyResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "90538d03e0257f8e134724356af94cc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "90538d03e0257f8e134724356af94cc1");
            return;
        }
        if (this.val$dialog != null) {
            this.val$dialog.dismiss();
        }
        // The image viewer opens only when picUrl is non-empty and picSecurity is true, and it
        // starts at the first and only image.
        if (!TextUtils.isEmpty(result.picUrl) && result.picSecurity) {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(result.picUrl);
            // IMAGES and position are passed as extras while pageFrom is passed as a param, the
            // same split between withExtra and withParam that the order map route uses.
            Router.getInstance().build("/knb/image/container").withExtra("IMAGES", urls).withExtra("position", 0).withParam("pageFrom", "GetPrivateInformation").navigate(this.val$context);
        }
        // The rebind runs whether or not the image opened. It reads the order object captured at
        // click time, not the result, so the card changes only if that object has changed.
        this.this$0.bindItem(this.val$holder, this.val$context, this.val$order);
    }

    @Override
    public final void handleComplete() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "91e467c90038535e4e7f1a112299adb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "91e467c90038535e4e7f1a112299adb3");
            return;
        }
        // Closing the dialog is the only effect here; the card keeps its current content.
        if (this.val$dialog != null) {
            this.val$dialog.dismiss();
        }
    }
}
