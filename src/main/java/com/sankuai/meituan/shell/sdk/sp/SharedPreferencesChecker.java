/*
 * Scans a SharedPreferences file for oversized entries and reports each one through AppLogger and
 * Sniffer. getPreferences opens a file and runs the scan at once. handleSpMap reads every entry
 * via getAll and checks String values and String Sets against sizeLimit. For each entry over the
 * limit it logs one message and smells it, tagged with flutterSpName and overLimitType.
 */
package com.sankuai.meituan.shell.sdk.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;
import java.util.Set;

public final class SharedPreferencesChecker {
    public static String logTag = "SharedPreferencesWmAspect";
    /**
     * The threshold counts characters, not bytes: 1024 * 1024 = 1,048,576 chars.
     */
    public static final int sizeLimit = 1024 * 1024;
    public static final String flutterSpName = "wme_flutter_sp";
    public static final String overLimitType = "type_getAll_over_limit";

    static {
        Paladin.record(-8965584419952258540L);
    }

    private static SharedPreferences getPreferences(Context context, String fileName, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, mode);
        handleSpMap(sharedPreferences, fileName);
        return sharedPreferences;
    }

    /**
     * True only when the length is strictly greater than sizeLimit, so a value of exactly
     * 1,048,576 chars passes.
     */
    private static boolean isOverLimit(String value) {
        if (value.length() > sizeLimit) {
            return true;
        } else {
            return false;
        }
    }

    public static void handleSpMap(SharedPreferences sharedPreferences, String spName) {
        System.out.println("start SharedPreferencesWmAspect handleSpMap...");
        Map<String, ?> map = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                String val = (String) value;
                if (isOverLimit(val)) {
                    int size = val.length();
                    // Cutting to 100 chars cannot go out of range here, because the value is
                    // already over the limit; it keeps the reported message short.
                    val = val.substring(0, 100);
                    String msg = "get key = " + key + " value = " + val + " size = " + size + " spName = " + spName;
                    AppLogger.logInfo(logTag, msg);
                    Sniffer.smell("business_basic_function2", flutterSpName, overLimitType, msg, msg);
                }
            }
            if (value instanceof Set) {
                Set<?> set = (Set<?>) value;
                // Non-String members add nothing to the total; for example, three Strings of
                // 400,000 chars sum to 1,200,000 and trigger a report.
                int size = 0;
                for (Object object : set) {
                    if (object instanceof String) {
                        size += ((String) object).length();
                    }
                }
                if (size > sizeLimit) {
                    int num = set.size();
                    String msg = "get key = " + key + " set.size = " + num + " size = " + size + " spName = " + spName;
                    AppLogger.logInfo(logTag, msg);
                    Sniffer.smell("business_basic_function2", flutterSpName, overLimitType, msg, msg);
                }
            }
        }
    }
}
