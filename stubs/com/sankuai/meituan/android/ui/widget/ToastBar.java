// Stand-in for the Meituan UI widget library's ToastBar (not the original; no registry serves it): the bar-styled toast, shown like CustomToast.
package com.sankuai.meituan.android.ui.widget;

import android.view.View;

public class ToastBar extends CustomToast {

    public ToastBar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }

    public static ToastBar make(View view, CharSequence text, int duration) {
        return new ToastBar(view, text, duration);
    }
}
