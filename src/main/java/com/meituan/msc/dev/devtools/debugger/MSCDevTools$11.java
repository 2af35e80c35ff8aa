/*
 * Finishes the host when it is an Activity, after detaching it from the tools instance, then posts
 * the given runnable to the main thread one second later. The delayed post happens even when there
 * is no Activity to finish.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.app.Activity;

import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDevTools$11 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDevTools tools;
    public final Runnable runnable;

    public MSCDevTools$11(MSCDevTools tools, Runnable runnable) {
        this.tools = tools;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        if (MSCDevTools.getHostContext(this.tools) instanceof Activity) {
            MSCDevTools.detachHost(this.tools);
            ((Activity) MSCDevTools.getHostContext(this.tools)).finish();
        }
        MainThread2.postToMainThreadDelayed(this.runnable, 1000L);
    }
}
