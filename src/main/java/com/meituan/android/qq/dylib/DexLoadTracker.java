/*
 * Loads a named dex through FileLoader and reports each load's outcome, duration and version
 * details. loadDex builds one report map and starts a monotonic timer. It then passes the result
 * to onLoadSuccess or onLoadFailure before forwarding it to the caller's callback. Those two
 * methods log only the first success and the first failure per name in this process, tracked in
 * two static sets. They send a BabelHelper report only when isReported allows it, checking a
 * stored timestamp with separate keys for successes and failures.
 */
package com.meituan.android.qq.dylib;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qqclue.baselib.BabelHelper;
import com.meituan.android.qqclue.baselib.ClueUtils;
import com.meituan.android.qqclue.baselib.StorageUtils;
import com.meituan.android.qq.dylib.utils.DyLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DexLoadTracker {

    static {
        Paladin.record(-3430256294024457816L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Names that loaded successfully at least once in this process. The set is never cleared, so
     * later successes for the same name are not logged again.
     */
    public static Set<String> loadedDexNames = new HashSet<>();

    /**
     * Names that failed at least once in this process; a name can be in both sets.
     */
    public static Set<String> failedDexNames = new HashSet<>();


    /**
     * Mutates the caller's map, adding code, msg and duration. If the name loaded earlier in this
     * process, it also adds a "subsequent failure" tag before sending.
     */
    public static void onLoadFailure(String dexName, Map map, int code, String msg, long duration) {
        if (PatchProxy.isSupport(new Object[]{dexName, map, new Integer(code), msg, new Long(duration)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dexName, map, new Integer(code), msg, new Long(duration)}, null, changeQuickRedirect, true, "");
        } else if (!failedDexNames.contains(dexName)) {
            failedDexNames.add(dexName);
            DyLogger.log(EMPTY_TAG, "loadFail dexName: " + dexName + ", msg: " + msg);
            // The "_fail" suffix gives failures their own stored timestamp, separate from the
            // bare-name key used by onLoadSuccess.
            if (!isReported(dexName + "_fail")) {
                map.put("code", code);
                map.put("msg", msg);
                map.put("duration", duration);
                if (loadedDexNames.contains(dexName)) {
                    map.put("tag", "subsequent failure");
                }
                BabelHelper.log(EMPTY_TAG, map);
            }
        }
    }

    public static void onLoadSuccess(String dexName, Map map, long duration) {
        if (PatchProxy.isSupport(new Object[]{dexName, map, new Long(duration)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dexName, map, new Long(duration)}, null, changeQuickRedirect, true, "");
        } else if (!loadedDexNames.contains(dexName)) {
            loadedDexNames.add(dexName);
            DyLogger.log(EMPTY_TAG, "loadSuc dexName: " + dexName);
            if (!isReported(dexName)) {
                map.put("code", 0);
                map.put("duration", duration);
                BabelHelper.log(EMPTY_TAG, map);
            }
        }
    }

    public static void loadDex(Context ctx, String dexName, HashMap<String, Object> args, String loadSource, LoadCallback callback) {
        // One map instance is shared by both callbacks below and is mutated by whichever tracker
        // method runs.
        final Map<String, Object> map = new HashMap<>();
        map.put("dexName", dexName);
        map.put("dexSource", loadSource);
        map.put("adapterVersion", "0.0.1");

        // Version and judgePatch are added only when a record is known, either from the cache or
        // from BizFileStore.
        FileBaseInfo info = DexDataManager.getDexInfo(dexName);
        if (info != null) {
            map.put("dexVersion", info.version);
            map.put("judgePatch", info.judgePatch);
        }

        // elapsedRealtime is monotonic, so wall-clock changes do not affect the duration. For
        // example, a start of 5000 and a completion at 5320 report 320 ms.
        long start = SystemClock.elapsedRealtime();
        FileLoader.invokeAsync(ctx, dexName, args, new LoadCallback() {
            @Override
            public final void onSuccess(Object obj) {
                // Tracking runs before the result is forwarded to the caller's callback.
                DexLoadTracker.onLoadSuccess(dexName, map, SystemClock.elapsedRealtime() - start);
                DyLogger.log("QQClue_DexManager", dexName + "");
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }

            @Override
            public final void onError(int errCode, String errMessage) {
                DexLoadTracker.onLoadFailure(dexName, map, errCode, errMessage, SystemClock.elapsedRealtime() - start);
                DyLogger.log("QQClue_DexManager", "load fail: " + dexName + ", msg: " + errMessage);
                if (callback != null) {
                    callback.onError(errCode, errMessage);
                }
            }
        });
    }

    /**
     * Same rule as onLoadSuccess, written with early returns: log once per process, and report
     * only when isReported allows it.
     */
    private static void logLoadSuccess(String dexName, @NonNull Map<String, Object> map, long duration) {
        if (PatchProxy.isSupport(new Object[]{dexName, map, new Long(duration)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dexName, map, new Long(duration)}, null, changeQuickRedirect, true, "");
            return;
        }
        if (loadedDexNames.contains(dexName)) {
            return;
        }

        loadedDexNames.add(dexName);
        DyLogger.log(EMPTY_TAG, "loadSuc dexName: " + dexName);

        if (isReported(dexName)) {
            return;
        }

        map.put("code", 0);
        map.put("duration", duration);
        BabelHelper.log(EMPTY_TAG, map);
    }

    /**
     * Same rule as onLoadFailure, written with early returns, including the "subsequent failure"
     * tag for names that loaded earlier.
     */
    private static void logLoadFailure(String dexName, @NonNull Map<String, Object> map, int code, String msg, long duration) {
        if (PatchProxy.isSupport(new Object[]{dexName, map, new Integer(code), msg, new Long(duration)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dexName, map, new Integer(code), msg, new Long(duration)}, null, changeQuickRedirect, true, "");
            return;
        }
        if (failedDexNames.contains(dexName)) {
            return;
        }

        failedDexNames.add(dexName);
        DyLogger.log(EMPTY_TAG, "loadFail dexName: " + dexName + ", msg: " + msg);

        if (isReported(dexName + "_fail")) {
            return;
        }

        map.put("code", code);
        map.put("msg", msg);
        map.put("duration", duration);

        if (loadedDexNames.contains(dexName)) {
            map.put("tag", "subsequent failure");
        }

        BabelHelper.log(EMPTY_TAG, map);
    }

    /**
     * Returns true when the time stored for this key is the same day per ClueUtils.isSameDay.
     * Otherwise it stores the current time and returns false, so a check that allows a report also
     * records it. With nothing stored, the time read is -1.
     */
    private static boolean isReported(String dexName) {
        if (PatchProxy.isSupport(new Object[]{dexName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dexName}, null, changeQuickRedirect, true, "")).booleanValue();
        }
        Context ctx = ClueUtils.getAppContext();
        if (ClueUtils.isSameDay(getFailTime(ClueUtils.getAppContext(), dexName))) {
            return true;
        }
        saveFailTime(ctx, dexName, System.currentTimeMillis());
        return false;
    }

    private static void saveFailTime(Context ctx, String dexName, long failTime) {
        if (PatchProxy.isSupport(new Object[]{ctx, dexName, new Long(failTime)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, dexName, new Long(failTime)}, null, changeQuickRedirect, true, "");
            return;
        }
        // The key is FAIL_KEY_PREFIX plus the given name, e.g. "hades_dex_tod_foo_fail" for a
        // failure of foo. Success checks store under the prefix plus the bare name.
        StorageUtils.setLong3(ctx, FAIL_KEY_PREFIX + dexName, failTime);
    }

    private static long getFailTime(Context ctx, String dexName) {
        if (PatchProxy.isSupport(new Object[]{ctx, dexName}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{ctx, dexName}, null, changeQuickRedirect, true, "")).longValue();
        }
        return StorageUtils.getLong4(ctx, FAIL_KEY_PREFIX + dexName, -1);
    }

    public static final String TAG = "QQClue_DexManager";
    /**
     * Passed as the tag to DyLogger and BabelHelper by the tracking methods.
     */
    public static final String EMPTY_TAG = "";
    public static final String FAIL_KEY_PREFIX = "hades_dex_tod_";
}
