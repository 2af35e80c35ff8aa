/*
 * Cancel action for the camera-and-storage request. It logs the cancellation and still runs the
 * follow-up Runnable if present, so the storage request follows whether the first request is
 * granted or cancelled.
 */
package com.sankuai.meituan.retail;

import com.sankuai.wme.utils.AppLogger;

import rx.functions.Action0;

public final class RetailFlutterPrivacyPlugin$3 implements Action0 {
    public final RetailFlutterPrivacyPlugin plugin;
    public final Runnable runnable;

    public RetailFlutterPrivacyPlugin$3(RetailFlutterPrivacyPlugin retailFlutterPrivacyPlugin, Runnable runnable) {
        this.plugin = retailFlutterPrivacyPlugin;
        this.runnable = runnable;
    }

    @Override
    public final void call() {
        AppLogger.logDebug("PrivacyPlugin", "camera cancelAction ");
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
