/*
 * Defines the callbacks a resource load reports to: request-level events, from start and strategy
 * through loaded or ready resources to finish or failure with the retained resource list. It also
 * covers per-DownloadTask events from prepare to completion.
 */
package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.bean.DDDMonitorData;
import com.meituan.met.mercury.load.bean.ResourceNameVersion;
import com.meituan.met.mercury.load.repository.BaseLoadRequest;
import com.meituan.met.mercury.load.repository.task.DownloadTask;

import java.util.List;

public interface LoadListener {

    /**
     * Unlike the other members, this returns a value: monitoring data built from whether resources
     * loaded and the failure cause.
     */
    DDDMonitorData buildMonitorData(boolean isResourcesLoadedParam, Exception cause);
    void onLoadFinished(BaseLoadRequest loadRequest,
            List<ResourceNameVersion> retainedResourceList, String message);
    void onLoadFailed(BaseLoadRequest loadRequest,
            List<ResourceNameVersion> retainedResourceList, Exception e, String message);
    void onResourcesLoaded(BaseLoadRequest loadRequest, List<DDResource> resourceList);
    void onResourceReady(DDResource resource);
    @Deprecated
    void onLegacyRequestEnd(BaseLoadRequest loadRequest);
    void onRequestStart(BaseLoadRequest request);
    void onRequestEnd(BaseLoadRequest request);
    void onLoadStrategy(DDLoadStrategy loadStrategy);

    void onTaskPrepare(DownloadTask task);
    void onTaskRetry(DownloadTask task);
    void onTaskFailed(DownloadTask task, int retries, String errorMessage);
    void onTaskCancel(DownloadTask task);
    void onTaskWait(DownloadTask task);
    void onTaskRunning(DownloadTask task);
    void onTaskSuccess(DownloadTask task);
    /**
     * Timeout and completion both report the total time spent and whether the download counted as
     * slow.
     */
    void onTaskTimeout(DownloadTask task, long totalTimeCost, boolean isDownloadSlow);
    void onTaskError(DownloadTask task);
    void onTaskCompleted(DownloadTask task, long totalTimeCost, boolean isDownloadSlow);
    void onTaskStart(DownloadTask task);
}
