/*
 * Sends A/B test exposure logs through Babel, reporting each test key at most once until
 * clearReported empties the shared reportedKeys set. reportManual checks its five values on the
 * calling thread and hands doReport to the executor, which marks the key and writes a log on the
 * manual-report tag and channel. logGeneral writes to the general channel only while
 * ABTestHornConfig.isEnableBabel() is on.
 */
package com.sankuai.meituan.abtestv2;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.abtestv2.utils.ABTestLogger;
import com.sankuai.meituan.abtestv2.utils.ABTestHornConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class AbTestReporter {
    static {
        Paladin.record(-1568975507948885776L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Background executor for doReport tasks, so Babel logging happens off the thread that called
     * reportManual.
     */
    public static final ExecutorService executor = Jarvis.newSingleThreadExecutor("abtestv2_monitor", "abtestv2", 10L);
    public static final String TAG_MANUAL_REPORT = "abtest_manual_report";
    public static final String REPORT_CHANNEL = "hcl0";
    public static final String LOG_TYPE = "1";
    /**
     * Keys already reported in this process; the synchronized wrapper lets the executor thread and
     * callers touch it concurrently, and it only shrinks through clearReported.
     */
    public static final Set<String> reportedKeys = Collections.synchronizedSet(new HashSet<>());

    public static void doReport(String testKey, String identification, String uploadContent, String cityId, String app) {
        if (PatchProxy.isSupport(new Object[]{testKey, identification, uploadContent, cityId, app}, null, changeQuickRedirect, true, "e6de1e2c1c89cfabdcc619868c9e6d8b", 4611686018427387904L )) {
            PatchProxy.accessDispatch(new Object[]{testKey, identification, uploadContent, cityId, app}, null, changeQuickRedirect, true, "e6de1e2c1c89cfabdcc619868c9e6d8b");
            return;
        }
        // A key already in the set returns with nothing logged; this check, not reportManual's,
        // drops a second task queued for the same key once the first task has added it.
        if (reportedKeys.contains(testKey)) {
            return;
        }
        // The key is added before logging, so it counts as reported even if building or sending
        // the log then throws.
        reportedKeys.add(testKey);
        // Null values are stored as they are, since HashMap accepts them and doReport checks none
        // of its inputs.
        Map<String, Object> optional = new HashMap<>();
        optional.put("abtest_cityid", cityId);
        optional.put("abtest_strategies", uploadContent);
        optional.put("abtest_app", app);
        optional.put("abtest_identification", identification);
        final Log log = new Log.Builder(LOG_TYPE).tag(TAG_MANUAL_REPORT).optional(optional).reportChannel(REPORT_CHANNEL).lv4LocalStatus(true).build();
        Babel.log(log);
    }

    public static void clearReported() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "32c535283a4505e3d908cfbcebf18f53", 4611686018427387904L )) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "32c535283a4505e3d908cfbcebf18f53");
            return;
        }
        // After clearing, any key can be reported again by the next reportManual or doReport call.
        reportedKeys.clear();
    }

    /**
     * General通道上报
     *
     * @param tag TAG
     * @param data 数据
     */
    public static void logGeneral(String tag, Map<String, Object> data) {
        // With the switch off, the call returns and data goes unused; no once-per-key rule applies
        // here.
        if (ABTestHornConfig.isEnableBabel()) {
            final Log log = new Log.Builder(null).tag(tag).optional(data).generalChannelStatus(true).build();
            Babel.log(log);
        }
    }

    /**
     * 手动上报，每个实验key只上报一次
     *
     * @param testKey       实验key
     * @param identification 实验分组
     * @param uploadContent 上报内容
     * @param cityId        cityId
     * @param app           app
     */
    public static synchronized void reportManual(final String testKey, final String identification, final String uploadContent, final String cityId, final String app) {
        if (PatchProxy.isSupport(new Object[]{testKey, identification, uploadContent, cityId, app}, null, changeQuickRedirect, true, "2e179ceeadb8fabc9c6092cd40fd07d6", 4611686018427387904L )) {
            PatchProxy.accessDispatch(new Object[]{testKey, identification, uploadContent, cityId, app}, null, changeQuickRedirect, true, "2e179ceeadb8fabc9c6092cd40fd07d6");
            return;
        }
        // TextUtils.isEmpty is true for null or "", so any one missing value rejects the call; the
        // key is not marked, so a later complete call still reports.
        if (TextUtils.isEmpty(testKey) || TextUtils.isEmpty(identification) || TextUtils.isEmpty(uploadContent)
                || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(app)) {
            ABTestLogger.logWarn("TestESMR", "reportManual 数据非法: "
                    + "data is null or empty" + " ; testKey - " + testKey
                    + "; identification - " + identification + "; uploadContent - " + uploadContent
                    + "; cityId - " + cityId + "; app - " + app);
            return;
        }
        // Only a pre-check: the key is added later, when the task runs, so calls made before then
        // still submit a task. The class lock here serialises reportManual calls, not the
        // executor's work.
        if (reportedKeys.contains(testKey)) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                doReport(testKey, identification, uploadContent, cityId, app);
            }
        });
    }

    /**
     * Marks and logs exactly like doReport, but is private, so only this class can reach it.
     */
    private static void reportOnce(String testKey, String identification, String uploadContent, String cityId, String app) {
        if (PatchProxy.isSupport(new Object[]{testKey, identification, uploadContent, cityId, app}, null, changeQuickRedirect, true, "e6de1e2c1c89cfabdcc619868c9e6d8b", 4611686018427387904L )) {
            PatchProxy.accessDispatch(new Object[]{testKey, identification, uploadContent, cityId, app}, null, changeQuickRedirect, true, "e6de1e2c1c89cfabdcc619868c9e6d8b");
            return;
        }
        if (reportedKeys.contains(testKey)) {
            return;
        }
        reportedKeys.add(testKey);
        Map<String, Object> optional = new HashMap<>();
        optional.put("abtest_cityid", cityId);
        optional.put("abtest_strategies", uploadContent);
        optional.put("abtest_app", app);
        optional.put("abtest_identification", identification);
        final Log log = new Log.Builder(LOG_TYPE).tag(TAG_MANUAL_REPORT).optional(optional).reportChannel(REPORT_CHANNEL).lv4LocalStatus(true).build();
        Babel.log(log);
    }
}
