/*
 * Detects when the stored device identity no longer matches the current one; when it does, saves
 * the new identity and empties the stored push token. tryIdentifyDeviceMigration first calls
 * registerHorn, which subscribes to a remote switch in the main process and loads the persisted
 * switch into migrationSwitchEnabled in every process. Only after that, and only in the main
 * process, does identifyDeviceMigration compare the stored install time and Android ID with fresh
 * values. getFirstInstallTime and getAndroidID keep their results in Cache, so a platform lookup
 * repeats only while its cached value is still the unset marker.
 */
package com.dianping.base.push.pushservice.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.ProcessSafePreferences;
import com.dianping.base.push.pushservice.Push;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

import org.json.JSONObject;

public class DeviceUtil {

    public static final String LOCAL_FIRSTINSTALLTIME = "local_firstinstalltime";
    public static final String LOCAL_ANDROID_ID = "local_android_id";
    public static final String DEVICE_MIGRATION_SWITCH = "device_migration_switch";

    public static final String TAG = "DeviceUtil";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only registerHorn sets this, by copying the persisted switch. updateHornConfig writes just
     * the preference, so a remote change reaches this field the next time registerHorn runs.
     */
    public static boolean migrationSwitchEnabled = false;

    static {
        Paladin.record(-430973115593309231L);
    }

    /**
     * Per-process store for the two identity values. -1 and the empty string mean not yet fetched,
     * so a failed lookup is retried on the next call.
     */
    public static class Cache {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static long mFirstInstallTime = -1;
        public static String mAndroidID = "";
    }

    public static void tryIdentifyDeviceMigration(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e914dd3e1c186788d54b753e94d9ac2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e914dd3e1c186788d54b753e94d9ac2c");
            return;
        }
        // Must run first, because it sets migrationSwitchEnabled, which identifyDeviceMigration
        // reads.
        registerHorn(context);
        if (Push.isMainProcess(context)) {
            identifyDeviceMigration(context);
        }
    }

    private static void identifyDeviceMigration(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "badb1af9775ca48fc3a9c9d0e80a90a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "badb1af9775ca48fc3a9c9d0e80a90a6");
            return;
        }
        try {
            Log.d(TAG, "verifyDeviceMigration 开关状态: " + migrationSwitchEnabled);
            if (migrationSwitchEnabled) {
                long localFirstInstallTime = ProcessSafePreferences.getDefault(context).getLong(LOCAL_FIRSTINSTALLTIME, -1);
                String localAndroidId = ProcessSafePreferences.getDefault(context).getString(LOCAL_ANDROID_ID, "");
                long firstInstallTime = getFirstInstallTime(context);
                String androidID = getAndroidID(context);
                // A migration counts only when both values differ from the stored ones. Example:
                // stored -1 against a current 1700, with a changed Android ID, saves the new
                // values and clears the token. A changed Android ID with an unchanged install time
                // does nothing.
                if (localFirstInstallTime != firstInstallTime && !TextUtils.equals(localAndroidId, androidID)) {
                    ProcessSafePreferences.getDefault(context).setLong(LOCAL_FIRSTINSTALLTIME, firstInstallTime);
                    ProcessSafePreferences.getDefault(context).setString(LOCAL_ANDROID_ID, androidID);
                    // Along with saving the new identity as the baseline for the next comparison,
                    // the stored push token is emptied.
                    ProcessSafePreferences.getDefault(context).setString("pushToken", "");
                    Log.d(TAG, String.format(Locale.getDefault(), "首次安装或识别到设备迁移： localFirstInstallTime=%s，localAndroidId=%s，firstInstallTime=%s, androidID=%s", localFirstInstallTime, localAndroidId, firstInstallTime, androidID));
                } else {
                    Log.d(TAG, String.format(Locale.getDefault(), "非识别到设备迁移： localFirstInstallTime=%s，localAndroidId=%s，firstInstallTime=%s, androidID=%s", localFirstInstallTime, localAndroidId, firstInstallTime, androidID));
                }
            }
        } catch (Exception ignore) {
        }
    }

    public static long getFirstInstallTime(Context context) {
        // Queried only while the cache holds -1. With a null context the cached value, possibly
        // -1, is returned unchanged.
        if (Cache.mFirstInstallTime == -1 && context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                Cache.mFirstInstallTime = packageInfo.firstInstallTime;
            } catch (Throwable e) {
                // On failure the cache keeps -1, so the caller sees -1 and a later call tries
                // again.
                Log.d(TAG, "getFirstInstallTime error : " + e.getMessage());
            }
        }
        return Cache.mFirstInstallTime;
    }

    public static String getAndroidID(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bda6cc6a865e7bb4b4dbc5aedce37676", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "bda6cc6a865e7bb4b4dbc5aedce37676");
        }
        // An empty cache triggers a lookup through the privacy wrapper. When the wrapper cannot be
        // created, the empty string is cached, so the next call retries.
        if (TextUtils.isEmpty(Cache.mAndroidID) && context != null) {
            String androidId;
            MtTelephonyManager telephonyManager = Privacy.createTelephonyManager(context, "com.dianping.android.sdk:push");
            if (telephonyManager != null) {
                androidId = telephonyManager.getAndroidId();
            } else {
                androidId = "";
            }
            Cache.mAndroidID = androidId;
        }
        return Cache.mAndroidID;
    }

    public static void registerHorn(Context context) {
        // The remote-config callback is registered only in the main process, but the persisted
        // switch below is read in every process.
        if (Push.isMainProcess(context)) {
            Horn.register(DEVICE_MIGRATION_SWITCH, new HornCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(boolean b, String config) {
                    Log.d(TAG, "Horn onChanged " + config);
                    // Updates with a false first argument or an empty config are ignored, so the
                    // stored switch keeps its last value.
                    if (b && !TextUtils.isEmpty(config)) {
                        updateHornConfig(context, config);
                    }
                }
            });
        }

        try {
            migrationSwitchEnabled = ProcessSafePreferences.getDefault(context).getBoolean("device_migration_enabled", false);
            Log.d(TAG, "migrationEnabled: " + migrationSwitchEnabled);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Parses config as JSON and persists its enable key, defaulting to false when the key is
     * absent; for example {"enable":true} stores true. Malformed JSON is logged and the stored
     * value stays as it was.
     */
    private static void updateHornConfig(Context context, String config) {
        try {
            JSONObject json = new JSONObject(config);
            boolean enable = json.optBoolean("enable", false);
            Log.d(TAG, "push migration horn enabled: " + enable);
            ProcessSafePreferences.getDefault(context).setBoolean("device_migration_enabled", enable);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }
}
