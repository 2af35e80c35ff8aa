/*
 * Handles the confirm button click in the two-button mode set by MissionDialog.setButtons,
 * forwarding the result of getDialog and the clicked view to the caller's callback without
 * dismissing anything.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class MissionConfirmClickListener implements View.OnClickListener {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MissionDialog dialog;
    private final SimpleViewDialog.OnViewCreatedListener listener;

    public MissionConfirmClickListener(MissionDialog dialog, SimpleViewDialog.OnViewCreatedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Skips the call when no callback was given.
        if (listener != null) {
            listener.onClick(dialog.getDialog(), v);
        }
    }
}
