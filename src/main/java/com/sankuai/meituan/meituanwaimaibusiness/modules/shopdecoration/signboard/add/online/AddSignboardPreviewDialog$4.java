/*
 * Handles the reply to the add-signboard request sent by addSignboard. On success it marks the
 * hosting activity's result as OK and shows a success toast on that activity. On an error that
 * carries a response body, it shows the body's msg on the dialog window. Errors without a body
 * fall back to the base ResponseCallback handling.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

public final class AddSignboardPreviewDialog$4 extends ResponseCallback<StringResponse> {
    public static ChangeQuickRedirect patchRedirect;
    public final AddSignboardPreviewDialog dialog;

    public AddSignboardPreviewDialog$4(AddSignboardPreviewDialog addSignboardPreviewDialog) {
        this.dialog = addSignboardPreviewDialog;
    }

    public final void onSuccess(@NonNull StringResponse stringResponse) {
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{stringResponse}, this, patchRedirect, false, "e97fe6e09b192fdb3181d3245e91211f", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringResponse}, this, patchRedirect, false, "e97fe6e09b192fdb3181d3245e91211f", new Class[]{StringResponse.class}, Void.TYPE);
            return;
        }
        FragmentActivity activity = this.dialog.getActivity();
        // -1 is Activity.RESULT_OK, so whoever started the activity for a result sees success once
        // it finishes.
        activity.setResult(-1);
        // The toast is bound to the activity, and the dialog stays as it is in this branch.
        ToastUtils2.show(activity, TextFormatUtils.getString(R.string.signboard_add_success));
    }

    public final void onErrorResponse(@NonNull ResponseError<StringResponse> responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "8959a89c761424e5d22b2c18d406d6f9", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            // The branches are exclusive: patch dispatch first, then the server-message case, then
            // the generic case.
            PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "8959a89c761424e5d22b2c18d406d6f9", new Class[]{ResponseError.class}, Void.TYPE);
        } else if (responseError.response != null) {
            // The message comes from the server's error body and is shown against the dialog
            // window, not the activity.
            ToastUtils2.show(this.dialog.getDialog(), responseError.response.msg);
        } else {
            // With no response (network error, timeout) the base handling shows the message.
            super.onErrorResponse(responseError);
        }
    }
}
