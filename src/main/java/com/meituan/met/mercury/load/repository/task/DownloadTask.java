package com.meituan.met.mercury.load.repository.task;

import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.LoadListener;

import java.util.Map;

/**
 * Download of one resource version, with the counters its events report.
 */
public class DownloadTask {
    public String business;
    public String resourceName;
    public String version;
    /** Kind of download, e.g. a full file or a patch. */
    public String taskType;
    public long downloadedLength = -1;
    public long bundleSize = -1;
    public Map<String, String> extraReportParams;
    public LoadListener eventListener;
    public DDLoadParams.SrcUrgency srcUrgency;

    public DDLoadParams.SrcUrgency getSrcUrgency() {
        return srcUrgency;
    }

    @Override
    public String toString() {
        return "DownloadTask{business=" + business + ", resourceName=" + resourceName + ", version=" + version + "}";
    }
}
