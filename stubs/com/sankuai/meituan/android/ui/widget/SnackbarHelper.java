// Stand-in for com.sankuai.meituan.android.ui.widget.SnackbarHelper of the Meituan UI widget library: builds the library's SnackBar (not the original).
package com.sankuai.meituan.android.ui.widget;

import android.view.View;

public final class SnackbarHelper {
    private SnackbarHelper() {
    }

    public static SnackBar make(View view, CharSequence text, int duration) {
        return new SnackBar(view, text, duration);
    }
}
