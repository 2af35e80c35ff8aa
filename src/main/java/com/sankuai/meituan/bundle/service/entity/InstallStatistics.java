/*
 * Collects timing and outcome data for one bundle install task and turns it into sampled
 * statistics events and a timing summary. A caller gets an instance from create, fills bundle info
 * and public fields such as startTime, scene, merged and receivedSize, brackets each stage with
 * startStage and endStage, and records the overall outcome with markSucceeded or markFailed. Stage
 * records live in stageTimings keyed by stage name, and the mark methods also close the named
 * stage. report then reads sample rates from ConfigCenter2's CDN config and sends one event for
 * the whole task plus one per stage through StatisticsReporter, while buildTimeInfo copies the
 * same data into an InstallationTimeInfo.
 */
package com.sankuai.meituan.bundle.service.entity;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.bundle.service.ConfigCenter2;
import com.sankuai.meituan.bundle.service.StatisticsReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class InstallStatistics {

    /**
     * When PatchProxy.isSupport accepts a call against this redirect, each method that checks it
     * hands its arguments to PatchProxy.accessDispatch and returns that result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Event name shared by the total-time event and every per-stage event sent from report.
     */
    public static final String STATISTICS_EVENT_NAME = "bundleInstallStatistics";

    public static final String SESSION_ID_KEY = "";
    public static final String TASK_TYPE_KEY = "taskType";
    public static final String BUNDLE_NAME_KEY = "bundleName";
    public static final String BUNDLE_VERSION_KEY = "bundleVersion";
    public static final String DEFAULT_SAMPLE_KEY = "";
    public static final String PACKAGE_IDENTIFIER_KEY = "packageIdentifier";
    /**
     * Holds TOTAL_TIME_STEP for the whole-task event, or the stage's step name for a per-stage
     * event.
     */
    public static final String STEP_KEY = "step";
    public static final String SUCCESS_KEY = "success";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String REASON_KEY = "reason";
    public static final String IS_CACHED_KEY = "isCached";
    public static final String IS_MERGED_KEY = "isMerged";
    public static final String RECEIVED_SIZE_KEY = "receivedSize";

    public static final String EMPTY_STEP_KEY = "";
    public static final String EMPTY_STEP_KEY_2 = "";
    public static final String TOTAL_TIME_STEP = "TotalTime";

    public static final String SCENE_KEY = "scene";
    public static final String DIFF_KEY = "diff";
    public static final String IS_BRING_TO_FRONT_KEY = "isBringToFront";

    static {
        Paladin.record(-8740883464378935220L);
    }

    /**
     * Session ID
     */
    public String sessionId;

    /**
     * Set only through create, then copied into report parameters and into buildTimeInfo's result.
     */
    public String taskType;

    /**
     * Bundle name
     */
    public String bundleName;

    /**
     * Bundle version
     */
    public String bundleVersion;

    /**
     * Business scene
     */
    public String scene;

    /**
     * Package identifier
     */
    public String packageIdentifier;
    /**
     * Sent as "1" or "0" with every event that report emits.
     */
    public boolean bringToFront;

    /**
     * Stage timings (Key: stage name, Value: timing details)
     */
    public Map<String, StageTiming> stageTimings = new HashMap<>(5);

    /**
     * Overall outcome, written by markSucceeded or markFailed and read by report and
     * buildTimeInfo.
     */
    public boolean succeeded;
    public int errorCode;
    public String reason;
    /**
     * Nothing in this class assigns startTime, so the caller sets it; total time is endTime -
     * startTime, for example 1000 and 4500 give 3500 ms.
     */
    public long startTime;
    public long endTime;
    /**
     * markSucceeded sets cached, while merged and receivedSize are set only by callers; all three
     * go into the total event and the DownloadTime stage event.
     */
    public boolean cached;
    public boolean merged;
    public long receivedSize;

    /**
     * Each shouldSample call draws a fresh value, so the total event and each stage are sampled
     * independently.
     */
    public final Random random = new Random();

    /**
     * Every field besides these two keeps its default until a setter, a mark method or the caller
     * fills it.
     */
    private InstallStatistics(String sessionId, String taskType) {
        this.sessionId = sessionId;
        this.taskType = taskType;
    }

    public static InstallStatistics create(String sessionId, String taskType) {
        Object[] args = {sessionId, taskType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            return (InstallStatistics) PatchProxy.accessDispatch(args, null, redirect, true, "");
        }
        return new InstallStatistics(sessionId, taskType);
    }

    /**
     * Set bundle information
     */
    public final void setBundleInfo(String bundleName, String bundleVersion, String packageIdentifier) {
        // All three are overwritten, so a null argument clears an earlier value, and report later
        // writes it as "null" via String.valueOf.
        this.bundleName = bundleName;
        this.bundleVersion = bundleVersion;
        this.packageIdentifier = packageIdentifier;
    }

    /**
     * Start stage timing.
     */
    public final void startStage(String stageName) {
        Object[] args = {stageName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // Null or empty names are ignored, so no record is created for them.
        if (TextUtils.isEmpty(stageName)) {
            return;
        }
        // A fresh record replaces any earlier one under the same name, so restarting a stage drops
        // its previous outcome and keeps only the newest start time.
        StageTiming timing = new StageTiming();
        timing.stageName = stageName;
        timing.startTime = System.currentTimeMillis();
        stageTimings.put(stageName, timing);
    }

    /**
     * End stage timing
     *
     * @param stageName Stage name
     */
    public final void endStage(String stageName) {
        Object[] args = {stageName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        if (TextUtils.isEmpty(stageName)) {
            return;
        }
        // The timestamp is taken before the lookup, so it reflects the moment endStage was called.
        long endTime = System.currentTimeMillis();
        StageTiming timing = stageTimings.get(stageName);
        // Ending a stage that was never started does nothing.
        if (timing == null) {
            return;
        }
        // Always records success and zeroes errorCode, but any reason left by an earlier
        // markFailed is kept.
        timing.succeeded = true;
        timing.errorCode = 0;
        timing.endTime = endTime;
    }

    /**
     * Mark succeeded, also ending the given stage if it has not succeeded yet
     */
    public final void markSucceeded(String stageName, boolean cached) {
        // The boolean is boxed as a Byte for the dispatch argument array.
        Object[] args = {stageName, new Byte(cached ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // With an empty stage name the overall outcome is not recorded either, since this returns
        // first.
        if (TextUtils.isEmpty(stageName)) {
            return;
        }
        long endTime = System.currentTimeMillis();
        this.succeeded = true;
        this.errorCode = 0;
        // reason is not cleared here, so a reason from an earlier markFailed is still reported
        // next to success.
        this.cached = cached;
        this.endTime = endTime;
        StageTiming timing = stageTimings.get(stageName);
        // A stage already closed by endStage keeps its own end time; for example, ended at 200 and
        // marked succeeded at 350, its duration still ends at 200, while a stage that had failed
        // is turned into a success ending at 350.
        if (timing != null && !timing.succeeded) {
            timing.succeeded = true;
            timing.endTime = this.endTime;
            timing.errorCode = 0;
        }
    }

    /**
     * Mark failed
     */
    public final void markFailed(String stageName, int errorCode, String reason) {
        // errorCode is boxed as an Integer for the dispatch argument array.
        Object[] args = {stageName, new Integer(errorCode), reason};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        if (TextUtils.isEmpty(stageName)) {
            return;
        }
        long endTime = System.currentTimeMillis();
        this.succeeded = false;
        this.errorCode = errorCode;
        this.reason = reason;
        this.endTime = endTime;
        // 同时标记当前阶段为失败
        StageTiming timing = stageTimings.get(stageName);
        // Failure overwrites the stage even if endStage already closed it successfully.
        if (timing != null) {
            timing.succeeded = false;
            timing.errorCode = errorCode;
            timing.reason = reason;
            timing.endTime = endTime;
        }
    }

    /**
     * Report total time and every stage, each sampled by the configured rates
     */
    public final void report() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // Without a CDN config or any sample rates, report sends nothing at all.
        CDNConfigEntity configEntity = ConfigCenter2.getCDNConfig();
        if (configEntity == null) {
            return;
        }
        Map<String, Double> sampleRates = configEntity.sampleRates;
        if (sampleRates == null || sampleRates.isEmpty()) {
            return;
        }
        // Shared fields are built once and copied into each event's own map, so per-event
        // additions never leak into another event.
        Map<String, String> commonParams = new HashMap<>(7);
        commonParams.put(SESSION_ID_KEY, String.valueOf(sessionId));
        commonParams.put(TASK_TYPE_KEY, String.valueOf(taskType));
        commonParams.put(BUNDLE_NAME_KEY, String.valueOf(bundleName));
        commonParams.put(BUNDLE_VERSION_KEY, String.valueOf(bundleVersion));
        commonParams.put(SCENE_KEY, String.valueOf(scene));
        commonParams.put(PACKAGE_IDENTIFIER_KEY, String.valueOf(packageIdentifier));
        commonParams.put(IS_BRING_TO_FRONT_KEY, bringToFront ? "1" : "0");
        // The whole-task event is sampled under the default sample key.
        if (shouldSample(DEFAULT_SAMPLE_KEY, sampleRates)) {
            Map<String, String> totalTimeParams = new HashMap<>(commonParams);
            totalTimeParams.put(STEP_KEY, TOTAL_TIME_STEP);
            totalTimeParams.put(IS_CACHED_KEY, cached ? "1" : "0");
            totalTimeParams.put(IS_MERGED_KEY, merged ? "1" : "0");
            totalTimeParams.put(ERROR_CODE_KEY, String.valueOf(errorCode));
            totalTimeParams.put(SUCCESS_KEY, succeeded ? "1" : "0");
            totalTimeParams.put(RECEIVED_SIZE_KEY, String.valueOf(receivedSize));
            // reason is only attached when non-empty, so the key is absent on a clean success.
            if (!TextUtils.isEmpty(reason)) {
                totalTimeParams.put(REASON_KEY, reason);
            }
            StatisticsReporter.report(STATISTICS_EVENT_NAME, totalTimeParams, endTime - startTime);
        }

        // stageTimings is a HashMap, so per-stage events go out in no fixed order.
        for (Map.Entry<String, StageTiming> entry : stageTimings.entrySet()) {
            // Skips unnamed or null entries so that no event is sent without a usable step or
            // timing.
            if (entry == null || TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            String stageKey = entry.getKey();
            // the two unzip stages share the default sample rate
            if (!shouldSample((StageTiming.UNZIP_L0_STAGE.equals(stageKey)
                    || StageTiming.UNZIP_L9_STAGE.equals(stageKey))
                    ? DEFAULT_SAMPLE_KEY : stageKey, sampleRates)) {
                continue;
            }
            // Starts from the shared fields, then adds stage-specific ones.
            Map<String, String> stageParams = new HashMap<>(commonParams);
            StageTiming timing = entry.getValue();
            // The two unzip stages add an extra entry and report under their own step constants
            // instead of their map key, because stageKey is reassigned before STEP_KEY is written.
            if (StageTiming.UNZIP_L0_STAGE.equals(stageKey)) {
                stageParams.put("", EMPTY_STEP_KEY);
                stageKey = EMPTY_STEP_KEY;
            } else if (StageTiming.UNZIP_L9_STAGE.equals(stageKey)) {
                stageParams.put("", EMPTY_STEP_KEY_2);
                stageKey = EMPTY_STEP_KEY_2;
            } else if (StageTiming.DOWNLOAD_TIME_STAGE.equals(stageKey)) {
                // The download stage carries the same cache, merge and size flags as the
                // whole-task event.
                stageParams.put(IS_CACHED_KEY, cached ? "1" : "0");
                stageParams.put(IS_MERGED_KEY, merged ? "1" : "0");
                stageParams.put(RECEIVED_SIZE_KEY, String.valueOf(receivedSize));
            }
            stageParams.put(STEP_KEY, stageKey);
            // Outcome comes from the stage record, not the overall fields, so one failed stage can
            // appear next to successful ones.
            stageParams.put(ERROR_CODE_KEY, String.valueOf(timing.errorCode));
            stageParams.put(SUCCESS_KEY, timing.succeeded ? "1" : "0");
            if (!TextUtils.isEmpty(timing.reason)) {
                stageParams.put(REASON_KEY, timing.reason);
            }
            // A stage that was started but never ended still has endTime 0, so its duration is
            // negative; for example, a startTime of 5000 gives -5000.
            StatisticsReporter.report(STATISTICS_EVENT_NAME, stageParams, timing.getDuration());
        }
    }

    /**
     * Copies identity, size and flag fields plus per-stage durations; any stage that was never
     * started reports 0.
     */
    public final InstallationTimeInfo buildTimeInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (InstallationTimeInfo) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        InstallationTimeInfo timeInfo = new InstallationTimeInfo();
        timeInfo.taskType = this.taskType;
        timeInfo.bundleName = this.bundleName;
        timeInfo.bundleVersion = this.bundleVersion;
        timeInfo.downloadSize = this.receivedSize;
        timeInfo.isCached = this.cached;
        timeInfo.isMerged = this.merged;
        // Same endTime - startTime total as the whole-task event in report.
        timeInfo.totalInstallationTime = this.endTime - this.startTime;
        // 排队时间
        timeInfo.queueingTime = getStageDuration(StageTiming.QUEUEING_TIME_STAGE);
        // 下载时间
        timeInfo.downloadTime = getStageDuration(StageTiming.DOWNLOAD_TIME_STAGE);
        // 解压l0时间
        timeInfo.unzipL0Time = getStageDuration(StageTiming.UNZIP_L0_STAGE);
        // 解压时间
        timeInfo.unzipL9Time = getStageDuration(StageTiming.UNZIP_L9_STAGE);
        // 差量耗时
        timeInfo.patchTime = getStageDuration(StageTiming.PATCH_TIME_STAGE);
        return timeInfo;
    }

    private long getStageDuration(String stageName) {
        Object[] args = {stageName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        // A missing stage yields 0, so it can't be told apart from a zero-length stage.
        StageTiming timing = this.stageTimings.get(stageName);
        if (timing == null) {
            return 0L;
        }
        return timing.getDuration();
    }

    private boolean shouldSample(String dimension, Map<String, Double> sampleRates) {
        Object[] args = {dimension, sampleRates};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        // Returns false for an empty dimension or missing rates, so that event is skipped.
        if (TextUtils.isEmpty(dimension) || sampleRates == null || sampleRates.isEmpty()) {
            return false;
        }
        Double sampleRate = sampleRates.get(dimension);
        // nextDouble is in [0, 1), so a rate of 0.1 passes about one call in ten, a rate of 1 or
        // more always passes, and a rate of 0 or less, or no entry for the dimension, never does.
        if (sampleRate != null && random.nextDouble() < sampleRate) {
            return true;
        }
        return false;
    }

    /**
     * Stage timing information
     */
    public static final class StageTiming {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Stage names used as keys in stageTimings and as the stageName arguments of the start,
         * end and mark methods.
         */
        public static final String QUEUEING_TIME_STAGE = "QueueingTime";
        public static final String DOWNLOAD_TIME_STAGE = "DownloadTime";
        public static final String UNZIP_L0_STAGE = "";
        public static final String UNZIP_L9_STAGE = "";
        public static final String PATCH_TIME_STAGE = "PatchTime";

        /**
         * Repeats the map key under which startStage stored this record.
         */
        public String stageName;
        public long startTime;
        public long endTime;
        /**
         * Stays false until endStage or markSucceeded closes the stage.
         */
        public boolean succeeded;
        public int errorCode;
        public String reason;

        /**
         * Plain difference of the two timestamps, with no check that the stage has ended.
         */
        public final long getDuration() {
            return endTime - startTime;
        }

    }
}
