/*
 * Keeps per-type on/off switches, per-build last-run days and per-uuid size records in concurrent
 * in-memory maps. Each change is mirrored into shared preferences through PrefsHelper when Logan
 * has a context. PrefsHelper's put methods are throttled and can skip a write, while saveToPrefs
 * writes all three maps through a single editor. Switch keys are built from the type number;
 * last-time and size entries use the build id or uuid itself as the preference key, so all of them
 * share one preference file.
 */
package com.dianping.networklog.util;

import android.content.SharedPreferences;

import com.dianping.networklog.Logan;
import com.dianping.networklog.LoganConfig;
import com.dianping.networklog.WarnLogManager;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LogConfig {

    public static final ConcurrentHashMap<Integer, Boolean> switchMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> lastTimeMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> sizeMap = new ConcurrentHashMap<>();

    public static void loadDefaultSwitch() {
        if (isContextReady() && LoganConfig.getBabelSpEnable()) {
            loadSwitch(99);
        }
    }

    public static void loadSwitch(int type) {
        if (isContextReady() && LoganConfig.getBabelSpEnable()) {
            // The stored flag falls back to true when the key is absent, and also when
            // PrefsHelper's throttle skips the read.
            boolean flag = PrefsHelper.getBoolean(Logan.getContext(), overSizeKey(type), true);
            switchMap.put(type, flag);
        }
    }

    public static void setSwitch(int type, boolean flag) {
        // The type is normalized before it keys both the map and the preference, so every
        // unconfigured positive type shares the switch stored under 99.
        type = normalizeType(type);
        switchMap.put(type, flag);
        if (isContextReady()) {
            PrefsHelper.putBoolean2(Logan.getContext(), overSizeKey(type), flag);
        }
        LogIndex.saveIndex();
    }

    /**
     * 记录上次回捞条件的执行时间
     *
     * @param lastTime 时间点毫秒
     */
    public static void putLastTime(String buildId, long lastTime) {
        lastTimeMap.put(buildId, lastTime);
        if (isContextReady()) {
            PrefsHelper.putLong2(Logan.getContext(), buildId, lastTime);
        }
    }

    /**
     * 检查指定条件的回捞时间，如果不是今天的则更新
     *
     * @param buildId 构建ID
     * @return true / false, 是否更新成功/不需要更新
     */
    public static boolean checkAndUpdateTime(String buildId) {

        boolean isMainProcess = ProcessHelper.isMainProcess(Logan.getContext());
        boolean result = false;
        // 只允许主进程操作
        if (!isMainProcess) {
            return result;
        }

        // 没有预置过，则自动加载
        if (isContextReady() && !lastTimeMap.containsKey(buildId) && LoganConfig.getBabelSpEnable()) {
            long lastTime = PrefsHelper.getLong(Logan.getContext(), buildId);
            lastTimeMap.put(buildId, lastTime);
        }

        // 比较上次运行时间和今日起始时间
        long nowDate = DateUtil2.todayStart();
        long lastDate = lastTimeMap.containsKey(buildId) ? lastTimeMap.get(buildId) : 0;
        // Any difference from today's start counts. For example, a stored start of yesterday
        // returns true and stores today's start, so a second call the same day returns false.
        if (nowDate - lastDate != 0) {
            result = true;
        }

        // 更新
        if (result) {
            putLastTime(buildId, nowDate);
        }

        return result;
    }


    /**
     * 映射 type 的值，未配置的 type 归为 99
     */
    public static int normalizeType(int type) {
        // Zero and negative types pass through unchanged; a positive type missing from the
        // configured type limits, say 7 when only 1 and 2 are configured, becomes 99.
        if (type < 1) {
            return type;
        }
        if (!LoganConfig.getTypeLimits().containsKey(type)) {
            return 99;
        }
        return type;
    }

    public static void saveToPrefs() {

        // 没有任何需要保存的数据直接忽略
        if (switchMap.isEmpty() && lastTimeMap.isEmpty() && sizeMap.isEmpty()) {
            return;
        }

        if (!isContextReady()) {
            return;
        }

        SharedPreferences.Editor editor = PrefsHelper.getEditor(Logan.getContext());
        if (editor == null) {
            return;
        }

        // switch map
        for (Map.Entry<Integer, Boolean> entry : switchMap.entrySet()) {
            editor.putBoolean(overSizeKey(entry.getKey()), entry.getValue());
        }

        // last time map
        for (Map.Entry<String, Long> entry : lastTimeMap.entrySet()) {
            editor.putLong(entry.getKey(), entry.getValue());
        }

        // size map
        for (Map.Entry<String, Long> entry : sizeMap.entrySet()) {
            editor.putLong(entry.getKey(), entry.getValue());
        }

        // This editor path bypasses the refresh throttle, so every entry in the three maps is
        // written in one apply.
        editor.apply();
    }

    /**
     * Unlike setSwitch, the type is stored without normalizing and LogIndex is not saved; the
     * warn-log index is saved instead.
     */
    public static void updateSwitch(int type, boolean switchOn) {
        switchMap.put(type, switchOn);
        if (isContextReady()) {
            PrefsHelper.putBoolean2(Logan.getContext(), overSizeKey(type), switchOn);
        }
        WarnLogManager.getInstance().getIndexProducer().persistIndex();
    }

    public static void putSizeRecord(String uuid, long value) {
        sizeMap.put(uuid, value);
        if (isContextReady()) {
            PrefsHelper.putLong2(Logan.getContext(), uuid, value);
        }
    }

    public static boolean hasSizeRecord(String uuid) {
        return sizeMap.containsKey(uuid);
    }

    public static long getSizeRecord(String uuid) {
        return sizeMap.containsKey(uuid) ? sizeMap.get(uuid) : 0;
    }

    private static boolean isContextReady() {
        return Logan.getContext() != null;
    }

    public static boolean isSwitchOn(int type) {
        // isSwitchOn looks up the normalized type, while isTypeEnabled below uses the raw type;
        // both return false for an empty map or a missing key.
        if (switchMap.size() == 0) {
            return false;
        }
        Boolean on = switchMap.get(normalizeType(type));
        if (on == null) {
            return false;
        } else {
            return on;
        }
    }

    public static boolean isTypeEnabled(int type) {
        if (switchMap.size() == 0) {
            return false;
        }
        Boolean on = switchMap.get(type);
        if (on == null) {
            return false;
        } else {
            return on;
        }
    }

    /**
     * For type 99 the key is sp_key_over_size_log_99; Locale.US keeps the formatted digits ASCII
     * whatever the device locale.
     */
    private static String overSizeKey(int type) {
        return String.format(Locale.US, "sp_key_over_size_log_%d", type);
    }

}
