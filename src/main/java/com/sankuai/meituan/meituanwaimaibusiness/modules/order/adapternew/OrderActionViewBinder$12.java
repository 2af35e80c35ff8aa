/*
 * Click listener for the online customer-service entry. Each click is tracked first. Inside a
 * BaseActivity, it then shows a progress dialog and asks ScsInterface which service page to use;
 * OrderActionViewBinder$12$1 dismisses the dialog on unsubscribe and OrderActionViewBinder$12$2
 * handles the answer. Any other context skips the request and goes straight to
 * sendCustomerServiceRequest.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.scs.ScsInterface;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ProgressDialogUtil;

public final class OrderActionViewBinder$12 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder this$0;
    public final Context val$context;
    public final String val$scsType;

    public OrderActionViewBinder$12(OrderActionViewBinder this$02, Context context, String str) {
        this.this$0 = this$02;
        this.val$context = context;
        this.val$scsType = str;
    }

    @Override
    public final void onClick(View v) {
        OrderActionViewBinder.trackServicesOnlineClick(this.this$0);
        // Only BaseActivity contexts take the request path, because only that path shows a dialog
        // on the context.
        if (this.val$context instanceof BaseActivity) {
            // The progress dialog is dismissed once the request is unsubscribed
            ProgressDialog progressDialog = ProgressDialogUtil.showDialog(this.val$context, AppEnv.getApplication().getString(R.string.order_progress_desc));
            // The dismiss action is attached to the observable before it is handed to
            // WMNetwork.request, and the request is tied to the context through
            // ObjectIdentity.identityOf.
            WMNetwork.request(WMNetwork.getService(ScsInterface.class).requestScsInfo(2, this.val$scsType).doOnUnsubscribe(new OrderActionViewBinder$12$1(this, progressDialog)), new OrderActionViewBinder$12$2(this), ObjectIdentity.identityOf(this.val$context));
        } else {
            OrderActionViewBinder.sendCustomerServiceRequest(this.this$0, this.val$context, OrderActionViewBinder.getAccountNameFor(this.this$0), this.val$scsType);
        }
    }
}
