/*
 * Response callback for the urge-visit request started by `AuditInfoListView$4`. On success it
 * shows a text dialog whose body is the response's `data` string and whose confirm label comes
 * from a string resource; both are reached through `parent.listView`'s host context. Errors go to
 * the Robust patch when one handles them, otherwise to `ResponseSubscriber`'s default handling.
 */
package com.sankuai.meituan.retail.view.widget;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;

public final class AuditInfoListView$4$1 extends ResponseSubscriber<BaseResponse<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView$4 parent;

    public AuditInfoListView$4$1(AuditInfoListView$4 parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<String> response) {
        String data = response.data;
        // The host context is cast to `Activity`, so the list view must be hosted by an Activity
        // or this cast throws `ClassCastException`.
        DialogUtils.showTextDialog((Activity) AuditInfoListView.getHostContext(this.parent.listView), null, data, AuditInfoListView.getHostContext(this.parent.listView).getString(R.string.retail_open_gate_audit_dialog_confirm), null, "", null);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<String>> wrapper) {
        Object[] args = {wrapper};
        ChangeQuickRedirect changeQuickRedirect = AuditInfoListView$4$1.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            // Returning here means a patched handler fully replaces the default error handling
            // instead of running before it.
            return;
        }
        super.handleError(wrapper);
    }
}
