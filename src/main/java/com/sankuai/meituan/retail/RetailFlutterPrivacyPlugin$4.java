/*
 * Grant callback for the storage-only request. It only writes a debug log, so nothing further runs
 * and nothing is reported back to Flutter.
 */
package com.sankuai.meituan.retail;

import com.sankuai.wme.utils.AppLogger;

import meituan.permission.PermissionHandler;

public final class RetailFlutterPrivacyPlugin$4 implements PermissionHandler.SimpleCallback {
    public final RetailFlutterPrivacyPlugin plugin;

    public RetailFlutterPrivacyPlugin$4(RetailFlutterPrivacyPlugin retailFlutterPrivacyPlugin) {
        this.plugin = retailFlutterPrivacyPlugin;
    }

    @Override
    public final void onGranted() {
        AppLogger.logDebug("PrivacyPlugin", " album ");
    }
}
