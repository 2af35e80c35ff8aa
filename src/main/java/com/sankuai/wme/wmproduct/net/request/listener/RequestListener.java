package com.sankuai.wme.wmproduct.net.request.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.util.FoodUtil;

/**
 * A ResponseCallback for item writes of a screen that, like DialogResponseListener, also accepts
 * answers with code 2, 3 and 101: code 2 (the items changed elsewhere) shows the message and, once
 * confirmed, calls onConflict and onDataInconsistent; code 3 shows the message as a toast and
 * calls onFinish; code 101 shows the restriction dialog. Subclasses override the hooks they need
 * and call super.onSuccess.
 */
public abstract class RequestListener<T extends BaseResponse> extends ResponseCallback<T> {

    public static final int CODE_CONFLICT = 2;
    public static final int CODE_FINISH = 3;
    public static final int CODE_RESTRICTION = 101;

    public Activity activity;

    public RequestListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isValidResponse(@NonNull T response) {
        if (response.code == CODE_CONFLICT || response.code == CODE_FINISH || response.code == CODE_RESTRICTION) {
            return true;
        }
        return super.isValidResponse(response);
    }

    @Override
    public void onSuccess(@NonNull T response) {
        if (response.code == CODE_CONFLICT) {
            showConflictDialog(response.msg);
        } else if (response.code == CODE_FINISH) {
            if (activity != null) {
                ToastUtils2.showToast((Context) activity, response.msg);
            }
            onFinish();
        } else if (response.code == CODE_RESTRICTION) {
            if (activity != null) {
                FoodUtil.showRestrictionDialog(activity, response.msg);
            }
        }
    }

    private void showConflictDialog(String message) {
        if (activity == null || activity.isFinishing()) {
            onConflict();
            onDataInconsistent();
            return;
        }
        WmAlertDialog dialog = new WmAlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setNegativeButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                onConflict();
                onDataInconsistent();
            }
        });
        dialog.show();
    }

    /**
     * The items were changed elsewhere; the screen reloads them.
     */
    public void onConflict() {
    }

    /**
     * By default the screen reloads its data through onPrepare, as the older FoodApiListener
     * does through reloadData.
     */
    public void onDataInconsistent() {
        onPrepare();
    }

    /**
     * Reloads the screen's data after the items were changed elsewhere.
     */
    public void onPrepare() {
    }

    public void onFinish() {
    }
}
