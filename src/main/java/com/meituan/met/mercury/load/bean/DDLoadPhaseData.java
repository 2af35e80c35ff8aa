/*
 * Turns a DDDMonitorData's raw timestamps into durations for reporting. The result has a total
 * load time, a request summary and a download-task summary, and each summary holds per-entry
 * details plus their sums. fromMonitorData builds the whole tree. It copies each source list
 * before iterating and leaves a summary null when its source list is null or empty. toJson
 * serializes the result through JsonUtils2 and returns the exception text on failure.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.JsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DDLoadPhaseData {

    /**
     * Source label constants. fromMonitorData does not use them; it copies RequestData.source as
     * is.
     */
    public static final String SOURCE_CACHE = "cache";
    public static final String SOURCE_PRESET = "preset";
    public static final String SOURCE_NET = "net";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * loadEnd minus loadStart of the monitor data. If loadEnd is still 0, the value comes out
     * negative.
     */
    public long loadTime;
    public RequestPhaseData requestData;
    public DownloadTaskData downloadTaskData;

    @Nullable
    public static DDLoadPhaseData fromMonitorData(DDDMonitorData monitorData) {
        if (PatchProxy.isSupport(new Object[]{monitorData}, null, changeQuickRedirect, true, "9e3fb804dcd2dac883a9d26721dbcf98", 4611686018427387904L)) {
            return (DDLoadPhaseData) PatchProxy.accessDispatch(new Object[]{monitorData}, null, changeQuickRedirect, true, "9e3fb804dcd2dac883a9d26721dbcf98");
        }
        // A null input gives null, not an empty object.
        if (monitorData == null) {
            return null;
        }
        DDLoadPhaseData data = new DDLoadPhaseData();
        // Example: loadStart 1000 and loadEnd 1250 give loadTime 250.
        data.loadTime = monitorData.loadEnd - monitorData.loadStart;

        if (monitorData.requestData != null && !monitorData.requestData.isEmpty()) {
            RequestPhaseData rd = new RequestPhaseData();
            // Iterates over a copy of the list rather than the monitor data's own list.
            List<DDDMonitorData.RequestData> requestData = new ArrayList<>(monitorData.requestData);
            rd.details = new ArrayList<>(requestData.size());
            long requestTime = 0;
            long queueTime = 0;
            // Entries are read without a null check, so a null entry ends the call with a
            // NullPointerException. Lists produced by DDDMonitorData.clone contain no nulls.
            for (DDDMonitorData.RequestData originRD : requestData) {
                RequestPhaseData.RequestDetails rds = new RequestPhaseData.RequestDetails();
                // Example: enqueued 100, start 130 and end 180 give queue time 30 and request time
                // 50. Two such entries make the summary sums 60 and 100.
                rds.requestTime = originRD.requestEnd - originRD.requestStart;
                rds.requestEnqueuedTime = originRD.requestStart - originRD.requestEnqueued;
                rds.source = originRD.source;
                requestTime += rds.requestTime;
                queueTime += rds.requestEnqueuedTime;
                rd.details.add(rds);
            }
            rd.requestTime = requestTime;
            rd.requestEnqueuedTime = queueTime;
            data.requestData = rd;
        }

        if (monitorData.downloadTaskData != null && !monitorData.downloadTaskData.isEmpty()) {
            DownloadTaskData dtd = new DownloadTaskData();
            List<DDDMonitorData.DownloadTaskMonitorData> downloadTaskData = new ArrayList<>(monitorData.downloadTaskData);
            dtd.details = new ArrayList<>(downloadTaskData.size());
            long downloadTime = 0;
            long downloadQueueTime = 0;
            long downloadMD5 = 0;
            long opTime = 0;
            long originMD5 = 0;
            for (DDDMonitorData.DownloadTaskMonitorData originDTD : downloadTaskData) {
                DownloadTaskData.DownloadDetails dds = new DownloadTaskData.DownloadDetails();
                // Queue time is task start minus enqueue, and download time is file end minus file
                // start. The MD5 costs are copied as they are.
                dds.downloadEnqueuedTime = originDTD.downloadTaskStart - originDTD.downloadTaskEnqueued;
                dds.downloadTime = originDTD.downloadFileEnd - originDTD.downloadFileStart;
                dds.downloadMD5Check = originDTD.downloadMD5Cost;
                dds.originMD5Check = originDTD.finalMD5Cost;
                dds.downloadType = originDTD.taskType;
                dds.downloadSize = originDTD.downloadedLength;
                dds.bundleSize = originDTD.bundleSize;
                // A null taskType is replaced by an empty string because a switch on a null String
                // throws NullPointerException. br, xzip and their preload forms take unzip time,
                // and diff and preloadDiff take patch time. Any other type leaves processingTime
                // at 0, which adds nothing to the sum.
                switch (originDTD.taskType == null ? "" : originDTD.taskType) {
                    case "br":
                    case "preloadBr":
                    case "xzip":
                    case "preloadXzip":
                        dds.processingTime = originDTD.unzipEnd - originDTD.unzipStart;
                        break;
                    case "diff":
                    case "preloadDiff":
                        dds.processingTime = originDTD.patchEnd - originDTD.patchStart;
                        break;
                }
                // Sums the five durations across tasks. downloadSize and bundleSize stay only in
                // the details and are not summed.
                downloadQueueTime += dds.downloadEnqueuedTime;
                downloadTime += dds.downloadTime;
                downloadMD5 += dds.downloadMD5Check;
                opTime += dds.processingTime;
                originMD5 += dds.originMD5Check;
                dtd.details.add(dds);
            }
            dtd.downloadEnqueuedTime = downloadQueueTime;
            dtd.downloadTime = downloadTime;
            dtd.downloadMD5Check = downloadMD5;
            dtd.processingTime = opTime;
            dtd.originMD5Check = originMD5;
            data.downloadTaskData = dtd;
        }
        return data;
    }

    /**
     * Request summary: requestEnqueuedTime and requestTime are sums over all entries, and details
     * keeps one record per entry in the original list order.
     */
    public static final class RequestPhaseData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long requestEnqueuedTime;
        public long requestTime;

        public List<RequestDetails> details;

        public static final class RequestDetails {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String source;
            public long requestEnqueuedTime;
            public long requestTime;

            @Override
            public final String toString() {
                return "Details{" +
                        "source='" + source + '\'' +
                        ", requestEnqueuedTime=" + requestEnqueuedTime +
                        ", requestTime=" + requestTime +
                        '}';
            }
        }

        @Override
        public final String toString() {
            return "RequestData{" +
                    "requestEnqueuedTime=" + requestEnqueuedTime +
                    ", requestTime=" + requestTime +
                    ", details=" + details +
                    '}';
        }
    }

    /**
     * Download summary: each of the five long fields is the sum of the same field over details,
     * which keeps one record per task in the original list order.
     */
    public static final class DownloadTaskData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long downloadEnqueuedTime;
        public long downloadTime;
        public long downloadMD5Check;
        public long processingTime;
        public long originMD5Check;

        public List<DownloadDetails> details;

        public static final class DownloadDetails {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String downloadType;
            public long downloadEnqueuedTime;
            public long downloadTime;
            public long downloadMD5Check;
            public long processingTime;
            public long originMD5Check;
            public long downloadSize;
            public long bundleSize;

            @Override
            public final String toString() {
                return "Details{" +
                        "downloadType='" + downloadType + '\'' +
                        ", downloadEnqueuedTime=" + downloadEnqueuedTime +
                        ", downloadTime=" + downloadTime +
                        ", downloadMD5Check=" + downloadMD5Check +
                        ", processingTime=" + processingTime +
                        ", originMD5Check=" + originMD5Check +
                        ", downloadSize=" + downloadSize +
                        ", bundleSize=" + bundleSize +
                        '}';
            }
        }

        @Override
        public final String toString() {
            return "DownloadTaskData{" +
                    "downloadEnqueuedTime=" + downloadEnqueuedTime +
                    ", downloadTime=" + downloadTime +
                    ", downloadMD5Check=" + downloadMD5Check +
                    ", processingTime=" + processingTime +
                    ", originMD5Check=" + originMD5Check +
                    ", details=" + details +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "DDLoadPhaseData{" +
                "loadTime=" + loadTime +
                ", requestData=" + requestData +
                ", downloadTaskData=" + downloadTaskData +
                '}';
    }

    public String toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ce9d890e6b52bf6c0b3ca000b65871d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ce9d890e6b52bf6c0b3ca000b65871d");
        }
        try {
            return JsonUtils2.toJson(this);
        } catch (Exception e) {
            return e.toString();
        }
    }

    static {
        Paladin.record(-3301385472575617780L);
    }
}
