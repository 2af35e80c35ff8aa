/*
 * Keeps the app's A/B test strategies in memory, keyed by test key, and answers lookups from them.
 * At startup the constructor reads the app version synchronously and then queues an init task on a
 * single-thread executor, which reads remote flags and loads the JSON file cache, optionally under
 * a cross-process file lock. Full fetches (recordExperiment) and per-layer fetches (started by a
 * push carrying a layer id) finish on the same executor: they replace or merge the shared
 * `strategies` map, rebuild the link index, write the JSON file and the per-key storage, and
 * report events. Lookups check the debug override switch first, then the in-memory map, and fall
 * back to per-key storage only while the map is still null. `strategies` and `linkStrategies` are
 * guarded by the instance monitor, and `netDataReceived` stops a late cache load from replacing
 * network data.
 */
package com.sankuai.meituan.abtestv2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dianping.sharkpush.SharkPush;
import com.dianping.sharkpush.SharkPushRequest;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageChangeListener;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.turbo.JsonConverter;
import com.meituan.android.turbo.ParameterizedTypes;
import com.meituan.android.turbo.exceptions.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CloseUtils;
import com.sankuai.common.utils.PrefsFileUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.abtestv2.mode.ABTestResponseBody;
import com.sankuai.meituan.abtestv2.mode.ABTestServerData;
import com.sankuai.meituan.abtestv2.mode.ABTestStrategy;
import com.sankuai.meituan.abtestv2.mode.ABTestStrategyBean;
import com.sankuai.meituan.abtestv2.mode.AbTestResult;
import com.sankuai.meituan.abtestv2.utils.ABTestHornConfig;
import com.sankuai.meituan.abtestv2.utils.ABTestLogger;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Also listens for storage changes so the debug override switch can be turned on or off while the
 * app runs.
 */
public final class ABTestImpl implements AbTestClient, StorageChangeListener {
    /**
     * When this is non-null and PatchProxy supports the call, each method that checks it hands the
     * call to PatchProxy and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String logTag = "ABTestImpl";

    /**
     * Set to "abtest" in the static block, and used as the business key when the push receiver is
     * registered.
     */
    public static String pushBizKey;

    /**
     * Given to AbTestStrategyFetcher.getInstance on every fetch; it stays null until
     * withCallFactory sets it.
     */
    public RawRequest.CallFactory requestFactory;
    /**
     * Set true when the local cache load starts, reset to false after an app upgrade, and set true
     * again once a full network response has been applied.
     */
    public boolean ready;
    public Context context;
    public List<ABTestListener> listeners;
    /**
     * Null until the cache load or a network response fills it. setStrategies replaces it whole,
     * mergeLayerStrategies changes it in place, and it is read under the instance monitor.
     */
    public Map<String, ABTestStrategyBean> strategies;
    /**
     * Maps each link id to a map of test key to strategy key. rebuildLinkIndex builds it again
     * from `strategies` after every change.
     */
    public Map<String, Map<String, String>> linkStrategies;

    public static final String strategyCacheName = "mtplatfrom_abtest_strategy_cache";
    /**
     * Set from the network callback thread as soon as a successful response body arrives. After
     * that, loadLocalCache skips the file and cacheStrategies will not replace the map, so data
     * read late from the cache cannot overwrite fresher network data.
     */
    public volatile boolean netDataReceived;
    /**
     * True when the stored last version is empty or differs from appVersion. It is computed once,
     * in the constructor.
     */
    public boolean versionChanged;
    public String appVersion;
    /**
     * Relative path of the file that holds the whole strategy map as JSON. loadLocalCache reads it
     * and updateCacheAndNotify writes it.
     */
    public final static String clientDataPath = "base/abtestv2/ABTestImpl/data/abtest_client_data";
    public final static String lastVersionKey = "pref_key_abtest_last_version";
    public ABTestInfo config;
    public static final String clientPrefKey = "client_abtest_pref";
    public static final String implVersionKey = "abtest_impl_version";
    /**
     * While true, getTestValue and getStrategy answer only from AbTestLocalOverride and ignore
     * every fetched strategy.
     */
    public boolean switcherEnabled;
    /**
     * A single thread, so the init task queued by the constructor runs before any response work
     * queued later, and responses are applied one at a time in arrival order.
     */
    public ExecutorService callbackExecutor = Jarvis.newSingleThreadExecutor("abtestv2_callback");
    /**
     * Set from ABTestHornConfig in the init task. This flag governs the lock around the startup
     * cache load, while updateUseProcessLock governs the lock around cache writes.
     */
    public volatile boolean useProcessLock = false;
    public volatile boolean updateUseProcessLock = false;
    /**
     * Created inside the init task before loadLocalCache runs; every caller of
     * updateCacheAndNotify runs on the executor after that point.
     */
    public volatile ProcessLock2 processLock;
    public static final String lockFileName = "abtest.lock";
    /**
     * Number of lock attempts; the init task clamps it to the range 1 to 30.
     */
    public volatile int lockRetryCount = 10;

    public static final String eventInitBefore = "android.abtest.initBefore";
    public static final String eventInit = "android.abtest.init";
    public static final String eventUpdate = "android.abtest.update";
    public static final String eventNetFailure = "android.abtest.net_failure";

    public static final String keyMsg = "msg";
    public static final String keyFrom = "from";
    public static final String typeInit = "init";
    public static final String typeUpdate = "update";
    public static final String typeUpdateLayer = "update_layer";
    public static final String keyUseLock = "use_lock";
    public static final String keyLock = "lock";
    /**
     * Sentinel stored in the "lock" field when no lock was attempted; trackEventFor turns it into
     * use_lock=false.
     */
    public static final int noLockResult = -100;
    public static final String keyLockTime = "lock_time";

    static {
        Paladin.record(-2213563670151127926L);
        // Every PushReceiver registration uses this key.
        pushBizKey = "abtest";
    }

    public ABTestImpl(Context context, ABTestInfo config) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, "58f10e329bf0f8f85ba54422dd648f0f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, "58f10e329bf0f8f85ba54422dd648f0f");
            return;
        }
        // Defaults are set before validation, so the fields are initialised even when the
        // constructor throws.
        listeners = new ArrayList<>();
        requestFactory = null;
        this.context = null;
        linkStrategies = null;
        netDataReceived = false;
        versionChanged = false;
        appVersion = "";
        this.config = null;
        switcherEnabled = false;

        // Only an Application context is accepted; a null or Activity context throws
        // IllegalArgumentException.
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException("the context is null or not appcontext");
        }

        this.context = context;
        this.config = config;

        // Runs on the caller's thread, so versionChanged is already known when the background load
        // filters the cache.
        readLastVersion();

        // The remote config read, the lock and the disk work all run on the callback executor, not
        // on the constructing thread.
        callbackExecutor.submit(new Runnable() {
            @Override
            public final void run() {
                ABTestHornConfig.initialize();
                useProcessLock = ABTestHornConfig.isSecondaryEnabled();
                updateUseProcessLock = ABTestHornConfig.isTertiaryEnabled();
                lockRetryCount = ABTestHornConfig.getProcessLockRetryTimes();
                // Clamps the retry count, so 0 or a negative value becomes 1 and 50 becomes 30.
                if (lockRetryCount <= 0) {
                    lockRetryCount = 1;
                }
                if (lockRetryCount > 30) {
                    lockRetryCount = 30;
                }
                ABTestLogger.logInfo(logTag, "init useProcessLock: " + useProcessLock + "  process: " + ProcessUtils.getCurrentProcessName());
                Map<String, Object> initBeforeParas = new HashMap<>();
                initBeforeParas.put(keyUseLock, useProcessLock);
                AbTestReporter.logGeneral(eventInitBefore, initBeforeParas);
                processLock = new ProcessLock2();
                // If locking is disabled these keep their defaults (-100 and 0), and the init
                // event reports use_lock=false.
                int useLock = noLockResult;
                long lockTime = 0;
                if (useProcessLock) {
                    try {
                        final long startTime = SystemClock.elapsedRealtime();
                        // Returns the attempt count, or a negative code on failure. In either case
                        // the cache is still loaded and the finally block releases the lock to
                        // balance the hold count.
                        useLock = ProcessLock2.holdCountOf(processLock);
                        lockTime = SystemClock.elapsedRealtime() - startTime;
                        loadLocalCache();
                    } finally {
                        ProcessLock2.releaseOf(processLock);
                    }
                } else {
                    loadLocalCache();
                }

                // Reports the lock outcome of startup: for example, lock=1 with its wait time, or
                // -100 when no lock was used.
                trackEventFor(eventInit, null, useLock, lockTime);
            }
        });
    }

    /**
     * Builds the report parameters for an init or update event. For example, lock=2 with
     * from="update" gives {from:update, lock:2, use_lock:true, lock_time:t}, and lock=-100 with an
     * empty from gives no "from" key and use_lock:false.
     */
    private void trackEventFor(String event, String from, int lock, long lockTime) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event, from, lock, lockTime}, this, changeQuickRedirect, false, "31ad3f26a8f10b4432f62e66d2e42b13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event, from, lock, lockTime}, this, changeQuickRedirect, false, "31ad3f26a8f10b4432f62e66d2e42b13");
            return;
        }
        Map<String, Object> customParas = new HashMap<>();
        if (!TextUtils.isEmpty(from)) {
            customParas.put(keyFrom, from);
        }
        customParas.put(keyLock, lock);
        if (lock != noLockResult) {
            customParas.put(keyUseLock, true);
        } else {
            customParas.put(keyUseLock, false);
        }
        customParas.put(keyLockTime, lockTime);

        AbTestReporter.logGeneral(event, customParas);
    }

    /**
     * Reentrant cross-process file lock guarding the strategy cache.
     * Acquiring returns the number of attempts needed, or a negative result code.
     */
    private final class ProcessLock2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Return codes of acquireLock. A positive value means success and counts the attempts; 0
         * means the lock was already held by this object.
         */
        public static final int RESULT_SUCCESS = 0;
        public static final int RESULT_FILE_NULL = -1;
        public static final int RESULT_FILE_ERROR = -2;
        public static final int RESULT_NOT_LOCKED = -3;
        public static final int RESULT_LOCK_EXCEPTION = -4;
        /**
         * Counts nested acquisitions on this object. Only the first one opens the file and locks
         * it, and only the release that brings the count to 0 frees it.
         */
        public volatile int holdCount;
        public volatile File lockFile;
        public volatile FileOutputStream lockStream;
        public volatile FileChannel lockChannel;
        public volatile FileLock fileLock;

        ProcessLock2() {
            holdCount = 0;
        }

        /**
         * Static entry point used by the outer class; it delegates to acquireLock.
         */
        public static int holdCountOf(final ProcessLock2 lock) {
            return lock.acquireLock();
        }

        private int acquireLock() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "534ff15c0215cbb684dee320294eab29", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "534ff15c0215cbb684dee320294eab29");
            }
            // The count goes up before any failure return, so the caller's releaseOf in its
            // finally block brings it back down even when locking failed.
            holdCount++;
            if (holdCount > 1) {
                ABTestLogger.logInfo(logTag, "process lock. count: " + holdCount + " return directly!   process: " + ProcessUtils.getCurrentProcessName());
                return RESULT_SUCCESS;
            }
            try {
                // The lock file sits in the strategy cache storage area, so every process of the
                // app resolves the same file.
                lockFile = CIPStorageCenter.requestFilePath(context, strategyCacheName, lockFileName);
                if (lockFile == null) {
                    ABTestLogger.logInfo(logTag, "process lockFile is null.  process: " + ProcessUtils.getCurrentProcessName());
                    return RESULT_FILE_NULL;
                }

                // The parent directory may not exist yet; the stream below cannot create the file
                // without it.
                File dir = lockFile.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The stream is opened only to get a channel; the lock is taken on that channel.
                lockStream = new FileOutputStream(lockFile);
                lockChannel = lockStream.getChannel();
            } catch (Exception e) {
                ABTestLogger.logInfo(logTag, "process lock get file exception " + e + ".  process: " + ProcessUtils.getCurrentProcessName());
                return RESULT_FILE_ERROR;
            }

            int result = RESULT_NOT_LOCKED;
            // FileChannel.lock() blocks until this process holds an exclusive lock on the file. A
            // failure whose message contains "Resource deadlock would occur" waits 10 ms and tries
            // again; any other exception gives up with -4.
            for (int i = 0; i < lockRetryCount; i++) {
                try {
                    fileLock = lockChannel.lock();
                    ABTestLogger.logInfo(logTag, "process lock done!  process: " + ProcessUtils.getCurrentProcessName());
                } catch (Exception e) {
                    String msg = e.getMessage();
                    if (msg != null && msg.contains("Resource deadlock would occur")) {
                        ABTestLogger.logInfo(logTag, "Resource deadlock would occur " + i + "    process: " + ProcessUtils.getCurrentProcessName());
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e1) {
                        }

                        continue;
                    } else {
                        ABTestLogger.logInfo(logTag, "process lock exception " + e + ".  process: " + ProcessUtils.getCurrentProcessName());
                        return RESULT_LOCK_EXCEPTION;
                    }
                }
                // Reports how many attempts it took; success on the third try (i=2) returns 3. If
                // every attempt hits the deadlock message, the result stays -3.
                result = i + 1;
                break;
            }

            return result;
        }

        /**
         * Instance form of releaseOf, with the same rule: nested releases only decrement the
         * count, and the last one frees the lock.
         */
        private void releaseLock() {
            holdCount--;
            if (holdCount > 0) {
                ABTestLogger.logInfo(logTag, "process unlock done. count:" + holdCount + " return directly! process: " + ProcessUtils.getCurrentProcessName());
                return;
            }
            if (fileLock != null) {
                try {
                    fileLock.release();
                    ABTestLogger.logInfo(logTag, "process unlock done.  process: " + ProcessUtils.getCurrentProcessName());
                } catch (IOException e) {
                    ABTestLogger.logInfo(logTag, "process unlock exception " + e + ".  process: " + ProcessUtils.getCurrentProcessName());
                }
            }
            // The channel is closed before the stream that created it, and the fields are cleared
            // so the next first acquisition opens everything again.
            CloseUtils.closeQuietly(lockChannel);
            CloseUtils.closeQuietly(lockStream);
            lockFile = null;
            lockStream = null;
            lockChannel = null;
            fileLock = null;
        }

        /**
         * Used in the finally blocks around the startup load and cache writes. When the count
         * reaches 0 it releases the FileLock if one was obtained, closes the channel and stream,
         * and clears the fields.
         */
        public static void releaseOf(final ProcessLock2 lock) {
            lock.holdCount--;
            if (lock.holdCount > 0) {
                ABTestLogger.logInfo(logTag, "process unlock done. count:" + lock.holdCount + " return directly! process: " + ProcessUtils.getCurrentProcessName());
            } else {
                if (lock.fileLock != null) {
                    try {
                        lock.fileLock.release();
                        ABTestLogger.logInfo(logTag, "process unlock done.  process: " + ProcessUtils.getCurrentProcessName());
                    } catch (IOException e) {
                        ABTestLogger.logInfo(logTag, "process unlock exception " + e + ".  process: " + ProcessUtils.getCurrentProcessName());
                    }
                }
                CloseUtils.closeQuietly(lock.lockChannel);
                CloseUtils.closeQuietly(lock.lockStream);
                lock.lockFile = null;
                lock.lockStream = null;
                lock.lockChannel = null;
                lock.fileLock = null;
            }
        }
    }

    private void loadLocalCache() {
        // Readiness is claimed before the load, and the version-change branch below takes it back.
        ready = true;
        Map<String, ABTestStrategyBean> localCache = null;
        // This storage holds the last seen app version and the debug override switch.
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, "mtplatform_status", 2);

        String cacheText = PrefsFileUtils.readString(context, clientDataPath);
        // The file is skipped when a network response has already arrived. A parse failure leaves
        // localCache null, so nothing from the file is used.
        if (!TextUtils.isEmpty(cacheText) && !netDataReceived) {
            try {
                localCache = (Map<String, ABTestStrategyBean>) JsonConverter.fromJson(ParameterizedTypes.of(Map.class, String.class, ABTestStrategyBean.class), cacheText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (versionChanged) {
            // The current version is recorded now, so the next start is not treated as an upgrade.
            cipStorageCenter.setString(lastVersionKey, appVersion);

            // after an app upgrade, drop entries that are allowed to be refreshed
            if (localCache != null) {
                // Keeps only non-null entries whose canUpdateCache is false. For example, {a:
                // canUpdateCache=true, b: canUpdateCache=false} becomes {b}.
                Map<String, ABTestStrategyBean> newLocalCache = new HashMap<>();
                for (Map.Entry<String, ABTestStrategyBean> entry : localCache.entrySet()) {
                    if (entry.getValue() != null && !entry.getValue().canUpdateCache) {
                        newLocalCache.put(entry.getKey(), entry.getValue());
                    }
                }

                localCache = newLocalCache;
            }

            // After an upgrade, isReady stays false until applyStrategies handles a full network
            // response.
            ready = false;
        }

        if (localCache != null) {
            // cacheStrategies may refuse if network data won the race. Either way, the current map
            // (cache or network) is written back under the "init" tag, and a null map is reported
            // as "init_NODATA".
            cacheStrategies(localCache);
            updateCacheAndNotify(copyStrategies(), typeInit);
        }

        // Runs even when nothing was loaded, which leaves linkStrategies as an empty map instead
        // of null.
        rebuildLinkIndex();

        try {
            // Push set-up failures of any kind are swallowed, so a broken push channel does not
            // stop initialisation; layer updates just never arrive.
            SharkPush.init();
            SharkPush.registerPush(pushBizKey, new PushReceiver());
        } catch (Throwable e) {
        }

        // Reads the switch once now, then registers for later changes, which onStorageChanged
        // handles.
        updateSwitchFromStorage(cipStorageCenter, "abtestv2_setting_switcher_pref");
        cipStorageCenter.registerCIPStorageChangeListener(this);
    }

    private void readLastVersion() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0e80fea1bb4df293e138bb8ef5339ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0e80fea1bb4df293e138bb8ef5339ac");
            return;
        }
        // The configured version wins. The package versionName is used only when the config gives
        // none, and if the lookup fails appVersion stays "".
        if (config != null) {
            appVersion = config.getAppVersion();
        }
        if (TextUtils.isEmpty(appVersion)) {
            PackageInfo pi = null;
            try {
                pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
            }
            if (pi != null) {
                appVersion = pi.versionName;
            }
        }

        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, "mtplatform_status", 2);
        String lastVersion = cipStorageCenter.getString(lastVersionKey, "");
        // A missing stored value counts as a change, so a first run behaves like an upgrade.
        // Stored "A" against current "B" is also a change, while "A" against "A" is not.
        if (TextUtils.isEmpty(lastVersion)) {
            versionChanged = true;
        } else if (!TextUtils.equals(lastVersion, appVersion)) {
            versionChanged = true;
        }
    }

    private synchronized Map<String, ABTestStrategyBean> copyStrategies() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcd051936ad7e128f88602d204d4b2b9", 4611686018427387904L)) {
            return (Map<String, ABTestStrategyBean>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcd051936ad7e128f88602d204d4b2b9");
        }
        // Returns a shallow snapshot taken under the monitor so it can be serialised without
        // holding the lock; the bean objects are still shared with the live map.
        return strategies != null ? new HashMap<>(strategies) : null;
    }

    private void updateCacheAndNotify(Map<String, ABTestStrategyBean> map, String from) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{map, from}, this, changeQuickRedirect, false, "6fa974797924438cf4df051141c5dadf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map, from}, this, changeQuickRedirect, false, "6fa974797924438cf4df051141c5dadf");
            return;
        }
        // A null map means nothing has been loaded yet. Only an event such as "update_NODATA" is
        // reported and no storage is touched.
        if (map == null) {
            trackEventFor(eventUpdate, from + "_NODATA", noLockResult, 0);
            return;
        }
        String cacheText = null;
        try {
            // A serialisation failure or empty text skips the file write, but the per-key storage
            // below is still written.
            cacheText = JsonConverter.toJson(map);
        } catch (Exception e) {

        }
        if (!TextUtils.isEmpty(cacheText)) {
            PrefsFileUtils.writeString(context, clientDataPath, cacheText);
        }
        int useLock = noLockResult;
        long lockTime = 0;

        ABTestLogger.logInfo(logTag, "updateCache useProcessLock: " + updateUseProcessLock + "  process: " + ProcessUtils.getCurrentProcessName());
        // The per-key storage write is wrapped in the process lock only when the update flag is
        // on. The lock wait time is measured and reported with the event.
        if (updateUseProcessLock) {
            try {
                final long startTime = SystemClock.elapsedRealtime();
                useLock = ProcessLock2.holdCountOf(processLock);
                lockTime = SystemClock.elapsedRealtime() - startTime;
                ABTestLogger.logWarn("TestESMR", "updateCache 实验数据更新: ");
                saveStrategyCache(map);
            } finally {
                ProcessLock2.releaseOf(processLock);
            }
        } else {
            saveStrategyCache(map);
        }

        trackEventFor(eventUpdate, from, useLock, lockTime);
    }

    // each entry is stored as "strategyKey;canUpdateCache", extended by ";identification;uploadContent" for manual reporting
    private void saveStrategyCache(Map<String, ABTestStrategyBean> map) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "ee0b197f48847f1d05175305eea164f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "ee0b197f48847f1d05175305eea164f6");
            return;
        }
        // Removing the whole storage object first means test keys missing from the new map do not
        // survive. For example, strategyKey "s1" with canUpdateCache false is stored as
        // "s1;false".
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, strategyCacheName, 2);
        cipStorageCenter.removeStorageObject();
        for (String bizId : map.keySet()) {
            ABTestStrategyBean strategyBean = map.get(bizId);
            if (!ABTestHornConfig.isEnableManualReport() || strategyBean == null || !strategyBean.isUploadByManual()) {
                cipStorageCenter.setString(bizId, strategyBean.strategyKey + ";" + strategyBean.canUpdateCache);
            } else {
                cipStorageCenter.setString(bizId, strategyBean.strategyKey + ";" + strategyBean.canUpdateCache + ";" + strategyBean.identification + ";" + strategyBean.uploadContent);
            }
        }
    }

    private synchronized void setStrategies(ABTestServerData data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9851a22a9b9fb74845b69969ca65b05f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9851a22a9b9fb74845b69969ca65b05f");
            return;
        }
        // The map is replaced with a new one rather than cleared. If tasks is null or empty the
        // result is an empty map, not null, so getTestValue then returns null and no longer reads
        // per-key storage.
        List<ABTestStrategyBean> srvStrategies = data.tasks;
        strategies = new HashMap<>();
        if (srvStrategies != null && srvStrategies.size() > 0) {
            for (ABTestStrategyBean bean : srvStrategies) {
                // Beans without a test key are dropped. When two beans share a key, the later one
                // in the list wins.
                if (!TextUtils.isEmpty(bean.testKey)) {
                    strategies.put(bean.testKey, bean);
                }
            }
        }

        rebuildLinkIndex();
    }

    /**
     * Merges one layer's response into the existing map rather than replacing it.
     */
    private synchronized void mergeLayerStrategies(ABTestServerData layerData, String layerId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{layerData, layerId}, this, changeQuickRedirect, false, "2d98dbc11fe23f91fe9490480ef38c50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layerData, layerId}, this, changeQuickRedirect, false, "2d98dbc11fe23f91fe9490480ef38c50");
            return;
        }
        List<String> strategyIds = null;
        if (layerData != null) {
            List<ABTestStrategyBean> srvStrategies = layerData.tasks;
            if (srvStrategies != null && srvStrategies.size() > 0) {
                if (strategies == null) {
                    strategies = new HashMap<>();
                }

                strategyIds = new ArrayList<>();
                for (ABTestStrategyBean bean : srvStrategies) {
                    // Beans missing either strategyInfo or a test key are skipped and not logged
                    // in strategyIds.
                    if (bean.strategyInfo == null || TextUtils.isEmpty(bean.testKey)) {
                        continue;
                    }

                    strategyIds.add(bean.testKey);
                    // The "default" bean is never stored itself but is still listed in
                    // strategyIds. For example, {t1 in layer L1, t2 in layer L2} with a default
                    // for L1 leaves {t2}.
                    if (bean.testKey.equals("default")) {
                        // a "default" entry clears every strategy of its layer
                        List<String> removes = new ArrayList<>();
                        for (String key : strategies.keySet()) {
                            ABTestStrategyBean strategyBean = strategies.get(key);
                            if (strategyBean != null && TextUtils.equals(strategyBean.layerKey, bean.layerKey)) {
                                removes.add(key);
                            }
                        }

                        if (removes.size() > 0) {
                            for (String key : removes) {
                                strategies.remove(key);
                            }
                        }
                    } else {
                        // An existing bean is updated in place, and only these four fields change.
                        // Its other fields, such as canUpdateCache, linkId and layerKey, keep
                        // their old values.
                        if (strategies.containsKey(bean.testKey)) {
                            ABTestStrategyBean strategyBean = strategies.get(bean.testKey);
                            if (strategyBean != null) {
                                strategyBean.strategyKey = bean.strategyKey;
                                strategyBean.strategyInfo = bean.strategyInfo;
                                strategyBean.flowKey = bean.flowKey;
                                strategyBean.params = bean.params;
                            }
                        } else {
                            strategies.put(bean.testKey, bean);
                        }
                    }
                }
            }

            // The index is rebuilt only when layer data was given, but the receive event below is
            // logged in every case, with null ids when nothing usable came in.
            rebuildLinkIndex();
        }

        // Logs which test keys the layer response carried, joined by commas.
        forwardLogEvent("abtest_receive_data", layerId, strategyIds);
    }


    private String getCachedStrategy(String testKey) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{testKey}, this, changeQuickRedirect, false, "4f84c0d08dcf135460558fe38eb83272", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{testKey}, this, changeQuickRedirect, false, "4f84c0d08dcf135460558fe38eb83272");
        }
        String ret = null;
        // Per-key storage is read only while `strategies` is still null. Each value is split on
        // ';' into the strategy key, canUpdateCache, and optionally the identification and upload
        // content.
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, strategyCacheName, 2);
        String value = cipStorageCenter.getString(testKey, "");
        if (!TextUtils.isEmpty(value)) {
            String[] result = value.split(";");
            if (ABTestHornConfig.isEnableManualReport()) {
                // With manual report on, at least two parts are accepted. After an upgrade, an
                // entry whose second part is "true" gives null, so "s1;true" gives null while
                // "s1;false" gives "s1".
                if (result != null && result.length >= 2) {
                    ret = result[0];

                    if (versionChanged) {
                        boolean isCache = TextUtils.equals(result[1], "true");
                        if (isCache) {
                            ret = null;
                        }
                    }
                }

                // Only four-part entries carry the manual report data, so "s1;false;id;content"
                // both returns "s1" and reports id and content.
                if (result.length == 4 && config != null) {
                    AbTestReporter.reportManual(testKey, result[2], result[3], config.getVersion(), config.getTestName());
                }
            } else {
                // With manual report off, exactly two parts are required, so a four-part entry
                // written while the flag was on gives null.
                if (result != null && result.length == 2) {
                    ret = result[0];

                    if (versionChanged) {
                        boolean isCache = TextUtils.equals(result[1], "true");
                        if (isCache) {
                            ret = null;
                        }
                    }
                }
            }
        }
        return ret;
    }

    private synchronized void cacheStrategies(Map<String, ABTestStrategyBean> strategies) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{strategies}, this, changeQuickRedirect, false, "956e525c5f9a7cacd920a1916a84a321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strategies}, this, changeQuickRedirect, false, "956e525c5f9a7cacd920a1916a84a321");
            return;
        }
        // The parameter shadows the field. A null map is ignored, and once network data has been
        // received the cache map is refused.
        if (strategies == null) {
            return;
        }

        if (netDataReceived) {
            return;
        }
        this.strategies = strategies;
    }

    private synchronized void rebuildLinkIndex() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5065c16457de7b36be0ed3d9a87431b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5065c16457de7b36be0ed3d9a87431b4");
            return;
        }
        // Always starts from a new map, so link ids that no strategy names any more disappear.
        linkStrategies = new HashMap<>();
        if (strategies == null || strategies.size() == 0) {
            return;
        }
        for (ABTestStrategyBean bean : strategies.values()) {
            if (TextUtils.isEmpty(bean.linkId)) {
                continue;
            }
            // A bean with testKey t1, strategyKey s1 and linkId "p,q" adds t1->s1 to both bucket p
            // and bucket q. A linkId of "," splits to an empty array and is skipped.
            String linkIds[] = bean.linkId.split(",");
            if (linkIds.length <= 0) {
                continue;
            }
            for (String linkId : linkIds) {
                // Empty segments such as the middle of "p,,q" are ignored.
                if (TextUtils.isEmpty(linkId)) {
                    continue;
                }
                Map<String, String> bucket = null;
                if (linkStrategies.containsKey(linkId)) {
                    bucket = linkStrategies.get(linkId);
                } else {
                    bucket = new HashMap<>();
                    linkStrategies.put(linkId, bucket);
                }
                bucket.put(bean.testKey, bean.strategyKey);
            }
        }
    }

    @Override
    public final void recordExperiment(String sectionKey, String uuid, String experiment) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{sectionKey, uuid, experiment}, this, changeQuickRedirect, false, "d652cd56b18c4da7afd2463ea66f89b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sectionKey, uuid, experiment}, this, changeQuickRedirect, false, "d652cd56b18c4da7afd2463ea66f89b2");
            return;
        }
        // Full fetch. The callback built with (false, null) replaces the whole map and then
        // notifies the listeners.
        AbTestStrategyFetcher fetcher = AbTestStrategyFetcher.getInstance(requestFactory);

        Call<ABTestResponseBody> call = fetcher.getAllStrategies(sectionKey, uuid, experiment);
        call.enqueue(new ResponseCallback(false, null));
    }

    @Override
    public final void registerListener(ABTestListener listener) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "1ef0096b580460b66f01e6ce8972c190", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "1ef0096b580460b66f01e6ce8972c190");
            return;
        }
        if (listener != null) {
            // Uses the same lock as the notification loop in ResponseCallback, so registering
            // cannot overlap an iteration. Null is ignored and duplicates are kept.
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public final void unregisterListener(ABTestListener listener) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "c151eac57b0c6e0f956fab7de9656705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "c151eac57b0c6e0f956fab7de9656705");
            return;
        }
        if (listener != null) {
            // Null is ignored; only the first matching registration is removed.
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public final void showDebugPanel(Activity activity, List<ABTestStrategy> strategies) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, strategies}, this, changeQuickRedirect, false, "f346c1204e7a8f565b25782fc051605b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, strategies}, this, changeQuickRedirect, false, "f346c1204e7a8f565b25782fc051605b");
            return;
        }
        Intent intent = new Intent("com.meituan.android.intent.action.abtest_dev");
        // Fills each given strategy's expId from the in-memory map, changing the caller's objects,
        // then passes them as JSON in an extra. If serialisation fails, the panel opens without
        // that extra.
        if (strategies != null && strategies.size() > 0) {
            for (ABTestStrategy strategy : strategies) {
                strategy.expId = getStrategyKey(strategy.id);
            }

            String strategiesStr = null;
            try {
                strategiesStr = JsonConverter.toJson(strategies);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(strategiesStr)) {
                intent.putExtra(clientPrefKey, strategiesStr);
            }
        }
        // The intent is limited to this app's package, and the activity is started only when one
        // resolves; otherwise the call does nothing.
        intent.setPackage(activity.getPackageName());
        intent.putExtra(implVersionKey, "v2");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(intent);
        }
    }

    @Override
    public final synchronized String getTestValue(String testKey) {
        // With the switch on, only local overrides count, and a key with no override returns null,
        // not the fetched value.
        if (switcherEnabled) {
            String ret = null;
            Map<String, String> localStrategies = AbTestLocalOverride.readStrategies(context);
            if (localStrategies != null) {
                ret = localStrategies.get(testKey);
            }
            return ret;
        }
        // Once the map exists, a missing key returns null without reading storage; storage is read
        // only while the map is still null.
        if (strategies != null) {
            if (strategies.containsKey(testKey)) {
                ABTestStrategyBean strategy = strategies.get(testKey);
                String ret = null;
                if (strategy != null) {
                    // Every lookup of a manual upload strategy reports it again when the flag and
                    // config allow it.
                    if (ABTestHornConfig.isEnableManualReport() && config != null && strategy.isUploadByManual()) {
                        AbTestReporter.reportManual(strategy.testKey, strategy.identification, strategy.uploadContent, config.getVersion(), config.getTestName());
                    }
                    ret = strategy.strategyKey;
                }
                return ret;
            } else {
                return null;
            }
        } else {
            return getCachedStrategy(testKey);
        }
    }

    @Override
    public final synchronized Map<String, String> getStrategies(String linkId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{linkId}, this, changeQuickRedirect, false, "0c5ba719c5de8a28632460da0665885d", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{linkId}, this, changeQuickRedirect, false, "0c5ba719c5de8a28632460da0665885d");
        }
        Map<String, String> ret = null;
        if (linkStrategies != null && linkStrategies.containsKey(linkId)) {
            // The bucket is copied so callers cannot change the index. An unknown link id returns
            // null.
            ret = new HashMap<>(linkStrategies.get(linkId));
        }

        if (ABTestHornConfig.isEnableManualReport()) {
            reportManualUploads(ret);
        }

        return ret;
    }

    private void reportManualUploads(Map<String, String> ret) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ret}, this, changeQuickRedirect, false, "0a42d2b0583f8ecd5365c92fa3675bcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ret}, this, changeQuickRedirect, false, "0a42d2b0583f8ecd5365c92fa3675bcf");
            return;
        }
        if (ret != null && !ret.isEmpty()) {
            if (config != null) {
                for (String id : ret.keySet()) {
                    // Each test key in the returned bucket is looked up again in `strategies` to
                    // find its reporting data.
                    ABTestStrategyBean strategy = strategies != null ? strategies.get(id) : null;
                    if (strategy != null) {
                        if (strategy.isUploadByManual()) {
                            AbTestReporter.reportManual(strategy.testKey, strategy.identification, strategy.uploadContent, config.getVersion(), config.getTestName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final synchronized AbTestResult getStrategy(String testKey) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{testKey}, this, changeQuickRedirect, false, "88710059e9fb7988e71bb09e06fae90b", 4611686018427387904L)) {
            return (AbTestResult) PatchProxy.accessDispatch(new Object[]{testKey}, this, changeQuickRedirect, false, "88710059e9fb7988e71bb09e06fae90b");
        }
        // Builds a synthetic result from the override. flowKey is empty, so override "s1" gives
        // flowStrategyKey "_s1", and no layerId or params are set.
        if (switcherEnabled) {
            AbTestResult ret = null;
            Map<String, String> localStrategies = AbTestLocalOverride.readStrategies(context);
            String strategy;
            if (localStrategies != null && (strategy = localStrategies.get(testKey)) != null) {
                ret = new AbTestResult();
                ret.testKey = testKey;
                ret.strategyKey = strategy;
                ret.flowKey = "";
                ret.flowStrategyKey = "_" + strategy;
                ret.strategyInfo = "";
            }
            return ret;
        }
        // Unlike getTestValue, there is no fallback to per-key storage, so this returns null until
        // the map is filled.
        if (strategies != null && strategies.containsKey(testKey)) {
            ABTestStrategyBean strategy = strategies.get(testKey);
            if (strategy != null) {
                if (ABTestHornConfig.isEnableManualReport() && config != null && strategy.isUploadByManual()) {
                    AbTestReporter.reportManual(strategy.testKey, strategy.identification, strategy.uploadContent, config.getVersion(), config.getTestName());
                }

                AbTestResult ret = new AbTestResult();
                ret.testKey = testKey;
                ret.strategyKey = strategy.strategyKey;
                ret.flowKey = strategy.flowKey;
                // For example, flowKey "f1" with strategyKey "s1" gives "f1_s1". A null flowKey
                // gives "null_s1" through string concatenation.
                ret.flowStrategyKey = strategy.flowKey + "_" + strategy.strategyKey;
                ret.strategyInfo = strategy.strategyInfo;
                ret.layerId = strategy.layerId;
                // Params are copied into a new map; the values are shared.
                ret.params = strategy.params != null ? new HashMap<>(strategy.params) : null;
                return ret;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Used by showDebugPanel to fill expId; it returns null for an unknown key or before the map
     * exists.
     */
    private synchronized String getStrategyKey(String testKey) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{testKey}, this, changeQuickRedirect, false, "4de03510ab7ca500027ad27232873eb5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{testKey}, this, changeQuickRedirect, false, "4de03510ab7ca500027ad27232873eb5");
        }
        if (strategies != null && strategies.containsKey(testKey)) {
            ABTestStrategyBean strategy = strategies.get(testKey);
            return strategy != null ? strategy.strategyKey : null;
        } else {
            return null;
        }
    }

    @Override
    public final void onStorageChanged(String storageName, StorageConfig config, String specKey) {
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context.getApplicationContext(), storageName);
        // Only the debug switch key in the status storage matters; every other change is ignored.
        if ("mtplatform_status".equals(storageName)) {
            if ("abtestv2_setting_switcher_pref".equals(specKey)) { //检查调试开关
                updateSwitchFromStorage(cipStorageCenter, specKey);
            }
        }
    }

    @Override
    public final void onAllRemoved(String storageName, StorageConfig config) {

    }

    @Override
    public final AbTestClient withCallFactory(RawRequest.CallFactory factory) {
        // Affects fetches started after this call, and returns this so calls can be chained.
        requestFactory = factory;
        return this;
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    private void updateSwitchFromStorage(CIPStorageCenter cipStorageCenter, String specKey) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{cipStorageCenter, specKey}, this, changeQuickRedirect, false, "05c033a90859ee77217edf5a6a56b6e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cipStorageCenter, specKey}, this, changeQuickRedirect, false, "05c033a90859ee77217edf5a6a56b6e1");
            return;
        }
        // Only the value 1 turns the override on. A missing key (default 0), or any other value
        // such as 2, turns it off.
        int val = cipStorageCenter.getInteger(specKey, 0);
        if (val == 1) {
            switcherEnabled = true;
        } else {
            switcherEnabled = false;
        }
    }

    private void applyStrategies(final ABTestServerData data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6b72101265dd783483afdd3be094c34e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6b72101265dd783483afdd3be094c34e");
            return;
        }
        // setStrategies always leaves a non-null map, so the cache write below runs for every
        // non-null response, even one with an empty map.
        if (data == null) {
            return;
        }

        setStrategies(data);
        if (strategies != null) {
            updateCacheAndNotify(copyStrategies(), typeUpdate);
        }

        // Marks readiness only after the write. Clearing the reporter lets manual reports be sent
        // again for the new data.
        ready = true;
        AbTestReporter.clearReported();
    }

    private void applyLayerStrategies(final ABTestServerData data, final String layerId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data, layerId}, this, changeQuickRedirect, false, "394c2643f0821ac08527d0152188d5c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, layerId}, this, changeQuickRedirect, false, "394c2643f0821ac08527d0152188d5c1");
            return;
        }
        // Layer updates change neither `ready` nor the reporter's record, and they write the cache
        // under the "update_layer" tag.
        mergeLayerStrategies(data, layerId);

        // The map can still be null here if no data has ever been loaded and the layer response
        // had no tasks; in that case nothing is written.
        if (strategies != null) {
            updateCacheAndNotify(copyStrategies(), typeUpdateLayer);
        }
    }

    private final class PushReceiver implements SharkPushRequest.PushCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PushReceiver() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ABTestImpl.this}, this, changeQuickRedirect, false, "c7b82aa2b69664e0819a1d7052d6e383", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ABTestImpl.this}, this, changeQuickRedirect, false, "c7b82aa2b69664e0819a1d7052d6e383");
            }
        }

        @Override
        public final void onReceive(String bizKey, byte[] content) {
            try {
                String layerId = "";
                if (content != null) {
                    // The push payload is read as the layer id and decoded with the platform
                    // default charset.
                    layerId = new String(content);
                }

                forwardLogEvent("abtest_receive_push", layerId, null);

                // The receive event is logged even when the payload is empty, but only a non-empty
                // layer id starts a fetch.
                if (TextUtils.isEmpty(layerId)) {
                    return;
                }

                fetchStrategies(layerId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onError(String bizKey, int status, String message) {

        }
    }

    private final class ResponseCallback implements com.sankuai.meituan.retrofit2.Callback<ABTestResponseBody> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Picks the path for the response: a merge for one layer (true) or a full replace with
         * listener notification (false).
         */
        public boolean layerUpdate = false;
        public String layerId = null;

        public ResponseCallback(final boolean layerUpdate, String layerId) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ABTestImpl.this, layerUpdate ? (byte) 1 : (byte) 0, layerId}, this, changeQuickRedirect, false, "576c7653aee1227ca33c9dd56263b9db", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ABTestImpl.this, layerUpdate ? (byte) 1 : (byte) 0, layerId}, this, changeQuickRedirect, false, "576c7653aee1227ca33c9dd56263b9db");
                return;
            }
            this.layerUpdate = layerUpdate;
            this.layerId = layerId;
        }

        @Override
        public final void onResponse(Call<ABTestResponseBody> call, Response<ABTestResponseBody> response) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, "aea999f8386ef0a02b753d6747589e71", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, "aea999f8386ef0a02b753d6747589e71");
                return;
            }
            // Failed HTTP responses and empty bodies are dropped silently; onFailure reports only
            // transport failures.
            if (response == null || !response.isSuccessful()) {
                return;
            }
            ABTestResponseBody responseBody = response.body();
            if (responseBody == null) {
                return;
            }
            // Set before the inner data is checked, so a body whose data is null still stops a
            // later cache load from being used.
            netDataReceived = true;
            final ABTestServerData data = responseBody.body;
            if (data == null) {
                return;
            }
            // The update is moved to the callback executor, so it runs after the init task and
            // never at the same time as another update.
            callbackExecutor.submit(new Runnable() {
                static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (layerUpdate) {
                        applyLayerStrategies(data, layerId);
                    } else {
                        applyStrategies(data);
                        // Listeners are called on the executor thread, under the listener lock,
                        // and only after a full update has been applied and written.
                        synchronized (listeners) {
                            if (listeners.size() > 0) {
                                for (ABTestListener listener : listeners) {
                                    listener.onDataUpdated(data);
                                }
                            }
                        }
                    }
                }
            });
        }


        @Override
        public final void onFailure(Call<ABTestResponseBody> call, Throwable t) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{call, t}, this, changeQuickRedirect, false, "b1ed33af1402b033e75fb3b5d9db8325", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{call, t}, this, changeQuickRedirect, false, "b1ed33af1402b033e75fb3b5d9db8325");
                return;
            }
            t.printStackTrace();
            Map<String, Object> customParas = new HashMap<>();
            // Only the failure message is reported; nothing is retried.
            customParas.put(keyMsg, t.getMessage());
            AbTestReporter.logGeneral(eventNetFailure, customParas);
        }
    }

    private synchronized void fetchStrategies(String specifier) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{specifier}, this, changeQuickRedirect, false, "a755364d7439c8acae50e9b4cdde74b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{specifier}, this, changeQuickRedirect, false, "a755364d7439c8acae50e9b4cdde74b1");
            return;
        }
        AbTestStrategyFetcher fetcher = AbTestStrategyFetcher.getInstance(requestFactory);

        // Without a config no request is sent and nothing is logged.
        if (config != null) {
            String sectionKey = config.getTestName();
            String uuid = config.getUuid();
            String experiment = config.getVersion();
            String source = config.getAppVersion();

            // The push payload is sent as the specifier, and the same value becomes the callback's
            // layerId for the merge and its log events.
            Call<ABTestResponseBody> call = fetcher.getStrategiesByClient(sectionKey, uuid, specifier, experiment, source);
            call.enqueue(new ResponseCallback(true, specifier));

            forwardLogEvent("abtest_send_data", specifier, (List<String>) null);
        }
    }

    /**
     * Sends one Babel log. For example, ids ["t1","t2"] give exp_key "t1,t2", while a null or
     * empty list leaves exp_key out.
     */
    private synchronized void forwardLogEvent(String event, String layerId, List<String> strategyIds) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event, layerId, strategyIds}, this, changeQuickRedirect, false, "f3f52da1623bfc91ca77be48113baf62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event, layerId, strategyIds}, this, changeQuickRedirect, false, "f3f52da1623bfc91ca77be48113baf62");
            return;
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("abtest_event", event);
        parameters.put("layer_id", layerId);
        if (config != null) {
            parameters.put("uuid", config.getUuid());
        }

        if (strategyIds != null && strategyIds.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String id : strategyIds) {
                if (sb.length() == 0) {
                    sb.append(id);
                } else {
                    sb.append(",");
                    sb.append(id);
                }
            }
            parameters.put("exp_key", sb.toString());
        }

        Babel.log("abtest", "", parameters);
    }
}
