/*
 * Connects the margin dialog back to the grid overlay: when MeasureDialog confirms, both entered
 * texts go unchanged to the owning PxeGriddingLayout's setMargin, which parses them and redraws.
 */
package com.meituan.android.uitool.plugin;

import com.meituan.android.uitool.dialog.MeasureDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class PxeGriddingLayout$1 implements MeasureDialog.MeasureCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PxeGriddingLayout gridLayout;

    public PxeGriddingLayout$1(PxeGriddingLayout self) {
        this.gridLayout = self;
    }

    @Override
    public final void onConfirm(String leftText, String rightText) {
        this.gridLayout.setMargin(leftText, rightText);
    }
}
