/*
 * Click listener holding an activity and a dialog; each click forwards both, plus the clicked
 * view, to MSCMMPRouterActivity.onConfirmClicked.
 */
package com.meituan.msc.dev.devtools;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RouterDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCMMPRouterActivity activity;
    /**
     * Held for the listener's whole lifetime, so the dialog stays reachable as long as this
     * listener is attached.
     */
    public final Dialog dialog;

    private RouterDialogClickListener(MSCMMPRouterActivity mSCMMPRouterActivity, Dialog dialog) {
        this.activity = mSCMMPRouterActivity;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(MSCMMPRouterActivity mSCMMPRouterActivity, Dialog dialog) {
        return new RouterDialogClickListener(mSCMMPRouterActivity, dialog);
    }

    @Override
    public final void onClick(View view) {
        MSCMMPRouterActivity.onConfirmClicked(this.activity, this.dialog, view);
    }
}
