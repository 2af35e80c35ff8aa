/*
 * Handles clicks on the close icon once MissionDialog.setCloseListener installs it in place of the
 * default dismiss; the callback receives the result of getDialog and the clicked view.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class MissionCloseClickListener implements View.OnClickListener {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MissionDialog dialog;
    private final SimpleViewDialog.OnViewCreatedListener listener;

    public MissionCloseClickListener(MissionDialog dialog, SimpleViewDialog.OnViewCreatedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a null callback the icon does nothing, not even dismiss.
        if (listener != null) {
            listener.onClick(dialog.getDialog(), v);
        }
    }
}
