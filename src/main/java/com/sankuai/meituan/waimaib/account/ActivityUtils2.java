/*
 * Finds live activities by reading the framework's private fields with reflection, and finishes
 * the first one whose class name matches. finishActivityByName asks getActivities for the list
 * from the current Application, then walks it; getActivities follows the Application, its
 * loaded-apk object, the activity thread and its activity map, collecting each record's activity.
 * Any reflection failure is logged and yields an empty or partial list, so a missing match simply
 * does nothing.
 */
package com.sankuai.meituan.waimaib.account;

import android.app.Activity;
import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActivityUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(902318126279306779L);
    }

    /**
     * 按类名结束一个仍存活的Activity，通过反射获取当前的Activity列表
     */
    public static void finishActivityByName(String className) {
        if (PatchProxy.isSupport(new Object[]{className}, null, changeQuickRedirect, true, "eefa562fdf494d29e96763d169143658", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{className}, null, changeQuickRedirect, true, "eefa562fdf494d29e96763d169143658");
            return;
        }
        // The match compares the fully qualified name from getClass().getName(), so a bare class
        // name without its package never matches.
        List<Activity> activities = getActivities(AppEnv.getApplication());
        for (Activity activity : activities) {
            String name = activity.getClass().getName();
            // Skipping activities that are already finishing or destroyed avoids a second
            // finish(); the break means only the first live match is finished even if several
            // instances of the class are open.
            if (name.equals(className) && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
                break;
            }
        }
    }

    private static List<Activity> getActivities(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "186463525aca3fa9cf35f1e60b5d3d03", 4611686018427387904L)) {
            return (List<Activity>) PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "186463525aca3fa9cf35f1e60b5d3d03");
        }
        List<Activity> list = new ArrayList<>();
        try {
            Field mLoadedApkF = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApkF.setAccessible(true);
            Object mLoadedApk;
            try {
                mLoadedApk = mLoadedApkF.get(application);
                // Each hop reads a private field of the previous object's runtime class; if a
                // field is absent, the NoSuchFieldException lands in the catch below and the
                // entries gathered so far are returned.
                Field mActivityThreadF = mLoadedApk.getClass().getDeclaredField("mActivityThread");
                mActivityThreadF.setAccessible(true);
                Object mActivityThread = mActivityThreadF.get(mLoadedApk);
                Field mActivitiesF = mActivityThread.getClass().getDeclaredField("mActivities");
                mActivitiesF.setAccessible(true);
                Object mActivities = mActivitiesF.get(mActivityThread);
                // If the activity map is null or not a Map, an empty list is returned.
                if (!(mActivities instanceof Map)) {
                    return list;
                }
                Map<Object, Object> tmpMap = (Map<Object, Object>) mActivities;
                for (Map.Entry<Object, Object> e : tmpMap.entrySet()) {
                    Object activityClientRecord = e.getValue();
                    Field activityF = activityClientRecord.getClass().getDeclaredField("activity");
                    activityF.setAccessible(true);
                    Object activity = activityF.get(activityClientRecord);
                    if (activity == null) { // 过滤已销毁的activity
                        continue;
                    }
                    list.add((Activity) activity);
                }
            } catch (Exception exception) {
                // Inner failures are logged and whatever was collected is kept; the outer catch on
                // Throwable covers the first field lookup and errors such as linkage failures.
                AppLogger.logExceptionTagged("ActivityUtils", exception);
            }
        } catch (Throwable throwable) {
            AppLogger.logExceptionTagged("ActivityUtils", throwable);
        }
        return list;
    }
}
