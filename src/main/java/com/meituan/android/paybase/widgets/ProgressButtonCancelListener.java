/*
 * Turns the cancel of a ProgressButton's dialog into a reset of that button. It clears the loading
 * flag, stops the animator, dismisses the progress dialog if it is still up, and puts the original
 * text back. It works directly on the button's fields, so it must stay in this package.
 */
package com.meituan.android.paybase.widgets;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 对话框取消时停止加载动画、关闭进度对话框并恢复按钮文字
 */
public final class ProgressButtonCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProgressButton progressButton;

    private ProgressButtonCancelListener(ProgressButton param) {
        this.progressButton = param;
    }

    /**
     * Gives a new listener bound to one button on each call. Nothing is shared between listeners.
     */
    public static DialogInterface.OnCancelListener createListener(ProgressButton param) {
        return new ProgressButtonCancelListener(param);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ProgressButton progressButton = this.progressButton;
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = ProgressButton.changeQuickRedirect;
        // If PatchProxy.isSupport accepts the call, the whole cancel is handed to accessDispatch
        // and nothing below runs.
        if (PatchProxy.isSupport(objArr, progressButton, changeQuickRedirect2, false, "76b52fe8fcbf0e8bab5160e8e6875460", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, progressButton, changeQuickRedirect2, false, "76b52fe8fcbf0e8bab5160e8e6875460");
            return;
        }
        // The flag is cleared before the animator is cancelled. If it were not, the loading state
        // would stay on after cancel.
        progressButton.loading = false;
        if (progressButton.animator != null) {
            progressButton.animator.cancel();
        }
        // 关闭仍在显示的进度对话框
        Object[] dismissArgs = new Object[0];
        ChangeQuickRedirect dismissRedirect = ProgressButton.changeQuickRedirect;
        // The dismiss step has its own PatchProxy check. When that check is taken, the dialog is
        // left to the dispatched code and is not dismissed here.
        if (PatchProxy.isSupport(dismissArgs, progressButton, dismissRedirect, false, "9852b71f476be0f294a894865b605059", 4611686018427387904L)) {
            PatchProxy.accessDispatch(dismissArgs, progressButton, dismissRedirect, false, "9852b71f476be0f294a894865b605059");
        } else if (progressButton.progressDialog != null && progressButton.progressDialog.isShowing()) {
            progressButton.progressDialog.dismiss();
        }
        progressButton.setText(progressButton.originalText);
        // postInvalidate only queues a redraw. The button repaints on its next frame, after the
        // text has been restored.
        progressButton.postInvalidate();
    }
}
