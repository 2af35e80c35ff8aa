package com.sankuai.wme.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.wme.common.AppEnv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Counts the app's crashes per calendar day, so start-up can tell whether it follows crashes and
 * report it. The crash strategy calls handleCrashProtection on each crash; SplashActivity reports
 * a relaunch after crashes, or four or more crashes today.
 */
public class CrashProtector {

    public static final String TAG = "CrashProtector";
    public static final String SP_FILE = "crash_protector";
    public static final String KEY_DAY = "crash_day";
    public static final String KEY_COUNT = "crash_count";

    public static final String EVENT_CRASH_EXIST = "crash_protect_crash_exist";
    public static final String EVENT_RELAUNCH_SUCCESS = "crash_protect_relaunch_success";

    /**
     * Records one crash for today and returns today's count including it. Written with commit,
     * since the process is about to die.
     */
    public static synchronized int handleCrashProtection() {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return 0;
        }
        int count = getTodayCrashCount() + 1;
        sp.edit().putString(KEY_DAY, today()).putInt(KEY_COUNT, count).commit();
        return count;
    }

    /**
     * Crashes recorded today; 0 when the last recorded crash was on another day.
     */
    public static int getTodayCrashCount() {
        SharedPreferences sp = getPreferences();
        if (sp == null || !today().equals(sp.getString(KEY_DAY, null))) {
            return 0;
        }
        return sp.getInt(KEY_COUNT, 0);
    }

    public static void reportCrashExist(int todayCrashCount) {
        report(EVENT_CRASH_EXIST, todayCrashCount);
    }

    public static void reportCrashReLaunchSuccess(int crashCount) {
        report(EVENT_RELAUNCH_SUCCESS, crashCount);
    }

    private static void report(String event, int crashCount) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("crashCount", crashCount);
        MonitorManager2.getInstance().reportEvent(event, extras);
    }

    private static SharedPreferences getPreferences() {
        Context context = AppEnv.getAppContext();
        return context == null ? null : context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
