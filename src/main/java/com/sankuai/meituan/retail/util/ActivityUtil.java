/*
 * Static helpers for Android activities: finishing an activity only when it is not already
 * finishing, recovering the Activity behind a possibly wrapped Context by unwrapping base
 * contexts, and listing the process's live activities by reading framework-private fields through
 * reflection. The methods share no state and can be called in any order.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActivityUtil {
    /**
     * Patch hook read by PatchProxy: while PatchProxy reports a redirect for a method, the
     * redirect's result is returned and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1954130788678105289L);
    }

    public static void finishActivity(@NonNull final Activity activity) {
        // A null activity, or one that is already finishing, is left alone, so repeated calls
        // never reach finish a second time.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Nullable
    public static Activity findActivity(@NonNull Context context) {
        // When PatchProxy supports this call, its dispatched result replaces the unwrapping below.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "99a254324b0ec05cd4edecefa4de0e21", 4611686018427387904L)) {
            return (Activity) PatchProxy
                    .accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                            "99a254324b0ec05cd4edecefa4de0e21");
        }
        // Activity is itself a ContextWrapper, so the Activity check runs inside the loop. For
        // example, a ContextThemeWrapper around an Activity is unwrapped once and the Activity is
        // returned. Reaching a context that is not a wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Walks Application.mLoadedApk, then its mActivityThread, then that object's mActivities map,
     * and reads the activity field of each map value. Any exception along the chain, such as a
     * missing field, refused access or a null link, is printed and turns the result into null
     * instead of a partial list.
     */
    private static List<Activity> listActivities(Application application) {
        List<Activity> activityList = new ArrayList<>();
        try {

            Field mLoadedApkField = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object mLoadedApk = mLoadedApkField.get(application);
            Field mActivityThreadField = mLoadedApk.getClass().
                    getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object mActivityThread = mActivityThreadField.get(mLoadedApk);
            Field mActivitiesField = mActivityThread.getClass().
                    getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Object mActivitiesObj = mActivitiesField.get(mActivityThread);
            // If mActivities is not a Map, the list is returned empty rather than null.
            if (mActivitiesObj instanceof Map) {
                Map mActivities = (Map) mActivitiesObj;
                for (Object entryObj : mActivities.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    Object record = entry.getValue();
                    Field activityField = record.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(record);
                    activityList.add(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activityList = null;
        }
        return activityList;
    }

}
