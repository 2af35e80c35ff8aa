package com.sankuai.meituan.multiprocess;

import android.app.Activity;

/**
 * Pairs each IPC service with the activity it serves: the main-process service with the host's
 * main-process activity, service N with the N-th child-process activity.
 */
public class ServiceRegistry {

    public static MultiProcessConfig getConfig() {
        return MultiProcessConfig.getInstance();
    }

    private static Class<? extends Activity> getChildActivity(int index) {
        Class<? extends Activity>[] classes = getConfig().getChildProcessActivity();
        return classes != null && classes.length > index ? classes[index] : null;
    }

    public static Class getService1Class() {
        return getChildActivity(0);
    }

    public static Class getService2Class() {
        return getChildActivity(1);
    }

    public static Class getService3Class() {
        return getChildActivity(2);
    }

    public static Class getService4Class() {
        return getChildActivity(3);
    }

    public static Class getService5Class() {
        return getChildActivity(4);
    }
}
