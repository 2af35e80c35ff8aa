/*
 * Accumulates how long a process has been running between successive calls to recordRunningTime
 * and stores the totals in a per-process, per-scope CIPStorageCenter instance. Each call measures
 * the elapsed-realtime gap since the previous call and adds it to several totals. One is a slot in
 * a 32-slot byte array, picked by the current foreground, main-process and network flags. Others
 * are overall, foreground and background totals, an optional per-hour map and a
 * per-running-process counter. getStatusMap reads these totals back as one map, and clear resets
 * them.
 */
package com.meituan.android.hades.monitor.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.impl.utils.HadesUtils;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.common.utils.ProcessUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 保存进程在各状态（如前后台、联网状态）下的存活时长，使用byte数组保存于cipstorage，
 * 每个状态占8字节long，最多32个状态
 */
public final class ProcessStatusKeeper {
    /**
     * Prefix of the per-slot keys built in getStatusMap.
     */
    public static final String PROCESS_STATUS_KEY_PREFIX = "process_status_";

    //存活时长
    public static final String PIN_PROCESS_ALIVE_TIME_KEY = "pin_process_alive_time";
    //存活期间前台时长
    public static final String PIN_PROCESS_FRONT_ALIVE_TIME_KEY = "pin_process_front_alive_time";
    //存活期间后台台时长
    public static final String PIN_PROCESS_BACKGROUND_ALIVE_TIME_KEY = "pin_process_background_alive_time";

    //status_byte_array
    public static final String STATUS_BYTE_ARRAY_KEY = "status_byte_array";
    //最多统计的状态数
    public static final int STATUS_SLOT_COUNT = 32;
    //每个状态占8字节
    public static final int STATUS_BYTE_ARRAY_LENGTH = STATUS_SLOT_COUNT * 8;
    // 8bits
    //最高位为APP前后台
    public static final byte FLAG_BIT_16 = 1 << 4;
    //次高位为进程标志位
    public static final byte FLAG_BIT_8 = 1 << 3;
    //主进程是否存活
    public static final byte FLAG_BIT_4 = 1 << 2;
    //最低两位标记联网状态
    public static final byte STATE_BIT_1 = 1;  //00000001 mobile
    public static final byte STATE_BIT_2 = 1 << 1;  //00000010 wifi
    /**
     * Equals 3, both low bits set; the three network values share the low two bits, so only one
     * can be present in a flag.
     */
    public static final byte STATE_BIT_3 = 1 << 1 | 1;  //00000011 other

    /**
     * Held in memory only, not persisted; 0 means no baseline yet, so the first recordRunningTime
     * after construction or clear only records the time.
     */
    public long lastElapsedRealtime = 0L;

    //cipstorage
    public final CIPStorageCenter storage;

    public final Context context;
    //统计时进程名称
    public String processName;
    /**
     * Decides whether hourly data is kept (only for "day") and becomes part of the key prefix in
     * getStatusMap.
     */
    public final String statsScope;

    public ProcessStatusKeeper(Context context, String processName, String statsScope) {
        // The store name is prefix, process name and scope joined with no separator, so each
        // process/scope pair keeps separate totals.
        this.storage =
                CIPStorageCenter.instance(context, STORAGE_PREFIX + processName
                        + statsScope);
        this.context = context;
        this.processName = processName;
        this.statsScope = statsScope;
    }

    public static final String PROCESS_KEY_PREFIX = "process_";
    public static final String RUNNING_TIME_KEY = "running_time";
    public static final String BACKGROUND_RUNNING_TIME_KEY = "background_running_time";
    public static final String FRONT_RUNNING_TIME_KEY = "front_running_time";
    public static final String STORAGE_PREFIX = "hades_process_status_keeper";

    public final void recordRunningTime() {
        long deltaTime;
        long realTime = SystemClock.elapsedRealtime();
        // The first call has no earlier timestamp, so it only sets the baseline and adds nothing;
        // a delta can only be measured from the second call on.
        if(lastElapsedRealtime > 0L){
            deltaTime = realTime - lastElapsedRealtime;
        } else {
            lastElapsedRealtime = realTime;
            return;
        }
        lastElapsedRealtime = realTime;
        byte[] statusArray = storage.getBytes(STATUS_BYTE_ARRAY_KEY, null);
        // A missing array, or one with an unexpected length, is replaced by 256 zero bytes; any
        // old contents of a wrong-length array are dropped when it is written back.
        if (statusArray == null || statusArray.length != STATUS_BYTE_ARRAY_LENGTH) {
            statusArray = new byte[STATUS_BYTE_ARRAY_LENGTH];
        }
        byte flag = computeStatusFlags();

        // The flag is used directly as the slot index. Its highest value is 16|8|4|3 = 31, so it
        // always falls inside the 32 slots.
        long alivePeriod = readStatusValue(statusArray, flag);
        alivePeriod += deltaTime;
        writeStatusValue(statusArray, flag, alivePeriod);
        storage.setBytes(STATUS_BYTE_ARRAY_KEY, statusArray);

        //计算进程存活时间
        long aliveTime = storage.getLong(PIN_PROCESS_ALIVE_TIME_KEY, 0);
        aliveTime += deltaTime;
        storage.setLong(PIN_PROCESS_ALIVE_TIME_KEY, aliveTime);
        //根据deltatime判断前台or后台
        boolean isFront = HadesUtils.isProcessForeground(context);
        // Foreground time needs both a foreground process and a gap under 5 s. Calls 3 s apart in
        // the foreground add to the front total. Calls 10 s apart go to the background total even
        // if the process is in the foreground.
        if (isFront && deltaTime < 5000L) {//5s内又重复调用，判断为进程存活过程中前台时长
            //计算进程前台存活时间
            long frontAliveTime = storage.getLong(PIN_PROCESS_FRONT_ALIVE_TIME_KEY, 0);
            frontAliveTime += deltaTime;
            storage.setLong(PIN_PROCESS_FRONT_ALIVE_TIME_KEY, frontAliveTime);
        } else {
            //计算进程后台存活时间
            long backgroundAliveTime = storage.getLong(PIN_PROCESS_BACKGROUND_ALIVE_TIME_KEY, 0);
            backgroundAliveTime += deltaTime;
            storage.setLong(PIN_PROCESS_BACKGROUND_ALIVE_TIME_KEY, backgroundAliveTime);
        }
        // Hourly totals are kept only for the "day" scope. The hour is taken at the moment of the
        // call, so a delta that crosses an hour boundary is charged entirely to the later hour.
        if ("day".equals(statsScope)) {
            //小时数据存入cip
            Calendar calendar = Calendar.getInstance();
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String dateString = formatter.format(calendar.getTime());
            // Key format is the yyyyMMdd date, then "_hour_" and the 0–23 hour. The suffix is
            // appended with no separator, e.g. dateString + "_hour_9front_time".
            String hourKey = dateString + "_hour_" + hourOfDay;
            ProcessRunningTime hourRunningTime =
                    storage.getParcelable(HOUR_RUNNING_TIME_KEY, ProcessRunningTime.CREATOR);
            if (hourRunningTime == null) {
                hourRunningTime = new ProcessRunningTime();
            }
            if (isFront && deltaTime < 5000L) {//5s内又重复调用，判断为进程存活过程中前台时长
                // The first delta for a key is stored as is; later deltas are added to the stored
                // value.
                if (hourRunningTime.map.get(hourKey + FRONT_TIME_SUFFIX) == null) {
                    hourRunningTime.map.put(hourKey + FRONT_TIME_SUFFIX, deltaTime);
                } else {
                    hourRunningTime.map.put(hourKey + FRONT_TIME_SUFFIX,
                            hourRunningTime.map.get(hourKey + FRONT_TIME_SUFFIX) + deltaTime);
                }
            } else {
                if (hourRunningTime.map.get(hourKey + BACKGROUND_TIME_SUFFIX) == null) {
                    hourRunningTime.map.put(hourKey + BACKGROUND_TIME_SUFFIX, deltaTime);
                } else {
                    hourRunningTime.map.put(hourKey + BACKGROUND_TIME_SUFFIX,
                            hourRunningTime.map.get(hourKey + BACKGROUND_TIME_SUFFIX) + deltaTime);
                }
            }
            // The whole hourly object is read, changed and written back on each call.
            storage.setParcelable(HOUR_RUNNING_TIME_KEY, hourRunningTime);
        }

        ActivityManager manager = (ActivityManager)
            context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
            manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; the per-process counters are then skipped, but
        // everything above has already been saved.
        if (runningAppProcesses == null) {
                return;
        }
        // Every process in the list gets the same delta, stored under "running_time" followed by
        // its process name with no separator.
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            long time =
                    storage.getLong(RUNNING_TIME_KEY + processInfo.processName, 0);
            time += deltaTime;
            storage.setLong(RUNNING_TIME_KEY + processInfo.processName, time);
        }
    }

    private void addRunningTime(long deltaTime){
        //根据deltatime判断前台or后台
        boolean isFront = HadesUtils.isProcessForeground(context);
        if (isFront && deltaTime < 5000L) {//5s内又重复调用，判断为进程存活过程中前台时长
            //计算进程前台存活时间
            long frontAliveTime = storage.getLong(PIN_PROCESS_FRONT_ALIVE_TIME_KEY, 0);
            frontAliveTime += deltaTime;
            storage.setLong(PIN_PROCESS_FRONT_ALIVE_TIME_KEY, frontAliveTime);
        } else {
            //计算进程后台存活时间
            long backgroundAliveTime = storage.getLong(PIN_PROCESS_BACKGROUND_ALIVE_TIME_KEY, 0);
            backgroundAliveTime += deltaTime;
            storage.setLong(PIN_PROCESS_BACKGROUND_ALIVE_TIME_KEY, backgroundAliveTime);
        }
        if ("day".equals(statsScope)) {
            //小时数据存入cip
            Calendar calendar = Calendar.getInstance();
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String dateString = formatter.format(calendar.getTime());
            String hourKey = dateString + "_hour_" + hourOfDay;
            ProcessRunningTime hourRunningTime =
                    storage.getParcelable(HOUR_RUNNING_TIME_KEY, ProcessRunningTime.CREATOR);
            if (hourRunningTime == null) {
                hourRunningTime = new ProcessRunningTime();
            }
            if (isFront && deltaTime < 5000L) {//5s内又重复调用，判断为进程存活过程中前台时长
                if (hourRunningTime.map.get(hourKey + FRONT_TIME_SUFFIX) == null) {
                    hourRunningTime.map.put(hourKey + FRONT_TIME_SUFFIX, deltaTime);
                } else {
                    hourRunningTime.map.put(hourKey + FRONT_TIME_SUFFIX,
                            hourRunningTime.map.get(hourKey + FRONT_TIME_SUFFIX) + deltaTime);
                }
            } else {
                if (hourRunningTime.map.get(hourKey + BACKGROUND_TIME_SUFFIX) == null) {
                    hourRunningTime.map.put(hourKey + BACKGROUND_TIME_SUFFIX, deltaTime);
                } else {
                    hourRunningTime.map.put(hourKey + BACKGROUND_TIME_SUFFIX,
                            hourRunningTime.map.get(hourKey + BACKGROUND_TIME_SUFFIX) + deltaTime);
                }
            }
            storage.setParcelable(HOUR_RUNNING_TIME_KEY, hourRunningTime);
        }
    }

    public static final String FRONT_TIME_SUFFIX = "front_time";

    public static final String BACKGROUND_TIME_SUFFIX = "background_time";


    public static final String HOUR_RUNNING_TIME_KEY = "hour_running_time";
    /**
     * 获取各状态下的存活时长及小时数据，时长单位为ms
     * key 为process_status_{scope}n, n为0~31，每个数值对应一个status值
     */
    public final Map<String, Object> getStatusMap() {
        // Builds the reported map from the stored totals; this method does not change them. All
        // durations are in milliseconds.
        Map<String, Object> stateMap = new HashMap<>();
        // An empty scope gives keys like "process_status_5"; scope "day" gives
        // "process_status_day_5".
        String scope = TextUtils.isEmpty(statsScope) ? "" : (statsScope + "_");
        byte[] statusArray = storage.getBytes(STATUS_BYTE_ARRAY_KEY, null);
        if (statusArray != null && statusArray.length == STATUS_BYTE_ARRAY_LENGTH) {
            for (int i = 0; i < STATUS_SLOT_COUNT; i++) {
                long aliveTime = readStatusValue(statusArray, i);
                // Slots still at zero are left out. The three totals below are always present,
                // using 0 if nothing is stored.
                if (aliveTime > 0) {
                    stateMap.put(PROCESS_STATUS_KEY_PREFIX + scope + i, aliveTime);
                }
            }
        }
        stateMap.put(PROCESS_KEY_PREFIX + scope + RUNNING_TIME_KEY,
                (storage.getLong(PIN_PROCESS_ALIVE_TIME_KEY, 0)));
        stateMap.put(PROCESS_KEY_PREFIX + scope + BACKGROUND_RUNNING_TIME_KEY,
                (storage.getLong(PIN_PROCESS_BACKGROUND_ALIVE_TIME_KEY, 0)));
        stateMap.put(PROCESS_KEY_PREFIX + scope + FRONT_RUNNING_TIME_KEY,
                (storage.getLong(PIN_PROCESS_FRONT_ALIVE_TIME_KEY, 0)));
        ProcessRunningTime hourRunningTime = storage.getParcelable(HOUR_RUNNING_TIME_KEY, ProcessRunningTime.CREATOR);
        // Hourly entries are copied with their stored keys, without the scope prefix.
        if (hourRunningTime != null && hourRunningTime.map != null) {
            stateMap.putAll(hourRunningTime.map);
        }

        return stateMap;
    }

    /**
     * Returns the sum of all deltas recorded since the last clear, or 0 if none.
     */
    public final long getPinAliveTime() {
            return storage.getLong(PIN_PROCESS_ALIVE_TIME_KEY, 0);
    }

    /**
     * 清除缓存
     */
    public final void clear() {
        // Resetting the baseline means the next recordRunningTime only seeds the time and does not
        // add the gap that spans the clear.
        lastElapsedRealtime = 0L;
        storage.remove(STATUS_BYTE_ARRAY_KEY);
        storage.remove(PIN_PROCESS_ALIVE_TIME_KEY);
        storage.remove(PIN_PROCESS_FRONT_ALIVE_TIME_KEY);
        storage.remove(PIN_PROCESS_BACKGROUND_ALIVE_TIME_KEY);
        storage.remove(HOUR_RUNNING_TIME_KEY);
    }

    /**
     * 计算当前进程flag
     */
    private byte computeStatusFlags() {
        // Example: app foreground, process in background, main process alive, on Wi‑Fi gives
        // 16|4|2 = 22.
        byte flag = 0;
        //app前台
        flag |= (DeviceProcessUtils.isAppForeground(context) ? FLAG_BIT_16 : 0);
        //当前进程前后台
        flag |= (HadesUtils.isProcessForeground(context) ? FLAG_BIT_8 : 0);
        //主进程是否存活
        flag |= (ProcessUtils.isMainProcessAlive(context) ?
                FLAG_BIT_4 : 0);
        //联网状态
        if (NetworkUtils2.isNetworkConnected(context)) {
            // Mobile is checked before Wi‑Fi, so if both report connected the flag is mobile. No
            // network at all leaves the low bits at 00.
            if (NetworkUtils2.isMobileConnected(context)) {
                flag |= STATE_BIT_1;
            } else if (NetworkUtils2.isWifiConnected(context)) {
                flag |= STATE_BIT_2;
            } else {
                flag |= STATE_BIT_3;
            }
        }
        return flag;
    }

    /**
     * 写入第n个状态的存活时长
     */
    private void writeStatusValue(byte[] statusArray, int index, long value) {
        // Each slot covers 8 bytes starting at index*8, least significant byte first. Example:
        // index 2, value 1000 (0x3E8) writes byte 16 = 0xE8, byte 17 = 0x03, and zeros in bytes
        // 18–23.
        index *= 8;
        statusArray[index] = (byte) value;
        statusArray[index + 1] = (byte) (value >>> 8);
        statusArray[index + 2] = (byte) (value >>> 16);
        statusArray[index + 3] = (byte) (value >>> 24);
        statusArray[index + 4] = (byte) (value >>> 32);
        statusArray[index + 5] = (byte) (value >>> 40);
        statusArray[index + 6] = (byte) (value >>> 48);
        statusArray[index + 7] = (byte) (value >>> 56);
    }

    /**
     * 获取第n个状态的存活时长
     */
    private long readStatusValue(byte[] statusArray, int index) {
        // Each byte is masked with 0xff because Java bytes are signed. Without the mask, 0xE8
        // would widen to a negative long and set all higher bits, spoiling the value. This exactly
        // reverses writeStatusValue.
        index *= 8;
        return (((long) statusArray[index]) & 0xff)
                | ((((long) statusArray[index + 1]) & 0xff) << 8)
                | ((((long) statusArray[index + 2]) & 0xff) << 16)
                | ((((long) statusArray[index + 3]) & 0xff) << 24)
                | ((((long) statusArray[index + 4]) & 0xff) << 32)
                | ((((long) statusArray[index + 5]) & 0xff) << 40)
                | ((((long) statusArray[index + 6]) & 0xff) << 48)
                | ((((long) statusArray[index + 7]) & 0xff) << 56);
    }
}
