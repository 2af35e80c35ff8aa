package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.bean.ExtraParamsBean;

import java.util.List;
import java.util.Map;

/**
 * Options of one load request.
 */
public class DDLoadParams {
    /** How urgently the caller needs the resource. */
    public enum SrcUrgency {
        Immediately(1),
        NotImmediately(0);

        private final int value;

        SrcUrgency(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Flag for the local database: 0 to use it as usual, 1 to also load from it. */
    public final int loadDBFlag;
    public SrcUrgency srcUrgency;
    /** 1 when the request is a preload. */
    public int preloadTag;
    /** Extra parameters sent with the request, as name/value beans. */
    public List<ExtraParamsBean> extraParams;
    /** Extra tags added to the metrics of the request. */
    public Map<String, String> extraReportParams;
    /** Download only over wifi. */
    public boolean limitWifi;
    private String businessSdkVersion;

    public DDLoadParams(int loadDBFlag) {
        this.loadDBFlag = loadDBFlag;
    }

    public void setBusinessSdkVersion(String businessSdkVersion) {
        this.businessSdkVersion = businessSdkVersion;
    }
}
