/*
 * Runnable that detaches its view from a ViewGroup parent when run. The container hooks post it to
 * the view's queue, and a view without such a parent is left alone.
 */
package com.meituan.msc.dev.aop;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;

public final class ViewRemover implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View view;

    public ViewRemover(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
