/*
 * Click handler for the dialog's confirm button. It passes the click to the builder's
 * positiveListener, tagged as BUTTON_POSITIVE, but does not dismiss the dialog.
 */
package com.meituan.qcs.r.dart_exception_hint.widgets;

import android.content.DialogInterface;
import android.view.View;

/**
 * positive button click listener
 */
public final class PositiveClickListener implements View.OnClickListener {
    private final QcsDialog dialog;
    private final QcsDialog.Builder builder;

    /**
     * 构造函数
     *
     * @param dialog  dialog
     * @param builder builder
     */
    public PositiveClickListener(QcsDialog dialog, QcsDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read from the builder on each click, so it can be set or replaced after
        // the dialog is created. With no listener, the click does nothing.
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
