/*
 * Routes clicks on a view to CaptureController.onViewClicked, passing the owning controller and
 * the clicked view.
 */
package com.meituan.android.uitool.zxing;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ScanClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CaptureController owner;

    private ScanClickListener(final CaptureController owner) {
        this.owner = owner;
    }

    /**
     * This is the only way to build the listener, because the constructor is private.
     */
    public static View.OnClickListener create(final CaptureController owner) {
        return new ScanClickListener(owner);
    }

    @Override
    public final void onClick(final View view) {
        CaptureController.onViewClicked(this.owner, view);
    }
}
