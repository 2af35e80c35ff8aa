/*
 * Runs on the main looper after HandlerCallback posts it, passing the captured enable flag and
 * value to the plugin's sendEvent under the callback's handlerId, which names the channel the
 * event goes out on.
 */
package com.sankuai.mtflutter.mtf_horn;

import com.meituan.robust.ChangeQuickRedirect;

public final class HandlerRunnable implements Runnable {
    public static   ChangeQuickRedirect changeQuickRedirect;
    public final HandlerCallback callback;
    public final boolean enable;
    public final String value;

    public HandlerRunnable(HandlerCallback handlerCallback, boolean enable, String value) {
        callback = handlerCallback;
        this.enable = enable;
        this.value = value;
    }

    @Override
    public void run() {
        callback.plugin.sendEvent(callback.handlerId, enable, value);
    }
}
