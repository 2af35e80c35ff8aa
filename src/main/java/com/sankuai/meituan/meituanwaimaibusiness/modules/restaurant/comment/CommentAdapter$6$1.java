/*
 * Callback for the coupons request sent by CommentAdapter$6. Success and error both go into one
 * handler, and error passes null, so after an error only the base error handling shows anything. A
 * non-empty string result opens as a page in the adapter's activity. An empty or null string shows
 * a failure toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.utils.ProgressDialogUtils;
import com.sankuai.wme.utils.ToastUtils;

public final class CommentAdapter$6$1 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProgressDialog dialog;
    public final CommentAdapter$6 parent;

    public CommentAdapter$6$1(CommentAdapter$6 commentAdapter$6, ProgressDialog progressDialog) {
        this.parent = commentAdapter$6;
        this.dialog = progressDialog;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        handleCouponsResponse((StringResponse) baseResponse);
    }

    @Override
    public final void onError(@NonNull ErrorResponse errorResponse) {
        super.onError(errorResponse);
        handleCouponsResponse(null);
    }

    private void handleCouponsResponse(StringResponse stringResponse) {
        // The dialog is dismissed before any branch, so the loading dialog closes whatever the
        // outcome.
        ProgressDialogUtils.dismiss(this.dialog);
        if (stringResponse != null) {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // gives the failure toast.
            if (TextUtils.isEmpty(stringResponse.data)) {
                ToastUtils.show((Context) CommentAdapter.getActivity(this.parent.adapter), AppEnv.getContext().getString(R.string.comment_coupons_fail));
            } else {
                KnbNavigator.openPage(CommentAdapter.getActivity(this.parent.adapter), stringResponse.data);
            }
        }
    }
}
