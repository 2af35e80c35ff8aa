/*
 * Records startup milestones of the app process as millisecond timestamps and turns their
 * differences into a JSON report of phase durations. Callers stamp each milestone through the mark
 * methods on the single shared instance; fields start at -1 until stamped. fillStats derives the
 * phase costs and serialises each positive one, with optional child parts, through buildCostJson.
 * When the main screen finishes starting, reportMainEnd adds main-screen costs once and, for one
 * flavor only, sends the whole report to ChainMonitorManager2 as normal or as an exception,
 * depending on total time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.speed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds every startup timestamp as a public field, so any caller holding the instance can read or
 * overwrite them directly as well as through the mark methods.
 */
public class StartupSpeedTracker {

    public static final String TAG = "SpeedStats";
    /**
     * Checked at the top of nearly every method: when PatchProxy.isSupport accepts it, the call is
     * handed to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the reference published inside the synchronized block in getInstance is seen
     * fully built by threads that read it without taking the lock.
     */
    public static volatile StartupSpeedTracker instance;
    /**
     * Fixed once when the class loads, so a later change of environment does not switch the debug
     * logging in markStart.
     */
    public static boolean DEBUG;
    static {
        Paladin.record(7598946917895638391L);
        DEBUG = AppEnv.isEnvDev();
    }

    // 启动Activity时间节点统计 启动时间
    public long wallClockStart = -1;
    /**
     * Paired with wallClockStart: the elapsed-realtime copy is compared with processStartElapsed,
     * and the wall-clock copy with processStartTime, so each difference stays on a single clock.
     */
    public long elapsedStart = -1;

    public long processStartTime = -1;
    /**
     * Stays -1 below Android N, because only there does setProcessStart read the process start
     * from android.os.Process.
     */
    public long processStartElapsed = -1;

    /**
     * Every milestone defaults to -1. A cost whose later mark is missing comes out negative and is
     * dropped by buildCostJson, but if only the earlier mark is missing the result is the later
     * timestamp plus one, which is positive and is kept.
     */
    public long attachTime = -1;
    public long configTime = -1;
    public long afterConfigTime = -1;
    public long beforeCreateTime = -1;
    public long initStartTime = -1;
    public long appInitEndTime = -1;
    public long afterAppInitTime = -1;
    public long splashCreateStartTime = -1;
    public long splashInjectedTime = -1;
    public long splashReportTime = -1;
    public long splashStartBeginTime = -1;
    public long splashStartDoneTime = -1;
    public long mrnInitStartTime = -1;
    public long mrnInitEndTime = -1;
    public long refreshPoiStartTime = -1;
    public long refreshPoiEndTime = -1;
    public long mainChangePageTime = -1;
    public long mainCreateTime = -1;
    public long mainStartTime = -1;
    public long mainStartEndTime = -1;
    /**
     * Once true, markMainStart and reportMainEnd both return at once, so main-screen stats are
     * stamped and sent at most once per instance.
     */
    public boolean mainStatsReported = false;

    /**
     * Bounds for sendMainStats: a total under 4000 ms is reported as normal, 4000 to 39999 ms as
     * an exception, and anything else only logged.
     */
    public static final long CHAIN_THRESHOLD_LOW = 4000;   // 4s
    public static final long CHAIN_THRESHOLD_HIGH = 40000; // 40s

    //appInit 拆分
    public LinkedHashMap<String, Long> appInitParts = new LinkedHashMap<>();

    public Context context = AppEnv.getAppContext();

    /**
     * Lazily builds the shared instance with double-checked locking, taking the lock only while
     * the instance is still null.
     */
    public static StartupSpeedTracker getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "83eecdcddc12c72b7ff78356d0b7b4d5", 4611686018427387904L)) {
            return (StartupSpeedTracker) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "83eecdcddc12c72b7ff78356d0b7b4d5");
        }
        if (instance == null) {
            synchronized (StartupSpeedTracker.class) {
                if (instance == null) {
                    instance = new StartupSpeedTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Stamps the start point on both clocks; fillStats measures totalCost and appCost up to this
     * point, and afterSplashStartCost from splash start done to here.
     */
    public final void markStart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "719100baa077222fc38843c1e49f27e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "719100baa077222fc38843c1e49f27e8");
            return;
        }
        this.wallClockStart = System.currentTimeMillis();
        this.elapsedStart = SystemClock.elapsedRealtime();
        // In dev builds, logs the full cost JSON at this moment, built from whatever marks are set
        // so far.
        if (DEBUG) {
            AppLogger.logError(TAG, "*" + toJsonString());
        }
    }

    /**
     * Serialises the current cost report into a fresh JSONObject; only used for debug logging in
     * markStart.
     */
    private String toJsonString() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "21bf3312749985dd40906abf8cf907c1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "21bf3312749985dd40906abf8cf907c1");
        }
        JSONObject jsonObject = new JSONObject();
        fillStats(jsonObject);
        return jsonObject.toString();
    }

    /**
     * Derives each phase cost as the gap between two neighbouring milestones and writes them under
     * fixed keys. Entries with a non-positive cost are left out, so the JSON shape depends on
     * which marks were stamped.
     */
    private void fillStats(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "87f4758eb141449e1c781ca17fd220e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "87f4758eb141449e1c781ca17fd220e4");
            return;
        }
        // For example, with processStartElapsed 1000 and elapsedStart 3500, totalCost is 2500 ms
        // on the elapsed clock, while appCost measures the same span on the wall clock from
        // processStartTime.
        long totalCost = elapsedStart - processStartElapsed;
        long appCost = wallClockStart - processStartTime;
        long beforeAttachCost = attachTime - processStartTime;
        long configCost = configTime - attachTime;
        long afterConfigCost = afterConfigTime - configTime;
        long beforeCreateCost = beforeCreateTime - afterConfigTime;
        long beforeInitCost = initStartTime - beforeCreateTime;
        // Measures from appInitEndTime to afterAppInitTime; the init span before it, from
        // initStartTime, is reported separately by putAppInit.
        long IApplicationCost = afterAppInitTime - appInitEndTime;
        long beforeSplashCreateCost = splashCreateStartTime - afterAppInitTime;
        long beforeSplashStartCost = splashStartBeginTime - splashInjectedTime;
        long afterSplashStartCost = wallClockStart - splashStartDoneTime;

        try {
            // Passed to every putCost call below but never filled, so each of those entries gets
            // an empty part array.
            HashMap<String, String> parts = new HashMap<>();

            putCost(jsonObject, "totalCost", totalCost, parts);
            putCost(jsonObject, "appCost", appCost, parts);
            putCost(jsonObject, "beforeAttachCost", beforeAttachCost, parts);
            putCost(jsonObject, "configCost", configCost, parts);
            putCost(jsonObject, "afterConfigCost", afterConfigCost, parts);
            putCost(jsonObject, "beforeCreateCost", beforeCreateCost, parts);
            putCost(jsonObject, "beforeInitCost", beforeInitCost, parts);
            putCost(jsonObject, "IApplicationCost", IApplicationCost, parts);
            // Keys go in the order of the startup sequence, with appInit and the two splash
            // entries placed between their neighbouring phases; a JSONException from any putCost
            // skips every key after it.
            putAppInit(jsonObject);
            putCost(jsonObject, "beforeSplashCreateCost", beforeSplashCreateCost, parts);
            putSplashCreateCost(jsonObject);//添加埋点，用于统计启动页创建时间
            putCost(jsonObject, "beforeSplashStartCost", beforeSplashStartCost, parts);
            putSplashStartCost(jsonObject);
            putCost(jsonObject, "afterSplashStartCost", afterSplashStartCost, parts);
        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    /**
     * Splits the splash creation span into report and inject steps, for example create 100, report
     * 130, injected 180 gives reportTime 30, injectTime 50 and a total of 80.
     */
    private void putSplashCreateCost(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "003daba20978b09c1196d221aae75f1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "003daba20978b09c1196d221aae75f1f");
            return;
        }
        long reportTime = splashReportTime - splashCreateStartTime;
        long injectTime = splashInjectedTime - splashReportTime;
        long splashCreateCost = splashInjectedTime - splashCreateStartTime;
        // The child values are strings and are not checked for sign; only the total decides
        // whether the entry is written.
        HashMap<String, String> childStats = new HashMap<>();
        childStats.put("reportTime", reportTime + "");
        childStats.put("injectTime", injectTime + "");
        JSONObject splashCreateCostJson = buildCostJson(splashCreateCost, childStats);
        putIfNotNull(jsonObject, "splashCreateCost", splashCreateCostJson);
    }

    /**
     * Writes the value only when buildCostJson returned one, and in dev builds only logs a
     * JSONException instead of rethrowing it.
     */
    private void putIfNotNull(JSONObject jsonObject, String key, JSONObject value) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, key, value}, this, changeQuickRedirect, false, "8d64dfffb3a1979b26ca9129df216b0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, key, value}, this, changeQuickRedirect, false, "8d64dfffb3a1979b26ca9129df216b0d");
            return;
        }
        if (value != null) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                if (AppEnv.isEnvDev()) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }
    }

    /**
     * Reports the span from splashStartBeginTime to splashStartDoneTime, with the MRN init and POI
     * refresh spans attached as children whatever their sign.
     */
    private void putSplashStartCost(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a943489215703e459733fa9b20bddb7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a943489215703e459733fa9b20bddb7c");
            return;
        }
        long splashStartCost = splashStartDoneTime - splashStartBeginTime;
        long mrnInitCost = mrnInitEndTime - mrnInitStartTime;
        long refreshPoiCost = refreshPoiEndTime - refreshPoiStartTime;
        HashMap<String, String> childStats = new HashMap<>();
        childStats.put("initMRNCost", mrnInitCost + "");
        childStats.put("refreshPoiCost", refreshPoiCost + "");
        JSONObject splashStartCostJson = buildCostJson(splashStartCost, childStats);
        putIfNotNull(jsonObject, "splashStartCost", splashStartCostJson);
    }

    /**
     * Unlike putIfNotNull, a JSONException from the put is passed up to fillStats, whose catch
     * then ends the rest of the report.
     */
    private void putCost(JSONObject jsonObject, String part, long cost, Map<String, String> partList) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{jsonObject, part, new Long(cost), partList}, this, changeQuickRedirect, false, "dd1c5eeece79d1cde27bf2e318f4b28c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, part, new Long(cost), partList}, this, changeQuickRedirect, false, "dd1c5eeece79d1cde27bf2e318f4b28c");
            return;
        }
        JSONObject json = buildCostJson(cost, partList);
        if (json != null) {
            jsonObject.put(part, json);
        }
    }

    /**
     * Records the cost of one named app-init step for putAppInit.
     */
    private void recordAppInitPart(String key, long cost) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(cost)}, this, changeQuickRedirect, false, "72484579e27ad8ada429fbd14ca14d57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Long(cost)}, this, changeQuickRedirect, false, "72484579e27ad8ada429fbd14ca14d57");
            return;
        }
        this.appInitParts.put(key, cost);
    }

    /**
     * Reports the span from initStartTime to appInitEndTime as appInit, with each recorded
     * sub-step as a child part.
     */
    private void putAppInit(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a7f1fe0de86bb4be5de9d8ff8282b82f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "a7f1fe0de86bb4be5de9d8ff8282b82f");
            return;
        }
        long appInitCost = appInitEndTime - initStartTime;
        HashMap<String, String> childStats = new HashMap<>();
        // Values become decimal strings, and because the copy is a HashMap the part array follows
        // HashMap iteration order rather than the insertion order of appInitParts.
        for (Map.Entry<String, Long> entry : appInitParts.entrySet()) {
            childStats.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        JSONObject json = buildCostJson(appInitCost, childStats);
        if (json != null) {
            try {
                jsonObject.put("appInit", json);
            } catch (JSONException e) {
                if (AppEnv.isEnvDev()) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }
    }

    /**
     * Builds {"duration": cost, "part": [{key: value}, ...]}, for example cost 120 with parts
     * {"net": "30"} gives {"duration":120,"part":[{"net":"30"}]}.
     */
    private JSONObject buildCostJson(long cost, Map<String, String> partList) {
        if (PatchProxy.isSupport(new Object[]{new Long(cost), partList}, this, changeQuickRedirect, false, "279cc5160c600a0fd9455c228532fe68", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{new Long(cost), partList}, this, changeQuickRedirect, false, "279cc5160c600a0fd9455c228532fe68");
        }
        // Zero or negative costs, which include most cases with an unset -1 mark, return null so
        // callers skip the key.
        if (cost > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("duration", cost);
                if (partList != null && partList.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (Map.Entry<String, String> entry : partList.entrySet()) {
                        // Each part becomes its own one-key object in the array; entries with an
                        // empty key or value are dropped.
                        if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            JSONObject subJsonObject = new JSONObject();
                            subJsonObject.put(entry.getKey(), entry.getValue());
                            jsonArray.put(subJsonObject);
                        }
                    }
                    jsonObject.put("part", jsonArray);
                } else {
                    // A null or empty part map still yields an empty array, so every written cost
                    // carries a part key.
                    jsonObject.put("part", new JSONArray());
                }
                return jsonObject;
            } catch (JSONException e) {
                if (AppEnv.isEnvDev()) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }
        // Reached for non-positive costs and when building the JSON fails; every caller checks for
        // null before writing.
        return null;
    }

    /**
     * Sets the process start base used by appCost, beforeAttachCost and the main total; it must be
     * on the wall clock because those costs subtract it from System.currentTimeMillis values.
     */
    private void setProcessStart(long processStart) {
        if (PatchProxy.isSupport(new Object[]{new Long(processStart)}, this, changeQuickRedirect, false, "73232e30e35b8371912b1685c44069b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(processStart)}, this, changeQuickRedirect, false, "73232e30e35b8371912b1685c44069b2");
            return;
        }
        this.processStartTime = processStart;
        // Process.getStartElapsedRealtime exists only from API 24, so older devices keep -1 for
        // the elapsed base.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            processStartElapsed = android.os.Process.getStartElapsedRealtime();
        }
    }

    /**
     * Stores the caller's timestamp as the end of beforeAttachCost and the start of configCost.
     */
    private void setAttachTime(long attachTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(attachTime)}, this, changeQuickRedirect, false, "b53b331567b672e4f9dbdb7093f7b1cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(attachTime)}, this, changeQuickRedirect, false, "b53b331567b672e4f9dbdb7093f7b1cc");
            return;
        }
        this.attachTime = attachTime;
    }

    /**
     * Ends configCost and starts afterConfigCost.
     */
    private void markConfig() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3042feb7e100e25bb6096b5ad6d1f9de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3042feb7e100e25bb6096b5ad6d1f9de");
            return;
        }
        configTime = System.currentTimeMillis();
    }

    /**
     * Ends afterConfigCost and starts beforeCreateCost.
     */
    private void markAfterConfig() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ab0909f53a199442588debe7e283d693", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ab0909f53a199442588debe7e283d693");
            return;
        }
        afterConfigTime = System.currentTimeMillis();
    }

    /**
     * Ends beforeCreateCost and starts beforeInitCost; it stamps the field directly without the
     * PatchProxy check used elsewhere.
     */
    private void markBeforeCreate() {
        this.beforeCreateTime = System.currentTimeMillis();
    }

    /**
     * Starts the appInit span and ends beforeInitCost.
     */
    private void markInit() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "056c4cea6ce22325ec80f5a1531f4add", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "056c4cea6ce22325ec80f5a1531f4add");
            return;
        }
        this.initStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the appInit span and starts IApplicationCost.
     */
    private void markAppInitEnd() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f92052b0ebe37dc24b1b72dfa3ab3296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f92052b0ebe37dc24b1b72dfa3ab3296");
            return;
        }
        this.appInitEndTime = System.currentTimeMillis();
    }

    /**
     * Ends IApplicationCost and starts beforeSplashCreateCost.
     */
    private void markAfterAppInit() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bd28ffacf96883e858e591a8d8bbb9cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bd28ffacf96883e858e591a8d8bbb9cb");
            return;
        }
        this.afterAppInitTime = System.currentTimeMillis();
    }

    /**
     * Starts splashCreateCost and reportTime, and ends beforeSplashCreateCost.
     */
    public final void markSplashCreateStart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "be69e7b57748bcf1949a60276d4cbc18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "be69e7b57748bcf1949a60276d4cbc18");
            return;
        }
        this.splashCreateStartTime = System.currentTimeMillis();
    }

    /**
     * Ends splashCreateCost and injectTime, and starts beforeSplashStartCost.
     */
    public final void markSplashInjected() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "27e7b12e414766ae2194e3b3bc0815db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "27e7b12e414766ae2194e3b3bc0815db");
            return;
        }
        this.splashInjectedTime = System.currentTimeMillis();
    }

    /**
     * Sits between create start and injection, splitting splash creation into reportTime and
     * injectTime.
     */
    public final void markSplashReport() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "97de323135598b8a492b7805949d09e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "97de323135598b8a492b7805949d09e3");
            return;
        }
        this.splashReportTime = System.currentTimeMillis();
    }

    /**
     * Ends beforeSplashStartCost and starts splashStartCost.
     */
    public final void markSplashStartBegin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b4b7a07334f6cb901b57bcaf6db78939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b4b7a07334f6cb901b57bcaf6db78939");
            return;
        }
        this.splashStartBeginTime = System.currentTimeMillis();
    }

    /**
     * Ends splashStartCost and starts both afterSplashStartCost and the main-screen
     * onChangePageCost.
     */
    public final void markSplashStartDone() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0da781c1b732efd310624a3e23923790", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0da781c1b732efd310624a3e23923790");
            return;
        }
        this.splashStartDoneTime = System.currentTimeMillis();
    }

    /**
     * Starts the initMRNCost child of splashStartCost.
     */
    public final void markMrnInitStart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "94558f9b1e1a2e142e297333ac2a990f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "94558f9b1e1a2e142e297333ac2a990f");
            return;
        }
        this.mrnInitStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the initMRNCost child.
     */
    public final void markMrnInitEnd() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0328bd65963d45c4fdc89d5b52b47775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0328bd65963d45c4fdc89d5b52b47775");
            return;
        }
        this.mrnInitEndTime = System.currentTimeMillis();
    }

    /**
     * Starts the refreshPoiCost child of splashStartCost.
     */
    public final void markRefreshPoiStart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fdecd98d3a6b1044fae6f9813390c8f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fdecd98d3a6b1044fae6f9813390c8f2");
            return;
        }
        this.refreshPoiStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the refreshPoiCost child.
     */
    public final void markRefreshPoiEnd() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3f545aafbaae1af03e10430cf95725bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3f545aafbaae1af03e10430cf95725bd");
            return;
        }
        this.refreshPoiEndTime = System.currentTimeMillis();
    }

    /**
     * Ends onChangePageCost and starts onMainCreateCost.
     */
    public void markMainChangePage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "594e7dc6dadccd8cc3eb8969d2bfbaa6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "594e7dc6dadccd8cc3eb8969d2bfbaa6");
            return;
        }
        this.mainChangePageTime = System.currentTimeMillis();
    }

    /**
     * Ends onMainCreateCost.
     */
    public void markMainCreate() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3415f66488a8834cece155c6dad24846", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3415f66488a8834cece155c6dad24846");
            return;
        }
        this.mainCreateTime = System.currentTimeMillis();
    }

    /**
     * Starts onMainStartCost; after a report has been sent it is ignored, so a later start of the
     * main screen cannot change the recorded span.
     */
    public void markMainStart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a529acbad885518845286bf25d7adae0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a529acbad885518845286bf25d7adae0");
            return;
        }
        if (mainStatsReported) {
            return;
        }
        this.mainStartTime = System.currentTimeMillis();
    }

    /**
     * Stamps the end of the main-screen start and triggers the one-time report.
     */
    public final void reportMainEnd() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bb42ca02b510ba7738604ecb9cc28b55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bb42ca02b510ba7738604ecb9cc28b55");
            return;
        }
        if (mainStatsReported) {
            return;
        }
        this.mainStartEndTime = System.currentTimeMillis();
        // Set before sending, so any repeated call returns early even when this call does not
        // send.
        mainStatsReported = true;
        // Sends only when the flavor is 2; for other flavors the end is stamped and the flag set,
        // but nothing is reported.
        if (AppEnv.getFlavor() == 2) {
            sendMainStats();
        }
    }

    /**
     * Merges the startup phase costs with four main-screen costs into one JSON payload and chooses
     * the report channel from the total.
     */
    private void sendMainStats() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "374ff030c03f5ac830dea2cd2a18df03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "374ff030c03f5ac830dea2cd2a18df03");
            return;
        }
        Map<String, Object> mainStats = new HashMap<>();
        // Wall-clock span from process start to the end of main-screen start; it alone decides
        // which channel is used below.
        long totalCost = mainStartEndTime - processStartTime;
        long changePageCost = mainChangePageTime - splashStartDoneTime;
        long createCost = mainCreateTime - mainChangePageTime;
        long startCost = mainStartEndTime - mainStartTime;

        AppLogger.logDebug(TAG, "onMainStartEnd totalCost: " + totalCost);

        mainStats.put("totalMainCost", totalCost);
        mainStats.put("onChangePageCost", changePageCost);
        mainStats.put("onMainCreateCost", createCost);
        mainStats.put("onMainStartCost", startCost);
        try {
            JSONObject jsonObject = new JSONObject();
            // Reuses the full phase breakdown from fillStats and nests the main-screen costs under
            // mainStats.
            fillStats(jsonObject);
            jsonObject.putOpt("mainStats", new JSONObject(mainStats));

            String mainStatsInfo = jsonObject.toString();
            AppLogger.logDebug(TAG, "mainStatsInfo: " + mainStatsInfo);
            // For example, a total of 3500 goes to reportNormal, 5000 to reportException, and
            // 45000 or a non-positive total such as one from an unset processStartTime is only
            // logged as invalid.
            if (totalCost < CHAIN_THRESHOLD_LOW && totalCost > 0) {
                ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_indicators", "module_cold", "type_main_end", mainStatsInfo, ""));
            } else if (totalCost < CHAIN_THRESHOLD_HIGH && totalCost >= CHAIN_THRESHOLD_LOW) {
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_indicators", "module_cold", "type_main_end", mainStatsInfo, ""));
            } else {
                AppLogger.logDebug(TAG, "invalid data");
            }
        } catch (Exception e) {
            // Catches any exception, including failures from the reporting calls, so a reporting
            // error does not escape to the caller of reportMainEnd.
            AppLogger.logExceptionTagged(TAG, e);
        }
    }
}
