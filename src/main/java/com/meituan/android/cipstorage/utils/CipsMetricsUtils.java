package com.meituan.android.cipstorage.utils;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseLongArray;

import com.meituan.metrics.util.TimeUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CipsMetricsUtils {

    public static final String PACKAGE_NAME = "com.sankuai.meituan";

    public final static String TAG = "mtplatform_cipsMetrics";

    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static long calculateIntervalDays(long fromMillis, long toMillis) {
        return (toMillis - fromMillis) / ONE_DAY_MILLIS;
    }

    /**
     * Local midnight at the start of today, in epoch milliseconds.
     */
    public static long getTodayStartMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // Returns false when the file matches an entry of the list (a trailing "*" matches a prefix)
    public static boolean isOutsideList(List<String> list, File file, boolean isName) {
        if (list != null && list.size() > 0) {
            for (String item : list) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }

                if (item.length() > 1 && item.endsWith("*")) {
                    String substring = item.substring(0, item.length() - 1);
                    if (isName && file.getName().startsWith(substring)) {
                        return false;
                    }
                    if (!isName && file.getAbsolutePath().startsWith(substring)) {
                        return false;
                    }
                } else {
                    if (isName && file.getName().equals(item)) {
                        return false;
                    }
                    if (!isName && file.getAbsolutePath().equals(item)) {
                        return false;
                    }
                }

            }
            return true;
        }
        return true;
    }

    public static List<String> toStringList(JSONArray jSONArray) {
        if (jSONArray != null && jSONArray.length() > 0) {
            List<String> list = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    list.add(jSONArray.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return list;
        }
        return null;
    }

    public static long getProcessStartWallClock() {
        long processStartUptime = TimeUtil.processStartElapsedTimeMillis();
        long currentUptime = SystemClock.elapsedRealtime();
        return System.currentTimeMillis() - (currentUptime - processStartUptime);
    }

    public static JSONObject toJson(SparseLongArray sparseLongArray) {
        JSONObject jSONObject = new JSONObject();
        for (int i = 0; i < sparseLongArray.size(); i++) {
            int key = sparseLongArray.keyAt(i);
            long value = sparseLongArray.get(key);
            try {
                jSONObject.put(String.valueOf(key), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jSONObject;
    }

    /**
     * 计算 salt + str 的 CRC32 值在 0~100 区间内的百分比，任一参数为空时返回 -1
     */
    private static Double crcPercent(@NonNull String str, @Nullable String salt) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(salt)) return -1.0;

        CRC32 crc32 = new CRC32();
        crc32.update((salt + str).getBytes(StandardCharsets.UTF_8));

        return crc32.getValue() * 100.0D / 0xFFFFFFFFL;
    }

}
