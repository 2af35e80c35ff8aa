/*
 * Sends log output with one tag prefix. Info and error messages go to the loganPrint hook when
 * SmartGuideSDK has a config with a user ability, and to android.util.Log otherwise. Debug and
 * verbose always go to Log. The sEnable flag silences d, i, v and e, but printLine and printJson
 * write to Log regardless. printJson pretty-prints a JSON message and frames it between two
 * printLine calls.
 */
package com.sankuai.wme.asg.util;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * === 封装 Log 的简易类 ===
 */
public class SLog {
    static {
        Paladin.record(3914623325494610992L);
    }

    public static final String TAG = "[WMESmartGuide] - ";
    /**
     * Public and mutable switch, checked on each d, i, v and e call.
     */
    public static boolean sEnable = true;
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");


    public static void d(String str) {
        d(TAG, str);
    }

    public static void i(String str) {
        i(TAG, str);
    }

    public static void e(String str) {
        e(TAG, str);
    }

    public static void e(Throwable throwable) {
        e(TAG, throwable);
    }

    /**
     * Here the hook gets the tag without the TAG prefix, while the Log fallback adds it.
     */
    public static void i(String tag, String msg) {
        if (sEnable) {
            if (SmartGuideSDK.getInstance().getSmartConfig() != null && SmartGuideSDK.getInstance().getSmartConfig().getUserAbility() != null) {
                SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().loganPrint("i", tag, msg);
            } else {
                Log.i(TAG + tag, msg);
            }
        }
    }

    public static void d(String tag, String msg) {
        if (sEnable) {
            Log.d(TAG + tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (sEnable) {
            Log.v(TAG + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sEnable) {
            if (SmartGuideSDK.getInstance().getSmartConfig() != null && SmartGuideSDK.getInstance().getSmartConfig().getUserAbility() != null) {
                SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().loganPrint("e", TAG + tag, msg);
            } else {
                Log.e(TAG + tag, msg);
            }
        }
    }

    /**
     * The hook gets only the throwable's localized message; the Log fallback passes the throwable
     * itself, so its stack trace is logged.
     */
    public static void e(String tag, Throwable throwable){
        if (sEnable) {
            if (SmartGuideSDK.getInstance().getSmartConfig() != null && SmartGuideSDK.getInstance().getSmartConfig().getUserAbility() != null) {
                SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().loganPrint("e", TAG + tag, throwable.getLocalizedMessage());
            } else {
                Log.e(TAG + tag,"",throwable);
            }
        }
    }

    /**
     * Writes one of two fixed strings at warn level, picked by isTop. printJson uses the true form
     * before its lines and the false form after them.
     */
    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.w(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.w(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }

    /**
     * Text that starts with { or [ is reparsed and indented by 4 spaces; other text, or text that
     * fails to parse, is kept as given. headString is placed first, and the result is split on the
     * platform line separator. Each line is then logged at info level with a fixed prefix.
     */
    public static void printJson(String tag, String msg,String headString) {

        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }

        printLine(tag, true);
        message = headString + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.i(tag, "\u2551 " + line);
        }
        printLine(tag, false);
    }
}
