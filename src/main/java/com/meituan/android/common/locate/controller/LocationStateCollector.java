/*
 * Gathers a snapshot of the device's location-related state into a string map for event reporting.
 * A lazily created singleton from getInstance exposes collectState. collectState takes the app
 * context from AppContextHolder, then records permission level, running services, SIM presence,
 * airplane mode, keyguard, screen and network type. Booleans are stored as "true" or "false"
 * strings.
 */
package com.meituan.android.common.locate.controller;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;

import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.SimStateProvider;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.PermissionUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采集当前的场景信息
 */
public class LocationStateCollector {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile LocationStateCollector instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6005315092242445302L);
    }

    public static LocationStateCollector getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = LocationStateCollector.changeQuickRedirect;
        // 热修复补丁分发
        if (PatchProxy.isSupport(args, null, redirect, true, "9a89f88fff0a0b6c19cc00015e64e3c2",
                4611686018427387904L)) {
            // When a patch claims this method, its return value replaces the singleton logic
            // entirely.
            return (LocationStateCollector) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9a89f88fff0a0b6c19cc00015e64e3c2");
        }
        if (instance == null) {
            synchronized (LocationStateCollector.class){
                // Rechecked under the class lock so two threads passing the first check together
                // create only one instance.
                if (instance == null) {
                    instance = new LocationStateCollector();
                }
            }
        }
        return instance;
    }

    /**
     * 场景封装为 map
     */
    public Map<String,String> collectState() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            // Without an application context nothing can be queried, so callers must handle a null
            // map.
            return null;
        }
        Map<String, String> locEventProperty = new HashMap<>();
        // 权限状态: 0-未授权; 1-前台授权; 2-前后台同时授权 (permission)
        if (PermissionUtil.hasCoarseOrFinePermission(context) && PermissionUtil.hasBackgroundPermission(context)) {
            locEventProperty.put("loc_perm_state", "2");
        } else if (PermissionUtil.hasCoarseOrFinePermission(context) && !PermissionUtil.hasBackgroundPermission(context)) {
            locEventProperty.put("loc_perm_state", "1");
        } else if (!PermissionUtil.hasCoarseOrFinePermission(context)) {
            // The three branches cover every combination, so loc_perm_state is always set;
            // background granted without coarse or fine still yields 0.
            locEventProperty.put("loc_perm_state", "0");
        }

        StringBuilder activeLocationServiceName = new StringBuilder();
        ActivityManager am;
        am = Privacy.createActivityManager(context, "pt-c140c5921e4d3392");
        // Integer.MAX_VALUE asks for every running service the system reports.
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : runningServices) {
            // Entries are appended back to back with no separator, so two services give
            // "A::p1B::p2".
            activeLocationServiceName.append(info.service.getClassName()).append("::").append(info.process);
        }
        locEventProperty.put("foreground_service", activeLocationServiceName.toString());
        locEventProperty.put("hasSim", String.valueOf(SimStateProvider.getInstance(context).hasSim()));
        // True only when the stored value equals 1; an absent setting falls back to 0, giving
        // false.
        locEventProperty.put("isAirplaneMode", String.valueOf(Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1));
        KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        locEventProperty.put("isKeyguardLocked", String.valueOf(manager.isKeyguardLocked()));
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        locEventProperty.put("isScreenOn", String.valueOf(powerManager.isScreenOn()));
        locEventProperty.put("network_type", LocationUtils.getNetworkType(context));
        return locEventProperty;
    }

}
