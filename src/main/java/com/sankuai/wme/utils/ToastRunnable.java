/*
 * Holds a view, text and int so that a ToastBar can be shown later on the UI thread. The int named
 * duration is passed to setGravity.
 */
package com.sankuai.wme.utils;

import android.view.View;

import com.sankuai.meituan.android.ui.widget.ToastBar;

public final class ToastRunnable implements Runnable {

    public final View view;
    public final CharSequence message;
    public final int duration;

    public ToastRunnable(View view, CharSequence message, int duration) {
        this.view = view;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastBar.make(view, message, -1).setGravity(duration).show();
    }
}
