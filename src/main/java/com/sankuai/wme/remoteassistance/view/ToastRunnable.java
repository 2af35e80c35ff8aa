/*
 * Wraps one Toast so that showing it can be posted to a handler as a Runnable, for example after a
 * delay.
 */
package com.sankuai.wme.remoteassistance.view;

import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;

public final class ToastRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Toast toast;

    public ToastRunnable(Toast toast) {
        this.toast = toast;
    }

    public final void run() {
        toast.show();
    }
}
