package com.sankuai.xm.monitor.cat;

/**
 * One CAT network report (url, codes, sizes, time) handed to CATMonitorService.pv3 / IDataReportCat.
 */
public class CATInfo {
    public String url;
    public int code;
    public int httpCode;
    public int requestSize;
    public int responseSize;
    public int responseTime;
    public int tunnel;
    public String extraData;

    @Override
    public String toString() {
        return "CATInfo{url=" + url + ", code=" + code + ", httpCode=" + httpCode + ", requestSize=" + requestSize
                + ", responseSize=" + responseSize + ", responseTime=" + responseTime + ", tunnel=" + tunnel
                + ", extraData=" + extraData + "}";
    }
}
