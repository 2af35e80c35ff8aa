/*
 * Runnable that, when run, asks the given plugin for storage permission through its static bridge.
 * It is handed to requestCameraPermissionThen as the follow-up step.
 */
package com.sankuai.meituan.retail;

public final class RetailFlutterPrivacyPlugin$1 implements Runnable {
    public final RetailFlutterPrivacyPlugin plugin;

    public RetailFlutterPrivacyPlugin$1(RetailFlutterPrivacyPlugin retailFlutterPrivacyPlugin) {
        this.plugin = retailFlutterPrivacyPlugin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RetailFlutterPrivacyPlugin.requestStoragePermissionFor(plugin);
    }
}
