/*
 * Confirm button handler for the swimlane dialog: it reads the typed text, rejects empty input
 * with a toast and leaves the dialog open for correction, and otherwise passes the text to the IM
 * client's setSwimlane before dismissing.
 */
package com.sankuai.meituan.retail.common.smile;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.im.IMClient;

final class ConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmileFloatingView floatingView;
    private final EditText input;
    private final Dialog dialog;

    ConfirmClickListener(SmileFloatingView floatingView, EditText input, Dialog dialog) {
        this.floatingView = floatingView;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String editString = String.valueOf(input.getText());
        // Only empty text is rejected; nothing is trimmed, so input made only of whitespace is
        // passed on unchanged.
        if (TextUtils.isEmpty(editString)) {
            ToastUtils2.showToast("请输入正确的泳道名称");
            return;
        }
        IMClient.getInstance()
                .setSwimlane(editString);
        dialog.dismiss();
    }
}
