/*
 * Decides whether a system-setting guide applies: permissionGuideId shows when the gallery
 * permission is missing, wifiSleepGuideId when Wi-Fi may sleep, keepAliveGuideId when keep-alive
 * is off; any other id never shows.
 */
package com.sankuai.wme.data.horn.dialog;

import android.app.Activity;
import android.provider.Settings;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;

public final class SystemSettingGuide extends GuideAction {
    static {
        Paladin.record(-353752388940944063L);
    }

    public static final int permissionGuideId = 0x03;
    public static final int wifiSleepGuideId = 0x04;
    public static final int keepAliveGuideId = 0x05;

    @Override
    public final boolean shouldShow(GuideData guideData, Activity activity) {
        try {
            if (guideData.id == SystemSettingGuide.permissionGuideId) {
                return !GalleryPermissionUtil.hasPermission(activity);
            } else if (guideData.id == SystemSettingGuide.wifiSleepGuideId) {
                // getInt without a default throws SettingNotFoundException when the setting is
                // absent, which the catch turns into not showing the guide.
                int value = Settings.System.getInt(activity.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY);
                // WIFI_SLEEP_POLICY_NEVER == 2
                return value != Settings.System.WIFI_SLEEP_POLICY_NEVER;
            } else if (guideData.id == SystemSettingGuide.keepAliveGuideId) {
                return !SettingGuideUtil.isKeepAliveEnabled(activity);
            } else {
                return false;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
