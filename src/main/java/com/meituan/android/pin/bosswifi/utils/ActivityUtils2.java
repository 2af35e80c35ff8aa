/*
 * Reaches the process's android.app.ActivityThread by reflection to get the application object and
 * the live activities without being handed a Context. getAppContext reads ActivityThread's
 * mInitialApplication field and getApplication calls its getApplication method; both return null
 * when any reflective step throws. getTopActivity asks getActivities for unpaused activities.
 * getActivities walks ActivityThread.mActivities and collects each record's activity, skipping
 * paused records by checking parsePausedState on the record's state string and then its paused
 * field. getTopActivity, getActivities and parsePausedState first check PatchProxy and return its
 * dispatched result when it applies.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ActivityUtils2 {
    /**
     * Passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1607834596419334234L);
    }

    public static Context getAppContext() {
        Context context = null;
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver; its result
            // is the instance whose field is read below.
            Object value = clazz.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field field = clazz.getDeclaredField("mInitialApplication");
            field.setAccessible(true);
            context = (Context) field.get(value);
        } catch (Exception e) {
            // Any failure, including a missing field or a value that is not a Context, is printed
            // here and leaves the result null.
            e.printStackTrace();
        }
        return context;
    }

    public static Application getApplication() {
        Application application = null;
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object obj = cls.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            application = (Application) cls.getMethod("getApplication", new Class[0]).invoke(obj, new Object[0]);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return application;
    }

    public static Activity getTopActivity(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f3280cb5ad764b0949f154d69c937f81", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f3280cb5ad764b0949f154d69c937f81");
        }
        // The list follows the map's iteration order, so this returns the first unpaused activity
        // found in mActivities, or null when none qualifies.
        List<Activity> activities = getActivities(context, true);
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(0);
    }

    // Reads the activity records kept by ActivityThread.mActivities through reflection.
    private static List<Activity> getActivities(Context context, boolean excludePaused) {
        Object[] objArr = {context, new Byte(excludePaused ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2d1365ab285ca0abd66268993842666c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2d1365ab285ca0abd66268993842666c");
        }
        List<Activity> result = new ArrayList<>();
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Object value = clazz.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field field = clazz.getDeclaredField("mActivities");
            field.setAccessible(true);
            Object obj = field.get(value);
            Collection<?> list;
            if (obj instanceof HashMap) {
                list = ((HashMap<?, ?>) obj).values();
            } else {
                // Any container other than a HashMap or an ArrayMap, or an ArrayMap before KitKat,
                // ends the walk with an empty list.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !(obj instanceof ArrayMap)) {
                    return result;
                }
                list = ((ArrayMap<?, ?>) obj).values();
            }
            for (Object activityRecord : list) {
                Class<?> activityRecordClass = activityRecord.getClass();
                if (excludePaused) {
                    Boolean isPaused;
                    try {
                        // getStateString is reached through Reflector; if it throws or its text
                        // holds no paused flag, isPaused is null and the decision falls to the
                        // paused field.
                        isPaused = parsePausedState((String) Reflector.on(activityRecord).method("getStateString").call(new Object[0]));
                    } catch (Throwable th) {
                        isPaused = null;
                    }
                    // Only a definite true skips the record here; false or null still goes through
                    // the field check, so a record is dropped when either source says paused.
                    if (isPaused != null && isPaused.booleanValue()) {
                        continue;
                    }
                    // A record class without a paused field throws here, and the outer catch then
                    // returns only the activities gathered so far.
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (pausedField.getBoolean(activityRecord)) {
                        continue;
                    }
                }
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                if (activity != null) {
                    result.add(activity);
                }
            }
        } catch (Throwable th3) {
        }
        // After a failure the list may be partial or empty, but this body never returns null.
        return result;
    }

    private static Boolean parsePausedState(String activityRecordString) {
        Object[] objArr = {activityRecordString};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f5161cb7463576a98c4c627a21d95b11", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f5161cb7463576a98c4c627a21d95b11");
        } else if (activityRecordString == null || activityRecordString.isEmpty()) {
            return null;
        } else {
            try {
                // find takes the first match: text holding paused=true gives TRUE, text with
                // paused=false before paused=true gives FALSE, and text with neither gives null.
                Matcher matcher = Pattern.compile("paused=(true|false)").matcher(activityRecordString);
                if (matcher.find()) {
                    return Boolean.parseBoolean(matcher.group(1));
                }
            } catch (Throwable th) {
            }
            return null;
        }
    }
}
