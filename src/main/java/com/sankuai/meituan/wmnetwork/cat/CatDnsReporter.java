/*
 * Forwards a host's resolved IP addresses to CAT, at most once per host per 30 seconds, keeping
 * each host's last report time in a shared concurrent map.
 */
package com.sankuai.meituan.wmnetwork.cat;

import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.AppLogger;

import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CatDnsReporter {
    public static final String TAG = "CatDnsReport";
    public static final int DNS_REPORT_INTERVAL_MS = 30 * 1000;
    public static ConcurrentHashMap<String, Long> lastReportTimes = new ConcurrentHashMap<>();

    public static void reportDns(String host, List<InetAddress> address) {
        if (!WMNetwork.getCatSwitchConfig().isCatEnabled() || TextUtils.isEmpty(host) || address == null
                || address.size() == 0) {
            return;
        }
        // An unseen host counts as last reported at time 0, so its first call passes. Example:
        // reported at 100000 ms, a call at 125000 is dropped (25000 ≤ 30000) and one at 130001
        // goes through.
        long lastReportTime = lastReportTimes.get(host) == null ? 0 : lastReportTimes.get(host);
        long curTime = System.currentTimeMillis();
        if ((curTime - lastReportTime) <= DNS_REPORT_INTERVAL_MS) { // N秒内对同一个域名上报不超过1次
            return;
        }
        // The time is stored before addresses are filtered, so a list whose entries all lack a
        // host address still uses up the window and is only logged.
        lastReportTimes.put(host, curTime);
        List<String> dnsInfos = new LinkedList<>();
        for (InetAddress info : address) {
            String dnsInfo = info.getHostAddress();
            if (TextUtils.isEmpty(dnsInfo)) {
                continue;
            }
            dnsInfos.add(dnsInfo);
        }
        AppLogger.log("dns_info:" + host + " " + TextUtils.join(",", dnsInfos));
        if (dnsInfos.size() > 0) {
            CatMonitorService.getInstance().uploadDNS(host, dnsInfos);
        }
    }

}
