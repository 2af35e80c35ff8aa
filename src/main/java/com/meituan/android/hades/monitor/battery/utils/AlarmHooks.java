package com.meituan.android.hades.monitor.battery.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

// Registry of AlarmManager set/remove listeners used by AlarmMonitor; whatever intercepts the calls reports them through dispatchAlarmSet/dispatchAlarmRemove.
public final class AlarmHooks {

    public interface AlarmHook {
        void onAlarmSet(int type, long triggerAtMillis, long windowMillis, long intervalMillis, int flag, PendingIntent operation, AlarmManager.OnAlarmListener listener);

        void onAlarmRemove(PendingIntent operation, AlarmManager.OnAlarmListener listener);
    }

    private static final List<AlarmHook> sHooks = new ArrayList<>();

    public static void addHook(AlarmHook hook) {
        if (hook == null) {
            return;
        }
        synchronized (sHooks) {
            if (!sHooks.contains(hook)) {
                sHooks.add(hook);
            }
        }
    }

    public static void removeHook(AlarmHook hook) {
        if (hook == null) {
            return;
        }
        synchronized (sHooks) {
            sHooks.remove(hook);
        }
    }

    public static void dispatchAlarmSet(int type, long triggerAtMillis, long windowMillis, long intervalMillis, int flag, PendingIntent operation, AlarmManager.OnAlarmListener listener) {
        List<AlarmHook> hooks;
        synchronized (sHooks) {
            hooks = new ArrayList<>(sHooks);
        }
        for (AlarmHook hook : hooks) {
            hook.onAlarmSet(type, triggerAtMillis, windowMillis, intervalMillis, flag, operation, listener);
        }
    }

    public static void dispatchAlarmRemove(PendingIntent operation, AlarmManager.OnAlarmListener listener) {
        List<AlarmHook> hooks;
        synchronized (sHooks) {
            hooks = new ArrayList<>(sHooks);
        }
        for (AlarmHook hook : hooks) {
            hook.onAlarmRemove(operation, listener);
        }
    }
}
