/*
 * Turns a WifiError into a follow-up action for the user. CONNECT_WIFI_ADDED and
 * CONNECT_ADD_NET_ID_ERROR open Wi-Fi settings, and a missing window permission opens the
 * overlay-permission settings. The quick-app first-use case records that its dialog has been
 * shown, and every other error does nothing. openWifiSettings tries up to three settings screens
 * in turn and stops at the first launch that does not fail.
 */
package com.meituan.android.pin.bosswifi.errorhandler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.quick.QuickChannelPrefs;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.RomUtils;

public final class WifiErrorHandler {
    static {Paladin.record(7850030823600774458L);}
    public static void handle(Activity activity, String ssid, WifiError error) {
        // A null error throws NullPointerException, because switching on an enum dereferences it.
        switch (error) {
            case CONNECT_WIFI_ADDED:
            case CONNECT_ADD_NET_ID_ERROR:
                openWifiSettings(activity, ssid);
                break;
            // 未开启窗口权限
            case CONNECT_NO_WINDOW_PERMISSION:
                openWindowPermission(activity);
                break;

            case NEED_SHOW_FIRST_USER_DIALOG_QUICK_APP:
                QuickChannelPrefs.setShowedFirstUseDialog(true);
                break;

            default:
                break;
        }

    }

    private static void openWindowPermission(Activity activity) {
        PinPermissionUtils.openOverlayPermissionSettings(activity);
    }

    private static void openWifiSettings(Activity activity, String ssid) {
        // 小米手机使用MIUI独有的方式跳转
        if (RomUtils.isXiaomi()) {
            try {
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName(
                        "com.android.settings",
                        "com.android.settings.SubSettings");
                intent.setComponent(componentName);
                intent.setPackage("com.android.settings");
                intent.putExtra(":settings:show_fragment", "com.android.settings.wifi.MiuiSavedAccessPointsWifiSettings");
                // NEW_TASK lets the settings screen open in its own task, and CLEAR_TOP reuses an
                // existing instance of the target activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            } catch (Throwable e) {
                LogUtils2.error("PinWifiManager", "openWifiSettings error = " + e.getMessage());
            }
        }

        // 第⼀种⽅式：跳转至已保存网络页面
        try {
            Intent intent = new Intent("android.settings.WIFI_SAVED_NETWORK_SETTINGS");
            intent.setPackage("com.android.settings");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This action is not resolvable on every device, so it is checked first. If nothing
            // handles it, the code falls through to the general Wi-Fi settings without throwing.
            if (RomUtils.canResolveIntent(intent)) {
                activity.startActivity(intent);
                return;
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", "openWifiSettings error = " + e.getMessage());
        }

        // 第⼆种⽅式：跳转到系统Wifi设置页⾯
        try {
            // This is the last fallback, the standard Wi-Fi settings action; if it fails, the
            // error is only logged.
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", "openWifiSettings error = " + e.getMessage());
        }
    }
}
