/*
 * Shows single-button, non-cancelable alert dialogs on an activity. The only button uses the
 * retail_known label and passes the click to the given listener.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public final class DialogUtil {

    /**
     * Resource-id variant of showDialog: title and message are string resource ids that the
     * builder resolves.
     */
    public static void showDialogById(@NonNull Activity context, @StringRes int title,
                                      @StringRes int message, DialogInterface.OnClickListener listener) {

        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        builder.setTitleRes(title);
        builder.setMessageRes(message);
        builder.setNegativeButtonRes(R.string.retail_known, listener);
        builder.setCancelable(false);
        builder.create().show();
    }

    public static void showDialog(@NonNull Activity context, String title,
                                  String message, DialogInterface.OnClickListener listener) {

        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButtonRes(R.string.retail_known, listener);
        builder.setCancelable(false);
        builder.create().show();
    }

    private static WmAlertDialog createConfirmDialog(Activity context, String title,
                                                     String message) {
        // Passes 确认 as the first button label with no listener, plus an empty second label;
        // DialogUtils.showTextDialog produces the returned dialog.
        return DialogUtils.showTextDialog(context, title, message, "确认", null, "", null);
    }
}
