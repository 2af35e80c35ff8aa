/*
 * Base response subscriber that turns three server codes into UI and reports back to subclasses
 * only through the abstract onComplete hook. isValidResponse lets codes 2, 3 and 101 past the base
 * check. The final onSuccess then shows a blocking alert for 2, a restriction dialog for 101 and a
 * toast for 3. onComplete runs right after the toast for 3 and when the alert's confirm button is
 * pressed for 2, but never for 101. Each method first asks Robust's PatchProxy whether a patch
 * handles the call, and if one does, the body is skipped.
 */
package com.sankuai.wme.wmproduct.net.request.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.util.FoodUtil;

public abstract class DialogResponseListener<T extends BaseResponse> extends ResponseSubscriber<T> {

    /**
     * onSuccess tests the literals 2 and 3, so changing these constants does not change that
     * logic.
     */
    public static final int CODE_DIALOG = 2;
    public static final int CODE_FINISH = 3;
    /**
     * Used to build the alert and toast on each onSuccess, so this Activity should still be
     * showing when the response arrives.
     */
    public Activity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    private DialogResponseListener(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "502b029d4b8e68863712f193b95a75b5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "502b029d4b8e68863712f193b95a75b5");
            return;
        }
        this.activity = activity;
    }

    @Override
    public final void onSuccess(T response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d6d17f4c0561dc07a4bf15d777e45b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d6d17f4c0561dc07a4bf15d777e45b1");
        } else if (response.code == 2) {
            // Code 2 repeats the showMessageDialog body inline, with a patch check under the same
            // key, so a patch for that key replaces this alert too.
            Activity activity2 = this.activity;
            String str = response.msg;
            Object[] objArr2 = {activity2, str};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "48084698c794b40ff94f1c31ecdd46c1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "48084698c794b40ff94f1c31ecdd46c1");
                return;
            }
            WmAlertDialog mAlertDialog = new WmAlertDialog.Builder(activity2).create();
            // Both cancel paths are turned off, so the dialog closes through the confirm button,
            // and that is what calls onComplete.
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.setCancelable(false);
            mAlertDialog.setMessage(str);
            mAlertDialog.setNegativeButton(activity2.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    DialogResponseListener.this.onComplete();
                }
            });
            mAlertDialog.show();
        } else if (response.code == 101) {
            // Code 101 hands the message to FoodUtil and never calls onComplete.
            FoodUtil.showRestrictionDialog(this.activity, response.msg);
        } else if (response.code == 3) {
            // Code 3 toasts and completes at once without waiting for the user; a code other than
            // 2, 3 or 101 matches no branch and does nothing.
            ToastUtils2.showToast((Context) activity, response.msg);
            onComplete();
        }
    }

    @Override
    public final boolean isValidResponse(T response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5795d3bc3e87008c5c22239b0b80bbb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5795d3bc3e87008c5c22239b0b80bbb")).booleanValue();
        } else if (response == null || !(response.code == 2 || response.code == 3 || response.code == 101)) {
            // Null and codes other than 2, 3 and 101 are left to the base check; code 3, for
            // example, returns true here and then reaches the toast branch.
            return super.isValidResponse(response);
        } else {
            return true;
        }
    }

    /**
     * The only subclass hook, because onSuccess and isValidResponse are both final.
     */
    public abstract void onComplete();

    private void showMessageDialog(Activity parentActivity, String message) {
        Object[] objArr = {parentActivity, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48084698c794b40ff94f1c31ecdd46c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48084698c794b40ff94f1c31ecdd46c1");
            return;
        }
        WmAlertDialog mAlertDialog = new WmAlertDialog.Builder(parentActivity).create();
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.setMessage(message);
        mAlertDialog.setNegativeButton(parentActivity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                DialogResponseListener.this.onComplete();
            }
        });
        mAlertDialog.show();
    }
}
