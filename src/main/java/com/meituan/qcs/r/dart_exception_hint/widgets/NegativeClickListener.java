/*
 * Click handler for the dialog's cancel button. It passes the click to the builder's single
 * positiveListener, tagged as BUTTON_NEGATIVE, and then closes the dialog.
 */
package com.meituan.qcs.r.dart_exception_hint.widgets;

import android.content.DialogInterface;
import android.view.View;

/**
 * negative button listener
 */
public final class NegativeClickListener implements View.OnClickListener {
    private final QcsDialog dialog;
    private final QcsDialog.Builder builder;

    /**
     * 构造函数
     *
     * @param dialog  dialog
     * @param builder builder
     */
    public NegativeClickListener(QcsDialog dialog, QcsDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        if (null != builder.positiveListener) {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        // The dialog is dismissed even when no listener is set, so a cancel click always closes
        // the dialog.
        dialog.dismiss();
    }
}
