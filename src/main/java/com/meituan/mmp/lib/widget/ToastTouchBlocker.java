package com.meituan.mmp.lib.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * ToastView sets this as its touch listener only while the mask is enabled, and removes it when
 * the mask is turned off.
 */
public final class ToastTouchBlocker implements View.OnTouchListener {

    public static ChangeQuickRedirect patchRedirect;

    public final ToastView toastView;

    public ToastTouchBlocker(ToastView toastView) {
        this.toastView = toastView;
    }

    // Consumes every touch so that the content beneath the mask cannot be touched.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
