/*
 * Starts page launches directly from an Intent and keeps one LaunchInfo2 per launch, keyed by a
 * route id string taken from a process-wide counter. startInstrumentedLaunch writes the id into
 * the intent, obtains a runtime, stores the launch info in the concurrent map and then asks the
 * runtime's AppLoadModule to launch the target page. getLaunchInfo and removeLaunchInfo read and
 * drop entries by that id. releaseRuntime detaches a runtime from every entry that holds it, and
 * getReadyRuntime checks whether an entry's runtime can still be used. Each method first offers
 * the call to PatchProxy and runs its own body only when PatchProxy reports no support.
 */
package com.meituan.msc.modules.apploader;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.msi.navigation.NavigateOptions;
import com.meituan.msc.modules.apploader.launchtasks.InstrumentLaunchTask;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerLaunchParams;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.EngineContextProvider;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.engine.RuntimeDestroyReason;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class InstrumentLaunchManager {
    public static final String TAG = "InstrumentLaunchManager";
    /**
     * Single shared instance, created lazily by getInstance and never replaced afterwards.
     */
    public static InstrumentLaunchManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    // Source of the route ids handed out to instrumented launches
    public static AtomicInteger routeIdSeq;
    /**
     * Maps a route id string to its launch record. A concurrent map is used so entries can be
     * added, read and removed from several threads without extra locking.
     */
    public Map<String, LaunchInfo2> launchInfoMap = new ConcurrentHashMap<>();

    static {
        Paladin.record(-1653741126320536828L);
        // The counter starts at 1, so the first instrumented launch gets route id "1", the next
        // one "2", and so on.
        routeIdSeq = new AtomicInteger(1);
    }

    public static synchronized InstrumentLaunchManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the dispatched result is returned in place of the whole
        // body. The same pattern opens every method below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "400d678390c44eb667c686c751971224", 4611686018427387904L)) {
            return (InstrumentLaunchManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "400d678390c44eb667c686c751971224");
        }
        if (instance == null) {
            synchronized (InstrumentLaunchManager.class) {
                // This second null check, made under the class lock, keeps the instance single
                // even if two callers pass the first check at the same time.
                if (instance == null) {
                    instance = new InstrumentLaunchManager();
                }
            }
        }
        return instance;
    }

    // Starts an instrumented launch for the intent and registers its launch info under a new route id
    public final void startInstrumentedLaunch(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f52f2b595d7f2f7442a6d957d62ec974", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f52f2b595d7f2f7442a6d957d62ec974");
            return;
        }
        // With this config switch off, nothing happens: no route id is consumed and the intent is
        // left unchanged.
        if (!MSCHornRollbackConfig.isEnableLaunchTaskOnRoute()) {
            return;
        }
        // getAndAdd returns the value from before the increment, so concurrent callers each get a
        // distinct id. The id is stored in the intent, so code that holds the intent can find this
        // launch's entry through getLaunchInfo.
        String routeId = String.valueOf(routeIdSeq.getAndAdd(1));
        intent.putExtra("mscInnerRouteId", routeId);
        // Wall-clock start time of the launch. realtimeStart below uses elapsedRealtime, which
        // counts from boot and does not jump when the system clock is changed.
        long startTime = System.currentTimeMillis();
        String appId = ContainerController.getAppId(intent);
        String targetPath = IntentUtils.getStringExtra(intent, "targetPath");
        ContainerLaunchParams launchParams = new ContainerLaunchParams(intent);
        boolean disableReuseAny = intent.getBooleanExtra("disableReuseAny", false);
        // Environment initialization finishes before the package metadata is prepared and the
        // runtime is obtained below.
        MSCEnvHelper.ensureFullInited();
        ReporterLogger.log(TAG, "instrument routeId ", routeId);
        // The id string is parsed back to an int, which always succeeds because it came from the
        // counter. The second argument marks the record as preloaded.
        LaunchInfo2 launchInfo2 = new LaunchInfo2(Integer.parseInt(routeId), true);
        launchInfo2.setStartTime(startTime);
        launchInfo2.realtimeStart = SystemClock.elapsedRealtime();
        boolean externalApp = IntentUtils.getBooleanExtra(intent, "externalApp", false);
        // The two flags travel as Byte values of 1 or 0 in the argument array that PatchProxy
        // receives.
        Object[] objArr2 = {appId, targetPath, launchParams, new Byte(disableReuseAny ? (byte) 1 : (byte) 0), new Byte(externalApp ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // This is the same patch check that createRuntime makes, done inline here. Without a
        // patch, createRuntime prepares the package metadata and obtains the runtime.
        EngineContext engineContext = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "06c925fb0945fefa6d78ad4143c133c1", 4611686018427387904L) ? (EngineContext) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "06c925fb0945fefa6d78ad4143c133c1") : createRuntime(appId, targetPath, launchParams, disableReuseAny, externalApp);
        launchInfo2.runtime = engineContext;
        InstrumentLaunchTask instrumentLaunchTask = new InstrumentLaunchTask();
        launchInfo2.launchTask = instrumentLaunchTask;
        launchInfo2.launched = true;
        // The entry is stored before the page launch begins, so lookups by route id during the
        // launch already see its runtime and task.
        this.launchInfoMap.put(routeId, launchInfo2);
        boolean disablePrefetch = IntentUtils.getBooleanExtra(intent, "disablePrefetch", false);
        NavigateOptions.Builder builder = new NavigateOptions.Builder();
        builder.disablePrefetch = disablePrefetch;
        NavigateOptions navigateOptions = builder.build();
        // Only the exact value "persist" turns on the route-mapping flag passed below. A missing
        // extra or any other value passes false.
        String ignoreRouteMapping = IntentUtils.getStringExtra(intent, "__ignoreRouteMapping");
        // The route id is passed as an int. The timestamp here is taken now, after runtime setup,
        // so it is later than the startTime recorded earlier.
        engineContext.getModule(AppLoadModule.class).launchPage(targetPath, instrumentLaunchTask, true, Integer.parseInt(routeId), System.currentTimeMillis(), false, ignoreRouteMapping != null && ignoreRouteMapping.equals("persist"), navigateOptions);
    }

    private void putLaunchInfo(String routeId, LaunchInfo2 launchInfo2) {
        Object[] objArr = {routeId, launchInfo2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f63daee0898aad26dea7cf6cdbb4173", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f63daee0898aad26dea7cf6cdbb4173");
        } else {
            // A null record or a null or empty id is ignored. A ConcurrentHashMap would throw on a
            // null value.
            if (launchInfo2 == null || TextUtils.isEmpty(routeId)) {
                return;
            }
            this.launchInfoMap.put(routeId, launchInfo2);
        }
    }

    private EngineContext createRuntime(String appId, String targetPath, ContainerLaunchParams launchParams, boolean disableReuseAny, boolean externalApp) {
        Object[] objArr = {appId, targetPath, launchParams, new Byte(disableReuseAny ? (byte) 1 : (byte) 0), new Byte(externalApp ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06c925fb0945fefa6d78ad4143c133c1", 4611686018427387904L)) {
            return (EngineContext) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06c925fb0945fefa6d78ad4143c133c1");
        }
        // Package metadata for the app is prepared before a runtime is obtained for it.
        PackageMetaInfo.getInstance().prepare(appId, launchParams);
        EngineContext engineContext = EngineContextProvider.obtain(appId, targetPath, launchParams, disableReuseAny, externalApp);
        // The external-app flag is also recorded on the returned runtime's state.
        engineContext.runtimeState.externalApp = externalApp;
        return engineContext;
    }

    public final LaunchInfo2 getLaunchInfo(String routeId) {
        Object[] objArr = {routeId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0cac9d1584e2b5ba594f3e51a0064a7", 4611686018427387904L)) {
            return (LaunchInfo2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0cac9d1584e2b5ba594f3e51a0064a7");
        }
        // A null or empty id returns null without querying the map. An unknown id also yields null
        // from get.
        if (TextUtils.isEmpty(routeId)) {
            return null;
        }
        return this.launchInfoMap.get(routeId);
    }

    public final void removeLaunchInfo(String routeId) {
        Object[] objArr = {routeId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d1c4d852a457c43cd6d361f67fd6962", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d1c4d852a457c43cd6d361f67fd6962");
            return;
        }
        // The request is logged before any validation, so empty ids are logged too.
        ReporterLogger.log(TAG, "removeLaunchInfo " + routeId);
        if (TextUtils.isEmpty(routeId)) {
            return;
        }
        Map<String, LaunchInfo2> map = this.launchInfoMap;
        // An id that is not in the map is a no-op.
        if (map == null || !map.containsKey(routeId)) {
            return;
        }
        this.launchInfoMap.remove(routeId);
    }

    public final void releaseRuntime(EngineContext engineContext) {
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c78e079a068fe7b53def2ed1c4346434", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c78e079a068fe7b53def2ed1c4346434");
            return;
        }
        // A null runtime does nothing.
        if (engineContext == null) {
            return;
        }
        try {
            ReporterLogger.log(TAG, "removeLaunchInfo runtime " + engineContext);
            // Entries are matched by reference, not by equals. Every matching entry loses its
            // runtime and task references but stays in the map with its id, flags and timestamps,
            // so getLaunchInfo still returns it.
            for (Map.Entry<String, LaunchInfo2> entry : this.launchInfoMap.entrySet()) {
                LaunchInfo2 value = entry.getValue();
                if (value != null && value.runtime == engineContext) {
                    value.launchTask = null;
                    value.currentTask = null;
                    value.dependencyTasks = null;
                    value.runtime = null;
                }
            }
        } catch (Exception e) {
            // Any exception during the scan is logged and swallowed, so it never reaches the
            // caller.
            ReporterLogger.logException(TAG, "removeLaunchInfo exception", e);
        }
    }

    // Returns the route's runtime if it can still be used; otherwise destroys the runtimes that were rejected
    private EngineContext getReadyRuntime(String routeId) {
        Object[] objArr = {routeId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91f13e21b04062e36843762d528244fc", 4611686018427387904L)) {
            return (EngineContext) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91f13e21b04062e36843762d528244fc");
        }
        if (TextUtils.isEmpty(routeId)) {
            return null;
        }
        // An unknown id and an entry with no runtime are each logged, and both return null.
        LaunchInfo2 launchInfo = this.launchInfoMap.get(routeId);
        if (launchInfo == null) {
            ReporterLogger.log(TAG, "return lanchInfo is null, routeId " + routeId);
            return null;
        }
        EngineContext runtime = launchInfo.runtime;
        if (runtime == null) {
            ReporterLogger.log(TAG, "launchInfoMap is not exist");
            return null;
        }
        // checkRuntimeAvailable fills this map with the runtimes it rejects and the destroy reason
        // for each.
        Map<EngineContext, RuntimeDestroyReason> map = new HashMap<>();
        if (ActiveRuntimeHolder.checkRuntimeAvailable(runtime, false, map)) {
            return runtime;
        }
        // Rejected runtimes collected during the check are destroyed. An unavailable runtime
        // yields null whether or not anything was destroyed.
        if (!map.isEmpty()) {
            ActiveRuntimeHolder.destroyRuntimes(map);
            return null;
        }
        return null;
    }
}
