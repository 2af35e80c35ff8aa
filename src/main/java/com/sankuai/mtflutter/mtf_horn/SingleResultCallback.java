/*
 * Answers one getValue call from Horn's cache: each onChanged posts a SingleResultRunnable to the
 * main handler, and the shared resultSent flag lets only the first of those reply, since a Flutter
 * Result takes one answer.
 */
package com.sankuai.mtflutter.mtf_horn;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.plugin.common.MethodChannel;

public final class SingleResultCallback implements HornCallback {
    public static   ChangeQuickRedirect changeQuickRedirect;
    public final MtfHornPlugin plugin;
    public final MethodChannel.Result result;
    /**
     * Read and set only inside runnables posted to the main looper.
     */
    public boolean resultSent;

    public SingleResultCallback(MtfHornPlugin plugin, MethodChannel.Result result) {
        this.plugin = plugin;
        this.result = result;
        this.resultSent = false;
    }

    @Override
    public void onChanged(final boolean enable, final String value) {
        plugin.getMainHandler().post(new SingleResultRunnable(this, enable, value));
    }
}
