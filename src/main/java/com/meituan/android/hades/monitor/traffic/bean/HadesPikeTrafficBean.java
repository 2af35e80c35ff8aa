package com.meituan.android.hades.monitor.traffic.bean;

/**
 * Pike traffic of one date, process, bizId and channel type.
 */
public class HadesPikeTrafficBean {
    public String date;
    public String process;
    public String bizId;
    public String type;
    public long pikeTrafficTotal;
    public long pikeTrafficTotalDownstream;
    public long pikeTrafficTotalUpstream;
    public long pikeTrafficUpCount;
    public long pikeTrafficDownCount;
    public long pikeTrafficTotalWifi;
    public long pikeTrafficTotalWifiUpstream;
    public long pikeTrafficTotalWifiDownstream;
    public long pikeTrafficTotalMobile;
    public long pikeTrafficTotalMobileUpstream;
    public long pikeTrafficTotalMobileDownstream;
}
