/*
 * Handles the reply to the urge-visit request sent by the click listener that creates it: on
 * success the reply's text is shown in a dialog with one confirm label, and on error handling is
 * left to the base callback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.DialogHelper;

public final class AuditInfoListView$4$1 extends ResponseCallback {
    public final AuditInfoListView$4 outer;
    public static ChangeQuickRedirect changeQuickRedirect;

    public AuditInfoListView$4$1(AuditInfoListView$4 auditInfoListView$4) {
        this.outer = auditInfoListView$4;
    }

    /**
     * Uses the response's data text as the dialog message and a string resource as the confirm
     * label; the remaining arguments are passed as null or empty.
     */
    private void showConfirmDialog(@NonNull StringResponse response) {
        String data = response.data;
        // The view's context is cast to Activity, so the view must be hosted in an Activity or
        // this throws ClassCastException.
        Activity activity = (Activity) AuditInfoListView.contextOf(this.outer.outer);
        String string = AuditInfoListView.contextOf(this.outer.outer).getString(R.string.audit_dialog_confirm);
        DialogHelper.show(activity, null, data, string, null, "", null);
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
    public final void onSuccess(@NonNull BaseResponse response) {
        // The success response must be a StringResponse; any other subtype throws
        // ClassCastException here.
        showConfirmDialog((StringResponse) response);
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
    public final void onError(@NonNull ErrorResponse errorResponse) {
        super.onError(errorResponse);
    }
}
