/*
 * Handles the reply to the add-signboard request sent from AddSignboardPreviewDialog$3.proceed. On
 * success it sets the host activity's result to RESULT_OK and shows a success toast. Nothing
 * happens if the dialog is no longer attached to an activity. On error it shows the server's
 * message when a StringResponse came back, and otherwise leaves the error to the ResponseCallback
 * base handling.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

public final class AddSignboardPreviewDialog$3$2 extends ResponseCallback {
    public static ChangeQuickRedirect quickRedirect;

    public final AddSignboardPreviewDialog$3 parent;

    /**
     * Takes the same steps as onSuccess below, for a reply already typed as StringResponse.
     */
    private void onAddSuccess(@NonNull StringResponse data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, quickRedirect, false,
                "fd3e515162e363a8b6508ece803e8eb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect, false,
                    "fd3e515162e363a8b6508ece803e8eb3");
            return;
        }
        FragmentActivity activity = parent.dialog.getActivity();
        if (activity == null) {
            return;
        }
        // Only the result is set; nothing here finishes the activity or dismisses the dialog, so
        // both stay open after a successful add.
        activity.setResult(Activity.RESULT_OK);
        ToastUtils2.show(activity, TextFormatUtils.getString(R.string.signboard_add_success));
    }

    @Override
    public final void onError(@NonNull ResponseError error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, quickRedirect, false,
                "767358c7679bca280108c7bcd74e1174", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, quickRedirect, false,
                    "767358c7679bca280108c7bcd74e1174");
            return;
        }
        // An error carrying a response shows the server's message. Otherwise the base
        // handling in super.onError is used.
        if (error.response != null) {
            // The cast expects the error's response to be a StringResponse, which is the type the
            // request's Observable produces.
            ToastUtils2.show(parent.dialog.getDialog(), ((StringResponse) error.response).msg);
        } else {
            super.onError(error);
        }
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // The reply is cast to StringResponse before it is handed to any patch, so a reply of
        // another BaseResponse subtype would throw ClassCastException at this point.
        if (PatchProxy.isSupport(new Object[]{(StringResponse) baseResponse}, this, quickRedirect, false,
                "fd3e515162e363a8b6508ece803e8eb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(StringResponse) baseResponse}, this, quickRedirect, false,
                    "fd3e515162e363a8b6508ece803e8eb3");
        } else {
            // getActivity returns null once the fragment is detached. In that case the successful
            // reply is dropped without a toast or a result.
            FragmentActivity activity = parent.dialog.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                ToastUtils2.show(activity, TextFormatUtils.getString(R.string.signboard_add_success));
            }
        }
    }

    public AddSignboardPreviewDialog$3$2(AddSignboardPreviewDialog$3 arg) {

        this.parent = arg;
    }
}
