/*
 * Forwards every global layout pass of the view tree it is registered on to
 * SafeEditText.updateLayout.
 */
package com.meituan.android.paybase.widgets.keyboard;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SafeEditText editText;

    private LayoutListener(SafeEditText editText) {
        this.editText = editText;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(SafeEditText editText) {
        return new LayoutListener(editText);
    }

    @Override
    public final void onGlobalLayout() {
        // This runs after each layout change, so updateLayout can be called many times, and the
        // listener keeps the field referenced until it is removed from the ViewTreeObserver.
        this.editText.updateLayout();
    }
}
