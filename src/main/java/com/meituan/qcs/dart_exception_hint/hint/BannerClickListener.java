/*
 * A banner tap removes the hint's banner, which cancels its auto-dismiss, then opens the hint's
 * detail dialog.
 */
package com.meituan.qcs.dart_exception_hint.hint;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        hint.dismiss();
        hint.showDetailDialog();
    }

    public final DartExceptionHint hint;

    public BannerClickListener(DartExceptionHint hint) {
        this.hint = hint;
    }
}
