/*
 * Grant callback for the camera-and-storage request. It logs that the check passed and then runs
 * the follow-up Runnable if one was given, which in the plugin is the storage request.
 */
package com.sankuai.meituan.retail;

import com.sankuai.wme.utils.AppLogger;

import meituan.permission.PermissionHandler;

public final class RetailFlutterPrivacyPlugin$2 implements PermissionHandler.SimpleCallback {
    public final RetailFlutterPrivacyPlugin plugin;
    public final Runnable runnable;

    public RetailFlutterPrivacyPlugin$2(RetailFlutterPrivacyPlugin retailFlutterPrivacyPlugin, Runnable runnable) {
        this.plugin = retailFlutterPrivacyPlugin;
        this.runnable = runnable;
    }

    @Override
    public final void onGranted() {
        AppLogger.logDebug("PrivacyPlugin", "camera check pass");
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
