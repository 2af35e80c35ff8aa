package com.meituan.android.uitool.plugin;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Height field watcher that mirrors the width watcher.
 */
public final class PxeMeasureChangeView$2 implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PxeMeasureChangeView measureView;

    public PxeMeasureChangeView$2(PxeMeasureChangeView self) {
        this.measureView = self;
    }

    /**
     * This method is called to notify you that, within `s`,
     * the `count` characters beginning at `start`
     * are about to be replaced by new text with length `after`.
     * It is an error to attempt to make changes to `s` from
     * this callback.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This method is called to notify you that, within `s`,
     * the `count` characters beginning at `start`
     * have just replaced old text that had length `before`.
     * It is an error to attempt to make changes to `s` from
     * this callback.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This method is called to notify you that, somewhere within
     * `editable`, the text has been changed.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // Edits made before a rect view is attached are ignored. The height text goes second, and
        // the width argument is always empty, so each field only drives its own dimension.
        if (PxeMeasureChangeView.getCurrentRectView2(this.measureView) != null) {
            PxeMeasureChangeView.getCurrentRectView2(this.measureView).setDragSize("", editable.toString());
        }
    }
}
