/*
 * Carries one Horn debug toggle off the platform thread: the plugin starts it on a new thread, and
 * run forwards the captured type and flag to Horn.debug.
 */
package com.sankuai.mtflutter.mtf_horn;

import com.meituan.android.common.horn.Horn;
import com.meituan.robust.ChangeQuickRedirect;

public final class DebugRunnable implements Runnable {
    public static   ChangeQuickRedirect changeQuickRedirect;
    public final MtfHornPlugin plugin;
    public final String type;
    public final boolean enable;

    public DebugRunnable(MtfHornPlugin plugin, String type, boolean enable) {
        this.plugin = plugin;
        this.type = type;
        this.enable = enable;
    }

    @Override
    public void run() {
        // The application context is read from the plugin's binding when the thread runs, not when
        // the runnable was built.
        Horn.debug(this.plugin.getPluginBinding().getApplicationContext(), this.type, this.enable);
    }
}
