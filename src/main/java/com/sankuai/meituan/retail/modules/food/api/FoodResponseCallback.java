/*
 * Base callback for product requests that treats reply codes 2 and 3 as results to handle rather
 * than errors. isValidResponse lets them through, onSuccess passes every accepted reply to
 * onFoodSuccess, and only codes 2 and 3 act there. Code 2 shows the server message in a dialog
 * that can't be dismissed and calls onConfirmed only when its button is pressed. Code 3 shows the
 * message as a toast and calls onConfirmed at once. Subclasses supply onConfirmed, and the
 * activity given to the constructor owns the dialog.
 */
package com.sankuai.meituan.retail.modules.food.api;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;

public abstract class FoodResponseCallback<T extends BaseResponse> extends ResponseCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;

    public abstract void onConfirmed();

    public FoodResponseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final boolean isValidResponse(T t) {
        // Without codes 2 and 3 here, those replies would take the error path and never reach
        // onSuccess.
        return WMNetwork.getInstance().isSuccess(t.code, null) || t.code == 2 || t.code == 3;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public void onSuccess(T t) {
        // Subclasses that override onSuccess skip onFoodSuccess unless they call super, as
        // FoodActionCallback does for codes other than 0.
        onFoodSuccess(t);
    }

    /**
     * The success hook under the name newer callers override (calling super for codes 2 and 3).
     */
    public void onFoodSuccess(T t) {
        // Any other accepted code, such as one WMNetwork counts as success, falls through both
        // branches and does nothing here.
        if (t.code == 2) {
            showConfirmDialog(this.activity, t.msg);
        } else if (t.code == 3) {
            ToastUtils2.showToast(t.msg);
            onConfirmed();
        }
    }

    private void showConfirmDialog(Activity activity, String str) {
        WmAlertDialog create = new WmAlertDialog.Builder(activity).create();
        // With both outside touch and back disabled, the button is the only way to close the
        // dialog, so closing it always runs onConfirmed.
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(false);
        create.setMessage(str);
        // The confirm label sits in the negative-button slot, and its click is the one route to
        // onConfirmed for code 2.
        create.setNegativeButton(activity.getString(R.string.retail_confirm), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                FoodResponseCallback.this.onConfirmed();
            }
        });
        create.show();
    }
}
