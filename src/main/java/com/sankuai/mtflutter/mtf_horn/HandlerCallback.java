/*
 * Relays Horn updates to one Dart listener: Horn calls onChanged, which posts a HandlerRunnable to
 * the plugin's main-looper handler so that the value is sent to the handlerId channel from the UI
 * thread, whatever thread Horn calls from.
 */
package com.sankuai.mtflutter.mtf_horn;

import android.os.Handler;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class HandlerCallback implements HornCallback {
    public static   ChangeQuickRedirect changeQuickRedirect;
    public final MtfHornPlugin plugin;
    public final String handlerId;

    public HandlerCallback(MtfHornPlugin plugin, String handlerId) {
        this.plugin = plugin;
        this.handlerId = handlerId;
    }

    @Override
    public void onChanged(final boolean enable, final String value) {
        Handler handler = plugin.getMainHandler();
        handler.post(new HandlerRunnable(this, enable, value));
    }
}
