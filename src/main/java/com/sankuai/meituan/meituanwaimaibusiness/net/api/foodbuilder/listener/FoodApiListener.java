package com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.dialog.CommonDialog;

/**
 * Callback of the food requests (FoodApi). Like FoodBaseListener it also accepts codes 2 and 3:
 * code 2 (the food data was changed elsewhere) shows a dialog whose confirm calls
 * onDataInconsistent, code 3 toasts the message and calls onDataInconsistent at once.
 * By default onDataInconsistent reloads the screen through reloadData.
 */
public class FoodApiListener<T extends BaseResponse> extends ResponseCallback<T> {
    protected Activity activity;

    public FoodApiListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean isValidResponse(@NonNull T response) {
        return super.isValidResponse(response) || response.code == 2 || response.code == 3;
    }

    @Override
    public void onSuccess(@NonNull T response) {
        if (response.code == 2) {
            showDataNotConsistentDialog(this.activity, response.msg);
        } else if (response.code == 3) {
            Toast.makeText(this.activity, response.msg, Toast.LENGTH_SHORT).show();
            onDataInconsistent();
        }
    }

    public void onDataInconsistent() {
        reloadData();
    }

    public void reloadData() {
    }

    public void showDataNotConsistentDialog(Activity activity, String errMsg) {
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(activity).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(errMsg);
        dialog.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onDataInconsistent();
            }
        });
        dialog.show();
    }
}
