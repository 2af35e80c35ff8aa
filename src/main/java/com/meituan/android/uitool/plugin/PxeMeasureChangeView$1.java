/*
 * Watches the width field of a PxeMeasureChangeView and, after each edit, passes the new text as
 * width to the bound PxeDraggingRectView's setDragSize with an empty height string.
 */
package com.meituan.android.uitool.plugin;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;

public final class PxeMeasureChangeView$1 implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PxeMeasureChangeView measureView;

    public PxeMeasureChangeView$1(PxeMeasureChangeView self) {
        this.measureView = self;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The target is read through the static accessor on every edit, so edits follow whichever
        // rect view is bound now, and nothing happens while none is.
        if (PxeMeasureChangeView.getCurrentRectView2(this.measureView) != null) {
            PxeMeasureChangeView.getCurrentRectView2(this.measureView).setDragSize(editable.toString(), "");
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
