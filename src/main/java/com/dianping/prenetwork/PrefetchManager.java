/*
 * Coordinates network prefetching for container pages. When a container is about to open, it reads
 * pn_*.json configs from the bundle directory, resolves request parameters from the schema URI,
 * hooks and JS variables, and stores a PrefetchModel per full URL in PrefetchModelManager before
 * sending the request through the provider. Work runs on one single-thread executor, and model
 * changes happen while the manager's monitor is held. Models that consume another model's provided
 * data wait until that response arrives and polling promotes them. When the page asks for data,
 * receive or getWebReceiveData find a model whose request map matches, grade it with an
 * availability code, deliver or hold the result, send metrics, then invalidate, refresh or drop
 * it.
 */
package com.dianping.prenetwork;

import static com.dianping.prenetwork.PrefetchStatus.INIT;
import static com.dianping.prenetwork.PrefetchStatus.ING;
import static com.dianping.prenetwork.PrefetchStatus.INVALID;
import static com.dianping.prenetwork.PrefetchStatus.PREPARE;
import static com.dianping.prenetwork.PrefetchStatus.WAIT;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.prenetwork.debug.DebugManager;
import com.dianping.prenetwork.debug.ISwitchEnv;
import com.dianping.prenetwork.interceptors.PrefetchResponseProcessorManager;
import com.dianping.prenetwork.web.WebPrefetchManager;
import com.google.gson.Gson;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.event.MRNEventEmitter;
import com.meituan.android.mrn.event.listeners.AbstractContainerListener;
import com.meituan.android.mrn.event.listeners.ContainerListener;
import com.meituan.android.mrn.utils.FileSizeUtils;
import com.meituan.android.mrn.utils.SceneUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络预取管理类
 */
public final class PrefetchManager {

    /**
     * 额外url连接符
     */
    public static final String EXTRA_KEY_SPLIT = "__";

    /**
     * Created lazily by getInstance. Constructing it registers a container listener, so the first
     * getInstance call also turns on automatic prefetch for every container created afterwards.
     */
    public static PrefetchManager sInstance = null;

    /**
     * Named "network_prefetch" and single-threaded. All prefetch work and all response handling
     * are submitted here, so tasks run one at a time in submission order.
     */
    public ExecutorService mThreadExecutor;

    /**
     * Assigned by the first task queued on mThreadExecutor, so code running on that executor after
     * construction sees it set.
     */
    public PrefetchJsExecutor mJSExecutor;

    /**
     * Set by init or resolved lazily in getPrefetchProvider, which falls back to
     * DefaultPrefetchProvider when no single service is found.
     */
    public IPrefetchProvider iPrefetchProvider;

    /**
     * Filled on the first getChannelList call and reused afterwards. If the provider returns null,
     * the provider is asked again on the next call.
     */
    public List<String> channelList;

    public volatile boolean mPrefetchOpen = true;

    /**
     * Guards restoreFromCIPStorage so stored models load at most once. It is set to true even when
     * reading or parsing fails.
     */
    public volatile boolean mPrefetchCacheInit = false;

    /**
     * Created in initContextAndCIPStorage once a context arrives. clearCacheAfterUpgrade,
     * removeInvalidModel and saveToCIPStorage all use it, so init or an activity-driven prefetch
     * must run before them.
     */
    public PrefetchStorageCenter prefetchStorageCenter;

    /**
     * Weak so a finished activity can still be collected. getKNBValue hands the referenced
     * activity, or null, to the provider.
     */
    public WeakReference<Activity> mCurrentActivityRef = null;

    public Gson gson;

    /**
     * Set from DebugMode in initDebug. Only when it is true does initSwitchEnv load an environment
     * switcher and getRuleUrl rewrite URLs.
     */
    public boolean isDebug;

    public ISwitchEnv iSwitchEnv;

    /**
     * Global name under which parseVar exposes resolved variables to the JS executor.
     */
    public static String VAR = "VAR";

    /**
     * In milliseconds. getCacheTime uses this value when the configured cacheTime is zero or
     * negative and the mode is DEFAULT. Every other mode gets the 24-hour value, which is
     * 86,400,000 ms.
     */
    public static final long DEFAULT_CACHE_DURATION = 10000;//默认10s
    public static final long DEFAULT_STORAGE_CACHE_DURATION = 24 * 60 * 60 * 1000;//默认24小时

    /**
     * Codes stored on the model and sent as the "availability" tag. receive tests account, status,
     * match, result, error and in-flight in that order and keeps the first that applies.
     * AVAILABILITY_DEFAULT is left only when no model was found.
     */
    public static final int AVAILABILITY_SUCCESS = 0;
    public static final int AVAILABILITY_MODEL_EXPIRED = 1;
    public static final int AVAILABILITY_INVALID_ACCOUNT = 2;
    public static final int AVAILABILITY_MODEL_STATUS_INVALID = 3;
    public static final int AVAILABILITY_PARAM_MISMATCH = 4;
    public static final int AVAILABILITY_DEFAULT = 5;

    /**
     * Static and set only once. The first context passed to initContextAndCIPStorage wins, and
     * later contexts are ignored.
     */
    public static Context appContext;

    /**
     * 通过实例创建或者获取单例，保证单例调用
     *
     * @return PrefetchManager
     */
    public synchronized static PrefetchManager getInstance() {
        if (sInstance == null) {
            sInstance = new PrefetchManager();
        }
        return sInstance;
    }

    /**
     * 初始化类对象
     */
    public PrefetchManager() {
        mThreadExecutor = Jarvis.newSingleThreadExecutor("network_prefetch");

        // Queued first on the single thread, so every later prefetch task finds the JS executor
        // already built.
        mThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                mJSExecutor = new PrefetchJsExecutor();
            }
        });

        gson = new Gson();

        // Registered on the global emitter, so each container creation from now on goes through
        // ContainerPrefetchListener.
        MRNEventEmitter.INSTANCE.addListener(new ContainerPrefetchListener());
    }

    /**
     * Turns a container-will-create event into prefetchByUri for the container's URI, after
     * resolving the hosting activity from the event context.
     */
    static class ContainerPrefetchListener extends AbstractContainerListener {
        public ContainerPrefetchListener() {
        }

        @Override
        public void onContainerWillCreate(ContainerListener.ContainerWillCreateEvent event) {
            // Silently ignores events that have no event object, no activity resolvable from the
            // context, or no container.
            if (event == null) {
                return;
            }
            Activity activity = SceneUtils.getActivity(event.getContext());
            if (activity == null || event.container == null) {
                return;
            }
            Uri uri = event.container.uri;
            boolean isDoraemon = PrefetchUtils.isDoraemon(event.getContext());
            if (uri == null) {
                return;
            }
            // Runs before the opt-out check below, so the local-server debug prefetch happens even
            // when isDoraemon is true or the page opts out.
            DebugManager.prefetchFromLocalServer(activity, event.container, isDoraemon);
            // Skips when isDoraemon is true or the mrn_gcpn query parameter is exactly "0". If the
            // parameter is absent or has any other value, the normal prefetch still runs.
            if (isDoraemon || "0".equals(uri.getQueryParameter("mrn_gcpn"))) {
                return;
            }
            prefetchByUri(activity,uri);
        }
    }

    /**
     * 准备RN预取
     *
     * @param activity 当前的activity
     * @param schemaUrl   RN跳转的Uri
     */
    public static void prefetchByUrl(Activity activity, String schemaUrl){
        prefetchByUri(activity, Uri.parse(schemaUrl));
    }

    /**
     * 准备RN预取
     *
     * @param activity 当前的activity
     * @param uri RN跳转的Uri
     */
    public static void prefetchByUri(Activity activity, Uri uri) {
        getInstance().prefetch(activity, uri);
    }

    /**
     * 开始预取
     *
     * @param activity 当前的activity
     * @param uri RN跳转的Uri
     */
    public final void prefetch(final Activity activity, final Uri uri) {
        // The provider decides on the caller's thread whether prefetch is enabled for this URI.
        // Nothing is queued when it is disabled.
        if (!isPrefetchOpen(uri)) {
            return;
        }
        mThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The provider extracts both names from the URI. If either is empty, nothing is
                // prefetched.
                String bundleName = getPrefetchProvider().getBundleName(uri);
                String componentName = getPrefetchProvider().getComponentName(uri);
                if (TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(componentName)) {
                    return;
                }
                // The bundle may be null here. In that case prefetchByBundleInfo still records the
                // activity and then returns.
                MRNBundle mrnBundle = MRNBundleManager.createInstance(appContext).getBundle(bundleName);
                prefetchByBundleInfo(activity, mrnBundle, uri, componentName);
            }
        });
    }

    /**
     * 开始预取
     *
     * @param activity 当前的activity
     * @param mrnBundle RNbundle包
     * @param uri  RN跳转的Uri
     * @param componentName component名称
     */
    public final void prefetch(final Activity activity, final MRNBundle mrnBundle, final Uri uri, final String componentName) {
        // Use this variant when the caller already holds the bundle. It skips the provider lookup
        // of bundle and component names.
        if (!isPrefetchOpen(uri)) {
            return;
        }
        mThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                prefetchByBundleInfo(activity, mrnBundle, uri, componentName);
            }
        });
    }

    /**
     * 开始预取
     * @param prefetchConfigJSON 预取配置JSON
     * @param schemaUrl  RN跳转的Uri
     * @param bizName 当前bundle的业务名称
     * @param bundleName 当前bundle名称
     * @param componentName 当前component
     */
    public final void prefetch(final JSONObject prefetchConfigJSON, final String schemaUrl, final String bizName, final String bundleName, final String componentName) {
        // Takes the config directly, so no activity is recorded. appContext and the storage center
        // must already be set by init, because prefetchInner uses them.
        if (!isPrefetchOpen(Uri.parse(schemaUrl))) {
            return;
        }
        mThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (!checkComponent(prefetchConfigJSON, componentName)) {
                    return;
                }
                // Taken after the component check, so the start time only counts configs that
                // actually apply. It is stored as startPNTime.
                Long startPNTime = System.currentTimeMillis();
                // The "params" object describes the request. prefetchInner derives the model keys
                // and the request map from it.
                JSONObject requestJSON = prefetchConfigJSON.optJSONObject("params");
                prefetchInner(prefetchConfigJSON, requestJSON, schemaUrl, bizName, bundleName, componentName, startPNTime);
            }
        });
    }

    /**
     * 实际预取方法
     * @param activity 当前的activity
     * @param mrnBundle RNbundle包
     * @param uri  RN跳转的Uri
     * @param componentName component名称
     */
    private void prefetchByBundleInfo(Activity activity, MRNBundle mrnBundle, Uri uri, String componentName) {
        // Runs before the null checks so the context and storage get initialized even when no
        // bundle is available.
        recordActivity(activity);
        if (mrnBundle == null || componentName == null) {
            return;
        }

        // Every regular file in the bundle directory whose name starts with "pn_" and ends with
        // ".json" is a candidate config. For example "pn_list.json" qualifies, but "pn_list.txt"
        // and "list.json" do not.
        DioFile bundlefile = new DioFile(mrnBundle.getBundlePath());
        DioFile[] files = bundlefile.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (DioFile file : files) {
            if (!file.isFile() || !file.getName().startsWith("pn_") || !file.getName().endsWith(".json")) {
                continue;
            }
            // Each config is parsed on its own. Malformed JSON is logged and skipped, and the
            // remaining files still run, so one component may start several prefetches.
            try {
                JSONObject prefetchConfigJSON = new JSONObject(FileSizeUtils.readFileContent(file));
                if (!checkComponent(prefetchConfigJSON, componentName)) {
                    continue;
                }
                Long startPNTime = System.currentTimeMillis();

                JSONObject requestJSON = prefetchConfigJSON.optJSONObject("params");
                // The URI string becomes the schemaUrl. The bundle's biz and name are recorded on
                // the model for metrics tags.
                prefetchInner(prefetchConfigJSON, requestJSON, uri.toString(), mrnBundle.biz, mrnBundle.name, componentName, startPNTime);
            } catch (JSONException e) {
                PrefetchLog.e(e);
            }

        }
    }

    /**
     * 检查当前component是否匹配
     * @param prefetchConfigJSON 预取配置JSON
     * @param componentName 当前component名称
     */
    private static boolean checkComponent(JSONObject prefetchConfigJSON, String componentName) {
        // Splits the config's "component" field with splitToList. Returns true only if
        // componentName equals one of the resulting entries.
        return PrefetchUtils.splitToList(prefetchConfigJSON.optString("component")).contains(componentName);
    }

    /**
     * 解析VAR
     * @param prefetchConfigJSON 预取配置JSON
     * @param hook hook劫持
     * @param schemaUrl  RN跳转的Uri
     */
    private JSONObject parseVar(JSONObject prefetchConfigJSON, JSONObject hook, String schemaUrl) {
        // Resets the JS global to an empty object first, so variables from an earlier config do
        // not remain visible even when this config has no "var" array. Returns null in that case.
        JSONArray var = prefetchConfigJSON.optJSONArray("var");
        JSONObject varObject = new JSONObject();
        getJSExecutor().injectGlobalJSObject(VAR, varObject);
        if (var == null || var.length() < 1) {
            return null;
        }
        // Each array item is an object whose keys become variable names. An item that is not an
        // object is logged, and the next item is still processed.
        for (int i = 0; i < var.length(); i++) {
            try {
                JSONObject item = var.getJSONObject(i);
                Iterator<String> iterator = item.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Resolves the value template against the schema URI and the resolved hook. A
                    // null result skips that key.
                    String value = PrefetchUtils.transformParam(item.getString(key), Uri.parse(schemaUrl), hook);
                    if (value == null) {
                        continue;
                    }
                    // A result that parses as a JSON object is stored nested, and anything else is
                    // stored as a string. For example "12" is stored as the string "12", while a
                    // JSON object text becomes an object. A repeated key overwrites the earlier
                    // value.
                    try {
                        varObject.put(key, new JSONObject(value));
                    } catch (JSONException e) {
                        varObject.put(key, value);
                    }

                    // Re-injected after every key, so the JS global holds every variable resolved
                    // so far before the next transform runs.
                    getJSExecutor().injectGlobalJSObject(VAR, varObject);
                }
            } catch (JSONException e) {
                PrefetchLog.e("parseVar, error:" + e.toString());
            }
        }
        return varObject;
    }

    /**
     * 实际预取逻辑
     * @param prefetchConfigJSON 预取配置JSON
     * @param requestJSON 请求配置JSON
     * @param schemaUrl  RN跳转的Uri
     * @param bizName 当前bundle的业务名称
     * @param bundleName 当前bundle名称
     * @param componentName 当前component
     * @param startPNTime 预取开始时间
     */
    public final synchronized void prefetchInner(JSONObject prefetchConfigJSON, JSONObject requestJSON, String schemaUrl, String bizName, String bundleName, String componentName, Long startPNTime) {
        // Synchronized on the manager, the same monitor the response callbacks and receive use.
        // Building and registering a model therefore never interleaves with reading or completing
        // one.
        Long startParseTime = System.currentTimeMillis();
        JSONObject hook = prefetchConfigJSON.optJSONObject("hook");
        Uri uri = Uri.parse(schemaUrl);
        // formatParams resolves the hook's values against the schema URI, and the result is
        // round-tripped through Gson back into a JSONObject. If that fails, the unresolved hook is
        // kept.
        if (hook != null) {
            try {
                Gson gson = new Gson();
                Object hookParams = PrefetchUtils.formatParams(hook, uri, null);
                if (hookParams != null) {
                    hook = new JSONObject(gson.toJson(hookParams));
                }
            } catch (Exception e) {
                PrefetchLog.e(e);
            }
        }

        // Parsed after the hook is resolved, because variable templates are transformed with the
        // resolved hook.
        JSONObject varParams = parseVar(prefetchConfigJSON, hook, schemaUrl);

        String extraKey = prefetchConfigJSON.optString("extraKey");

        // The resolved extraKey becomes part of the full URL, giving same-request variants
        // separate model keys. getReceiveModel later finds these by the prefix fullUrlNoExtraKey +
        // EXTRA_KEY_SPLIT.
        if (!TextUtils.isEmpty(extraKey)) {
            extraKey = PrefetchUtils.transformParam(extraKey, uri);
        }

        // Given in seconds, since getCacheTime multiplies by 1000. A missing value reads as 0,
        // which selects the mode's default duration.
        long cacheTime = prefetchConfigJSON.optLong("cacheTime");

        String primeCacheTimeStr = prefetchConfigJSON.optString("primeCacheTimeStr");
        // A resolved numeric primeCacheTimeStr overrides cacheTime. It is parsed as a double and
        // truncated, so "30.9" becomes 30 seconds. A non-numeric result is ignored and cacheTime
        // keeps its configured value.
        if (!TextUtils.isEmpty(primeCacheTimeStr)) {
            String primeCacheTime = PrefetchUtils.transformParam(primeCacheTimeStr, uri);
            if (!TextUtils.isEmpty(primeCacheTime)) {
                try {
                    cacheTime = (long) Double.parseDouble(primeCacheTime);
                } catch (NumberFormatException e) {
                }
            }
        }


        // Computed before replaceJsUrl and kept as the originUrl metrics tag. fullUrl is computed
        // again afterwards, so the two differ only if that call changes requestJSON.
        String originUrl = PrefetchUtils.getFullUrl(requestJSON, extraKey);
        PrefetchUtils.replaceJsUrl(requestJSON, uri, hook);
        String fullUrl = PrefetchUtils.getFullUrl(requestJSON, extraKey);

        // Without a full URL there is no model key, so no prefetch happens.
        if (TextUtils.isEmpty(fullUrl)) {
            return;
        }

        // After an app upgrade the stored entry for this URL is deleted, unless
        // cacheIgnoreAppUpgrade is 1. The in-memory model is not touched here.
        clearCacheAfterUpgrade(fullUrl, prefetchConfigJSON.optInt("cacheIgnoreAppUpgrade"));
        PrefetchModelManager.getInstance().clearInvalidModel();

        //先判断model是否存在并可用，如果可用则不操作
        PrefetchModel oldModel = PrefetchModelManager.getInstance().getPrefetchModel(fullUrl);
        // The value is used as an ordinal into PrefetchCacheMode.values(), so it must be a valid
        // ordinal. A missing field reads as 0.
        int currentCacheModeInt = prefetchConfigJSON.optInt("cacheMode");
        PrefetchCacheMode currentCacheMode = PrefetchCacheMode.values()[currentCacheModeInt];
        boolean cacheConfigEqual = false;
        long CTime = getCacheTime(cacheTime, currentCacheMode);
        // Counts as the same cache config when the mode matches and either the old model had no
        // primeCacheTimeStr and the same computed CTime, or both carry the same raw
        // primeCacheTimeStr. For example, an old DEFAULT model with cacheTime 10000 equals a new
        // config with cacheTime 0, because getCacheTime returns 10000 for it.
        if (oldModel != null && currentCacheMode == oldModel.cacheMode &&
                ((TextUtils.isEmpty(oldModel.primeCacheTimeStr) && CTime == oldModel.cacheTime) ||
                        ((!TextUtils.isEmpty(oldModel.primeCacheTimeStr) && oldModel.primeCacheTimeStr.equals(primeCacheTimeStr))))) {
            cacheConfigEqual = true;
        }
        // An unexpired, still-valid model for the same account and cache config is reused as is.
        // Opening the page again within its lifetime therefore sends no new request.
        if (oldModel != null && oldModel.isDataNoExpired() && cacheConfigEqual && oldModel.accountId.equals(getCurrentAccountId()) && oldModel.prefetchStatus != INVALID) {
            return;
        }

        // If the URI carries metrics_start_time, it must be a parseable long and becomes baseTime
        // for the speed metrics. Otherwise startPNTime is used.
        String start_time = Uri.parse(schemaUrl).getQueryParameter("metrics_start_time");

        PrefetchModel prefetchModel = new PrefetchModel();
        prefetchModel.primeCacheTimeStr = primeCacheTimeStr;
        prefetchModel.speedEventMap.put("startPNTime", startPNTime);
        prefetchModel.speedEventMap.put("startParseTime", startParseTime);
        prefetchModel.speedMonitor = prefetchConfigJSON.optString("speedMonitor");
        prefetchModel.baseTime = TextUtils.isEmpty(start_time) ? startPNTime : Long.parseLong(start_time);
        prefetchModel.hook = hook;
        prefetchModel.VAR = varParams;
        prefetchModel.prefetchStatus = INIT;
        prefetchModel.cacheMode = currentCacheMode;
        // Replaces any older model under fullUrl. The remaining fields are filled while this
        // method still holds the monitor, so synchronized readers such as receive only see the
        // finished model.
        PrefetchModelManager.getInstance().setPrefetchModel(fullUrl, prefetchModel);
        PrefetchLog.i("Model Add:" + fullUrl);
        prefetchModel.setPrefetchTimeStamp();
        prefetchModel.biz = bizName;
        prefetchModel.bundleName = bundleName;
        prefetchModel.component = componentName;
        prefetchModel.requestType = prefetchConfigJSON.optString("type");
        // The handler name and params select post-processing in PrefetchResponseProcessorManager.
        // The name is empty when the config has no handler.
        JSONObject responseHandlerJSON = prefetchConfigJSON.optJSONObject("responseHandler");
        if (responseHandlerJSON != null) {
            prefetchModel.responseHandlerName = responseHandlerJSON.optString("name");
            prefetchModel.responseHandlerParams = responseHandlerJSON.optJSONObject("params");
        } else {
            prefetchModel.responseHandlerName = "";
        }
        prefetchModel.cacheTime = CTime;
        prefetchModel.fullUrl = fullUrl;
        prefetchModel.originUrl = originUrl;
        // Captured when the model is built. receive and getWebReceiveData reject the model once
        // the current account differs.
        prefetchModel.accountId = getCurrentAccountId();
        prefetchModel.requestJson = requestJSON;
        prefetchModel.schemaUrl = schemaUrl;
        // condition is evaluated just before sending, provide names this model's data for
        // dependents, and consume lists the providers it needs. filterMap limits which request
        // fields checkPrefetchMatch compares.
        prefetchModel.condition = prefetchConfigJSON.optString("condition");
        prefetchModel.provide = prefetchConfigJSON.optString("provide");
        prefetchModel.consumeList = PrefetchUtils.splitToList(prefetchConfigJSON.optString("consume"));
        prefetchModel.filterMap = (Map) PrefetchUtils.generateFilterAndWhiteListMap(requestJSON);
        // A model with no pending dependencies can be prepared now. Otherwise it waits in WAIT
        // until triggerPoolRequest promotes it after a provider's response.
        if (prefetchModel.isNoPreDependent()) {
            prefetchModel.prefetchStatus = PREPARE;
            PrefetchLog.i("Model Prepare:" + fullUrl);
        } else {
            prefetchModel.prefetchStatus = WAIT;
            PrefetchLog.i("Model Wait:" + fullUrl);
        }

        requestAndVerifyStatus(prefetchModel);
    }

    /**
     * 请求验证
     */
    private void requestAndVerifyStatus(PrefetchModel prefetchModel) {
        // Only PREPARE models act here. WAIT, ING and INVALID models pass through unchanged, which
        // lets triggerPoolRequest call this for every model.
        if (prefetchModel.prefetchStatus == PREPARE) {
            //判断consume
            injectDependentContext(prefetchModel);
            if (isNoConditionDependent(prefetchModel)) {
                PrefetchLog.i("Calculate Begin:" + prefetchModel.fullUrl + " - " + prefetchModel.requestJson);
                // The resolved request map is stored on the model. checkPrefetchMatch later
                // compares the page's own request against it, so a model without it never matches.
                prefetchModel.requestMap = (Map) PrefetchUtils.formatParamsWithoutLowCase(prefetchModel.requestJson, Uri.parse(prefetchModel.schemaUrl), prefetchModel.hook);
                prefetchModel.speedEventMap.put("endParseTime", System.currentTimeMillis());
                request(prefetchModel, false);
            } else {
                // A false condition marks the model INVALID, and no request is sent.
                prefetchModel.prefetchStatus = INVALID;
                PrefetchLog.i("Model Invalid:" + prefetchModel.fullUrl);
                PrefetchLog.i("Calculate E:" + prefetchModel.fullUrl);
            }
        }
    }

    /**
     * 请求
     * @param prefetchModel 预取model
     * @param isCacheMode 是否是缓存模式运行
     */
    private void request(final PrefetchModel prefetchModel, boolean isCacheMode) {
        // isCacheMode is true for a refresh started from handleCache. Only the first request sets
        // hasFirstRequest, so handleCache skips a refresh on the first receive after it. For
        // example, in UPDATE mode the first receive just clears the flag, and each later receive
        // starts a refresh.
        prefetchModel.prefetchStatus = PrefetchStatus.ING;
        if (isCacheMode) {
            PrefetchLog.i("Model ReIng:" + prefetchModel.fullUrl);
        } else {
            prefetchModel.hasFirstRequest = true;
            PrefetchLog.i("Model Ing:" + prefetchModel.fullUrl);
        }

        // The stored request map is turned back into JSON because the provider takes a JSONObject.
        JSONObject requestJSONObject = PrefetchUtils.transformToJson(prefetchModel.requestMap);

        PrefetchLog.i("Calculate S:" + prefetchModel.fullUrl + " - " + requestJSONObject);
        prefetchModel.setRequestStartTime();
        prefetchModel.speedEventMap.put("startNetworkTime", System.currentTimeMillis());
        // Responses are handled by resubmitting to the executor and locking the manager, so model
        // updates stay serialized with prefetchInner and receive whatever thread the provider
        // calls back on.
        getPrefetchProvider().requestWithoutInterceptor(appContext, requestJSONObject, prefetchModel.requestType, prefetchModel.schemaUrl, new IPrefetchRequestCallback() {
            @Override
            public void onSuccess(final JSONObject data) {
                mThreadExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (PrefetchManager.this) {
                            prefetchModel.speedEventMap.put("endNetworkTime", System.currentTimeMillis());
                            prefetchModel.setRequestEndTime();
                            // The raw response goes through the model's named response handler
                            // before successCallback gets it.
                            JSONObject result = PrefetchResponseProcessorManager.INSTANCE.responseProcess(data, prefetchModel.responseHandlerName, prefetchModel.responseHandlerParams, prefetchModel.schemaUrl, prefetchModel.requestMap);
                            prefetchModel.successCallback(result);
                            // Only a model with a provide name can unblock dependents, so polling
                            // runs just after such responses.
                            if (!TextUtils.isEmpty(prefetchModel.provide)) {
                                triggerPoolRequest();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(final String errorCode, final String extraMsg) {
                mThreadExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (PrefetchManager.this) {
                            // The error code and message go to failCallback. receive reports them
                            // once the model exposes errorCode.
                            prefetchModel.setRequestEndTime();
                            prefetchModel.failCallback(errorCode, extraMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Injects, for each model named in consumeList, only the "data" object of its result, under
     * that model's provide name. Providers with no result or no "data" inject nothing.
     */
    private void injectDependentContext(PrefetchModel prefetchModel) {
        List<PrefetchModel> modelList = PrefetchModelManager.getInstance().getDependentModel(prefetchModel.consumeList);
        for (PrefetchModel dependentModel : modelList) {
            if (dependentModel.result != null && dependentModel.result.optJSONObject("data") != null) {
                getJSExecutor().injectGlobalJSObject(dependentModel.provide, dependentModel.result.optJSONObject("data"));
            }
        }
    }

    /**
     * 数据回来时触发依赖其的请求
     */
    private void triggerPoolRequest() {
        // Promotes each WAIT model whose dependencies are now met to PREPARE, then calls
        // requestAndVerifyStatus on every model, which only acts on PREPARE ones. A promoted model
        // that provides data triggers another round when its own response arrives, so a chain
        // resolves one level per response.
        PrefetchLog.i("Model Polling");
        for (final PrefetchModel prefetchModel : PrefetchModelManager.getInstance().getPrefetchMap().values()) {
            if (prefetchModel.prefetchStatus == PrefetchStatus.WAIT && prefetchModel.isNoPreDependent()) {
                //等待模型且依赖无，开始请求
                prefetchModel.prefetchStatus = PREPARE;
                PrefetchLog.i("Model Polling S:" + prefetchModel.fullUrl);
            }
            requestAndVerifyStatus(prefetchModel);
        }
    }

    /**
     * An empty condition always allows the request. Otherwise the expression is evaluated against
     * the schema URI and the model's hook.
     */
    private boolean isNoConditionDependent(PrefetchModel prefetchModel) {
        if (!TextUtils.isEmpty(prefetchModel.condition)) {
            Uri uri = Uri.parse(prefetchModel.schemaUrl);
            return PrefetchUtils.executeCondition(prefetchModel.condition, uri, prefetchModel.hook);
        }
        return true;
    }

    /**
     * 接受预取请求
     *
     * @param schemaUrl           接受的schemal地址
     * @param prefetchConfigJSON  预取配置json
     * @param prefetchCallback 预取数据回调
     * @return 预取结果
     */
    public synchronized final boolean onInterceptReceive(final String schemaUrl, final JSONObject prefetchConfigJSON, @NonNull final PrefetchCallback prefetchCallback) {
        // Same behaviour and return value as receive.
        return receive(schemaUrl, prefetchConfigJSON, prefetchCallback);
    }

    /**
     * 获取匹配的预取model
     *
     * @param fullUrlNoExtraKey 根据schema计算的发起请求参数
     * @param schemaUrl           接受的schemal地址
     * @param prefetchConfigJSON  预取配置json
     * @return 接收到的预取数据内容
     */
    private PrefetchModel getReceiveModel(final String fullUrlNoExtraKey, final String schemaUrl, final JSONObject prefetchConfigJSON) {
        // Tries the exact key first, then every key beginning with fullUrlNoExtraKey +
        // EXTRA_KEY_SPLIT. For example, "api/list" is followed by "api/list__12". The first
        // variant that matches, in map iteration order, wins.
        PrefetchModel fetchModel = PrefetchModelManager.getInstance().getPrefetchModel(fullUrlNoExtraKey);
        //1. 首先判断fullUrl是否存在在当前预取内容集合中
        //2. 检查fullurl对应的预取内容的参数是否完全匹配
        if (checkPrefetchMatch(schemaUrl, prefetchConfigJSON, fetchModel)) {
            return fetchModel;
        } else {
            Map<String, PrefetchModel> modelMap = PrefetchModelManager.getInstance().getPrefetchMap();
            for (String key : modelMap.keySet()) {
                if (key.startsWith(fullUrlNoExtraKey + EXTRA_KEY_SPLIT)) {
                    fetchModel = modelMap.get(key);
                    if (checkPrefetchMatch(schemaUrl, prefetchConfigJSON, fetchModel)) {
                        return fetchModel;
                    }
                }
            }
        }

        // When nothing matched, the last model examined, or null, is returned with isMatch false,
        // and receive grades it through its checks.
        DebugManager.getInstance().collectRequestMismatch();
        return fetchModel;
    }

    private synchronized void sendSpeedMonitor(Map speedMap, String bundleName, String key, Long startTime) {
        // The app id from PrefetchUtils must parse as an int.
        BaseMonitorService service = new PrefetchMonitorService(appContext, Integer.parseInt(PrefetchUtils.getAppId()));
        // Event key built as "gcpn_speed_" + bundleName + "_" + the model's speedMonitor value.
        String KEY = "gcpn_speed_" + bundleName + "_" + key;
        service.startEvent(KEY, startTime);
        // Each recorded timestamp becomes a step numbered from 1 in the map's iteration order.
        // Every value must be a Long.
        int step = 1;
        for (Object entry : speedMap.entrySet()) {
            service.addEvent(KEY, step++, (Long) ((Map.Entry) entry).getValue());
        }
        service.sendEvent(KEY);
    }

    /**
     * 接受预取请求
     *
     * @param schemaUrl           接受的schemal地址
     * @param prefetchConfigJSON  预取配置json
     * @param prefetchCallback 预取数据回调
     * @return 预取结果
     */
    public synchronized final boolean receive(final String schemaUrl, final JSONObject prefetchConfigJSON, @NonNull final PrefetchCallback prefetchCallback) {
        Long metaStartTime = System.currentTimeMillis();
        // Computed from the page's config without extraKey. getReceiveModel also searches the
        // extraKey variants of this URL.
        final String fullUrlNoExtraKey = getFullUrlNoExtraKey(prefetchConfigJSON);

        PrefetchLog.i("Model Fetch:" + fullUrlNoExtraKey);

        PrefetchModelManager.getInstance().clearInvalidModel();
        int availability = AVAILABILITY_DEFAULT;

        final PrefetchModel prefetchModel = getReceiveModel(fullUrlNoExtraKey, schemaUrl, prefetchConfigJSON);

        boolean available = false;
        boolean ready = false;
        // Wraps the caller's callback. On success it also records endPNTime, sends speed metrics,
        // makes a DEFAULT-mode model one-shot by invalidating it, sends statistics and lets
        // handleCache refresh an UPDATE model. On error it hands the model to processError, which
        // removes it.
        PrefetchCallback metaCallback = new PrefetchCallback() {
            @Override
            public void onSuccess(@Nullable JSONObject data) {
                prefetchCallback.onSuccess(data);

                prefetchModel.speedEventMap.put("endPNTime", System.currentTimeMillis());

                if (prefetchModel != null) {
                    if (!TextUtils.isEmpty(prefetchModel.speedMonitor)) {
                        sendSpeedMonitor(prefetchModel.speedEventMap, prefetchModel.bundleName, prefetchModel.speedMonitor, prefetchModel.baseTime);
                    }

                    if (prefetchModel.cacheMode == PrefetchCacheMode.DEFAULT) {
                        prefetchModel.prefetchStatus = INVALID;
                        PrefetchLog.i("Model Invalid:" + fullUrlNoExtraKey);
                    }
                    sendStatistics(prefetchModel);
                    handleCache(prefetchModel);
                }
                PrefetchLog.i("Model Call Back:" + fullUrlNoExtraKey);
            }

            @Override
            public void onError(String errorCode, String reason) {
                prefetchCallback.onError(errorCode, reason);
                processError(prefetchModel);
            }
        };

        Object data = null;
        String errorCode = null;
        if (prefetchModel != null) {
            prefetchModel.speedEventMap.put("interceptTime", metaStartTime);

            // The checks run in order and the first one that applies sets availability. Because
            // the result test comes before the error test, a model holding both delivers the
            // result.
            if (!getCurrentAccountId().equals(prefetchModel.accountId)) {
                //账号不匹配
                availability = AVAILABILITY_INVALID_ACCOUNT;
            } else if (prefetchModel.prefetchStatus == INVALID) {
                // model无效
                availability = AVAILABILITY_MODEL_STATUS_INVALID;
            } else if (!prefetchModel.isMatch) {
                // model参数not match
                availability = AVAILABILITY_PARAM_MISMATCH;
            } else if ((data = prefetchModel.getResult()) != null && data instanceof JSONObject) {
                // model有效，且有值
                available = true;
                availability = AVAILABILITY_SUCCESS;
            } else if ((errorCode = prefetchModel.errorCode) != null) {
                // 网络请求有错
                available = true;
                availability = AVAILABILITY_SUCCESS;
            } else if (prefetchModel.prefetchStatus == ING && prefetchModel.callback == null) {
                // 网络请求中
                availability = AVAILABILITY_SUCCESS;
                ready = true;
                prefetchModel.callback = metaCallback;
            } else {
                // 不可处理的model值
                availability = AVAILABILITY_MODEL_EXPIRED;
            }

            // Valid when data, an error or an in-flight request can serve the page. Ready is false
            // only when the page has to wait for the flight.
            prefetchModel.statisticsValid = available || ready;
            prefetchModel.statisticsReady = !ready;
            prefetchModel.availability = availability;
            prefetchModel.setReceiveTime();
            DebugManager.getInstance().sendValidCount(prefetchModel.statisticsValid);

        }
        // A model that cannot serve the page is processed as an error, including removal, and
        // false tells the caller to load the data itself. processError does nothing for a null
        // model.
        if (available || ready) {
            PrefetchLog.i("Model Fetch S:" + fullUrlNoExtraKey);
        } else {
            PrefetchLog.i("Model Fetch E:" + fullUrlNoExtraKey + "-" + availability);
            processError(prefetchModel);
            return false;
        }
        // Delivered right away when the data is already present. An error is reported and the
        // model removed, so the next prefetch starts fresh.
        if (available) {
            if (data != null) {
                metaCallback.onSuccess((JSONObject) data);
            } else if (errorCode != null) {
                metaCallback.onError(errorCode, prefetchModel.extraMsg);
                removeInvalidModel(prefetchModel);
            }
        }

        return true;
    }

    /**
     * 接受预取请求
     *
     * @param schemaUrl           接受的schemal地址
     * @param prefetchConfigJSON  预取配置json
     * @return 接收到接收到数据内容
     */
    public synchronized final PrefetchModel getWebReceiveData(final String schemaUrl, final JSONObject prefetchConfigJSON) {
        // Grades the model like receive, except that a stored error is not reported. A model
        // holding only errorCode falls through to the in-flight or expired case.
        final String fullUrlNoExtraKey = getFullUrlNoExtraKey(prefetchConfigJSON);

        PrefetchLog.i("Web Model Fetch:" + fullUrlNoExtraKey);

        PrefetchModelManager.getInstance().clearInvalidModel();
        int availability = AVAILABILITY_DEFAULT;

        final PrefetchModel prefetchModel = getReceiveModel(fullUrlNoExtraKey, schemaUrl, prefetchConfigJSON);

        // No model means nothing is graded or recorded.
        if (prefetchModel == null) {
            PrefetchLog.i("Web Model Fetch E:" + fullUrlNoExtraKey + " - prefetchModel is null");
            return null;
        }

        boolean available = false;

        if (prefetchModel != null) {
            if (!getCurrentAccountId().equals(prefetchModel.accountId)) {
                //账号不匹配
                availability = AVAILABILITY_INVALID_ACCOUNT;
            } else if (prefetchModel.prefetchStatus == INVALID) {
                // model无效
                availability = AVAILABILITY_MODEL_STATUS_INVALID;
            } else if (!prefetchModel.isMatch) {
                // model参数not match
                availability = AVAILABILITY_PARAM_MISMATCH;
            } else if (prefetchModel.getResult() != null) {
                // model有效，且有值
                available = true;
                availability = AVAILABILITY_SUCCESS;
            } else if (prefetchModel.prefetchStatus == ING && prefetchModel.callback == null) {
                // 网络请求中
                availability = AVAILABILITY_SUCCESS;
            } else {
                // 不可处理的model值
                availability = AVAILABILITY_MODEL_EXPIRED;
            }

            // Unlike receive, an in-flight model counts neither valid nor ready, because the web
            // path cannot wait for it.
            prefetchModel.statisticsValid = available;
            prefetchModel.statisticsReady = available;
            prefetchModel.availability = availability;
            prefetchModel.setReceiveTime();
            DebugManager.getInstance().sendValidCount(prefetchModel.statisticsValid);
        }
        if (available) {
            PrefetchLog.i("Web Model Fetch S:" + fullUrlNoExtraKey);
            // A DEFAULT-mode model serves one page and is then invalidated. handleCache may
            // refresh an UPDATE model.
            if (prefetchModel.cacheMode == PrefetchCacheMode.DEFAULT) {
                prefetchModel.prefetchStatus = INVALID;
                PrefetchLog.i("Model Invalid:" + fullUrlNoExtraKey);
            }
            sendStatistics(prefetchModel);
            handleCache(prefetchModel);
            return prefetchModel;
        } else {
            PrefetchLog.i("Web Model Fetch E:" + fullUrlNoExtraKey + "-" + availability);
            // An in-flight request returns null but keeps the model and still sends statistics.
            // Any other failure removes the model through processError.
            if (availability == AVAILABILITY_SUCCESS) {
                sendStatistics(prefetchModel);
                handleCache(prefetchModel);
            } else {
                processError(prefetchModel);
            }

            return null;
        }
    }

    /**
     * A DEFAULT-mode model is marked INVALID before statistics are sent, so they report the final
     * status, and then it is dropped from memory and storage.
     */
    private void processError(PrefetchModel prefetchModel) {
        if (prefetchModel != null) {
            if (prefetchModel.cacheMode == PrefetchCacheMode.DEFAULT) {
                prefetchModel.prefetchStatus = INVALID;
                PrefetchLog.i("Model Invalid:" + prefetchModel.fullUrl);
            }
            sendStatistics(prefetchModel);
            removeInvalidModel(prefetchModel);
            PrefetchLog.i("Model Call Back:" + prefetchModel.fullUrl);
        }
    }

    /**
     * Removed from the manager first, so saveUrlSet writes the URL set without this key. Then the
     * stored model is deleted.
     */
    private void removeInvalidModel(PrefetchModel prefetchModel) {
        PrefetchModelManager.getInstance().remove(prefetchModel.fullUrl);
        saveUrlSet();
        prefetchStorageCenter.remove(prefetchModel.fullUrl);
    }

    private void handleCache(PrefetchModel prefetchModel) {
        // An UPDATE model that was not just requested is fetched again, so the next page gets
        // fresher data. Clearing the flag afterwards means each later call refreshes.
        if (prefetchModel.cacheMode == PrefetchCacheMode.UPDATE && !prefetchModel.hasFirstRequest) {
            request(prefetchModel, true);
        }
        prefetchModel.hasFirstRequest = false;
    }

    private void sendStatistics(PrefetchModel prefetchModel) {
        if (prefetchModel != null) {
            // GCPNValid is always sent. Ready and reduce time are sent only for valid models, and
            // the ahead, rest and await times only in DEFAULT mode.
            MetricMonitor metric = PrefetchMonitor.getService(appContext)
                    .addValues("GCPNValid", Arrays.asList(prefetchModel.statisticsValid ? 1.0f : 0.0f));
            if (prefetchModel.statisticsValid) {
                metric.addValues("GCPNReady", Arrays.asList(prefetchModel.statisticsReady ? 1.0f : 0.0f))
                        .addValues("GCPNReduceTime", Arrays.asList((float) prefetchModel.getReduceTime()));
                if (prefetchModel.cacheMode == PrefetchCacheMode.DEFAULT) {
                    metric.addValues("GCPNAheadTime", Arrays.asList((float) prefetchModel.getAheadTime()))
                            .addValues("GCPNRestTime", Arrays.asList((float) prefetchModel.getRestTime()))
                            .addValues("GCPNAwaitTime", Arrays.asList((float) prefetchModel.getAwaitTime()));
                }
            }

            metric
                    .addTags("url", prefetchModel.fullUrl)
                    .addTags("originUrl", prefetchModel.originUrl)
                    .addTags("biz", prefetchModel.biz)
                    .addTags("bundleName", prefetchModel.bundleName)
                    .addTags("component", prefetchModel.component)
                    .addTags("cacheMode", prefetchModel.cacheMode != null ? String.valueOf(prefetchModel.cacheMode.ordinal()) : "")
                    .addTags("availability", String.valueOf(prefetchModel.availability))
                    .send();

            DebugManager.getInstance().sendStatistics(prefetchModel);
        }
    }

    /**
     * 获取当前url连接
     *
     * @param requestJSON json类型的请求体
     * @return 当前url连接
     */
    private String getFullUrlNoExtraKey(JSONObject requestJSON) {
        return PrefetchUtils.getFullUrl(requestJSON, null);
    }

    /**
     * 检测是否完全匹配
     *
     * @param schemaUrl 接受的schemal地址
     * @param configJson 预取配置json
     * @param prefetchModel 历史预取内容
     * @return 参数是否一直
     */
    private boolean checkPrefetchMatch(String schemaUrl, JSONObject configJson, PrefetchModel prefetchModel) {
        // Resets isMatch, so a model reports a match only for the most recent comparison. An
        // INVALID model or one without a request map, such as a model still waiting, never
        // matches.
        if (prefetchModel == null) {
            return false;
        }
        prefetchModel.isMatch = false;
        Map prefetchRequestMap = prefetchModel.requestMap;

        if (prefetchModel.prefetchStatus == INVALID || prefetchRequestMap == null) {
            return false;
        }

        try {
            // Formats the page's config with the model's hook but no URI, then drops the fields
            // filterMap excludes. The cast requires formatParams to return a HashMap.
            HashMap schemaRequestMap = (HashMap) PrefetchUtils.formatParams(configJson, null, prefetchModel.hook);
            PrefetchUtils.filterWhiteList(schemaRequestMap, prefetchModel.filterMap);

            // Works on a clone from cloneMap rather than the stored map. Its header keys are
            // lowercased, so for example {"Token":"a"} compares as {"token":"a"}.
            Map unknowRequestMap = PrefetchUtils.cloneMap(prefetchModel.requestMap);
            Object header = unknowRequestMap.get("headers");
            if (header != null) {
                Object headers = lowCaseHeader(header);
                unknowRequestMap.put("headers", headers);
            }
            PrefetchUtils.filterWhiteList(unknowRequestMap, prefetchModel.filterMap);

            // The two maps must be equal after filtering. Any exception in formatting or comparing
            // counts as a mismatch.
            if (schemaRequestMap.equals(unknowRequestMap)) {
                DebugManager.getInstance().match(prefetchModel.schemaUrl);
                prefetchModel.isMatch = true;
                return true;
            } else {
                PrefetchLog.i("Compare Fail:" + prefetchModel.fullUrl + "," + unknowRequestMap + "," + schemaRequestMap);
                DebugManager.getInstance().misMatch(prefetchModel.schemaUrl, unknowRequestMap, schemaRequestMap);
            }
        } catch (Exception e) {
            PrefetchLog.e(e);
        }

        return false;
    }

    /**
     * header键转小写
     *
     * @param value header参数
     */
    public final Object lowCaseHeader(Object value) {
        // Lowercases keys recursively through nested maps and returns non-map values unchanged.
        // For example {"A":{"B":1}} becomes {"a":{"b":1}}. Keys must be Strings, and keys that
        // differ only in case collapse into one, with the last entry in iteration order winning.
        if (value instanceof Map) {
            Map map = ((Map) value);
            Map map1 = new HashMap<>();
            for (Object entryVar : map.entrySet()) {
                Map.Entry entry = (Map.Entry) entryVar;
                map1.put(((String) entry.getKey()).toLowerCase(), lowCaseHeader(entry.getValue()));
            }
            return map1;
        } else {
            return value;
        }
    }

    /**
     * 获取mc提供的值
     *
     * @param moduleUrl   mc的请求的url
     * @param field       检索的字段
     */
    public final String getMCValue(String moduleUrl, String field) {
        return getPrefetchProvider().mc(appContext, moduleUrl, field);
    }

    /**
     * 获取mb提供的值
     *
     * @param schemeUrl   mb的请求的url
     */
    public final String getMBValue(String schemeUrl) {
        return getPrefetchProvider().mb(schemeUrl);
    }

    /**
     * 自定义处理
     *
     * @param input 输入参数
     */
    public final String getCustomValue(String input) {
        return getPrefetchProvider().custom(input);
    }

    /**
     * 获取jumpKNB提供的值
     *
     * @param url   预取的rul
     * @param scene 获取的值
     * @param prefetchConfigJSON  预取配置json
     * @return 返回的值
     */
    public final String getKNBValue(String url, String scene, JSONObject prefetchConfigJSON) {
        // Passes the recorded activity, which is null when none was recorded or it has been
        // collected.
        return getPrefetchProvider().knb(getCurrentActivity(), url, scene, prefetchConfigJSON);
    }

    /**
     * 获取当前activity
     * @return 当前activity
     */
    private Activity getCurrentActivity() {
        return mCurrentActivityRef != null ? mCurrentActivityRef.get() : null;
    }

    /**
     * 记录当前的Activity
     * @param activity 当前Activity
     */
    private void recordActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The first recorded activity supplies the application context that initializes storage.
        initContextAndCIPStorage(activity.getApplicationContext());

        // The weak reference is replaced only when a different activity arrives. The old reference
        // is cleared first.
        if (mCurrentActivityRef != null) {
            if (activity == mCurrentActivityRef.get()) {
                return;
            } else {
                mCurrentActivityRef.clear();
            }
        }
        mCurrentActivityRef = new WeakReference<>(activity);
    }

    /**
     * 获取渠道号
     */
    public final List<String> getChannelList() {
        if (channelList == null) {
            channelList = getPrefetchProvider().getRequestInterceptorChannels();
        }
        return channelList;
    }

    /**
     * 是否预取开
     * @param uri  RN跳转的Uri
     */
    public final boolean isPrefetchOpen(Uri uri) {
        // Asks the provider on every call, and getPrefetchProvider may resolve the provider at
        // that point.
        return getPrefetchProvider().isPrefetchOpen(uri);
    }

    /**
     * 设置是否预取
     * @param prefetchOpen 是否预取
     */
    @Deprecated
    public static void setPrefetchOpen(boolean prefetchOpen) {
        getInstance().mPrefetchOpen = prefetchOpen;
    }

    /**
     * 初始化类
     * @param application 当前application上下文
     * @param iPrefetchProvider mgc层提供的接口实体
     */
    public static void init(Application application, IPrefetchProvider iPrefetchProvider) {
        // The provider is set before initializing the context. If an activity already set
        // appContext, the context step does nothing.
        getInstance().iPrefetchProvider = iPrefetchProvider;
        getInstance().initContextAndCIPStorage(application);
    }

    /**
     * 初始化Context上下文及数据存储类
     * @param context 上下文
     */
    public final void initContextAndCIPStorage(Context context) {
        // Runs only for the first context. The storage center is created before restoring because
        // restore reads from it, and invalid models are cleared right after loading.
        if (appContext == null) {
            appContext = context;
            prefetchStorageCenter = new PrefetchStorageCenter(context);
            restoreFromCIPStorage();
            PrefetchModelManager.getInstance().clearInvalidModel();
            initDebug(context);
            DebugManager.getInstance();
            DebugManager.init(context);
            WebPrefetchManager.getInstance().init(context, prefetchStorageCenter);
        }
    }


    public final void initDebug(Context context) {
        // Debug mode is read before initSwitchEnv, which only loads a switcher when debug mode is
        // on.
        isDebug = DebugMode.isDebugMode(context);
        initSwitchEnv();
        DebugManager.init(context);
    }

    /**
     * 获取accountid
     *
     */
    private String getCurrentAccountId() {
        // Turns a null or empty account id into "", so models built while logged out compare equal
        // to each other.
        String accountId = getPrefetchProvider().accountId();
        return TextUtils.isEmpty(accountId) ? "" : accountId;
    }

    /**
     * 获取缓存有效期时间
     * @param cacheTime 缓存有效期时间(秒)
     * @param cacheMode 缓存有效类型
     * @return 解析后的有效时间
     */
    private long getCacheTime(long cacheTime, PrefetchCacheMode cacheMode) {
        // Converts seconds to milliseconds, or picks the mode's default when the value is zero or
        // negative. For example, 30 gives 30000, 0 in DEFAULT mode gives 10000, and 0 in any other
        // mode gives 86,400,000.
        if (cacheTime <= 0) {
            return cacheMode == PrefetchCacheMode.DEFAULT ? DEFAULT_CACHE_DURATION : DEFAULT_STORAGE_CACHE_DURATION;
        } else {
            return cacheTime * 1000;
        }
    }

    /**
     * 清楚app升级前的缓存
     * @param fullUrl 当前url
     * @param ignoreAppUpgrade 忽略升级
     */
    private void clearCacheAfterUpgrade(String fullUrl, int ignoreAppUpgrade) {
        //判断App是否更升级过
        if (prefetchStorageCenter.isUpgrade()) {
            // Only the value 1 keeps the stored entry across an upgrade. A missing field reads as
            // 0 and clears it.
            if (ignoreAppUpgrade != 1) {
                prefetchStorageCenter.remove(fullUrl);
            }
        }
    }

    /**
     * 从存储中恢复
     */
    public final void restoreFromCIPStorage() {
        if (!mPrefetchCacheInit) {
            Map<String, PrefetchModel> prefetchMap = PrefetchModelManager.getInstance().getPrefetchMap();
            // The stored URL set lists the keys of the persisted models. Each key is restored
            // separately and only unexpired models enter the map, while expired ones are deleted
            // from storage.
            String jsonStr = prefetchStorageCenter.getString("prefetch_model_url_set");
            PrefetchLog.i("Disk Load:" + jsonStr);

            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    Set<String> urlSet = gson.fromJson(jsonStr, Set.class);
                    for (String key : urlSet) {
                        PrefetchModel prefetchModel = restoreFromCIPStorage(key);
                        if (prefetchModel != null) {
                            if (prefetchModel.isDataNoExpired()) {
                                prefetchMap.put(key, prefetchModel);
                            } else {
                                prefetchStorageCenter.remove(key);
                            }
                        }
                    }
                } catch (Exception e) {
                    PrefetchLog.e(e);
                }
            }
            mPrefetchCacheInit = true;
        }
    }

    /**
     * 保存到存储中
     * @param prefetchModel 当前预取model数据
     */
    public final void saveToCIPStorage(PrefetchModel prefetchModel) {
        // The JSON objects are mirrored into string fields before Gson serializes the model.
        // restoreFromCIPStorage parses them back.
        if (prefetchModel.result != null) {
            prefetchModel.resultStr = prefetchModel.result.toString();
        }
        if (prefetchModel.requestJson != null) {
            prefetchModel.requestJsonStr = prefetchModel.requestJson.toString();
        }
        if (prefetchModel.responseHandlerParams != null) {
            prefetchModel.responseHandlerParamsStr = prefetchModel.responseHandlerParams.toString();
        }
        String prefetchJSONStr = gson.toJson(prefetchModel);
        // Stored under the model's fullUrl, then the URL set is rewritten so a later restore finds
        // the key.
        prefetchStorageCenter.setString(prefetchModel.fullUrl, prefetchJSONStr);
        saveUrlSet();
    }

    private void saveUrlSet() {
        // Writes the manager's valid URL set as a JSON array under "prefetch_model_url_set".
        // restoreFromCIPStorage reads that key back.
        String urlSetJSONStr = gson.toJson(PrefetchModelManager.getInstance().getValidUrlSet());
        PrefetchLog.i("Disk Write:" + urlSetJSONStr);
        prefetchStorageCenter.setString("prefetch_model_url_set", urlSetJSONStr);
    }

    /**
     * 从存储中恢复
     * @param key 存储键
     * @return 当前预取内容
     */
    public final PrefetchModel restoreFromCIPStorage(String key) {
        PrefetchModel prefetchModel = null;
        try {
            String prefetchJSONStr = prefetchStorageCenter.getString(key);
            // A missing entry returns null, and the caller skips that key.
            if (TextUtils.isEmpty(prefetchJSONStr)) {
                return null;
            }
            prefetchModel = gson.fromJson(prefetchJSONStr, PrefetchModel.class);

            if (!TextUtils.isEmpty(prefetchModel.resultStr)) {
                prefetchModel.result = new JSONObject(prefetchModel.resultStr);
            }
            if (!TextUtils.isEmpty(prefetchModel.requestJsonStr)) {
                prefetchModel.requestJson = new JSONObject(prefetchModel.requestJsonStr);
            }
            if (!TextUtils.isEmpty(prefetchModel.responseHandlerParamsStr)) {
                prefetchModel.responseHandlerParams = new JSONObject(prefetchModel.responseHandlerParamsStr);
            }
            // A restored model has not been requested in this process, so the first receive of a
            // restored UPDATE model already starts a refresh.
            prefetchModel.hasFirstRequest = false;
        } catch (Exception e) {
            PrefetchLog.e(e);
        }
        return prefetchModel;
    }

    /**
     * 规则URL
     * @param originUrl  源URL
     * @return 规则URL
     */
    public final String getRuleUrl(String originUrl) {
        // Outside debug mode, or when no switcher could be loaded, the URL is returned unchanged.
        if (isDebug && iSwitchEnv != null) {
            return iSwitchEnv.getRuleUrl(appContext, originUrl);
        }
        return originUrl;
    }

    /**
     * 初始化Env环境
     */
    private void initSwitchEnv() {
        if (isDebug) {
            //反射调用
            try {
                // Loaded by name at runtime. If the class cannot be created, the error is logged
                // and iSwitchEnv stays null.
                Class<?> clazz = Class.forName("com.dianping.pndebug.PrefetchSwitchEnv");
                iSwitchEnv = (ISwitchEnv) clazz.newInstance();
            } catch (Exception e) {
                PrefetchLog.e(e);
            }
        }
    }

    /**
     * 获取JSExecutor
     * @return JSExecutor
     */
    public final PrefetchJsExecutor getJSExecutor() {
        return mJSExecutor;
    }

    /**
     * 获取Provider
     * @return IPrefetchProvider
     */
    public final IPrefetchProvider getPrefetchProvider() {
        if (iPrefetchProvider == null) {
            // Exactly one registered service is used. If there are zero or several, an error is
            // logged and the default provider below is used instead.
            List<IPrefetchProvider> providers = ServiceLoader.createServices(IPrefetchProvider.class, null, new Object[0]);
            if (providers != null) {
                if (providers.size() == 1) {
                    iPrefetchProvider = providers.get(0);
                } else {
                    PrefetchLog.e("Invalid IPrefetchProvider config");
                }
            }
        }
        if (iPrefetchProvider == null) {
            // The default is stored, so later calls reuse it without asking the service loader
            // again.
            iPrefetchProvider = new DefaultPrefetchProvider();
        }
        return iPrefetchProvider;
    }

    public final Gson getGson() {
        return gson;
    }

    /**
     * 预取请求回调
     */
    public interface IPrefetchRequestCallback {

        /**
         * 预取请求成功时回调
         */
        void onSuccess(JSONObject result);

        /**
         * 预取请求失败时回调
         */
        void onFail(String errorCode, String extraMsg);
    }
}
