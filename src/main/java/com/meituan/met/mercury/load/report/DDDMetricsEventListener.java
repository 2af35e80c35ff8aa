package com.meituan.met.mercury.load.report;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.DDDMonitorData;
import com.meituan.met.mercury.load.bean.DDLoadPhaseData;
import com.meituan.met.mercury.load.bean.ResourceNameVersion;
import com.meituan.met.mercury.load.core.DDLoadConfig;
import com.meituan.met.mercury.load.core.DDLoadEnvironment;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoaderException;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadListener;
import com.meituan.met.mercury.load.repository.BaseLoadRequest;
import com.meituan.met.mercury.load.repository.task.DownloadTask;
import com.meituan.met.mercury.load.utils.CollectionUtils2;
import com.meituan.met.mercury.load.utils.DDLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 元数据采集的实现类
 */
public final class DDDMetricsEventListener implements LoadListener {
    /**
     * Checked by every PatchProxy.isSupport guard below; when that guard accepts a call,
     * PatchProxy.accessDispatch runs in place of the method body and the method returns right
     * after it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4396231954523686945L);
    }

    /**
     * Shared per-load record: onLoadStrategy fills its header fields and the request callbacks
     * append to and update its requestData list; per-resource records and the results of
     * buildMonitorData are taken from its copy().
     */
    public final DDDMonitorData baseMonitorData = new DDDMonitorData();
    /**
     * Per-resource records keyed by buildResourceKey(name, version), e.g. "foo-1.2". Only
     * onTaskStart creates an entry; the other onTask* callbacks just look the key up and record no
     * timing when it is absent, and onResourceReady and buildMonitorData read it to finish a load.
     */
    public final ConcurrentHashMap<String, DDDMonitorData> monitorDataByKey = new ConcurrentHashMap<>();
    /**
     * Both flags are read once from DDLoadConfig when the listener is built, so a later config
     * change affects only listeners created afterwards. reportEnabled gates every MetricsReporter
     * call made by the instance methods, and loadPhaseEnabled gates writing requestData.source and
     * attaching DDLoadPhaseData.
     */
    public final boolean reportEnabled = DDLoadConfig.enableMetricsReport;
    public final boolean loadPhaseEnabled = DDLoadConfig.enableLoadPhaseData;

    /**
     * Logs the creation and returns a new listener, so each call yields its own baseMonitorData
     * and monitorDataByKey state.
     */
    public static DDDMetricsEventListener create() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "acefefab8d9eaa04e7cc8a21f95d8e34", 4611686018427387904L)) {
            return (DDDMetricsEventListener) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "acefefab8d9eaa04e7cc8a21f95d8e34");
        }
        DDLogger.log("DDDMetricsEventListener create");
        return new DDDMetricsEventListener();
    }

    /**
     * First step of a load: stamps loadStart, the strategy, and the resumed activity name and URI
     * from DDLoadEnvironment onto baseMonitorData. Calling it again overwrites these fields in
     * place.
     */
    @Override
    public void onLoadStrategy(DDLoadStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, changeQuickRedirect, false, "590471e6981c93eb41e9c4c218d581fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strategy}, this, changeQuickRedirect, false, "590471e6981c93eb41e9c4c218d581fd");
            return;
        }
        long loadStart = System.currentTimeMillis();

        baseMonitorData.loadStart = loadStart;
        baseMonitorData.loadStrategy = strategy;
        baseMonitorData.curResumedActivityName = DDLoadEnvironment.getCurResumedActivityName();
        baseMonitorData.curUriForActivity = DDLoadEnvironment.getCurUriForActivity();
    }

    /**
     * Appends a new RequestData holding only requestEnqueued. The later request callbacks always
     * update the last element of the list, so they refer to this entry until the next
     * onRequestStart appends another.
     */
    @Override
    public void onRequestStart(BaseLoadRequest loadRequest) {
        if (PatchProxy.isSupport(new Object[]{loadRequest}, this, changeQuickRedirect, false, "fc03e584e5e58b67091ea9f99aacb5b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest}, this, changeQuickRedirect, false, "fc03e584e5e58b67091ea9f99aacb5b9");
            return;
        }

        if (loadRequest == null) return;
        long requestEnqueued = System.currentTimeMillis();
        DDLogger.log(loadRequest.getBusiness(), "RequestEnqueued-" + loadRequest, null);
        DDDMonitorData.RequestData requestData = new DDDMonitorData.RequestData();
        requestData.requestEnqueued = requestEnqueued;

        List<DDDMonitorData.RequestData> requestDataList = baseMonitorData.requestData;
        // The list is created lazily on the first request, so requestData stays null for a load
        // that never issued one.
        if (requestDataList == null) {
            requestDataList = new ArrayList<>();
            baseMonitorData.requestData = requestDataList;
        }
        requestDataList.add(requestData);
    }

    /**
     * Stamps requestStart (not an end time) on the newest RequestData and, with reporting on,
     * emits the queue wait. Example: requestEnqueued 1000 and a call at 1120 reports 120 as
     * DDDBundleRequestEnqueued for each requested resource.
     */
    @Override
    public void onRequestEnd(BaseLoadRequest loadRequest) {
        if (PatchProxy.isSupport(new Object[]{loadRequest}, this, changeQuickRedirect, false, "f81012860904d98916f8c9ac39b5c4cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest}, this, changeQuickRedirect, false, "f81012860904d98916f8c9ac39b5c4cc");
            return;
        }
        if (loadRequest == null) return;
        long requestStart = System.currentTimeMillis();
        DDLogger.log(loadRequest.getBusiness(), "RequestStart-" + loadRequest, null);
        DDDMonitorData.RequestData requestData = CollectionUtils2.getLast(baseMonitorData.requestData);
        // No entry means onRequestStart was never called for this load; nothing is stamped or
        // reported.
        if (requestData == null) return;
        requestData.requestStart = requestStart;

        if (reportEnabled) {
            reportRequestEnqueuedCost(loadRequest, requestData);
        }
    }

    /**
     * Handles a request served from cache. It works on baseMonitorData.copy(), writes the "cache"
     * source and requestEnd into the last RequestData of that copy, and attaches the copy to every
     * non-null resource. With reporting on it sends one DDDBundleRequest metric per resource with
     * is_from_cache "1", error_code "0" and success true.
     */
    @Override
    public void onResourcesLoaded(BaseLoadRequest loadRequest, List<DDResource> resources) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, resources}, this, changeQuickRedirect, false, "77a36404ff0bc7aa374802daad8a5361", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, resources}, this, changeQuickRedirect, false, "77a36404ff0bc7aa374802daad8a5361");
            return;
        }
        if (loadRequest == null) return;
        final long requestEnd = System.currentTimeMillis();
        DDLogger.log(loadRequest.getBusiness(), "RequestResourceHitCache-" + loadRequest, null);
        // A null copy ends handling without touching any resource.
        DDDMonitorData requestMonitorData = baseMonitorData.copy();
        if (requestMonitorData == null) return;

        DDDMonitorData.RequestData requestData = CollectionUtils2.getLast(requestMonitorData.requestData);
        if (requestData == null) return;
        if (loadPhaseEnabled) {
            requestData.source = "cache";
        }
        requestData.requestEnd = requestEnd;

        // Null elements are skipped; each remaining resource receives the same requestMonitorData
        // object.
        for (DDResource resource : resources) {
            if (resource == null) continue;
            resource.setMonitorData(requestMonitorData);
            if (loadPhaseEnabled) {
                resource.setLoadPhaseData(DDLoadPhaseData.fromMonitorData(requestMonitorData));
            }

            if (reportEnabled) {
                // Extra params come from the request's DDLoadParams only when the global switch is
                // on; otherwise null is passed and reportRequestCost merges nothing.
                Map<String, String> extraReportParams = DDLoadConfig.enableExtraReportParams ? getExtraReportParams(loadRequest) : null;
                reportRequestCost(loadRequest.getStrategy(), resource.getBusiness(), resource.getName(), resource.getVersion(),
                        requestData, "1", String.valueOf(0), true, "", extraReportParams, loadRequest.getSrcUrgency());
            }
        }
    }

    /**
     * Completes a successful request. It first stamps requestEnd through onLegacyRequestEnd so the
     * cost in reportRequestCost spans requestStart to now; then, when reporting is on and a
     * RequestData exists, it maps errorCode to a source and reports one DDDBundleRequest metric
     * per entry in loadResultDetail. errorCode is the is_from_cache value chosen by the dispatch
     * helpers, e.g. "2" from dispatchPresetLoaded.
     */
    @Override
    public void onLoadFinished(BaseLoadRequest loadRequest, List<ResourceNameVersion> loadResultDetail, String errorCode) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, loadResultDetail, errorCode}, this, changeQuickRedirect, false, "af14393721304dae1accffcc4f555fc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, loadResultDetail, errorCode}, this, changeQuickRedirect, false, "af14393721304dae1accffcc4f555fc6");
            return;
        }
        // Must run before the RequestData lookup and reporting; while requestEnd is still zero,
        // reportRequestCost skips the metric.
        onLegacyRequestEnd(loadRequest);

        DDDMonitorData.RequestData requestData = CollectionUtils2.getLast(baseMonitorData.requestData);
        // Logged before the reporting checks, so the event shows in logs even when reporting is
        // off.
        DDLogger.log(loadRequest.getBusiness(), "onRequestSuccess-from " + errorCode + "-" + loadRequest, null);
        if (!reportEnabled) {
            return;
        }
        if (requestData == null) {
            return;
        }

        // Example: errorCode "0" sets source "net" and "2" sets "preset".
        if (loadPhaseEnabled) {
            requestData.source = sourceFromCode(errorCode);
        }
        for (ResourceNameVersion detail : loadResultDetail) {
            if (detail == null) return;
            Map<String, String> extraReportParams = DDLoadConfig.enableExtraReportParams ? getExtraReportParams(loadRequest) : null;
            reportRequestCost(loadRequest.getStrategy(), loadRequest.getBusiness(), detail.getName(), detail.getVersion(),
                    requestData, errorCode, String.valueOf(0), true, "", extraReportParams, loadRequest.getSrcUrgency());
        }
    }

    /**
     * Failure counterpart of onLoadFinished, with the same ordering requirement. It also takes a
     * numeric error code and the message from the exception and reports with success false.
     */
    @Override
    public void onLoadFailed(BaseLoadRequest loadRequest, List<ResourceNameVersion> loadResultDetail, Exception e, String errorCode) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, loadResultDetail, e, errorCode}, this, changeQuickRedirect, false, "652df6625aa915b935983e2d65ac2939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, loadResultDetail, e, errorCode}, this, changeQuickRedirect, false, "652df6625aa915b935983e2d65ac2939");
            return;
        }
        onLegacyRequestEnd(loadRequest);

        DDDMonitorData.RequestData requestData = CollectionUtils2.getLast(baseMonitorData.requestData);
        DDLogger.log(loadRequest.getBusiness(), "onRequestFailed-from " + errorCode + "-" + loadRequest, null);
        if (!reportEnabled) {
            return;
        }
        if (requestData == null) {
            return;
        }

        if (loadPhaseEnabled) {
            requestData.source = sourceFromCode(errorCode);
        }
        // -1 stays when e is null or is not a DDLoaderException, e.g. an IOException reports
        // error_code "-1".
        int errCode = -1;
        if (e instanceof DDLoaderException) {
            DDLoaderException loaderException = (DDLoaderException) e;
            errCode = loaderException.getErrCode();
        }
        // A null exception, or a null message, gives an errStr that reportRequestCost leaves out
        // of the params.
        String errStr = e == null ? "" : e.getMessage();
        for (ResourceNameVersion detail : loadResultDetail) {
            if (detail == null) return;
            Map<String, String> extraReportParams = DDLoadConfig.enableExtraReportParams ? getExtraReportParams(loadRequest) : null;
            reportRequestCost(loadRequest.getStrategy(), loadRequest.getBusiness(), detail.getName(), detail.getVersion(),
                    requestData, errorCode, String.valueOf(errCode), false, errStr, extraReportParams, loadRequest.getSrcUrgency());
        }
    }

    /**
     * Stamps requestEnd on the newest RequestData of baseMonitorData. It is called directly by
     * onLoadFinished and onLoadFailed and through dispatchLegacyRequestEnd; repeated calls
     * overwrite the timestamp, so the last call wins.
     */
    @Override
    public void onLegacyRequestEnd(BaseLoadRequest loadRequest) {
        if (PatchProxy.isSupport(new Object[]{loadRequest}, this, changeQuickRedirect, false, "11f0eab2b96a018411a0056f25b52fb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest}, this, changeQuickRedirect, false, "11f0eab2b96a018411a0056f25b52fb4");
            return;
        }
        if (loadRequest == null) return;
        long requestEnd = System.currentTimeMillis();
        DDLogger.log(loadRequest.getBusiness(), "onRequestEnd-" + loadRequest, null);

        DDDMonitorData.RequestData requestData = CollectionUtils2.getLast(baseMonitorData.requestData);
        if (requestData == null) return;
        requestData.requestEnd = requestEnd;
    }

    /**
     * Returns the map held by the request's DDLoadParams as it is, or null when the request or its
     * params are missing. Callers that put entries into the result therefore modify that params
     * object's map.
     */
    @Nullable
    private Map<String, String> getExtraReportParams(BaseLoadRequest loadRequest) {
        if (PatchProxy.isSupport(new Object[]{loadRequest}, this, changeQuickRedirect, false, "ae6c6d5b9c6dbf0d6a4a91a39610ee36", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{loadRequest}, this, changeQuickRedirect, false, "ae6c6d5b9c6dbf0d6a4a91a39610ee36");
        }
        if (loadRequest == null) {
            return null;
        }
        DDLoadParams params = loadRequest.getParams();
        if (params != null) {
            return params.extraReportParams;
        }
        return null;
    }

    /**
     * Opens tracking for one download task: finds or creates the record for the task's
     * name-version key, then appends a DownloadTaskMonitorData stamped with downloadTaskEnqueued.
     * The other onTask* callbacks update only the last appended entry, so a second onTaskStart for
     * the same key starts a new entry and later timestamps land there.
     */
    @Override
    public void onTaskStart(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "1d591e266a9d638760c648588ae6bd75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "1d591e266a9d638760c648588ae6bd75");
            return;
        }
        if (downloadTask == null) return;
        final long downloadTaskEnqueued = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "DownloadTaskEnqueued-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        // The first task for a key seeds its record from baseMonitorData.copy(); a null copy drops
        // the event without creating an entry.
        if (monitorData == null) {
            monitorData = this.baseMonitorData.copy();
            if (monitorData == null) return;
            monitorDataByKey.put(key, monitorData);
        }

        DDDMonitorData.DownloadTaskMonitorData downloadTaskData = new DDDMonitorData.DownloadTaskMonitorData();
        downloadTaskData.downloadTaskEnqueued = downloadTaskEnqueued;

        List<DDDMonitorData.DownloadTaskMonitorData> downloadTaskMonitorDataList = monitorData.downloadTaskData;
        if (downloadTaskMonitorDataList == null) {
            downloadTaskMonitorDataList = new ArrayList<>();
            monitorData.downloadTaskData = downloadTaskMonitorDataList;
        }
        downloadTaskMonitorDataList.add(downloadTaskData);
    }

    /**
     * Stamps downloadTaskStart on the latest task entry for the key and, with reporting on, emits
     * DDDBundleDownloadEnqueued with the time since onTaskStart. Example: enqueued at 5000 and
     * called at 5300 reports 300.
     */
    @Override
    public void onTaskCancel(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "282c05d29312573b1ce55c6f9ff761f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "282c05d29312573b1ce55c6f9ff761f1");
            return;
        }
        if (downloadTask == null) return;
        final long downloadTaskStart = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onDownloadTaskStart-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        // There is no entry when onTaskStart was not seen for this key; the event is then neither
        // stamped nor reported.
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.downloadTaskStart = downloadTaskStart;

        if (reportEnabled) {
            long cost = downloadTaskStart - downloadTaskMonitorData.downloadTaskEnqueued;
            if (DDLoadConfig.enableExtraReportParams) {
                // When the task carries its own extra params, src_urgency is put into that same
                // map object; otherwise a new HashMap is used, so src_urgency is the only extra
                // sent.
                Map<String, String> extraParams = downloadTask.extraReportParams == null ? new HashMap<String, String>() : downloadTask.extraReportParams;
                extraParams.put("src_urgency", String.valueOf(downloadTask.getSrcUrgency().getValue()));
                MetricsReporter.getInstance().report(downloadTask.business, downloadTask.resourceName, downloadTask.version,
                        "DDDBundleDownloadEnqueued", cost, extraParams);
            } else {
                MetricsReporter.getInstance().report(downloadTask.business, downloadTask.resourceName, downloadTask.version,
                        "DDDBundleDownloadEnqueued", cost, null);
            }
        }
    }

    /**
     * Stamps downloadFileStart on the latest task entry for the key; ignored without one.
     */
    @Override
    public void onTaskPrepare(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "e523d406e61917fc95a71e3c75dc7c7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "e523d406e61917fc95a71e3c75dc7c7a");
            return;
        }
        if (downloadTask == null) return;
        final long downloadFileStart = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onDownloadFileStart-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.downloadFileStart = downloadFileStart;
    }

    /**
     * Stamps downloadFileEnd and copies downloadedLength, bundleSize and taskType from the task
     * into the latest entry; applyDownloadTaskFields later lifts these three into the
     * resource-level record.
     */
    @Override
    public void onTaskRetry(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "b77aec7c8b56fc8bf5c0287acf898958", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "b77aec7c8b56fc8bf5c0287acf898958");
            return;
        }
        if (downloadTask == null) return;
        final long downloadFileEnd = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onDownloadFileEnd-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.downloadFileEnd = downloadFileEnd;
        downloadTaskMonitorData.downloadedLength = downloadTask.downloadedLength;
        downloadTaskMonitorData.bundleSize = downloadTask.bundleSize;
        downloadTaskMonitorData.taskType = downloadTask.taskType;
    }

    /**
     * Stores the download-stage MD5 cost on the latest entry when one exists, but sends
     * DDDBundleMd5Check whether or not an entry was found. md5CheckTypeCode gets true here, so a
     * "diff" task reports type "3".
     */
    @Override
    public void onTaskCompleted(DownloadTask downloadTask, long downloadMD5Cost, boolean success) {
        if (PatchProxy.isSupport(new Object[]{downloadTask, new Long(downloadMD5Cost), new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "096b8d6fc5ecc424e7d1b1ac1b74ad01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask, new Long(downloadMD5Cost), new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "096b8d6fc5ecc424e7d1b1ac1b74ad01");
            return;
        }
        if (downloadTask == null) return;
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onDownloadFileMd5Checked-" + downloadMD5Cost, null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData != null) {
            downloadTaskMonitorData.downloadMD5Cost = downloadMD5Cost;
        }

        if (reportEnabled) {
            String typeCode = md5CheckTypeCode(downloadTask.taskType, true);
            reportMd5Check(downloadTask.business, downloadTask.resourceName, downloadTask.version,
                    typeCode, downloadMD5Cost, success, downloadTask.extraReportParams, downloadTask.getSrcUrgency());
        }
    }

    /**
     * Stamps patchStart on the latest task entry; does nothing without one.
     */
    @Override
    public void onTaskWait(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "ea5d42fae903ffec8dbd1dda8bdb9de3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "ea5d42fae903ffec8dbd1dda8bdb9de3");
            return;
        }
        if (downloadTask == null) return;
        final long patchStart = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onPatchStart-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.patchStart = patchStart;
    }

    /**
     * Stamps patchEnd on the latest task entry; together with onTaskWait's patchStart it brackets
     * that stage in the stored record.
     */
    @Override
    public void onTaskRunning(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "31ff4d2afe4aeb12675fefe15e83d9dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "31ff4d2afe4aeb12675fefe15e83d9dd");
            return;
        }
        if (downloadTask == null) return;
        final long patchEnd = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onPatchEnd-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.patchEnd = patchEnd;
    }

    /**
     * Stamps unzipStart on the latest task entry; does nothing without one.
     */
    @Override
    public void onTaskSuccess(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "02ad0389ed96d25bad26b547e353c305", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "02ad0389ed96d25bad26b547e353c305");
            return;
        }
        if (downloadTask == null) return;
        final long unzipStart = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onUnzipStart-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.unzipStart = unzipStart;
    }

    /**
     * Stamps unzipEnd on the latest task entry, pairing with unzipStart from onTaskSuccess.
     */
    @Override
    public void onTaskError(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, this, changeQuickRedirect, false, "f321628a21a74166f058b0073443d2f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, this, changeQuickRedirect, false, "f321628a21a74166f058b0073443d2f5");
            return;
        }
        if (downloadTask == null) return;
        final long unzipEnd = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onUnzipEnd-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.unzipEnd = unzipEnd;
    }

    /**
     * Final-stage counterpart of onTaskCompleted: stores finalMD5Cost when an entry exists and
     * reports regardless. md5CheckTypeCode gets false, so a "diff" task reports "4" and a "full"
     * task "0".
     */
    @Override
    public void onTaskTimeout(DownloadTask downloadTask, long finalMD5Cost, boolean success) {
        if (PatchProxy.isSupport(new Object[]{downloadTask, new Long(finalMD5Cost), new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1bde71fa9e3af81838ccfd164d79be79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask, new Long(finalMD5Cost), new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1bde71fa9e3af81838ccfd164d79be79");
            return;
        }
        if (downloadTask == null) return;
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onFinalMd5Checked-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData != null) {
            downloadTaskMonitorData.finalMD5Cost = finalMD5Cost;
        }

        if (reportEnabled) {
            String typeCode = md5CheckTypeCode(downloadTask.taskType, false);
            reportMd5Check(downloadTask.business, downloadTask.resourceName, downloadTask.version,
                    typeCode, finalMD5Cost, success, downloadTask.extraReportParams, downloadTask.getSrcUrgency());
        }
    }

    /**
     * Closes the latest task entry by stamping downloadTaskEnd and storing the code, message and
     * taskType. computeCosts reads downloadTaskEnd of the last entry to measure the whole
     * download.
     */
    @Override
    public void onTaskFailed(DownloadTask downloadTask, int code, String message) {
        if (PatchProxy.isSupport(new Object[]{downloadTask, new Integer(code), message}, this, changeQuickRedirect, false, "a4c2d67d095fd46c0497dde9876cb32f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask, new Integer(code), message}, this, changeQuickRedirect, false, "a4c2d67d095fd46c0497dde9876cb32f");
            return;
        }
        if (downloadTask == null) return;
        final long downloadTaskEnd = System.currentTimeMillis();
        final String key = buildResourceKey(downloadTask.resourceName, downloadTask.version);
        DDLogger.log(key, "onDownloadTaskEnd-", null);

        DDDMonitorData monitorData = monitorDataByKey.get(key);
        DDDMonitorData.DownloadTaskMonitorData downloadTaskMonitorData = findDownloadTaskData(monitorData);
        if (downloadTaskMonitorData == null) return;
        downloadTaskMonitorData.downloadTaskEnd = downloadTaskEnd;
        downloadTaskMonitorData.code = code;
        downloadTaskMonitorData.message = message;
        downloadTaskMonitorData.taskType = downloadTask.taskType;
    }

    /**
     * Finishes the record for a resource that loaded. It prefers the record already attached to
     * the resource, which onResourcesLoaded sets for cache hits, and otherwise uses the per-key
     * record from the download callbacks. It stamps loadEnd and code 0, lifts download-task
     * fields, derives costs and labels the source, then re-attaches the record and, if enabled,
     * its DDLoadPhaseData.
     */
    @Override
    public void onResourceReady(DDResource resource) {
        final long loadEnd = System.currentTimeMillis();
        if (resource == null) return;

        DDDMonitorData monitorData = resource.getMonitorData();
        final String key = buildResourceKey(resource.getName(), resource.getVersion());
        if (monitorData == null) {
            monitorData = monitorDataByKey.get(key);
        }
        // A resource with neither an attached record nor a per-key record is left untouched.
        if (monitorData == null) return;

        monitorData.loadEnd = loadEnd;
        monitorData.code = 0;
        applyDownloadTaskFields(monitorData);
        computeCosts(monitorData);
        // isFromNet is checked first, so a resource that is both from net and preset is labelled
        // "net"; downloadType is still set to "preset" for any preset resource.
        monitorData.source = resource.isFromNet() ? "net" : (resource.isPreset() ? "preset" : "cached");
        if (resource.isPreset()) {
            monitorData.downloadType = "preset";
        }

        // Re-attaching matters when the record came from monitorDataByKey; for a record that was
        // already attached it sets the same object again.
        resource.setMonitorData(monitorData);
        if (loadPhaseEnabled) {
            resource.setLoadPhaseData(DDLoadPhaseData.fromMonitorData(monitorData));
        }
        DDLogger.log(key, "onLoadSuccess", null);
    }

    /**
     * Builds the record returned for a finished load. When success is true, e is null, or e yields
     * no key, it returns a plain copy of baseMonitorData stamped with loadEnd. Otherwise it
     * completes the per-key record, or a new copy when none exists, in the way onResourceReady
     * does but without setting code or source, and attaches load phase data to a
     * DDLoaderException.
     */
    @Override
    public DDDMonitorData buildMonitorData(boolean success, Exception e) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, false, "b41d2d132646ea8be0ffc09e34251065", 4611686018427387904L)) {
            return (DDDMonitorData) PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), e}, this, changeQuickRedirect, false, "b41d2d132646ea8be0ffc09e34251065");
        }
        // Stamped on every path, so a non-null result always carries loadEnd.
        final long loadEnd = System.currentTimeMillis();

        final String key = resourceKeyOf(e);
        // Capacity 1, since the map only carries the monitorData entry for the log call.
        Map<String, Object> map = new HashMap<String, Object>(1);
        if (success || e == null || TextUtils.isEmpty(key)) {
            DDDMonitorData monitorData = this.baseMonitorData.copy();
            if (monitorData != null) {
                monitorData.loadEnd = loadEnd;
                map.put("monitorData", monitorData);
            }
            // Logged even when the copy is null; the map is then empty and null is returned.
            DDLogger.log(key, "onLoadFail no Res", map);
            return monitorData;
        }

        // The per-key record is updated in place, so the returned object is the same one held in
        // monitorDataByKey.
        DDDMonitorData monitorData = monitorDataByKey.get(key);
        if (monitorData == null) {
            monitorData = baseMonitorData.copy();
            if (monitorData == null) return null;
        }

        monitorData.loadEnd = loadEnd;
        applyDownloadTaskFields(monitorData);
        computeCosts(monitorData);
        // Only a DDLoaderException can carry phase data; other exceptions get the record only
        // through the return value.
        if (loadPhaseEnabled && (e instanceof DDLoaderException)) {
            DDLoaderException loaderException = (DDLoaderException) e;
            loaderException.setLoadPhaseData(DDLoadPhaseData.fromMonitorData(monitorData));
        }

        map.put("monitorData", monitorData);
        DDLogger.log(key, "onLoadFail", map);
        return monitorData;
    }

    /**
     * Returns the newest DownloadTaskMonitorData of the record, or null for a null record. Every
     * onTask* update after creation goes through here, so only the last entry of the list is ever
     * written.
     */
    @Nullable
    private DDDMonitorData.DownloadTaskMonitorData findDownloadTaskData(DDDMonitorData monitorData) {
        if (PatchProxy.isSupport(new Object[]{monitorData}, this, changeQuickRedirect, false, "7a42d8e3a4510086ac863242cefab7ba", 4611686018427387904L)) {
            return (DDDMonitorData.DownloadTaskMonitorData) PatchProxy.accessDispatch(new Object[]{monitorData}, this, changeQuickRedirect, false, "7a42d8e3a4510086ac863242cefab7ba");
        }
        if (monitorData == null) return null;
        return CollectionUtils2.getLast(monitorData.downloadTaskData);
    }

    /**
     * Copy download task fields (type, size, length) from the last download task datum
     * into the given monitor data.
     */
    private void applyDownloadTaskFields(DDDMonitorData monitorData) {
        if (PatchProxy.isSupport(new Object[]{monitorData}, this, changeQuickRedirect, false, "e024554cfee42938179754941d00c2f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{monitorData}, this, changeQuickRedirect, false, "e024554cfee42938179754941d00c2f0");
            return;
        }
        // Values come from the last entry only; earlier entries for the same key contribute
        // nothing, and the fields stay unchanged when no task was recorded.
        if (monitorData == null) return;
        DDDMonitorData.DownloadTaskMonitorData downloadTaskData = findDownloadTaskData(monitorData);
        if (downloadTaskData == null) return;
        monitorData.downloadType = downloadTaskData.taskType;
        monitorData.downloadLengthForSuccess = downloadTaskData.downloadedLength;
        monitorData.bundleSize = downloadTaskData.bundleSize;
    }

    /**
     * Compute requestCost (first request enqueued -> last request end) and downloadTaskCost
     * (first task enqueued -> last task end).
     */
    private void computeCosts(DDDMonitorData monitorData) {
        if (PatchProxy.isSupport(new Object[]{monitorData}, this, changeQuickRedirect, false, "c1bc7df90238108e44b954adec27b25a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{monitorData}, this, changeQuickRedirect, false, "c1bc7df90238108e44b954adec27b25a");
            return;
        }
        if (monitorData == null) return;

        List<DDDMonitorData.RequestData> requestDataList = monitorData.requestData;
        DDDMonitorData.RequestData firstRequestData = CollectionUtils2.getFirst(requestDataList);
        DDDMonitorData.RequestData lastRequestData = CollectionUtils2.getLast(requestDataList);
        if (firstRequestData != null && lastRequestData != null) {
            // Example: the first request enqueued at 1000 and the last request ended at 1450 gives
            // requestCost 450; with one request, first and last are the same entry.
            monitorData.requestCost = lastRequestData.requestEnd - firstRequestData.requestEnqueued;
        }

        List<DDDMonitorData.DownloadTaskMonitorData> downloadTaskDataList = monitorData.downloadTaskData;
        DDDMonitorData.DownloadTaskMonitorData firstTaskData = CollectionUtils2.getFirst(downloadTaskDataList);
        DDDMonitorData.DownloadTaskMonitorData lastTaskData = CollectionUtils2.getLast(downloadTaskDataList);
        if (firstTaskData != null && lastTaskData != null) {
            // Example: the first task enqueued at 2000 and the last task ended at 2900 gives
            // downloadTaskCost 900, which includes any gap between tasks.
            monitorData.downloadTaskCost = lastTaskData.downloadTaskEnd - firstTaskData.downloadTaskEnqueued;
        }
    }

    /**
     * 获取key
     */
    @NonNull
    private String resourceKeyOf(Exception e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "43b34d5ff4c65a76266e17073e4957b7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "43b34d5ff4c65a76266e17073e4957b7");
        }
        // Only a DDLoaderException carries a resource name and version. Any other exception, or
        // one with either value empty, yields "", which sends buildMonitorData down its
        // no-resource path.
        if (e == null) return "";
        String name = "", version = "";
        if (e instanceof DDLoaderException) {
            DDLoaderException loaderException = (DDLoaderException) e;
            name = loaderException.getResourceName();
            version = loaderException.getVersion();
        }

        String key = "";
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(version)) {
            key = buildResourceKey(name, version);
        }
        return key;
    }

    /**
     * Joins name and version with a hyphen, e.g. ("foo", "1.2") gives "foo-1.2". Every map lookup
     * and log tag in this class uses this form, so the download and ready callbacks meet only when
     * they pass the same name and version; a null part appears as "null" through string
     * concatenation.
     */
    private String buildResourceKey(String resourceName, String version) {
        if (PatchProxy.isSupport(new Object[]{resourceName, version}, this, changeQuickRedirect, false, "316179a9a21ac65a5176cb1ed6d259ca", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{resourceName, version}, this, changeQuickRedirect, false, "316179a9a21ac65a5176cb1ed6d259ca");
        }
        return resourceName + "-" + version;
    }

    /**
     * Maps the is_from_cache code to the source name.
     */
    private String sourceFromCode(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "44f8af2c058dc41be9406ead4349eb6f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "44f8af2c058dc41be9406ead4349eb6f");
        }
        // Example: "1" gives "cache"; null, empty or any other string, such as "3", gives "".
        if (TextUtils.isEmpty(code)) return "";
        // The case labels compile because the ReportKeys fields are compile-time constant strings.
        switch (code) {
            case ReportKeys.codeZero:
                return "net";
            case ReportKeys.codeOne:
                return "cache";
            case ReportKeys.codeTwo:
                return "preset";
        }
        return "";
    }

    /**
     * Holds the metric parameter keys and the code strings written as their values. Each field is
     * a static final String literal, which lets sourceFromCode use them as switch labels. The Alt
     * constants hold the same strings as codeZero to codeTwo.
     */
    private static final class ReportKeys {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String modeKey = "mode";
        public static final String codeZero = "0";
        public static final String codeOne = "1";
        public static final String codeTwo = "2";
        public static final String isFromCacheKey = "is_from_cache";
        public static final String successKey = "success";
        public static final String md5CheckTypeKey = "md5_check_type";
        public static final String codeZeroAlt = "0";
        public static final String codeOneAlt = "1";
        public static final String codeTwoAlt = "2";
        public static final String codeThree = "3";
        public static final String codeFour = "4";
        public static final String codeFive = "5";
        public static final String codeSix = "6";

        public ReportKeys() {}
    }

    /**
     * Like each static dispatch helper here, it reads the listener attached to the request and
     * forwards the event. A null request or a request without a listener makes the call do
     * nothing, so callers need not check whether metrics are attached.
     */
    public static void dispatchRequestStart(BaseLoadRequest loadRequest) {
        if (PatchProxy.isSupport(new Object[]{loadRequest}, null, changeQuickRedirect, true, "499a3d6b685973082457fc8d7a32652e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest}, null, changeQuickRedirect, true, "499a3d6b685973082457fc8d7a32652e");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            loadListener.onRequestStart(loadRequest);
        }
    }

    /**
     * Forwards to onRequestEnd, which in this class stamps requestStart and may report the queue
     * wait.
     */
    public static void dispatchRequestEnd(BaseLoadRequest loadRequest) {
        if (PatchProxy.isSupport(new Object[]{loadRequest}, null, changeQuickRedirect, true, "9e82b065bb7d63522305449ff15400aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest}, null, changeQuickRedirect, true, "9e82b065bb7d63522305449ff15400aa");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            loadListener.onRequestEnd(loadRequest);
        }
    }

    /**
     * Forwards to onLegacyRequestEnd, which stamps requestEnd without reporting.
     */
    public static void dispatchLegacyRequestEnd(BaseLoadRequest loadRequest) {
        if (PatchProxy.isSupport(new Object[]{loadRequest}, null, changeQuickRedirect, true, "3fbf3efa6057cf8c822a779936e0e75f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest}, null, changeQuickRedirect, true, "3fbf3efa6057cf8c822a779936e0e75f");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            loadListener.onLegacyRequestEnd(loadRequest);
        }
    }

    /**
     * The boolean is passed on as the is_from_cache code, not as a success flag: true sends "1"
     * and false sends "0" to onLoadFinished.
     */
    public static void dispatchLoadFinished(BaseLoadRequest loadRequest, List<ResourceNameVersion> loadResultDetail, boolean success) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, loadResultDetail, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "87847a1b736508d3f780e05c9683ca3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, loadResultDetail, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "87847a1b736508d3f780e05c9683ca3a");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            String code = success ? ReportKeys.codeOne : ReportKeys.codeZero;//is from cache
            loadListener.onLoadFinished(loadRequest, loadResultDetail, code);
        }
    }

    /**
     * A preset outcome always carries code "2". A list that CollectionUtils2 treats as empty is
     * reported as a failure of every requested resource with a DDLoaderException of code 9;
     * otherwise each non-null resource becomes a ResourceNameVersion and the load is reported as
     * finished.
     */
    public static void dispatchPresetLoaded(BaseLoadRequest loadRequest, List<DDResource> resources) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, resources}, null, changeQuickRedirect, true, "2311429a2089e84c588afed85df0becd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, resources}, null, changeQuickRedirect, true, "2311429a2089e84c588afed85df0becd");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            if (CollectionUtils2.isEmpty(resources)) {
                loadListener.onLoadFailed(loadRequest, loadRequest.getRequestedResourceNameVersion(),
                        new DDLoaderException((short) 9, "had not preset resource"),
                        ReportKeys.codeTwo);
            } else {
                List<ResourceNameVersion> detailList = new ArrayList<>();
                for (DDResource resource : resources) {
                    if (resource == null) continue;
                    detailList.add(new ResourceNameVersion(resource.getName(), resource.getVersion()));
                }
                loadListener.onLoadFinished(loadRequest, detailList, ReportKeys.codeTwo);
            }
        }
    }

    /**
     * Turns each local resource name into a ResourceNameVersion with an empty version and reports
     * a failure with code "1" and a DDLoaderException of code 9.
     */
    public static void dispatchLocalNamesNotMatched(BaseLoadRequest loadRequest, Set<String> local) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, local}, null, changeQuickRedirect, true, "67d3ee38c8a1325a13713f458da39e23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, local}, null, changeQuickRedirect, true, "67d3ee38c8a1325a13713f458da39e23");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            List<ResourceNameVersion> detailList = new ArrayList<>();
            for (String resourceName: local) {
                detailList.add(new ResourceNameVersion(resourceName, ""));
            }
            loadListener.onLoadFailed(loadRequest, detailList,
                    new DDLoaderException((short) 9, "local not matched"),
                    ReportKeys.codeOne);
        }
    }

    /**
     * Sends the same failure report as dispatchLocalNamesNotMatched, but the caller already
     * supplies names with versions.
     */
    public static void dispatchLocalVersionsNotMatched(BaseLoadRequest loadRequest, List<ResourceNameVersion> resources) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, resources}, null, changeQuickRedirect, true, "ce63cbaa2db11e48b6fe488d85f35179", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, resources}, null, changeQuickRedirect, true, "ce63cbaa2db11e48b6fe488d85f35179");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            loadListener.onLoadFailed(loadRequest, resources,
                    new DDLoaderException((short) 9, "local not matched"),
                    ReportKeys.codeOne);
        }
    }

    /**
     * Uses the same mapping as dispatchLoadFinished: true sends is_from_cache "1" and false "0",
     * whatever the outcome.
     */
    public static void dispatchLoadFailed(BaseLoadRequest loadRequest, List<ResourceNameVersion> loadResultDetail, Exception e, boolean success) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, loadResultDetail, e, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "217f8225d796badaf049f5fd9656034b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, loadResultDetail, e, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "217f8225d796badaf049f5fd9656034b");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            String code = success ? ReportKeys.codeOne : ReportKeys.codeZero;//is from cache
            loadListener.onLoadFailed(loadRequest, loadResultDetail, e, code);
        }
    }

    /**
     * Forwards cache hits, for which this class attaches a record to each resource.
     */
    public static void dispatchResourcesLoaded(BaseLoadRequest loadRequest, List<DDResource> resources) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, resources}, null, changeQuickRedirect, true, "e3cd2c5cdc358323bc9c77781e0f7d43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, resources}, null, changeQuickRedirect, true, "e3cd2c5cdc358323bc9c77781e0f7d43");
            return;
        }
        if (loadRequest == null) return;
        LoadListener loadListener = loadRequest.getEventListener();
        if (loadListener != null) {
            loadListener.onResourcesLoaded(loadRequest, resources);
        }
    }

    /**
     * Download tasks carry their listener in the eventListener field instead of a getter, but
     * routing otherwise matches the request helpers.
     */
    public static void dispatchTaskStart(DownloadTask downloadTask) {
        if (PatchProxy.isSupport(new Object[]{downloadTask}, null, changeQuickRedirect, true, "a404729a9d30b33fc306d4d00d8aac1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadTask}, null, changeQuickRedirect, true, "a404729a9d30b33fc306d4d00d8aac1a");
            return;
        }
        if (downloadTask == null) return;
        LoadListener loadListener = downloadTask.eventListener;
        if (loadListener != null) {
            loadListener.onTaskStart(downloadTask);
        }
    }

    private boolean isReportEnabled() {
        return reportEnabled;
    }

    /**
     * True only for an instance of this class built while DDLoadConfig.enableMetricsReport was
     * true. Any other listener type, or null, gives false, so static reporters skip listeners that
     * do not collect metrics.
     */
    public static boolean isReportEnabledFor(LoadListener loadListener) {
        if (PatchProxy.isSupport(new Object[]{loadListener}, null, changeQuickRedirect, true, "fb6cd95a53d40f8e76b2d47af82ee958", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{loadListener}, null, changeQuickRedirect, true, "fb6cd95a53d40f8e76b2d47af82ee958");
        }
        if (loadListener instanceof DDDMetricsEventListener) {
            return ((DDDMetricsEventListener) loadListener).isReportEnabled();
        }
        return false;
    }

    /**
     * Sends one DDDBundleRequestEnqueued metric per requested resource, all with the same cost,
     * requestStart minus requestEnqueued.
     */
    private void reportRequestEnqueuedCost(@NonNull BaseLoadRequest loadRequest, @NonNull DDDMonitorData.RequestData requestMonitorData) {
        if (PatchProxy.isSupport(new Object[]{loadRequest, requestMonitorData}, this, changeQuickRedirect, false, "31d20ee5c9fe4fe799f1a75f99bab4dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadRequest, requestMonitorData}, this, changeQuickRedirect, false, "31d20ee5c9fe4fe799f1a75f99bab4dc");
            return;
        }
        // Both timestamps must be positive; a zero means the matching callback has not run, and no
        // metric is sent.
        if (requestMonitorData.requestEnqueued <= 0 || requestMonitorData.requestStart <= 0) return;
        long cost = requestMonitorData.requestStart - requestMonitorData.requestEnqueued;
        //需要上报多个资源情况
        for (ResourceNameVersion detail : loadRequest.getRequestedResourceNameVersion()) {
            if (detail == null) continue;
            Map<String, String> extraReportParams = DDLoadConfig.enableExtraReportParams ? getExtraReportParams(loadRequest) : null;

            // src_urgency is added only when an extra map exists, and it goes into the map
            // returned by getExtraReportParams, which is the request params' own map. With extras
            // disabled the metric carries no parameters.
            if (extraReportParams != null) {
                extraReportParams.put("src_urgency", String.valueOf(loadRequest.getSrcUrgency().getValue()));
            }
            MetricsReporter.getInstance().report(loadRequest.getBusiness(), detail.getName(), detail.getVersion(),
                    "DDDBundleRequestEnqueued", cost, extraReportParams);
        }
    }


    // errorCode is the is_from_cache value: 0 network, 1 cache, 2 preset
    private void reportRequestCost(DDLoadStrategy mode, String business, String name, String version,
                                   @NonNull DDDMonitorData.RequestData requestMonitorData,
                                   String errorCode,
                                   String errorCodeDetail,
                                   boolean success,
                                   String errStr,
                                   Map<String, String> extraReportParams,
                                   DDLoadParams.SrcUrgency srcUrgency) {
        if (PatchProxy.isSupport(new Object[]{mode, business, name, version, requestMonitorData, errorCode, errorCodeDetail, new Byte(success ? (byte) 1 : (byte) 0), errStr, extraReportParams, srcUrgency}, this, changeQuickRedirect, false, "440ad704255c265ea7d66841c4392a02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode, business, name, version, requestMonitorData, errorCode, errorCodeDetail, new Byte(success ? (byte) 1 : (byte) 0), errStr, extraReportParams, srcUrgency}, this, changeQuickRedirect, false, "440ad704255c265ea7d66841c4392a02");
            return;
        }
        // Skips the metric unless both onRequestEnd (requestStart) and onLegacyRequestEnd
        // (requestEnd) have stamped this entry.
        if (requestMonitorData.requestStart <= 0 || requestMonitorData.requestEnd <= 0) return;

        Map<String, String> reportParams = new HashMap<>();
        reportParams.put(ReportKeys.modeKey, mode.name());
        reportParams.put(ReportKeys.isFromCacheKey, errorCode);
        reportParams.put("error_code", errorCodeDetail);
        reportParams.put(ReportKeys.successKey, success ? ReportKeys.codeOne : ReportKeys.codeZero);

        if (!TextUtils.isEmpty(errStr)) {
            reportParams.put("errStr", errStr);
        }

        // Example: requestStart 2000 and requestEnd 2350 report 350; a cache hit through
        // onResourcesLoaded sends is_from_cache "1", error_code "0" and success "1".
        long cost = requestMonitorData.requestEnd - requestMonitorData.requestStart;

        if (DDLoadConfig.enableExtraReportParams) {
            reportParams = MetricsReporter.mergeParams(reportParams, extraReportParams);
        }
        // Put after the merge, so src_urgency in the final map is this value even when the extras
        // held one.
        if (srcUrgency != null) {
            reportParams.put("src_urgency", String.valueOf(srcUrgency.getValue()));
        }
        MetricsReporter.getInstance().report(business, name, version, "DDDBundleRequest", cost, reportParams);
    }


    /**
     * Builds md5_check_type and success "1" or "0", merges the task's extra map when enabled, adds
     * src_urgency, and sends the check duration as the DDDBundleMd5Check value.
     */
    private void reportMd5Check(String business, String name, String version,
                                String md5CheckType, long md5CheckCost, boolean success,
                                Map<String, String> extraReportParams,
                                DDLoadParams.SrcUrgency srcUrgency) {
        if (PatchProxy.isSupport(new Object[]{business, name, version, md5CheckType, new Long(md5CheckCost), new Byte(success ? (byte) 1 : (byte) 0), extraReportParams, srcUrgency}, this, changeQuickRedirect, false, "c88e767fbd6883e9dba4713ff9f30737", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{business, name, version, md5CheckType, new Long(md5CheckCost), new Byte(success ? (byte) 1 : (byte) 0), extraReportParams, srcUrgency}, this, changeQuickRedirect, false, "c88e767fbd6883e9dba4713ff9f30737");
            return;
        }
        Map<String, String> reportParams = new HashMap<>();

        reportParams.put(ReportKeys.md5CheckTypeKey, md5CheckType);
        reportParams.put(ReportKeys.successKey, success ? ReportKeys.codeOne : ReportKeys.codeZero);

        if (DDLoadConfig.enableExtraReportParams) {
            reportParams = MetricsReporter.mergeParams(reportParams, extraReportParams);
        }
        if (srcUrgency != null) {
            reportParams.put("src_urgency", String.valueOf(srcUrgency.getValue()));
        }
        MetricsReporter.getInstance().report(business, name, version, "DDDBundleMd5Check", md5CheckCost, reportParams);
    }

    /**
     * Being static, it takes the listener as an argument and first asks isReportEnabledFor, so
     * nothing is sent unless that listener is an enabled instance of this class. callbackCost is
     * the metric value, while callbackExecCost travels only as a string parameter.
     */
    public static void reportVisitCallback(LoadListener loadListener, 
                                     com.meituan.met.mercury.load.core.DDLoadStrategy mode, String business, String name, String version, 
                                     long callbackCost, long callbackExecCost,
                                     Map<String, String> extraReportParams,
                                     DDLoadParams.SrcUrgency srcUrgency) {
        if (PatchProxy.isSupport(new Object[]{loadListener, mode, business, name, version, new Long(callbackCost), new Long(callbackExecCost), extraReportParams, srcUrgency}, null, changeQuickRedirect, true, "0f9a2ff36703325740323cd6575682a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadListener, mode, business, name, version, new Long(callbackCost), new Long(callbackExecCost), extraReportParams, srcUrgency}, null, changeQuickRedirect, true, "0f9a2ff36703325740323cd6575682a8");
            return;
        }
        if (!isReportEnabledFor(loadListener)) {
            return;
        }

        Map<String, String> reportParams = new HashMap<>();
        reportParams.put(ReportKeys.modeKey, mode.name());
        reportParams.put("callbackExecCost", String.valueOf(callbackExecCost));

        if (DDLoadConfig.enableExtraReportParams) {
            reportParams = MetricsReporter.mergeParams(reportParams, extraReportParams);
        }
        if (srcUrgency != null) {
            reportParams.put("src_urgency", String.valueOf(srcUrgency.getValue()));
        }
        MetricsReporter.getInstance().report(business, name, version, "DDDBundleVisitCallback", callbackCost, reportParams);
    }

    /**
     * 获取当前md5校验的类型(md5_check_type)
     */
    private static String md5CheckTypeCode(String type, boolean isDownloadCheckType) {
        if (PatchProxy.isSupport(new Object[]{type, new Byte(isDownloadCheckType ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d14ffcc235a5265a080ec84ffd519a8b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type, new Byte(isDownloadCheckType ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d14ffcc235a5265a080ec84ffd519a8b");
        }
        // Each compression type maps to a pair of codes, the first for the download-stage check
        // (isDownloadCheckType true) and the second for the final check: xzip 1/2, diff 3/4, br
        // 5/6. Preload variants share their base type's codes, full uses "0" for both, and any
        // other type gives "-1".
        switch (type) {
            case "xzip":
            case "preloadXzip":
                return isDownloadCheckType ? ReportKeys.codeOne : ReportKeys.codeTwo;
            case "diff":
            case "preloadDiff":
                return isDownloadCheckType ? ReportKeys.codeThree : ReportKeys.codeFour;
            case "br":
            case "preloadBr":
                return isDownloadCheckType ? ReportKeys.codeFive : ReportKeys.codeSix;
            case "full":
            case "preloadFull":
                return ReportKeys.codeZero;
        }
        return "-1";
    }
}
