/*
 * Show listener that opens the bottom sheet fully when the dialog appears, instead of leaving it
 * in its default state. It treats the shown dialog as a BottomSheetDialog, finds the sheet
 * container and sets that container's behaviour state. Any exception on this path is swallowed, so
 * a failure only leaves the sheet as it was.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class QuickConfirmOrderDialog$4 implements DialogInterface.OnShowListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickConfirmOrderDialog dialog;

    public QuickConfirmOrderDialog$4(QuickConfirmOrderDialog quickConfirmOrderDialog) {
        this.dialog = quickConfirmOrderDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "c5d9958d5c253af6bd59fdc1f48014b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "c5d9958d5c253af6bd59fdc1f48014b3");
            return;
        }
        try {
            // design_bottom_sheet is the support library's id for the sheet container. A dialog
            // that is not a BottomSheetDialog throws ClassCastException here, and the catch below
            // absorbs it.
            FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                // With no container there is nothing to expand, so the sheet keeps its default
                // state.
                return;
            }
            // 展开底部弹窗
            BottomSheetBehavior.from(bottomSheet).setState(3);
        } catch (Exception e) {
        }
    }
}
