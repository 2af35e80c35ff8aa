/*
 * Runs dynamic data prefetch for the routes of one app engine and serves the results back to
 * pages. insertEntry records a per-route MSCDataPrefetchRouteModule in routeModules and queues
 * work on a single-thread executor. There, startDataPrefetchInner loads the config package through
 * clear(), parses prefetch.json once through release(), matches the route's pure path and starts
 * one request per configured URL through DataPrefetchManager, each with a PrefetchRequestCallback.
 * swapEntries later binds a route to a page id; queryJson and removeEntry search by that page id,
 * while getEntry and getEntries look modules up by route id. config, packageInfo and configLoaded
 * are shared by every route of this module, and the reporter records config parse rates, request
 * success rates and durations.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonPrimitive;
import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.msc.common.utils.FileCacheFactory;
import com.meituan.msc.common.utils.Logger2;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.lib.interfaces.prefetch.BasePrefetcher;
import com.meituan.msc.lib.interfaces.prefetch.PrefetchInfo;
import com.meituan.msc.lib.interfaces.prefetch.PrefetchURLConfig;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.msc.modules.msi.MSIManagerModule;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.pkg.LoadCallback;
import com.meituan.msc.modules.update.pkg.PackageEventTracker;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

@ModuleName(name = "DataPrefetch")
public class DataPrefetchModule extends ModuleBase implements PrefetchCache {

    /**
     * Format for the ServiceLoader key of a value parser; the parser name "abc" gives the key
     * "msc_value_parser_abc".
     */
    public static final String VALUE_PARSER_FORMAT = "msc_value_parser_%s";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parsed prefetch.json, assigned only in release(); it stays null until a parse finishes, and
     * can still be null afterwards when fromJson returns null.
     */
    public DataPrefetchConfig config = null;

    /**
     * Config package descriptor taken from UpdateInfo by clear(); once it carries a ddResource,
     * clear() skips the load and release() reads prefetch.json from that resource's local path.
     */
    public PackageInfoWrapper packageInfo;
    /**
     * Three states: null means no parse has been attempted, true means a parse finished, false
     * means it threw; release() does nothing once this is non-null, so a failed parse is not
     * retried.
     */
    public volatile Boolean configLoaded = null;
    /**
     * Built lazily on the executor thread from MSIManagerModule; while that module is absent,
     * every prefetch finishes without sending requests.
     */
    public DataPrefetchManager dataPrefetchManager;

    /**
     * Route modules keyed by the route id as a string; a second insertEntry for the same route id
     * replaces the earlier module.
     */
    public Map<String, MSCDataPrefetchRouteModule> routeModules = new ConcurrentHashMap<>();
    /**
     * Last target path started for each route id, used to skip starting the same path twice on one
     * route.
     */
    public Map<String, String> widgetPaths = new ConcurrentHashMap<>();

    /**
     * One worker thread, so prefetch starts and page attachments run one at a time in submission
     * order, and the blocking package wait in clear() holds back every later task.
     */
    public ExecutorService executor = Jarvis.newSingleThreadExecutor("msc-dynamic-data-prefetch-schedule");

    /**
     * Created on first use by getReporter().
     */
    public DataPrefetchReporter reporter;

    static {
        Paladin.record(-4564992037743408233L);
    }


    /**
     * Records the route, then prefetches off the calling thread. The dynamicPrefetch trace begun
     * here is ended on each early return below; otherwise it is ended by the request callbacks.
     */
    @Override
    public void insertEntry(final String targetPath, final int routeId, final long startRequestTime,
                            boolean isPageRoute) {
        PerfTracer2.getInstance().begin("dynamicPrefetch").emit().arg("targetPath", targetPath).arg("isWidget", isPageRoute);
        Logger2.logInfo("startDataPrefetch");
        // With prefetch disabled by MSCHornDynamicPrefetchConfig nothing is recorded, so later
        // lookups for this route find no module.
        if (!MSCHornDynamicPrefetchConfig.isPrefetchEnabled()) {
            ReporterLogger.d("MSCDynamicDataPrefetch", " DynamicPrefetch disable targetPath: " + targetPath);
            PerfTracer2.getInstance().end("dynamicPrefetch").emit();
            return;
        }

        // the same route does not start prefetching the same path twice
        if (isPageRoute || MSCHornRollbackConfig.isEnableLaunchTaskOnRoute()) {
            String routeIdString = String.valueOf(routeId);
            // Only page routes, or any route when MSCHornRollbackConfig enables launch tasks on
            // route, are checked. A second call with route 7 and "pages/a" returns here, while
            // route 7 with "pages/b" overwrites the stored path and continues.
            if (widgetPaths.containsKey(routeIdString) && TextUtils.equals(widgetPaths.get(routeIdString), targetPath)) {
                ReporterLogger.d("MSCDynamicDataPrefetch", " DynamicPrefetch finish. Widget has startDataPrefetch targetPath: " + targetPath);
                PerfTracer2.getInstance().end("dynamicPrefetch").emit();
                return;
            }
            widgetPaths.put(routeIdString, targetPath);
        }

        MSCDataPrefetchRouteModule routeModule = new MSCDataPrefetchRouteModule(routeId, targetPath, getEngineContext(), startRequestTime);
        // Stamped on the caller's thread before the task is queued, so any time spent waiting on
        // the executor comes after this start time.
        routeModule.prefetchEntry.prefetchStartTime = System.currentTimeMillis();
        // Stored before submitting, because startDataPrefetchInner looks the module up by route
        // id. If removeEntry drops it first, the queued task finds nothing and returns.
        routeModules.put(String.valueOf(routeId), routeModule);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger2.logInfo("startDataPrefetch in Thread");
                    startDataPrefetchInner(targetPath, routeId);
                } catch (Exception e) {
                    // failures of the background prefetch are ignored
                }
            }
        });
    }

    /**
     * Compares the given id with each module's pageId, not its map key, so it only finds modules
     * that have a pageId bound by swapEntries. The first match is marked PAGE_DESTROY, which stops
     * a still-queued startDataPrefetchInner, and is then removed. Removing during keySet iteration
     * is allowed on a ConcurrentHashMap, and the loop breaks right after.
     */
    @Override
    public void removeEntry(int routeId) {
        if (routeModules.size() > 0) {
            Iterator<String> iterator = routeModules.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                MSCDataPrefetchRouteModule routeModule = routeModules.get(key);
                if (routeModule == null) continue;
                if (routeModule.pageId == routeId) {
                    routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.PAGE_DESTROY);
                    routeModules.remove(key);
                    break;
                }
            }
        }
    }

    /**
     * Runs attachToPage on the executor, so the binding happens only after any prefetch start
     * already queued for the route has run to its end.
     */
    @Override
    public void swapEntries(final int routeId, final int pageId) {
        if (!MSCHornDynamicPrefetchConfig.isPrefetchEnabled()) {
            ReporterLogger.d("MSCDynamicDataPrefetch", "attachToPage DynamicPrefetch disable");
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                attachToPage(routeId, pageId);
            }
        });
    }


    /**
     * Finds the module bound to the page whose id is routeStr parsed as an int, and returns null
     * when none is bound. A non-empty params yields one object per key whose query result is not
     * null, so keys without data are dropped. An empty array yields an empty JSONArray, and null
     * params returns queryAll().
     */
    @Override
    public JSONArray queryJson(String routeStr, String[] params) {
        int routeId = Integer.valueOf(routeStr);
        MSCDataPrefetchRouteModule module = null;
        if (routeModules.size() > 0) {
            Iterator<String> iterator = routeModules.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                MSCDataPrefetchRouteModule candidate = routeModules.get(key);
                if (candidate != null && candidate.pageId == routeId) {
                    module = candidate;
                    break;
                }
            }
        }
        JSONArray array = null;
        if (module != null) {
            if (params != null && params.length > 0) {
                array = new JSONArray();
                for (String param : params) {
                    JSONObject body = module.query(param);
                    if (body != null) {
                        array.put(body);
                    }
                }
            } else if (params != null) {
                array = new JSONArray();
            } else {
                array = module.queryAll();
            }
        }
        return array;
    }


    // --------------------------- inner ---------------------------

    private void startDataPrefetchInner(final String targetPath, final int routeId) {
        // Runs on the executor thread. It returns without work if the route was removed, or marked
        // PAGE_DESTROY, before the task ran.
        ReporterLogger.d("MSCDynamicDataPrefetch", "startDataPrefetchInner " + targetPath + " routeId " + routeId);
        MSCDataPrefetchRouteModule routeModule = routeModules.get(String.valueOf(routeId));
        if (routeModule == null) return;
        if (routeModule.state == MSCDataPrefetchRouteModule.PrefetchRequestState.PAGE_DESTROY) {
            return;
        }
        // Created on the first run that finds MSIManagerModule; without it the route is set to
        // FINISH and no request is sent.
        if (dataPrefetchManager == null) {
            MSIManagerModule module = getEngineContext().getModule(MSIManagerModule.class);
            if (module != null) {
                dataPrefetchManager = new DataPrefetchManager(module);
            }
        }
        if (dataPrefetchManager == null) {
            routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.FINISH);
            return;
        }

        try {
            PerfTracer2.getInstance().begin("dynamicPrefetchConfigPkgFetch").emit().arg("targetPath", targetPath);
            // --------------------------- fetch config pkg ---------------------------
            PrefetchEntry entry = routeModule.prefetchEntry;
            routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.FETCH_CONFIG_PACKAGE);
            entry.fetchConfigStartTime = System.currentTimeMillis();
            // clear() loads the config package and can block this thread for up to 120 seconds;
            // the FETCH_CONFIG_PACKAGE state spans that wait.
            clear();
            PerfTracer2.getInstance().end("dynamicPrefetchConfigPkgFetch").emit();
            routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.LOAD_PREFETCH_CONFIG);

            // --------------------------- load config ---------------------------
            entry.parseConfigStartTime = System.currentTimeMillis();
            // release() parses prefetch.json at most once per module, and later routes reuse the
            // same config.
            release();
            // Pages in the config are matched on PathUtils.getPurePath of the target path, not on
            // the raw path.
            String pagePath = PathUtils.getPurePath(targetPath);
            if (config != null && config.pageConfigs != null && config.pageConfigs.containsKey(pagePath)) {
                routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.SEND_REQUESTS);
                //获取当前页面的数据
                Map<String, PrefetchURLConfig> currentPage = config.pageConfigs.get(pagePath);
                // A page listed with no URL configs ends the route with FINISH and sends nothing.
                if (currentPage == null || currentPage.size() <= 0) {
                    routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.FINISH);
                    return;
                }
                // Built once per route; the same list is handed to every request of this page.
                List<BasePrefetcher> prefetchers = buildProviders(targetPath,
                        config.sharedConfigs != null ? config.sharedConfigs.location : null,
                        config.valueParsers);

                // --------------------------- send request ---------------------------
                int size = currentPage.size();
                // Shared countdown of outstanding requests. With 3 URL configs it starts at 3, and
                // whichever callback brings it to 0 sets the route to FINISH, whether that request
                // succeeded or failed.
                AtomicInteger pendingCount = new AtomicInteger(size);
                for (Map.Entry<String, PrefetchURLConfig> entry1 : currentPage.entrySet()) {
                    final String TAG = "request_prefetch::" + entry1.getKey();
                    Logger2.logVerbose(TAG);
                    PrefetchState requestState = new PrefetchState(entry1.getKey());
                    // Each URL gets its own PrefetchEntry, built from the route's entry and keyed
                    // by the URL config key, so timings are reported per request.
                    PrefetchEntry requestEntry = new PrefetchEntry(entry);
                    requestEntry.key = entry1.getKey();
                    routeModule.insertEntry(requestEntry);
                    // Entry and state are registered with the route module before startPrefetch is
                    // called, ahead of any callback.
                    routeModule.attachToPage(requestState);
                    dataPrefetchManager.startPrefetch(entry1.getKey(), entry1.getValue(), config.sharedConfigs, prefetchers,
                            new PrefetchRequestCallback(this, TAG, requestEntry, routeModule, requestState, pendingCount, targetPath, entry1));
                }
                routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.WAIT_REQUEST_RES);
            } else {
                ReporterLogger.d("MSCDynamicDataPrefetch", " no match path " + pagePath);
                routeModule.setState(MSCDataPrefetchRouteModule.PrefetchRequestState.FINISH);
            }
        } catch (Exception e) {
            // Any exception in these steps is reported as failure code 1020 for the target path.
            ReporterLogger.d("MSCDynamicDataPrefetch", " Exception " + e.getMessage());
            reportFailure(targetPath, null, null, 1020, e.getMessage());
        }

    }

    /**
     * Builds the prefetcher list. For each value-parser name it adds the first ServiceLoader
     * service under key msc_value_parser_<name>, then appends PrefetchParamProvider,
     * LocationParamProvider and QueryPrefetchHandler, in that order. All parsers found share one
     * PrefetchInfo, created only when the first non-null parser appears.
     */
    private List<BasePrefetcher> buildProviders(String targetPath, DataPrefetchConfig.LocationConfig locConfig,
                                                List<String> usingValueParsers) {
        List<BasePrefetcher> prefetchers = new ArrayList<>();
        PrefetchInfo info = null;
        if (usingValueParsers != null && usingValueParsers.size() > 0) {
            for (String parserName : usingValueParsers) {
                List<BasePrefetcher> services = ServiceLoader.getServices(BasePrefetcher.class, String.format(VALUE_PARSER_FORMAT, parserName));
                if (services != null && services.size() > 0) {
                    BasePrefetcher prefetcher = services.get(0);
                    if (prefetcher != null) {
                        if (info == null) {
                            info = createPrefetchInfo(targetPath);
                        }
                        prefetcher.prefetchInfo = info;
                    }
                    prefetchers.add(prefetcher);
                }
            }
        }
        // locConfig is null when the config has no sharedConfigs.
        AppPackageInfo appInfo = getEngineContext().updateInfo.appPackageInfo;
        BasePrefetcher paramProvider = new PrefetchParamProvider(appInfo, targetPath, getEngineContext().getSessionId());
        BasePrefetcher contextPrefetcher = new LocationParamProvider(locConfig, getEngineContext());
        BasePrefetcher queryHandler = new QueryPrefetchHandler(targetPath);
        prefetchers.add(paramProvider);
        prefetchers.add(contextPrefetcher);
        prefetchers.add(queryHandler);
        return prefetchers;
    }

    /**
     * If any route module already has pageId, the module of routeId is removed instead of being
     * bound; otherwise it takes pageId. With no module for routeId, nothing changes.
     */
    private void attachToPage(int routeId, int pageId) {
        ReporterLogger.d("MSCDynamicDataPrefetch", " attachToPage pageId: " + pageId + " routeId:" + routeId);
        MSCDataPrefetchRouteModule routeModule = routeModules.get(String.valueOf(routeId));
        if (routeModule != null) {
            if (hasAttachedPage(pageId)) {
                routeModules.remove(String.valueOf(routeId));
            } else {
                routeModule.setPageId(pageId);
            }
        }
    }

    /**
     * Linear scan of every route module, comparing pageId.
     */
    private boolean hasAttachedPage(int destroyPageId) {
        for (MSCDataPrefetchRouteModule routeModule : routeModules.values()) {
            if (routeModule != null && routeModule.pageId == destroyPageId) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each call makes a new PrefetchInfoImpl bound to this module and the target path.
     */
    private PrefetchInfo createPrefetchInfo(String targetPath) {
        return new PrefetchInfoImpl(this, targetPath);
    }

    /**
     * Loads the config package and blocks until its load callback fires. It does nothing when
     * packageInfo already carries a ddResource, or when UpdateInfo or its config package is
     * missing. It is synchronized like release(), so loading and parsing never overlap.
     */
    @Override
    public synchronized void clear() {
        if (packageInfo != null && packageInfo.ddResource != null) return;
        UpdateInfo updateInfo = getEngineContext().updateInfo;
        if (updateInfo == null) return;
        packageInfo = updateInfo.getConfigPackage();
        if (packageInfo == null) return;
        // Counted down on both success and failure, so the wait ends as soon as the load settles
        // either way.
        final CountDownLatch latch = new CountDownLatch(1);
        Logger2.logVerbose("getConfigPackage_" + getEngineContext().getAppId());
        PackageEventTracker.getInstance().loadPackage(null, packageInfo, false, "", "launch", new LoadCallback<PackageInfoWrapper>() {
            @Override
            public void onSuccess(@NonNull PackageInfoWrapper packageInfoWrapper) {
                ReporterLogger.d("MSCDynamicDataPrefetch", "LoadPackage success");
                latch.countDown();
                Logger2.logDebug("getConfigPackage_" + getEngineContext().getAppId());
            }

            @Override
            public void onFailure(String message, AppLoadException subError) {
                ReporterLogger.d("MSCDynamicDataPrefetch", "LoadPackage fail, " + message);
                latch.countDown();
                getReporter().reportConfigParseRate(0, 1010, message);
            }
        });
        try {
            // The result of await is not checked: after 120 seconds with no callback the method
            // returns with no report. Only an interrupt reports code 1030.
            latch.await(120, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            ReporterLogger.d("MSCDynamicDataPrefetch", "LoadPackage fail, timeout " + e.getMessage());
            getReporter().reportConfigParseRate(0, 1030, e.getMessage());
        }
    }

    /**
     * Parses prefetch.json from the loaded package into config. When packageInfo or its ddResource
     * is missing, it returns without setting configLoaded, so a later call tries again. Otherwise
     * it sets configLoaded to true or false and reports code 1000 or 1020.
     */
    @Override
    public synchronized void release() {
        ChangeQuickRedirect changeQuickRedirect = DataPrefetchModule.changeQuickRedirect;
        // When PatchProxy.isSupport is true, the call goes to PatchProxy.accessDispatch and
        // nothing below runs; the later methods open with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a01a29c41582e9136d16b8b63cd63e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a01a29c41582e9136d16b8b63cd63e7");
            return;
        }
        if (configLoaded != null) return;
        Logger2.logVerbose("loadDataPrefetchConfigFromDio_" + getEngineContext().getAppId());
        if (packageInfo == null || packageInfo.ddResource == null) return;
        try {
            Logger2.logVerbose("DataPrefetchGetFromFile");
            DDResource ddResource = packageInfo.ddResource;
            DioFile dioFile = new DioFile(ddResource.getLocalPath(), "prefetch.json");
            String configJson = FileCacheFactory.readFile(dioFile);
            Logger2.logDebug("DataPrefetchGetFromFile");
            ReporterLogger.d("MSCDynamicDataPrefetch", "Config: " + configJson);
            Logger2.logVerbose("DataPrefetchStartParserJson");
            DataPrefetchConfig dataPrefetchConfig = DataPrefetchManager.fromJson(configJson, DataPrefetchConfig.class);
            // Walks every page and URL config and turns the three raw JsonPrimitive switches into
            // Boolean fields. One non-boolean value throws in parseBoolean and fails the whole
            // parse.
            if (dataPrefetchConfig != null && dataPrefetchConfig.pageConfigs != null && dataPrefetchConfig.pageConfigs.size() > 0) {
                Iterator<String> iterator = dataPrefetchConfig.pageConfigs.keySet().iterator();
                while (iterator.hasNext()) {
                    String pathKey = iterator.next();
                    Map<String, PrefetchURLConfig> pathValue = dataPrefetchConfig.pageConfigs.get(pathKey);
                    if (pathValue != null && pathValue.size() > 0) {
                        Iterator<String> iterator2 = pathValue.keySet().iterator();
                        while (iterator2.hasNext()) {
                            String urlKey = iterator2.next();
                            PrefetchURLConfig urlValue = pathValue.get(urlKey);
                            if (urlValue != null) {
                                urlValue.enableShark = parseBoolean(urlValue.configEnableShark);
                                urlValue.enableSecuritySiua = parseBoolean(urlValue.configEnableSecuritySiua);
                                urlValue.enableSecuritySign = parseBoolean(urlValue.configEnableSecuritySign);
                            }
                        }
                    }
                }
            }
            // Assigned even when fromJson returned null; in that case no page matches later.
            this.config = dataPrefetchConfig;
            this.configLoaded = true;
            Logger2.logDebug("loadDataPrefetchConfigFromDio_" + getEngineContext().getAppId());
            Logger2.logDebug("DataPrefetchStartParserJson");
            getReporter().reportConfigParseRate(1, 1000, null);
        } catch (Exception e) {
            ReporterLogger.e("MSCDynamicDataPrefetch", "LoadConfig fail: " + e.getMessage());
            this.configLoaded = false;
            getReporter().reportConfigParseRate(0, 1020, e.getMessage());
        }
    }

    /**
     * An absent value maps to null, and a JSON true or false maps to that Boolean. Any other
     * primitive, such as the string "true" or the number 1, throws an IOException carrying the
     * value's text.
     */
    private Boolean parseBoolean(JsonPrimitive value) throws IOException {
        ChangeQuickRedirect changeQuickRedirect = DataPrefetchModule.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "cd44a232422044e545764cacf53a1d07", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "cd44a232422044e545764cacf53a1d07");
        }
        if (value == null) return null;
        if (!value.isBoolean()) {
            throw new IOException("is not Boolean type. Value: " + value.getAsString());
        }
        return value.getAsBoolean();
    }

    /**
     * Looks up by route id key, unlike queryJson and removeEntry, which match pageId. It returns
     * the module's own entries map, or null for an unknown route.
     */
    @Override
    public Map<String, PrefetchEntry> getEntries(int routeId) {
        ChangeQuickRedirect changeQuickRedirect = DataPrefetchModule.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{routeId}, this, changeQuickRedirect, false, "c14609ca9b4e1c83617fa4522817ef6e", 4611686018427387904L)) {
            return (Map<String, PrefetchEntry>) PatchProxy.accessDispatch(new Object[]{routeId}, this, changeQuickRedirect, false, "c14609ca9b4e1c83617fa4522817ef6e");
        }
        MSCDataPrefetchRouteModule routeModule = routeModules.get(String.valueOf(routeId));
        if (routeModule != null) {
            return routeModule.entries;
        }
        return null;
    }

    /**
     * Returns the route module's prefetchEntry, whose start time insertEntry sets, or null for an
     * unknown route id.
     */
    @Override
    public PrefetchEntry getEntry(int routeId) {
        ChangeQuickRedirect changeQuickRedirect = DataPrefetchModule.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{routeId}, this, changeQuickRedirect, false, "3c25f537bacfd025ce23b88cde87ff68", 4611686018427387904L)) {
            return (PrefetchEntry) PatchProxy.accessDispatch(new Object[]{routeId}, this, changeQuickRedirect, false, "3c25f537bacfd025ce23b88cde87ff68");
        }
        MSCDataPrefetchRouteModule routeModule = routeModules.get(String.valueOf(routeId));
        if (routeModule != null) {
            return routeModule.prefetchEntry;
        }
        return null;
    }

    /**
     * Creates the reporter on first use; later calls return the same instance.
     */
    @NonNull
    private DataPrefetchReporter getReporter() {
        ChangeQuickRedirect changeQuickRedirect = DataPrefetchModule.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6c9d1a6c267f117801ad21f31db0c83", 4611686018427387904L)) {
            return (DataPrefetchReporter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6c9d1a6c267f117801ad21f31db0c83");
        }
        if (this.reporter == null) {
            this.reporter = DataPrefetchReporter.create(getEngineContext());
        }
        return this.reporter;
    }

    /**
     * Reports success code 1000 for one request, then a duration metric built from its entry
     * timestamps. Each tag is the gap between two stamps; for example, parseValueTime runs from
     * parseValueStartTime, set by cancel(), to requestStartTime, set by send(). With
     * prefetchStartTime 1000, requestStartTime 1300 and endTime 1450, the value is 450 and
     * requestTime is 150.
     */
    void reportDuration(String pagePath, String curResponseUri, String configUrl, PrefetchEntry entry) {
        ChangeQuickRedirect changeQuickRedirect = DataPrefetchModule.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{pagePath, curResponseUri, configUrl, entry}, this, changeQuickRedirect, false, "4b0285db11e822c0f6dea5008b410484", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagePath, curResponseUri, configUrl, entry}, this, changeQuickRedirect, false, "4b0285db11e822c0f6dea5008b410484");
            return;
        }
        DataPrefetchReporter reporter = getReporter();
        if (reporter != null) {
            reporter.reportParseSuccessRate(1, pagePath, curResponseUri, configUrl, 1000, null);
            // A PatchProxy dispatch on the reporter replaces the metric below; the success rate
            // above has already been sent.
            ChangeQuickRedirect changeQuickRedirect2 = DataPrefetchReporter.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{pagePath, curResponseUri, configUrl, entry}, reporter, changeQuickRedirect2, false, "73b64dfa01e26277eb78d92c4f6a76ba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pagePath, curResponseUri, configUrl, entry}, reporter, changeQuickRedirect2, false, "73b64dfa01e26277eb78d92c4f6a76ba");
            } else if (entry != null) {
                long costTime = entry.endTime - entry.prefetchStartTime;
                long routeToPrefetchDuration = entry.prefetchStartTime - entry.routeTime;
                long fetchConfigDuration = entry.parseConfigStartTime - entry.fetchConfigStartTime;
                long loadConfigDuration = entry.parseValueStartTime - entry.parseConfigStartTime;
                long findPrefetchInfoDuration = entry.requestStartTime - entry.parseValueStartTime;
                long sendRequestDuration = entry.endTime - entry.requestStartTime;
                reporter.createMetric("msc.dynamic.parse.prefetch.duration")
                        .value((double) costTime)
                        .tag("pagePath", pagePath)
                        .tag("purePath", PathUtils.getPurePath(pagePath))
                        .tag("url", curResponseUri)
                        .tag("configUrl", configUrl)
                        .tag("routeToPrefetchTime", routeToPrefetchDuration)
                        .tag("fetchConfigTime", fetchConfigDuration)
                        .tag("parseConfigTime", loadConfigDuration)
                        .tag("parseValueTime", findPrefetchInfoDuration)
                        .tag("requestTime", sendRequestDuration)
                        .send();
            }
        }
    }

    /**
     * Sends a failure rate with the given code; startDataPrefetchInner passes 1020 for a thrown
     * exception, and the request callback passes the request's own code.
     */
    void reportFailure(String pagePath, String curResponseUri, String configUrl, int errorCode, String errorMessage) {
        ChangeQuickRedirect changeQuickRedirect = DataPrefetchModule.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{pagePath, curResponseUri, configUrl, Integer.valueOf(errorCode), errorMessage}, this, changeQuickRedirect, false, "b837e1974d698fcd90741d9654190d26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagePath, curResponseUri, configUrl, Integer.valueOf(errorCode), errorMessage}, this, changeQuickRedirect, false, "b837e1974d698fcd90741d9654190d26");
        } else {
            getReporter().reportParseSuccessRate(0, pagePath, curResponseUri, configUrl, errorCode, errorMessage);
        }
    }

}
