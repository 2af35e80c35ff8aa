package com.meituan.android.hades.monitor.traffic.bean;

/**
 * Traffic totals of one date and process, split by direction and by wifi/mobile.
 */
public class HadesTrafficTotalBean {
    public String date;
    public String process;
    public long trafficTotal;
    public long trafficTotalDownstream;
    public long trafficTotalUpstream;
    public long trafficUrlCount;
    public long trafficTotalWifi;
    public long trafficTotalWifiUpstream;
    public long trafficTotalWifiDownstream;
    public long trafficTotalMobile;
    public long trafficTotalMobileUpstream;
    public long trafficTotalMobileDownstream;
}
