/*
 * Tracks one mini-app page open from creation to first paint and reports each stage as a metric.
 * Mark methods, called by the page flow, record timestamps and advance three step strings for URI
 * check, verification and open. Timing marks send their durations immediately. report() sends the
 * final success flags, the first-screen render time and a once-per-day UV count. Durations are
 * measured from markMCPageCreate, so it should run first. biz and miniAppId are shared by every
 * metric and should be set before the marks that send. The two static methods report open failures
 * without using any instance state.
 */
package com.meituan.doraemon.sdk.monitor;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.mrn.utils.FsRenderTimeBean;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.api.preload.MCPreloadManager;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MCPageLoadMetricMonitor {
    public static final String MC_PAGE_LOAD_TIME = "MCPageLoadTime";
    public static final String MC_FS_TIME = "MCFSTime";
    public static final String MC_BUNDLE_INSTALL_TIME = "MCBundleInstallTime";
    private static final String TAG = "MCPageLoadMetricMonitor";
    private static final String MC_PAGE_UV = "MCPageUV";

    private static final String MC_PAGE_VERIFY_TIME = "MCPageVerifyTime";
    public static final String MC_BUNDLE_INSTALL = "MCBundleInstall";
    private static final String MC_BUNDLE_CACHED = "MCBundleCached";
    private static final String MC_URI_CHECK_STEP_TAG = "MCUriCheckStep";
    private static final String MC_URI_VALID = "MCUriValid";
    private static final String MC_PAGE_VERIFY = "MCPageVerify";
    private static final String MC_OPEN_SUCCESS_TAG = "MCOpenSuccessStep";
    private static final String MC_OPEN_SUCCESS = "MCOpenSuccess";


    private static final String MC_PAGE_VERIFY_START = "start";
    private static final String MC_PAGE_VERIFY_SUCCESS = "success";
    private static final String MC_URI_CHECK_INTENT = "intent";
    private static final String MC_URI_CHECK_STR = "str";
    private static final String MC_URI_CHECK_MINI_APP_ID = "miniAppId";
    private static final String MC_URI_CHECK_VALID = "valid";
    private static final String MC_OPEN_INSTALL_BUNDLE = "installBundle";
    private static final String MC_OPEN_URI_VALID = "uriValid";
    private static final String MC_OPEN_MRN_START = "mrnStart";
    /**
     * Same text as MC_PAGE_VERIFY_SUCCESS, but it is compared only against mcPageOpenStep.
     */
    private static final String MC_OPEN_OK = "success";
    private static final String MC_OPEN_PAGE_CREATE = "pageCreate";
    private static final String MC_OPEN_MC_NOT_INIT = "mcNotInit";
    private static final String MC_OPEN_ROUTE_FAIL = "routeFail";

    /**
     * Monotonic start time used by the verify, first-contentful-paint and page-load durations.
     */
    private long mcPageCreateTime;
    /**
     * Wall-clock start kept beside the monotonic one, because report() compares it with
     * fsRenderTime; the two clocks cannot be mixed.
     */
    private long mcPageCreateCurTime;
    /**
     * Each step field starts as "none" and holds the last stage reached; report() turns it into 1
     * or 0 by comparing it with that step's final stage.
     */
    private String mcUriCheckStep = "none";
    private String biz = "mc";
    private String miniAppId;
    private String miniAppVersion;
    private String mcPageVerifyStep = "none";
    private String mcPageOpenStep = "none";
    /**
     * Stays true for the no-argument constructor and is sent as the MCPageIsAlone tag on every
     * instance metric.
     */
    private boolean isAlone = true;
    private long mcBundleInstallStartTime;

    static {
        Paladin.record("fb8705ff29696973a423f358813e33d4");
    }

    public MCPageLoadMetricMonitor() {
    }

    public MCPageLoadMetricMonitor(boolean isAlone, String miniAppId) {
        this.isAlone = isAlone;
        this.miniAppId = miniAppId;
    }

    /**
     * Resets the verify and open steps but leaves mcUriCheckStep as it was.
     */
    public final void markMCPageCreate() {
        mcPageCreateTime = SystemClock.elapsedRealtime();
        mcPageCreateCurTime = System.currentTimeMillis();
        mcPageVerifyStep = MC_PAGE_VERIFY_START;
        mcPageOpenStep = MC_OPEN_PAGE_CREATE;
    }

    /**
     * The URI-check marks only record how far validation got and send nothing; only
     * markMCPageUriCheckValid leads to a 1 in report().
     */
    public final void markMCPageUriCheckIntent() {
        mcUriCheckStep = MC_URI_CHECK_INTENT;
    }

    public final void markMCPageUriCheckStr() {
        mcUriCheckStep = MC_URI_CHECK_STR;
    }

    public final void markMCPageUriCheckMiniAppID() {
        mcUriCheckStep = MC_URI_CHECK_MINI_APP_ID;
    }

    public final void setBiz(String biz) {
        this.biz = biz;
    }

    /**
     * Replaces any miniAppId given to the constructor, so later metrics use the validated id.
     */
    public final void markMCPageUriCheckValid(String miniAppId) {
        this.miniAppId = miniAppId;
        mcUriCheckStep = MC_URI_CHECK_VALID;
        mcPageOpenStep = MC_OPEN_URI_VALID;
    }

    public final void markMCBandleCached(boolean cached) {
        MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                .addValue(MC_BUNDLE_CACHED, cached ? 1 : 0).send();
    }

    public final void markMCPageBundleInstallStart() {
        mcBundleInstallStartTime = SystemClock.elapsedRealtime();
        mcPageOpenStep = MC_OPEN_INSTALL_BUNDLE;
    }

    /**
     * On success two metrics go out, the install duration and the flag 1; on failure only the flag
     * 0 is sent.
     */
    public final void markMCBandleInstall(boolean installed) {
        if (installed) {
            // Measured from markMCPageBundleInstallStart; without it the start is 0 and the value
            // is the time since boot.
            long costTime = SystemClock.elapsedRealtime() - mcBundleInstallStartTime;
            MCMetricsData.obtain().setMiniAppKey(biz, miniAppId)
                    .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                    .addValue(MC_BUNDLE_INSTALL_TIME, (int) costTime)
                    .send();
            MCEnviroment.setInstallTime(miniAppId, costTime);
        }
        MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                .addValue(MC_BUNDLE_INSTALL, installed ? 1 : 0).send();
    }

    /**
     * The verify time runs from page create to here, e.g. a create at 5000 and this call at 5200
     * gives 200 ms; the version stored here is sent on later metrics.
     */
    public final void markLoadMRNStart(String miniAppId, String miniAppVersion) {
        this.miniAppId = miniAppId;
        this.miniAppVersion = miniAppVersion;
        long costTime = SystemClock.elapsedRealtime() - mcPageCreateTime;
        MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).setMiniAppVersion(miniAppVersion)
                .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                .addValue(MC_PAGE_VERIFY_TIME, (int) costTime)
                .send();
        mcPageVerifyStep = MC_PAGE_VERIFY_SUCCESS;
        mcPageOpenStep = MC_OPEN_MRN_START;
    }

    /**
     * Only this method moves the open step to success, so report() counts the open as successful
     * only after first contentful paint.
     */
    public final void markFirstConntentfulPaint() {
        long costTime = SystemClock.elapsedRealtime() - mcPageCreateTime;

        // The diagnoser runs only in debug builds with multi-process enabled and does not change
        // what is reported.
        if (MCDebug.isAppDebug() && ProcessManager.isEnabled(MCEnviroment.appContext)) {
            ProcessManager.getInstance().getDiagnoser().diagnose("DIAGNOSE_FCP", biz, miniAppId, null);
        }

        MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).setMiniAppVersion(miniAppVersion)
                .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                .addTag(MCMonitorTag.TAG_PAGE_PRELOAD_TPYE, "" + MCPreloadManager.getPreloadStatus(CommonUtils.convertToBundleName(biz, miniAppId)))
                .addValue(MC_PAGE_LOAD_TIME, (int) costTime)
                .send();
        MCEnviroment.setPageLoadTime(miniAppId, costTime);
        mcPageOpenStep = MC_OPEN_OK;
    }

    /**
     * Sends, in order, URI validity, verification result, an optional first-screen time, open
     * success and the daily UV. Each flag reads the step fields as they are at call time, so a
     * report before first paint records a failed open tagged with the step reached.
     */
    public final void report(FsRenderTimeBean bean) {
        MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).setMiniAppVersion(miniAppVersion)
                .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                .addTag(MC_URI_CHECK_STEP_TAG, mcUriCheckStep)
                .addValue(MC_URI_VALID, MC_URI_CHECK_VALID.equals(mcUriCheckStep) ? 1 : 0)
                .send();

        MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).setMiniAppVersion(miniAppVersion)
                .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                .addValue(MC_PAGE_VERIFY, MC_PAGE_VERIFY_SUCCESS.equals(mcPageVerifyStep) ? 1 : 0)
                .send();

        // With no bean or a non-positive render time, no first-screen metric is sent and the
        // diagnoser is not called.
        if ((bean != null) && (bean.fsRenderTime > 0)) {
            if (MCDebug.isAppDebug() && ProcessManager.isEnabled(MCEnviroment.appContext)) {
                Bundle bundle = new Bundle();
                bundle.putLong("fmpTreeNode", bean.fmpTreeNode);
                bundle.putDouble("fmpTime", bean.fsRenderTime);
                ProcessManager.getInstance().getDiagnoser().diagnose("DIAGNOSE_FMP", biz, miniAppId, bundle);
            }

            // fsRenderTime is set against the wall-clock create time, e.g. a create at 10000 and a
            // render at 11500 gives 1500 ms.
            long costTime = bean.fsRenderTime - mcPageCreateCurTime;
            MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).setMiniAppVersion(miniAppVersion)
                    .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                    .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                    .addTag(MCMonitorTag.TAG_PAGE_PRELOAD_TPYE, "" + MCPreloadManager.getPreloadStatus(CommonUtils.convertToBundleName(biz, miniAppId)))
                    .addValue(MC_FS_TIME, (int) costTime)
                    .send();
        }

        MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).setMiniAppVersion(miniAppVersion)
                .addTag(MC_OPEN_SUCCESS_TAG, mcPageOpenStep)
                .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, isAlone)
                .addValue(MC_OPEN_SUCCESS, MC_OPEN_OK.equals(mcPageOpenStep) ? 1 : 0)
                .send();

        // Runs on every report, but handleReportPageUV sends at most once for each day and uuid
        // pair.
        handleReportPageUV();
    }

    // Reports the page UV at most once per day for the current device UUID.
    private void handleReportPageUV() {
        // The pattern fixes the key format; the default time zone still decides which calendar day
        // it is.
        String currentDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String uuid = MCEnviroment.getUUID();
        // Without a uuid, nothing is sent or stored.
        if (TextUtils.isEmpty(currentDay) || TextUtils.isEmpty(uuid)) {
            return;
        }

        // A new day or a different uuid both produce a new key, and either one triggers one more
        // UV.
        String dayUuid = currentDay + "_" + uuid;

        MCCacheManager manager = MCCacheManager.getDefaultInstance();
        // Only the last sent key is kept under MCPageUV, defaulting to empty. Any mismatch sends
        // the metric and then overwrites the stored key.
        if (!TextUtils.equals(dayUuid, (String) manager.getStorage(MC_PAGE_UV, ""))) {
            MCMetricsData.obtain().setMiniAppKey(biz, miniAppId).setMiniAppVersion(miniAppVersion)
                    .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                    .addValue(MC_PAGE_UV, 1)
                    .send();
            manager.setStorage(MC_PAGE_UV, dayUuid);
        }
    }

    /**
     * Uses no instance state, so this metric has no mini app key and its alone tag is always true.
     */
    public static void reportOpenFailWithMCNotInit() {
        MCMetricsData.obtain().addTag(MC_OPEN_SUCCESS_TAG, MC_OPEN_MC_NOT_INIT)
                .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, true)
                .addValue(MC_OPEN_SUCCESS, 0)
                .send();
    }

    public static void reportOpenFailWithRoute() {
        MCMetricsData.obtain().addTag(MC_OPEN_SUCCESS_TAG, MC_OPEN_ROUTE_FAIL)
                .addTag(MCMonitorTag.TAG_PAGE_IS_ALONE, true)
                .addValue(MC_OPEN_SUCCESS, 0)
                .send();
    }
}
