/*
 * Records per-id keep-alive intervals in persistent storage and sums them into a report map. init
 * must run first: it sets the app context, a single-thread executor and a storage instance, both
 * named from TAG plus a suffix. recordStart and recordEnd queue read-modify-write steps on that
 * one thread, which append elapsedRealtime start or end marks for each id. report runs on the
 * caller's thread: it closes open intervals, totals the recent intervals per id into params, and
 * then deletes the stored record.
 */
package com.meituan.android.hades.monitor.process;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public final class KeepAliveMonitor {
    /**
     * Storage key for the KeepAlive record, and also the prefix for report entries. For example,
     * id 3 is reported under "process_keep_alive3".
     */
    public static final String KEEP_ALIVE_KEY = "process_keep_alive";
    /**
     * Report entry that is true when a stored record was found and false when none existed.
     */
    public static final String CONFIG_KEY = "process_keep_alive_config";
    public static final String TAG = "HadesKeepAliveMonitor";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ScheduledExecutorService executor;
    public static CIPStorageCenter storage;
    public static Context context;
    public static String suffix;
    /**
     * Volatile and written last in init, so a thread that reads true also sees the executor and
     * storage assigned before it.
     */
    public static volatile boolean initialized = false;

    static {
        Paladin.record(-3588122156648828854L);
    }

    /**
     * The JVM initialises INSTANCE when this holder class is first used, which is on the first
     * getInstance call.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static KeepAliveMonitor INSTANCE = new KeepAliveMonitor();

        public SingletonHolder() {
        }

        public static KeepAliveMonitor get() {
            return INSTANCE;
        }
    }

    public static KeepAliveMonitor getInstance() {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "48fcbff5a6ed8ddfeaa538fccdf04e60", 4611686018427387904L)) {
            return SingletonHolder.get();
        }
        return (KeepAliveMonitor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "48fcbff5a6ed8ddfeaa538fccdf04e60");

    }

    private KeepAliveMonitor() {
    }

    /**
     * An empty keySuffix gives suffix "", while "main" gives "_main" and the names
     * "HadesKeepAliveMonitor_main". Calling init again replaces the executor and storage.
     */
    public static void init(Context params, String keySuffix) {
        context = params.getApplicationContext();
        if (TextUtils.isEmpty(keySuffix)) {
            suffix = "";
        } else {
            suffix = "_" + keySuffix;
        }
        executor = Jarvis.newSingleThreadScheduledExecutor(TAG + suffix);
        storage = CIPStorageCenter.instance(params, TAG + suffix);
        initialized = true;
    }

    public static void log(String key, String msg) {
        logWarning(key, msg);
    }

    private void recordStart(final String key, final int[] ids) {
        if (!PatchProxy.isSupport(new Object[]{key, ids}, this, changeQuickRedirect, false, "e10689f17dc9f0a6d1013c083edfad3b", 4611686018427387904L)) {
            if (executor == null || !initialized) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // When nothing is stored yet, a new empty record is started.
                    KeepAlive ka = storage.getParcelable(KEEP_ALIVE_KEY, KeepAlive.CREATOR);
                    if (ka == null) {
                        ka = new KeepAlive();
                    }
                    HashMap<Integer, List<Long>> map = ka.map;
                    for (int id : ids) {
                        List<Long> list;
                        if (map.containsKey(id)) {
                            list = map.get(id);
                        } else {
                            list = new ArrayList<>();
                            map.put(id, list);
                        }

                        // A new start is added only when no interval is open. [] becomes [t1],
                        // [t1] stays unchanged, and [t1, t2] becomes [t1, t2, t3], so repeated
                        // starts do not stack.
                        if (list.size() == 0 || list.size() % 2 == 0) {
                            list.add(SystemClock.elapsedRealtime());
                        }
                    }
                    // Writes the whole record back, since the loaded copy is only a local object.
                    storage.setParcelable(KEEP_ALIVE_KEY, ka);

                    log(KEEP_ALIVE_KEY + suffix, "startKeepAlive map=" + map.toString());
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{key, ids}, this, changeQuickRedirect, false, "e10689f17dc9f0a6d1013c083edfad3b");

    }

    private void recordEnd(final int[] ids) {
        if (!PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, "adf2ebba4f5c1b594245abdce112875a", 4611686018427387904L)) {
            if (executor == null || !initialized) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    KeepAlive ka = storage.getParcelable(KEEP_ALIVE_KEY, KeepAlive.CREATOR);
                    if (ka == null) {
                        // Without a stored record there is no start to close, so nothing is
                        // written.
                        return;
                    }

                    HashMap<Integer, List<Long>> map = ka.map;
                    for (int id : ids) {
                        if (map.containsKey(id)) {
                            List<Long> list = map.get(id);
                            // An end is added only to an open interval. Ids that never started, or
                            // whose lists are already even, are skipped.
                            if (list.size() % 2 != 0) {
                                list.add(SystemClock.elapsedRealtime());
                            }
                        }
                    }
                    storage.setParcelable(KEEP_ALIVE_KEY, ka);
                    log(KEEP_ALIVE_KEY + suffix, "endKeepAlive map=" + map.toString());
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{ids}, this, changeQuickRedirect, false, "adf2ebba4f5c1b594245abdce112875a");

    }

    public final void report(long keepAliveInterval, Map<String, Object> params) {
        if (!PatchProxy.isSupport(new Object[]{new Long(keepAliveInterval), params}, this, changeQuickRedirect, false, "3dc429e54f0ab790d290ec14c40e640f", 4611686018427387904L)) {
            if (!initialized) {
                return;
            }
            KeepAlive ka = storage.getParcelable(KEEP_ALIVE_KEY, KeepAlive.CREATOR);
            if (ka == null) {
                // The report marks that no record existed and adds no per-id entries.
                params.put(CONFIG_KEY, false);
                return;
            }
            HashMap<Integer, List<Long>> map = ka.map;
            for (Map.Entry<Integer, List<Long>> entry : map.entrySet()) {
                List<Long> list = entry.getValue();
                // An interval still open is closed as if it lasted exactly keepAliveInterval, so
                // [t] becomes [t, t + interval] and the list length becomes even.
                if (list.size() % 2 != 0) {
                    Long lastStartTime = list.get(list.size() - 1);
                    list.add(lastStartTime + keepAliveInterval);
                }

                long keepAliveTime = 0;
                // Walks the start/end pairs from the newest backwards and stops at the first pair
                // longer than keepAliveInterval. With an interval of 1000 and [0, 500, 600, 2800,
                // 3000, 3400], the pair 3400-3000 adds 400, then 2800-600 = 2200 breaks, giving
                // 400.
                for (int i = list.size() - 1; i >= 0; i -= 2) {
                    long end = list.get(i);
                    long start = list.get(i - 1);
                    long keepAlive = end - start;
                    if (keepAlive > keepAliveInterval) {
                        break;
                    } else {
                        keepAliveTime += keepAlive;
                    }
                }
                logWarning(KEEP_ALIVE_KEY + suffix, "reportKeepAlive key=" + entry.getKey() + " value=" + keepAliveTime);
                params.put(KEEP_ALIVE_KEY + entry.getKey(), keepAliveTime);
            }
            params.put(CONFIG_KEY, true);
            logWarning(KEEP_ALIVE_KEY + suffix, "reportKeepAlive map=" + map.toString());
            // Deleting the record after reporting makes the next period start from an empty map.
            storage.remove(KEEP_ALIVE_KEY);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Long(keepAliveInterval), params}, this, changeQuickRedirect, false, "3dc429e54f0ab790d290ec14c40e640f");

    }

    private static void logWarning(String key, String msg) {
        // Sends the message both to Logan and to logcat at warning level.
        Logan.w(key, 3, new String[]{msg});
        Log.w(key, msg);
    }

    public static CIPStorageCenter getStorage() {
        return storage;
    }

    public static String getSuffix() {
        return suffix;
    }

}
