/*
 * Filters configured setting guides down to those whose device condition currently calls for them.
 * Both public filters read a guide list from SettingGuideStore and sample power and Wi-Fi sleep
 * state once. They keep each guide whose settingCode condition holds and write the kept list back
 * through the store's matching save method. isKeepAliveEnabled is public and, as a side effect of
 * checking, also switches the notification listener on. Each method gives PatchProxy the first
 * chance to take over the call.
 */
package com.sankuai.meituan.keepalive.util;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.KeepAliveNotificationUtil;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.product.PowerConnectedReceiver;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.sniffer.SnifferUtil;

import java.util.ArrayList;
import java.util.List;

public final class SettingGuideUtil {
    /**
     * The same text is also written inline as the "GuideUtil" literal in getVisibleGuides, so
     * changing this constant does not retag that log line.
     */
    public static final String GUIDE_TAG = "GuideUtil";

    /**
     * hasStoredFloatWindowGuide reads the preference using the same text as a literal.
     */
    public static final String GUIDE_FLOAT_WINDOW_KEY = "guide_float_window";

    public static final String GUIDE_FLOAT_SHOW_KEY = "guide_float_show";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Code rules: 100 shows when the app is not exempt from battery optimization, 101 in
     * power-save mode, and 107 when the ring volume is zero. 109 shows while charging, 102 unless
     * the Wi-Fi sleep policy is never, 110 when the listener check fails, and 113 without
     * notification policy access. Any other code is kept; for example, ["100","999"] on an exempt
     * device keeps only "999".
     */
    public static ArrayList<SettingGuide> getVisibleGuides(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "91d4a6978cc241e0b54eb7889f50e5af", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "91d4a6978cc241e0b54eb7889f50e5af");
        }
        List<SettingGuide> guideList = SettingGuideStore.getSettingGuides();
        Log.e("GuideUtil", "---->>getSettingGuideList: " + guideList);
        if (guideList == null) {
            guideList = new ArrayList<>();
        }
        ArrayList<SettingGuide> showGuides = new ArrayList<>();
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // These defaults hold below API 23 and 21 respectively, when PowerManager is missing, or
        // when the call throws, so guides 100 and 101 stay hidden then.
        boolean isBatteryGuideIgnored = true;
        boolean isPowerSaveMode = false;
        if (powerManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isBatteryGuideIgnored = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    isPowerSaveMode = powerManager.isPowerSaveMode();
                }
            } catch (Exception e) {
                KeepAliveUtils.logError(e);
            }
        }
        // hasMediaVolume reads stream type 2, the ring stream, through the application context. A
        // zero volume or a failed read counts as muted.
        boolean isMediaMute = !hasMediaVolume(context.getApplicationContext());
        // A missing wifi_sleep_policy setting leaves this true, which hides guide 102. The value 2
        // is the platform's never-sleep policy.
        boolean isWifiSleepPolicyNever = true;
        try {
            isWifiSleepPolicyNever = Settings.System.getInt(context.getContentResolver(), "wifi_sleep_policy") == 2;
        } catch (Settings.SettingNotFoundException e) {
            KeepAliveUtils.logError(e);
        }
        boolean charging = PowerConnectedReceiver.isCharging();
        for (SettingGuide settingGuide : guideList) {
            // Starts true, so a guide with an unrecognized or null settingCode is kept. The
            // "100".equals form also tolerates a null code.
            boolean show = true;
            if (!"100".equals(settingGuide.settingCode)) {
                if ("101".equals(settingGuide.settingCode)) {
                    show = isPowerSaveMode;
                } else if ("107".equals(settingGuide.settingCode)) {
                    show = isMediaMute;
                } else if ("109".equals(settingGuide.settingCode)) {
                    show = charging;
                } else if ("102".equals(settingGuide.settingCode)) {
                    show = !isWifiSleepPolicyNever;
                } else if ("110".equals(settingGuide.settingCode)) {
                    show = !isKeepAliveEnabled(context);
                } else if ("113".equals(settingGuide.settingCode)) {
                    show = !isNotificationPolicyGranted(context);
                }
            } else {
                show = !isBatteryGuideIgnored;
            }
            if (show) {
                showGuides.add(settingGuide);
            }
        }
        try {
            // A failure while saving is reported to SnifferUtil and does not stop the filtered
            // list from being returned.
            SettingGuideStore.saveSettingGuides(showGuides);
        } catch (Exception e) {
            SnifferUtil.logSmellDetail("keepalive", "list_to_gson", "list_to_Json", e.getMessage());
        }
        return showGuides;
    }

    /**
     * Same filter for the auto settings list, with three differences. It reads and writes the auto
     * guides, has no rules for 107 or 109, and starts each guide as hidden, so codes other than
     * 100, 101, 102, 110 and 113 are dropped. For example, a "107" guide kept by getVisibleGuides
     * when the ring volume is zero is always dropped here.
     */
    public static ArrayList<SettingGuide> getVisibleGuidesForSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6864ffa38c915e15223586e8f4106247", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6864ffa38c915e15223586e8f4106247");
        }
        List<SettingGuide> guideList = SettingGuideStore.getAutoSettingGuides();
        if (guideList == null) {
            guideList = new ArrayList<>();
        }
        ArrayList<SettingGuide> showGuides = new ArrayList<>();
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        boolean isBatteryGuideIgnored = true;
        boolean isPowerSaveMode = false;
        if (powerManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isBatteryGuideIgnored = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    isPowerSaveMode = powerManager.isPowerSaveMode();
                }
            } catch (Exception e) {
                KeepAliveUtils.logError(e);
            }
        }
        boolean isWifiSleepPolicyNever = true;
        try {
            isWifiSleepPolicyNever = Settings.System.getInt(context.getContentResolver(), "wifi_sleep_policy") == 2;
        } catch (Settings.SettingNotFoundException e) {
            KeepAliveUtils.logError(e);
        }
        for (SettingGuide settingGuide : guideList) {
            boolean show = false;
            if (!"100".equals(settingGuide.settingCode)) {
                if ("101".equals(settingGuide.settingCode)) {
                    show = isPowerSaveMode;
                } else if ("102".equals(settingGuide.settingCode)) {
                    show = !isWifiSleepPolicyNever;
                } else if ("110".equals(settingGuide.settingCode)) {
                    show = !isKeepAliveEnabled(context);
                } else if ("113".equals(settingGuide.settingCode)) {
                    show = !isNotificationPolicyGranted(context);
                }
            } else {
                show = !isBatteryGuideIgnored;
            }
            if (show) {
                showGuides.add(settingGuide);
            }
        }
        try {
            SettingGuideStore.saveAutoSettingGuides(showGuides);
        } catch (Exception e) {
            SnifferUtil.logSmellDetail("keepalive", "list_to_gson", "list_to_Json", e.getMessage());
        }
        return showGuides;
    }

    /**
     * True when a non-empty value is stored under guide_float_window; an absent entry reads as
     * false.
     */
    private static boolean hasStoredFloatWindowGuide() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e74cd4368dda40aaebbb0f9ad8800c9c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e74cd4368dda40aaebbb0f9ad8800c9c")).booleanValue();
        }
        return !TextUtils.isEmpty(SettingGuideStore.getSettingGuidePref("guide_float_window", ""));
    }

    private static boolean hasMediaVolume(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1fd19258f974edb304a37cd78eafcf86", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1fd19258f974edb304a37cd78eafcf86")).booleanValue();
        }
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        int count = 0;
        if (audioManager != null) {
            try {
                count = audioManager.getStreamVolume(2);
            } catch (Exception e) {
                KeepAliveUtils.logError(e);
            }
        }
        return count > 0;
    }

    /**
     * A null context counts as enabled. Otherwise it first calls setListenerEnabled(context, true)
     * and only then reads isListenerEnabled, so every check also tries to switch the listener on.
     * Guide 110 shows when the read still reports it disabled.
     */
    public static boolean isKeepAliveEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "542da7adf850f15810369da92bfe9fea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "542da7adf850f15810369da92bfe9fea")).booleanValue();
        } else if (context == null) {
            return true;
        } else {
            KeepAliveNotificationUtil.setListenerEnabled(context, true);
            return KeepAliveNotificationUtil.isListenerEnabled(context);
        }
    }

    /**
     * Below API 24 access counts as granted, and so does an exception. A null NotificationManager
     * counts as not granted. Guide 113 therefore appears only when the manager is null, or when it
     * exists and reports no access.
     */
    private static boolean isNotificationPolicyGranted(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "33fd88fde5b1623f2c339b7e39c91d78", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "33fd88fde5b1623f2c339b7e39c91d78")).booleanValue();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager == null) {
            return false;
        }
        try {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || notificationManager.isNotificationPolicyAccessGranted();
        } catch (Exception e) {
            KeepAliveUtils.logError(e);
            return true;
        }
    }

    static {
        Paladin.record(527305821333340541L);
    }
}
