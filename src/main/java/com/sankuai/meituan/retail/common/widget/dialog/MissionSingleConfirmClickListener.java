/*
 * Handles the confirm button click after MissionDialog.setConfirmButtonText has switched to
 * single-button mode; it forwards exactly as the two-button confirm listener does, passing the
 * result of getDialog and the view, and leaves dismissing to the callback.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class MissionSingleConfirmClickListener implements View.OnClickListener {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MissionDialog dialog;
    private final SimpleViewDialog.OnViewCreatedListener listener;

    public MissionSingleConfirmClickListener(MissionDialog dialog, SimpleViewDialog.OnViewCreatedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null callback leaves the click without effect.
        if (listener != null) {
            listener.onClick(dialog.getDialog(), v);
        }
    }
}
