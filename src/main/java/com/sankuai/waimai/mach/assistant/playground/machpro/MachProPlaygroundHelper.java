/* Stand-in for the Mach Pro playground tools (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Lets the playground tools know which Mach Pro page activity is in front. */
public final class MachProPlaygroundHelper {
    private static WeakReference<Activity> currentActivity;
    private static boolean enabled;

    public static void register(Activity activity, boolean enable) {
        currentActivity = new WeakReference<>(activity);
        enabled = enable;
    }

    public static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
