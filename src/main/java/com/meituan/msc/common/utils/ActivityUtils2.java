package com.meituan.msc.common.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Steps an activity needs before its super.onCreate.
 */
public final class ActivityUtils2 {

    private ActivityUtils2() {
    }

    /**
     * Android 8.0 refuses a translucent activity that asks for a fixed orientation ("Only
     * fullscreen opaque activities can request orientation"); on that version the activity's
     * requested orientation is cleared before it is created.
     */
    public static void prepareActivity(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            // The field is the platform's own; without it the activity keeps its orientation.
        }
    }
}
