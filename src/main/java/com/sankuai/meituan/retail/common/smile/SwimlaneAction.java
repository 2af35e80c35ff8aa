/*
 * Menu action that opens the swimlane-input dialog, where ConfirmClickListener applies the typed
 * name and CancelClickListener closes the dialog without changes.
 */
package com.sankuai.meituan.retail.common.smile;

import com.meituan.robust.ChangeQuickRedirect;

final class SwimlaneAction implements ItemAction.ClickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmileFloatingView floatingView;

    SwimlaneAction(SmileFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void onClick() {
        floatingView.showSwimlaneDialog();
    }
}
