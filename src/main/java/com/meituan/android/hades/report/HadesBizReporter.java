/*
 * Routes business events from app code into one of three upload pipelines (realtime, key route and
 * sample), each with its own SQL event store, uploader and pair of processors. init must run once
 * before any report. It loads switches and intervals from local config storage into static fields,
 * builds the pipelines on one shared scheduled pool, and only then sets inited. Public entry
 * points build or accept event lists and pass them to dispatchReport, which picks either the
 * realtime or the batched processor of a pipeline. Many static methods first ask PatchProxy
 * whether a redirect is registered and, if so, return its dispatched result instead of running
 * their body.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.HadesConfig;
import com.meituan.android.hades.Store;
import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.net.HadesReportRetrofitService;
import com.meituan.android.hades.impl.net.ReportApiClient;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.report.sql.BizEventSqlRepository;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.AppHolder;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds all state in static fields, so every caller in the process shares one configuration, one
 * thread pool and one set of pipelines.
 */
public final class HadesBizReporter {
    static {
        Paladin.record(5587792275414916948L);
    }

    /**
     * Passed to the PatchProxy guards in this class, including the guards inside the anonymous
     * upload callbacks that initReporters creates.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only this exact string turns a switch on. Every setter and init helper compares with equals,
     * so values such as "true", " 1" or "2" all leave the switch false.
     */
    public static final String ENABLED_VALUE = "1";
    /**
     * Pipeline selectors passed to dispatchReport and to each ReportUploader. They hold the same
     * values as TYPE_REALTIME, TYPE_ROUTE and TYPE_SAMPLE, which are the constants the switch
     * statements in dispatchReport match on.
     */
    public static final int REPORT_TYPE_REALTIME = 1;
    public static final int REPORT_TYPE_ROUTE = 2;
    public static final int REPORT_TYPE_SAMPLE = 3;
    /**
     * Service supplied through initNotMt. The upload callbacks use it only while isMt is false;
     * otherwise it stays unset.
     */
    public static HadesReportRetrofitService reportService;
    /**
     * Defaults to true. initNotMt clears it, and from then on every upload callback builds its
     * call through ReportCallFactory and reportService instead of ReportApiClient.
     */
    public static boolean isMt = true;
    /**
     * Set at the very end of init, after all six processors exist. dispatchReport drops events
     * while it is false, and init returns at once while it is true.
     */
    public static volatile boolean inited = false;
    /**
     * Shared log and status store, assigned from the config at the start of init. The init helpers
     * and dispatchReport log through it, so it must be assigned before they run.
     */
    public static volatile Store store;
    public static int customCacheParseFlag;
    /**
     * Cached result of store.getVersion(), where -1 means not yet read. getReportStatus reads
     * again on every call until the store returns some other value.
     */
    public static volatile int reportStatus = -1;
    /**
     * Filled by parseRouteMap only while sampleSwitchOn is true. Once parsed it is never null,
     * because parseRouteMap falls back to an empty map.
     */
    public static Map<String, List<String>> customWhiteList;
    public static boolean reportEnableWhite = false;
    public static boolean reportEnableGzip = false;
    public static boolean productLinkCacheFilter = false;
    public static boolean reportLogWhiteRegex = false;
    public static boolean productLinkFrequency = false;
    public static boolean autoIdSwitch = false;
    public static boolean reportSwitchOn = false;
    public static boolean sampleSwitchOn = false;
    /**
     * Copied into each NormalProcessor when initReporters builds it, so a later change to this
     * field does not reach processors that already exist. 1000 is the fallback when the config is
     * missing or not numeric.
     */
    public static int processingInterval = 1000;
    /**
     * Controls where reportEvent and reportDelayed send events. A value of 0 sends them to the
     * realtime processors, and any other value sends them to the batched processors. init also
     * passes the same number to every scheduleUpload call.
     */
    public static int mergeReportInterval = 0;
    /**
     * Lazy cache for getAppVersion. An empty value means the version has not been read yet or the
     * last lookup failed.
     */
    public static String appVersion = "";
    public static final String ROUTER_REPORT_CHANNEL = "KEY_ROUTER_REPORT";
    public static final String ROUTER_REPORT_SOURCE = "KEY_ROUTER_REPORT";
    public static final String RECORD_TYPE = "RECORD";
    public static final String REPORT_THREAD_NAME = "hades-biz-report";
    public static final String TAG = "HadesBizReporter";
    /**
     * Thread count of the single scheduled pool that init creates and shares among all three
     * uploaders and all six processors.
     */
    public static final int THREAD_POOL_SIZE = 3;
    /**
     * CIPStorageCenter keys that initSampleConfig reads into reportLogOpenSample and
     * productLinkOpenSample.
     */
    public static final String KEY_REPORT_LOG_OPEN_SAMPLE = "key_is_report_log_open_sample";
    public static final String KEY_PRODUCT_LINK_OPEN_SAMPLE = "key_is_report_product_link_for_report_open_sample";
    public static ResultCallback resultCallback;
    /**
     * Assigned only in init and read by queryDbPair.
     */
    public static ReportCounter sqlCache;
    /**
     * Each pipeline keeps its own database: DB_SQL_NAME for realtime events, this one for key
     * route events and SAMPLE_ROUTE_DB_SQL_NAME for sample events.
     */
    public static final String ROUTE_DB_SQL_NAME = "hades_key_route_db_sql";
    public static final String SAMPLE_ROUTE_DB_SQL_NAME = "hades_key_sample_route_db_sql";
    public static final int TYPE_REALTIME = 1;
    public static final int TYPE_ROUTE = 2;
    public static final int TYPE_SAMPLE = 3;

    /**
     * Loaded by initSampleConfig, where empty means not yet loaded. After loading, each holds "1"
     * whenever storage had no value for it.
     */
    public static String reportLogOpenSample = "";
    public static String productLinkOpenSample = "";

    /**
     * initReporters creates all six processors, one realtime and one batched for each pipeline.
     * They stay null until then, and dispatchReport checks for that before using one.
     */
    public static RealtimeProcessor realtimeProcessor;
    public static NormalProcessor normalProcessor;
    public static RealtimeProcessor routeRealtimeProcessor;
    public static NormalProcessor routeNormalProcessor;
    public static RealtimeProcessor sampleRealtimeProcessor;
    public static NormalProcessor sampleNormalProcessor;

    /**
     * Returns the report status, reading it from store once and caching it in reportStatus.
     * Example: if store.getVersion() returns 1, every later reportEvent call returns before
     * building an event. Called before init, it throws NullPointerException because store is still
     * null.
     */
    private static int getReportStatus() {
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // and the body is skipped. The other guarded methods follow the same pattern, and void
        // ones return right after the dispatch.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e99a64c9fa856daac35a72ac6f9e1fb8",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "e99a64c9fa856daac35a72ac6f9e1fb8");
        }
        if (reportStatus != -1) {
            return reportStatus;
        }
        reportStatus = store.getVersion();
        return reportStatus;
    }

    /**
     * Reads the version name from the package manager on first use and caches it. Any exception
     * stores "", so the lookup is tried again on the next call instead of failing the caller. An
     * empty versionName also causes a fresh lookup each time.
     */
    public static String getAppVersion() {
        try {
            if (!TextUtils.isEmpty(appVersion)) {
                return appVersion;
            }
            appVersion = AppHolder
                    .getApplication()
                    .getPackageManager()
                    .getPackageInfo(AppHolder.getApplication()
                            .getPackageName(), 0).versionName;
            return appVersion;
        } catch (Exception e) {
            appVersion = "";
        }
        return appVersion;
    }

    public static HadesReportRetrofitService getReportService() {
        return reportService;
    }

    public static int getCustomCacheParseFlag() {
        return customCacheParseFlag;
    }

    /**
     * Parses the flag as a decimal int. Null, empty or non-numeric input such as "abc" falls back
     * to 0, while "12" gives 12. Both outcomes are logged only when store exists, so this method
     * works before init without throwing.
     */
    public static void setCustomCacheParseFlag(String strFlag) {
        if (PatchProxy.isSupport(new Object[]{strFlag}, null, changeQuickRedirect, true, "729ae63be0e8f530aa3e18bd55b3d8b6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strFlag}, null, changeQuickRedirect, true,
                    "729ae63be0e8f530aa3e18bd55b3d8b6");
            return;
        }
        try {
            customCacheParseFlag = Integer.parseInt(strFlag);
        } catch (Exception ex) {
            if (store != null) {
                store.saveString(TAG, "Parse customCacheParseFlag error.");
            }
            customCacheParseFlag = 0;
        }
        if (store != null) {
            store.saveString(TAG, "set customCacheParseFlag: " + customCacheParseFlag);
        }
    }

    /**
     * The argument must be non-null, because equals is called on it, and only "1" turns gzip on.
     * The realtime, route and sample callbacks read this flag each time they create a call, so a
     * change applies to the next upload call.
     */
    public static void setReportEnableGzip(String reportEnableGzipStr) {
        if (PatchProxy.isSupport(new Object[]{reportEnableGzipStr}, null, changeQuickRedirect, true, "ca35779b90b3a0b35befcb6ffde83112",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportEnableGzipStr}, null, changeQuickRedirect, true,
                    "ca35779b90b3a0b35befcb6ffde83112");
            return;
        }
        HadesBizReporter.reportEnableGzip = reportEnableGzipStr.equals(ENABLED_VALUE);
    }

    public static boolean isReportEnableGzip() {
        return reportEnableGzip;
    }

    public static boolean isReportEnableWhite() {
        return reportEnableWhite;
    }

    /**
     * Sets only the flag. Unlike initReportEnableWhite, it does not reload the white set in
     * BizReportFilter or touch the product link frequency switch.
     */
    public static void setReportEnableWhite(String reportEnableWhiteStr) {
        if (PatchProxy.isSupport(new Object[]{reportEnableWhiteStr}, null, changeQuickRedirect, true, "4769f154e8e8bd403292473bd6fcee84",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reportEnableWhiteStr}, null, changeQuickRedirect, true,
                    "4769f154e8e8bd403292473bd6fcee84");
            return;
        }
        HadesBizReporter.reportEnableWhite = reportEnableWhiteStr.equals(ENABLED_VALUE);
    }

    public static boolean isProductLinkCacheFilter() {
        return productLinkCacheFilter;
    }

    /**
     * Same rule as the other string setters: the input must be non-null, and only "1" enables the
     * filter. CacheFilterEventUtils data is not reloaded here.
     */
    public static void setProductLinkCacheFilter(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "9ac61a1674045145df4a38e003bce96a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true,
                    "9ac61a1674045145df4a38e003bce96a");
            return;
        }
        HadesBizReporter.productLinkCacheFilter = value.equals(ENABLED_VALUE);
    }

    public static boolean isReportLogWhiteRegex() {
        return reportLogWhiteRegex;
    }

    public static boolean isProductLinkFrequency() {
        return productLinkFrequency;
    }

    public static boolean isAutoIdSwitch() {
        return autoIdSwitch;
    }

    public static boolean isReportSwitchOn() {
        return reportSwitchOn;
    }

    public static boolean isSampleSwitchOn() {
        return sampleSwitchOn;
    }

    /**
     * Non-null input is required, and only "1" enables the switch. The frequency settings in
     * BizReportFilter are loaded only by initProductLinkFrequency.
     */
    public static void setProductLinkFrequency(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "611f4169ae62956a4525232d6456b1c9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true,
                    "611f4169ae62956a4525232d6456b1c9");
            return;
        }
        HadesBizReporter.productLinkFrequency = value.equals(ENABLED_VALUE);
    }

    /**
     * Non-null input is required, and only "1" turns the switch on.
     */
    public static void setAutoIdSwitch(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "101d424d6104f759e7af5477d9683d6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true,
                    "101d424d6104f759e7af5477d9683d6f");
            return;
        }
        HadesBizReporter.autoIdSwitch = value.equals(ENABLED_VALUE);
    }

    /**
     * Non-null input is required, and only "1" turns the switch on. BizRegexConfig is initialised
     * only by initReportLogWhiteRegex.
     */
    public static void setReportLogWhiteRegex(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "19301b0bb5819b082094eeb16cc5e0e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true,
                    "19301b0bb5819b082094eeb16cc5e0e6");
            return;
        }
        HadesBizReporter.reportLogWhiteRegex = value.equals(ENABLED_VALUE);
    }

    /**
     * Stores the callback that dispatchReport passes to every processor's handleReport, on both
     * the realtime and the batched paths.
     */
    private static void setCallback(StringPairCallback callback) {
        HadesBizReporter.callback = callback;
    }

    private static void setRouteCache(ResultCallback resultCallback) {
    }

    /**
     * Handed unchanged to every handleReport call. It stays null unless setCallback assigns it.
     */
    public static StringPairCallback callback;

    /**
     * Database name of the realtime pipeline's event store, used by the first repository in
     * initReporters.
     */
    public static final String DB_SQL_NAME = "hades_db_sql";


    /**
     * Sets up the reporter for hosts that supply their own service. isMt and reportService are set
     * before init, so the upload callbacks use ReportCallFactory with this service. Both fields
     * are overwritten even if init returns early because it already ran.
     */
    public static void initNotMt(HadesConfig hadesConfig, HadesReportRetrofitService reportService) {
        if (PatchProxy.isSupport(new Object[]{hadesConfig, reportService}, null, changeQuickRedirect, true, "434671a67dfb71568eeb8697c99fd7e4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hadesConfig, reportService}, null, changeQuickRedirect, true,
                    "434671a67dfb71568eeb8697c99fd7e4");
            return;
        }
        HadesBizReporter.isMt = false;
        HadesBizReporter.reportService = reportService;
        init(hadesConfig);
        hadesConfig.store.saveString(TAG, "notMTInit init");
    }

    /**
     * Runs once, and a second call only logs. The order matters: store is assigned before the
     * helpers because they log through it, initSwitches runs before initReporters because
     * processingInterval is read when the batched processors are built, and inited is set last so
     * dispatchReport refuses events until every processor exists.
     */
    public static void init(HadesConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, null, changeQuickRedirect, true, "989110f6b4195bb5a914968f6239b54a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, null, changeQuickRedirect, true,
                    "989110f6b4195bb5a914968f6239b54a");
            return;
        }
        if (inited) {
            config.store.saveString(TAG, "already inited");
            return;
        }

        config.store.saveString(TAG, "init");
        // 全局store
        HadesBizReporter.store = config.store;
        Context context = config.context;
        sqlCache = ReportCounter.getInstance(context);
        ReportApiClient.setConfig(config);

        // One pool of THREAD_POOL_SIZE threads serves every uploader and processor of all three
        // pipelines.
        ScheduledExecutorService executorService = Jarvis.newScheduledThreadPool(REPORT_THREAD_NAME, THREAD_POOL_SIZE);

        // initReportEnableWhite also calls initProductLinkFrequency, so that switch is loaded here
        // as well.
        initReportEnableWhite(context);
        initSampleConfig(context);
        initReportLogWhiteRegex(context);
        initReportEnableGzip(context);
        initProductLinkCacheFilter(context);
        initCustomCacheParseFlag(context);
        initAutoIdSwitch(context);
        initSwitches(context);

        // If parsing fails, this local stays 0, so both mergeReportInterval and the uploader
        // schedules get 0. With no stored value, loadMergeReportInterval yields "30", which gives
        // mergeReportInterval 30 and batched delivery for reportEvent and reportDelayed.
        int _interval = 0;
        try {
            _interval = Integer.parseInt(loadMergeReportInterval(context));
            HadesBizReporter.mergeReportInterval = _interval;
            store.saveString(TAG, "mergeReportInterval = " + _interval);
        } catch (Exception ex) {
            HadesBizReporter.mergeReportInterval = 0;
            store.saveString(TAG, "mergeReportInterval NumberFormatException");
        }

        // Receives the parsed local. It always equals mergeReportInterval after the block above.
        initReporters(config, context, executorService, _interval);

        store.saveString(TAG, "init finish");
        inited = true;
    }

    /**
     * Loads three values from ConfigStorageHelper.getPinBaseBatchPullConfig: reportSwitchOn from
     * vmpConfig, sampleSwitchOn from customWhiteListSettings, and processingInterval. A missing
     * config resets all three to false, false and 1000.
     */
    private static void initSwitches(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "12de883f1cf970e6389014cfa9921e7d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "12de883f1cf970e6389014cfa9921e7d");
            return;
        }
        PinBaseCommonConfigData data = ConfigStorageHelper.getPinBaseBatchPullConfig(context);
        if (data != null) {
            if (!TextUtils.isEmpty(data.vmpConfig)) {
                reportSwitchOn = data.vmpConfig.equals(ENABLED_VALUE);
            } else {
                reportSwitchOn = false;
            }
            if (!TextUtils.isEmpty(data.customWhiteListSettings)) {
                sampleSwitchOn = data.customWhiteListSettings.equals(ENABLED_VALUE);
            } else {
                sampleSwitchOn = false;
            }
            try {
                // parseInt throws on null as well as on text such as "1s", and both cases fall
                // back to 1000. A numeric string such as "500" is used as it is.
                processingInterval = Integer.parseInt(data.processingInterval);
            } catch (Exception ex) {
                processingInterval = 1000;
            }

            // The white list is parsed only while sampling is on. Otherwise customWhiteList keeps
            // whatever it held before, which is null if it was never parsed.
            if (sampleSwitchOn) {
                parseRouteMap(data);
            }
        } else {
            processingInterval = 1000;
            reportSwitchOn = false;
            sampleSwitchOn = false;
        }
    }

    /**
     * Parses enableCustomWhiteList as JSON into a map from string keys to string lists, using a
     * TypeToken to carry the generic type. Empty input or any exception during parsing yields an
     * empty HashMap.
     */
    private static void parseRouteMap(PinBaseCommonConfigData data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "5bacf15af062f7d53b5085962d44b00c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true,
                    "5bacf15af062f7d53b5085962d44b00c");
            return;
        }
        try {
            if (!TextUtils.isEmpty(data.enableCustomWhiteList)) {
                Type type = new TypeToken<Map<String, List<String>>>() {
                }.getType();
                customWhiteList = (Map) DeviceProcessUtils.parseJson(data.enableCustomWhiteList, type);
            } else {
                customWhiteList = new HashMap<>();
            }
        } catch (Exception ex) {
            customWhiteList = new HashMap<>();
        }
    }

    /**
     * An empty stored value means the switch is off, and that case is logged. BizRegexConfig.init
     * runs either way, so the regex config is loaded even while the switch is off. This helper has
     * no PatchProxy guard.
     */
    private static void initReportLogWhiteRegex(Context context) {
        String switchStatus = HadesConfigStorage.getReportLogWhiteRegexSwitch(context);
        if (!TextUtils.isEmpty(switchStatus)) {
            HadesBizReporter.reportLogWhiteRegex = switchStatus.equals(ENABLED_VALUE);
        } else {
            HadesBizReporter.reportLogWhiteRegex = false;
            store.saveString(TAG, "CipStorageUtils getString KEY_REPORT_LOG_WHITE_REGEX_SWITCH is empty");
        }
        BizRegexConfig.init(context);
    }

    /**
     * Same parsing as setCustomCacheParseFlag, but it reads from HadesConfigStorage and logs only
     * on failure, including the exception text. Example: a stored "3" gives 3, and an empty value
     * gives 0.
     */
    private static void initCustomCacheParseFlag(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bc5cc29f4f169314ba36d6fde08b0fb7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "bc5cc29f4f169314ba36d6fde08b0fb7");
            return;
        }
        String strFlag = HadesConfigStorage.getCustomCacheParseFlag(context);
        try {
            customCacheParseFlag = Integer.parseInt(strFlag);
        } catch (Exception ex) {
            customCacheParseFlag = 0;
            store.saveString(TAG, "CipStorageUtils initCustomCacheParseFlag exception :" + ex.toString());
        }
    }

    /**
     * Only "1" turns the filter on, and an empty value is logged. CacheFilterEventUtils loads its
     * filter data whatever the switch says.
     */
    private static void initProductLinkCacheFilter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "db5d13e700838a633ef9395fed65d542",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "db5d13e700838a633ef9395fed65d542");
            return;
        }
        String switchStatus = HadesConfigStorage.getProductLinkCacheFilterSwitch(context);
        if (!TextUtils.isEmpty(switchStatus)) {
            HadesBizReporter.productLinkCacheFilter = switchStatus.equals(ENABLED_VALUE);
        } else {
            HadesBizReporter.productLinkCacheFilter = false;
            store.saveString(TAG, "CipStorageUtils getString KEY_PRODUCT_LINK_CACHE_FILTER_DATA is empty");
        }
        CacheFilterEventUtils.initCacheFilterData(context);
    }

    /**
     * Returns the raw stored interval string, or "30" when storage has none. A non-numeric value
     * is returned unchanged, and init then turns it into 0.
     */
    private static String loadMergeReportInterval(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9ad255df024d46d866230fadd5a984e5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "9ad255df024d46d866230fadd5a984e5");
        }
        String interval = HadesConfigStorage.getMergeReportInterval(context);
        if (TextUtils.isEmpty(interval)) {
            interval = "30";
            store.saveString(TAG, "keyMergeReportInterval isEmpty");
        }
        return interval;
    }

    /**
     * Plain setter with no PatchProxy guard. initSampleConfig reloads this field from storage only
     * while it or productLinkOpenSample is empty.
     */
    private static void setReportLogOpenSample(String value) {
        reportLogOpenSample = value;
    }

    /**
     * Reads the gzip switch directly from CIPStorageCenter instead of HadesConfigStorage. A
     * missing key yields the default "2", which is not "1", so gzip stays off. A stored empty
     * string leaves the current flag unchanged.
     */
    private static void initReportEnableGzip(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c5d39c7dcee24e62521c7c05e524fd2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "c5d39c7dcee24e62521c7c05e524fd2c");
            return;
        }
        String strReportEnableGzip = CIPStorageCenter.instance(context, "hades", 2).getString("key_report_enable_gzip", "2");
        if (!TextUtils.isEmpty(strReportEnableGzip)) {
            HadesBizReporter.reportEnableGzip = strReportEnableGzip.equals(ENABLED_VALUE);
        }
    }

    /**
     * Loads the white switch and then the white set in BizReportFilter, whatever the switch value
     * is, and then chains into initProductLinkFrequency.
     */
    private static void initReportEnableWhite(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d04bfb390036480bc493b7912f64bf48",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "d04bfb390036480bc493b7912f64bf48");
            return;
        }
        String strReportEnableWhite = HadesConfigStorage.getReportEnableWhite(context);
        if (!TextUtils.isEmpty(strReportEnableWhite)) {
            HadesBizReporter.reportEnableWhite = strReportEnableWhite.equals(ENABLED_VALUE);
        } else {
            HadesBizReporter.reportEnableWhite = false;
            HadesBizReporter.store.saveString(TAG, "CipStorageUtils getString KEY_REPORT_ENABLE_WHITE is defaultValue");
        }
        BizReportFilter.initReportWhiteSet(context);
        initProductLinkFrequency(context);
    }

    /**
     * Only "1" enables frequency control, and an empty value is logged.
     * BizReportFilter.initFrequencySettings runs in every case.
     */
    private static void initProductLinkFrequency(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4838004d520da6d1ef21c03ff9a07219",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "4838004d520da6d1ef21c03ff9a07219");
            return;
        }
        String switchStatus = HadesConfigStorage.getProductLinkFrequencySwitch(context);
        if (!TextUtils.isEmpty(switchStatus)) {
            HadesBizReporter.productLinkFrequency = switchStatus.equals(ENABLED_VALUE);
        } else {
            HadesBizReporter.productLinkFrequency = false;
            store.saveString(TAG, "CipStorageUtils getString KEY_PRODUCT_LINK_FREQUENCY_SWITCH is defaultValue");
        }
        BizReportFilter.initFrequencySettings(context);
    }

    /**
     * An empty stored value means off and is logged. There are no side effects beyond the flag.
     */
    private static void initAutoIdSwitch(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "017fbc7bc525be91dc83fb0111d5e1ec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "017fbc7bc525be91dc83fb0111d5e1ec");
            return;
        }
        String switchStatus = HadesConfigStorage.getAutoIdSwitch(context);
        if (!TextUtils.isEmpty(switchStatus)) {
            HadesBizReporter.autoIdSwitch = switchStatus.equals(ENABLED_VALUE);
        } else {
            HadesBizReporter.autoIdSwitch = false;
            store.saveString(TAG, "CipStorageUtils getString KEY_AUTO_ID_SWITCH is defaultValue");
        }
    }

    /**
     * 初始化采样操作
     *
     * @param context 上下文
     */
    private static void initSampleConfig(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e16d94dfc41c6d6063f0537a2fa07ea6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "e16d94dfc41c6d6063f0537a2fa07ea6");
            return;
        }
        // Storage is read only while either value is empty. Empty results are replaced by "1"
        // below, so later calls skip the read and keep the cached values.
        if (TextUtils.isEmpty(reportLogOpenSample) || TextUtils.isEmpty(productLinkOpenSample)) {
            CIPStorageCenter instance = CIPStorageCenter.instance(context, "hades", 2);
            reportLogOpenSample = instance.getString(KEY_REPORT_LOG_OPEN_SAMPLE, "");
            productLinkOpenSample = instance.getString(KEY_PRODUCT_LINK_OPEN_SAMPLE, "");
            store.saveString(TAG, "initSampleConfig isReportLogOpenSample = " + reportLogOpenSample + " isReportProductLinkForReportOpenSample = " + productLinkOpenSample);
            if (TextUtils.isEmpty(reportLogOpenSample)) {
                reportLogOpenSample = "1";
                store.saveString(TAG, "CIPStorageCenter getString KEY_IS_REPORT_LOG_OPEN_SAMPLE is defaultValue");
            }
            if (TextUtils.isEmpty(productLinkOpenSample)) {
                productLinkOpenSample = "1";
                store.saveString(TAG, "CIPStorageCenter getString KEY_IS_REPORT_PRODUCT_LINK_FOR_REPORT_OPEN_SAMPLE is defaultValue");
            }
            // 采样包特初始化
            if ("com.sankuai.hades.sample".equals(context.getPackageName())) {
                // For the sample package name checked above, both values are forced to "1",
                // overriding whatever storage held.
                reportLogOpenSample = "1";
                productLinkOpenSample = "1";
            }
        }
        // BizReportFilter package sets are loaded on every call, even when the sample values were
        // already cached.
        BizReportFilter.initPackageSets(context);
    }

    /**
     * Builds three parallel pipelines that differ only in database name, upload endpoint and
     * report type. Each RealtimeProcessor wraps its uploader directly. Each NormalProcessor gets a
     * fresh BatchQueue, the same repository instance its uploader uses, and processingInterval.
     * scheduleUpload then starts each uploader with config.status and the merge interval.
     */
    private static void initReporters(HadesConfig config, Context context, ScheduledExecutorService executorService, int interval) {
        if (PatchProxy.isSupport(new Object[]{config, context, executorService, new Integer(interval)}, null, changeQuickRedirect, true, "8d616e86c461f73a0f366af246088d6e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config, context, executorService, new Integer(interval)}, null, changeQuickRedirect, true,
                    "8d616e86c461f73a0f366af246088d6e");
            return;
        }
        // Realtime pipeline: events are stored in DB_SQL_NAME and uploaded through the business
        // report endpoints.
        BizEventSqlRepository storage = new BizEventSqlRepository(context, DB_SQL_NAME);
        ReportUploader reportUploader = new ReportUploader(context, storage, executorService, new ReportUploader.UploadApi() {
            @Override
            public Call<ApiResponse2<Object>> createCall(@NonNull HadesBaseBizParam param) {
                if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "5640801cdfce2514eaf5c56c5d7cc8c6",
                        4611686018427387904L)) {
                    return (Call<ApiResponse2<Object>>) PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false,
                            "5640801cdfce2514eaf5c56c5d7cc8c6");
                }
                // isMt is read each time a call is created, so the service choice follows the
                // current flag rather than its value when this callback was built.
                if (!HadesBizReporter.isMt) {
                    store.saveString(TAG, "is not mt reportHadesBiz");
                    return ReportCallFactory.createReportBizCall(HadesBizReporter.getReportService(), param, HadesBizReporter.store);
                }
                store.saveString(TAG, "reportHadesBiz");
                ReportApiClient client = ReportApiClient.getInstance(context);
                // A second guard, keyed to ReportApiClient's redirect field, can supply the call
                // instead of the endpoint choice below.
                if (PatchProxy.isSupport(new Object[]{param}, client, ReportApiClient.changeQuickRedirect, false, "7abf309c043fea4bfc600a6059182fb0", 4611686018427387904L)) {
                    return (Call<ApiResponse2<Object>>) PatchProxy.accessDispatch(new Object[]{param}, client, ReportApiClient.changeQuickRedirect, false, "7abf309c043fea4bfc600a6059182fb0");
                }
                // Version "2.0" needs a HadesBizParamV2, and every other version needs a
                // HadesBizParam. A mismatch falls through to the null return. Example: version
                // "2.0" with gzip on and a HadesBizParamV2 gives gzipReportHadesBizV2, while a
                // plain HadesBizParam there gives null.
                if (TextUtils.equals("2.0", param.getVersion())) {
                    if (HadesBizReporter.isReportEnableGzip()) {
                        if (param instanceof HadesBizParamV2) {
                            return client.retrofit.create(HadesReportRetrofitService.class).gzipReportHadesBizV2((HadesBizParamV2) param);
                        }
                    } else {
                        if (param instanceof HadesBizParamV2) {
                            return client.retrofit.create(HadesReportRetrofitService.class).reportHadesBizV2((HadesBizParamV2) param);
                        }
                    }
                } else {
                    if (HadesBizReporter.isReportEnableGzip()) {
                        if (param instanceof HadesBizParam) {
                            return client.retrofit.create(HadesReportRetrofitService.class).gzipReportHadesBiz((HadesBizParam) param);
                        }
                    } else {
                        if (param instanceof HadesBizParam) {
                            return client.retrofit.create(HadesReportRetrofitService.class).reportHadesBiz((HadesBizParam) param);
                        }
                    }
                }
                // Reached only when the parameter class does not match the chosen version branch.
                return null;
            }
        }, config.store, REPORT_TYPE_REALTIME);
        // The realtime processor hands events straight to the uploader instead of queueing them.
        realtimeProcessor = new RealtimeProcessor(executorService, reportUploader);

        BatchQueue<HadesBizEvent> queue = new BatchQueue<>();
        // processingInterval is captured here, which is why init runs initSwitches before
        // initReporters.
        normalProcessor = new NormalProcessor(executorService, queue, storage, store, processingInterval);
        reportUploader.scheduleUpload(config.status, interval);
        // 关键链路上报，另启处理器
        BizEventSqlRepository storageUsefulEvents = new BizEventSqlRepository(context, ROUTE_DB_SQL_NAME);
        // Same layout as the realtime pipeline, with its own ROUTE_DB_SQL_NAME database and the
        // key route log endpoints. There is no version check, and only HadesBizParam yields a
        // call.
        ReportUploader upUsefulEvents = new ReportUploader(context, storageUsefulEvents, executorService,
                new ReportUploader.UploadApi() {
                    @Override
                    public Call<ApiResponse2<Object>> createCall(@NonNull HadesBaseBizParam param) {
                        if (!HadesBizReporter.isMt) {
                            store.saveString(TAG, "is not mt reportHadesKeyRouteLog");
                            return ReportCallFactory.createKeyRouteLogCall(HadesBizReporter.getReportService(), param, HadesBizReporter.store);
                        }
                        store.saveString(TAG, "reportHadesKeyRouteLog");
                        ReportApiClient client = ReportApiClient.getInstance(context);
                        if (PatchProxy.isSupport(new Object[]{param}, client, ReportApiClient.changeQuickRedirect, false, "ead1f22f33da5e8adc585bcfa4dd1670", 4611686018427387904L)) {
                            return (Call<ApiResponse2<Object>>) PatchProxy.accessDispatch(new Object[]{param}, client, ReportApiClient.changeQuickRedirect, false, "ead1f22f33da5e8adc585bcfa4dd1670");
                        }
                        if (HadesBizReporter.isReportEnableGzip()) {
                            if (param instanceof HadesBizParam) {
                                return client.retrofit.create(HadesReportRetrofitService.class).gzipReportHadesKeyRouteLog((HadesBizParam) param);
                            }
                        } else {
                            if (param instanceof HadesBizParam) {
                                return client.retrofit.create(HadesReportRetrofitService.class).reportHadesKeyRouteLog((HadesBizParam) param);
                            }
                        }
                        return null;
                    }
                }, config.store, REPORT_TYPE_ROUTE);
        routeRealtimeProcessor = new RealtimeProcessor(executorService, upUsefulEvents);
        BatchQueue<HadesBizEvent> queueUsefulEvents = new BatchQueue<>();
        routeNormalProcessor = new NormalProcessor(executorService, queueUsefulEvents, storageUsefulEvents, store, processingInterval);
        upUsefulEvents.scheduleUpload(config.status, interval);
        // 采样日志上报
        BizEventSqlRepository storageSampleEvents = new BizEventSqlRepository(context, SAMPLE_ROUTE_DB_SQL_NAME);
        // Sample pipeline, used by reportDelayed. Only HadesBizParam yields a call, posted to the
        // sample log endpoints with or without gzip.
        ReportUploader upSampleEvents = new ReportUploader(context, storageSampleEvents, executorService,
                new ReportUploader.UploadApi() {
                    @Override
                    public Call<ApiResponse2<Object>> createCall(@NonNull HadesBaseBizParam param) {
                        if (!HadesBizReporter.isMt) {
                            store.saveString(TAG, "is not mt reportHadesSampleLog");
                            return ReportCallFactory.createSampleLogCall(HadesBizReporter.getReportService(), param, HadesBizReporter.store);
                        }
                        store.saveString(TAG, "reportHadesSampleLog");
                        ReportApiClient client = ReportApiClient.getInstance(context);
                        if (PatchProxy.isSupport(new Object[]{param}, client, ReportApiClient.changeQuickRedirect, false, "24312fc07c3bceca66fa2248f2c9069e", 4611686018427387904L)) {
                            return (Call<ApiResponse2<Object>>) PatchProxy.accessDispatch(new Object[]{param}, client, ReportApiClient.changeQuickRedirect, false, "24312fc07c3bceca66fa2248f2c9069e");
                        }
                        if (HadesBizReporter.isReportEnableGzip()) {
                            if (param instanceof HadesBizParam) {
                                return client.retrofit.create(HadesReportRetrofitService.class).gzipReportHadesSampleLog((HadesBizParam) param);
                            }
                        } else {
                            if (param instanceof HadesBizParam) {
                                return client.retrofit.create(HadesReportRetrofitService.class).reportHadesSampleLog((HadesBizParam) param);
                            }
                        }
                        return null;
                    }
                }, config.store, REPORT_TYPE_SAMPLE);
        sampleRealtimeProcessor = new RealtimeProcessor(executorService, upSampleEvents);
        BatchQueue<HadesBizEvent> queueSampleEvents = new BatchQueue<>();
        sampleNormalProcessor = new NormalProcessor(executorService, queueSampleEvents, storageSampleEvents, store, processingInterval);
        // All three uploaders are scheduled with the same status and interval.
        upSampleEvents.scheduleUpload(config.status, interval);
    }

    /**
     * Public entry for the realtime pipeline. The caller chooses between immediate and batched
     * handling, and reportConfigCallback is passed through to the chosen processor. A null or
     * empty list, or a call before init, does nothing.
     */
    public static void report(List<HadesBizEvent> hadesBizEvents, boolean triggerInstantly, ReportConfigCallback reportConfigCallback) {
        if (PatchProxy.isSupport(new Object[]{hadesBizEvents, new Byte(triggerInstantly ? (byte) 1 : (byte) 0), reportConfigCallback}, null, changeQuickRedirect, true, "31b90dd78e2db42b692b497b0089dfe7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hadesBizEvents, new Byte(triggerInstantly ? (byte) 1 : (byte) 0), reportConfigCallback}, null, changeQuickRedirect, true,
                    "31b90dd78e2db42b692b497b0089dfe7");
            return;
        }
        dispatchReport(hadesBizEvents, triggerInstantly,
                REPORT_TYPE_REALTIME,
                reportConfigCallback
        );
    }

    /**
     * Sends events to the sample pipeline, choosing immediate or batched handling from
     * mergeReportInterval. With the default 30 the events go to sampleNormalProcessor, and with 0
     * they go to sampleRealtimeProcessor. No config callback is passed.
     */
    public static void reportDelayed(List<HadesBizEvent> hadesBizEvents, boolean triggerInstantly) {
        if (PatchProxy.isSupport(new Object[]{hadesBizEvents, new Byte(triggerInstantly ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2e548ad0033ff91d4dca3d464450162b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hadesBizEvents, new Byte(triggerInstantly ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "2e548ad0033ff91d4dca3d464450162b");
            return;
        }
        // realtime only depends on whether merged reporting is configured
        boolean realtime = true;
        if (mergeReportInterval != 0) {
            realtime = false;
        }
        dispatchReport(hadesBizEvents, realtime,
                REPORT_TYPE_SAMPLE,
                null
        );
    }

    /**
     * 路由表关键日志上报
     */
    private static void reportKeyRoute(String host, String modelName, String changBiz) {
        if (PatchProxy.isSupport(new Object[]{host, modelName, changBiz}, null, changeQuickRedirect, true, "6e30f560c7dd0c3cd51149055a4ddf84",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{host, modelName, changBiz}, null, changeQuickRedirect, true,
                    "6e30f560c7dd0c3cd51149055a4ddf84");
            return;
        }
        // Stores modelName under "cn" and changBiz under "mn", logs the map, then reports it as a
        // RECORD event on the key route channel with host as the event's model name.
        HashMap<String, Object> attachInfo = new HashMap<>();
        attachInfo.put("cn", modelName);
        attachInfo.put("mn", changBiz);
        HadesBizReporter.store.saveMap("KeyRouteReport", attachInfo);
        HadesBizReporter.reportEvent(ROUTER_REPORT_CHANNEL, ROUTER_REPORT_SOURCE, host, RECORD_TYPE, attachInfo);
    }

    // 工程主要上报入口
    public static void reportEvent(String channel, @NonNull String source, String modelName, String evenType,
                                   Map<String, Object> customMap) {
        // Everything runs inside a catch of Throwable, so any failure drops the event silently.
        // That includes the null store met by getReportStatus before init.
        try {
            // status 1 skips reporting
            if (getReportStatus() == 1) {
                return;
            }
            List<HadesBizEvent> eventList = new ArrayList<>();

            // The event time comes from SntpClock.currentTimeMillis(). The check below validates
            // the built event, not the raw arguments.
            HadesBizEvent event = new HadesBizEvent.Builder(modelName, evenType, SntpClock.currentTimeMillis())
                    .addChannel(channel)
                    .addSource(source)
                    .addCustom(customMap)
                    .build();

            eventList.add(event);

            // An empty model name or a non-positive time is logged as invalid and not sent. Valid
            // events always go to the key route pipeline, and they are batched unless
            // mergeReportInterval is 0.
            if (!(TextUtils.isEmpty(event.modelName) || event.eventTime <= 0)) {
                boolean finalRealtime = true;
                if (mergeReportInterval != 0) {
                    finalRealtime = false;
                }
                dispatchReport(eventList, finalRealtime,
                        REPORT_TYPE_ROUTE,
                        null);
            } else {
                store.saveString(TAG, "parameter invalid");
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Central router: picks one of six processors from reportType and triggerRealtime and hands it
     * the whole list. The first event is used only for log lines. callback and
     * reportConfigCallback pass straight through.
     */
    private static void dispatchReport(List<HadesBizEvent> hadesBizEvents, boolean triggerRealtime, int reportType, ReportConfigCallback reportConfigCallback) {
        if (PatchProxy.isSupport(new Object[]{hadesBizEvents, new Byte(triggerRealtime ? (byte) 1 : (byte) 0), new Integer(reportType), reportConfigCallback}, null, changeQuickRedirect, true, "ec9be759826396e416c35de0d6101e93",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hadesBizEvents, new Byte(triggerRealtime ? (byte) 1 : (byte) 0), new Integer(reportType), reportConfigCallback}, null, changeQuickRedirect, true,
                    "ec9be759826396e416c35de0d6101e93");
            return;
        }
        // A null or empty list is ignored before any logging, so get(0) below cannot fail.
        if (hadesBizEvents == null || hadesBizEvents.isEmpty()) {
            return;
        }
        HadesBizEvent event = hadesBizEvents.get(0);
        // Before init the events are dropped, and the log line is skipped if store is still null.
        if (!inited) {
            if (store != null) {
                store.saveString(TAG, "not inited, cannot report!, eventType = " + event.eventType + ", modelName = " + event.modelName
                        + ", channel = " + event.channel + ", source = " + event.source);
            }
            return;
        }
        store.saveString(TAG, "start report, triggerRT = " + triggerRealtime + ", eventType = " + event.eventType + ", modelName = " + event.modelName + ", channel = " + event.channel
                + ", source = " + event.source + ", reportType = " + reportType);
        if (triggerRealtime) {
            BizReporter processor;
            // Any type other than 1 or 2 falls through to the sample processor, the same as
            // TYPE_SAMPLE. Example: type 7 reaches sampleRealtimeProcessor.
            switch (reportType) {
                case TYPE_REALTIME:
                    processor = realtimeProcessor;
                    break;
                case TYPE_ROUTE:
                    processor = routeRealtimeProcessor;
                    break;
                case TYPE_SAMPLE:
                default:
                    processor = sampleRealtimeProcessor;
            }
            // A missing processor is logged and the events are dropped instead of throwing.
            if (processor == null) {
                store.saveString(TAG, "mRealtimeProcessor is null, eventType = " + event.eventType + ", channel = " + event.channel + ", source = "
                        + event.source + ", reportType = " + reportType);
                return;
            }
            // The realtime path passes the store's name, while the batched path below passes an
            // empty string.
            processor.handleReport(reportType, hadesBizEvents, store.getName(), callback, reportConfigCallback);
        } else {
            BizReporter processor;
            switch (reportType) {
                case TYPE_REALTIME:
                    processor = normalProcessor;
                    break;
                case TYPE_ROUTE:
                    processor = routeNormalProcessor;
                    break;
                case TYPE_SAMPLE:
                default:
                    processor = sampleNormalProcessor;
            }
            // Same null handling as the realtime branch, logged under a different message.
            if (processor == null) {
                store.saveString(TAG, "mNormalProcessor is null, eventType = " + event.eventType + ", channel = " + event.channel + ", source = "
                        + event.source + ", reportType = " + reportType);
                return;
            }
            processor.handleReport(reportType, hadesBizEvents, "", callback, reportConfigCallback);
        }
    }


    /**
     * Delegates to the ReportCounter that init created. Called before init, it throws
     * NullPointerException because sqlCache is still null.
     */
    public static Pair<Integer, Integer> queryDbPair(int type, String storeName) {
        return sqlCache.countEvent(type, storeName);
    }

}
