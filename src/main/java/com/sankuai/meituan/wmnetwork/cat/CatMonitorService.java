/*
 * Provides one process-wide CAT monitor, created lazily from the WMNetwork context and CAT app id,
 * and gates PV3, PV4 and DNS uploads on the CAT switch. The switch is read on every call, so
 * turning it on or off affects the next upload without recreating the instance; calls made while
 * it is off are discarded, not queued.
 */
package com.sankuai.meituan.wmnetwork.cat;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

/**
 * CAT 监控服务封装。
 * <p>
 * 仅在 CAT 开关开启时才执行上报。
 */
public class CatMonitorService extends BaseMonitorService {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile CatMonitorService instance;

    private CatMonitorService(Context context, int appId) {
        super(context, appId);
    }

    @Override
    public String getUnionid() {
        // Supplies the union id from the current WMNetwork config each time it is asked.
        return WMNetwork.getConfig().getUnionId();
    }

    public static CatMonitorService getInstance() {
        if (instance == null) {
            synchronized (CatMonitorService.class) {
                if (instance == null) {
                    instance = new CatMonitorService(WMNetwork.getContext(), WMNetwork.getConfig().getCatAppId());
                }
            }
        }
        return instance;
    }

    @Override
    public void pv3(long requestTime, String url, int ip, int input, int output, int statusCode, int cost, int size,
            String reserve1) {
        if (WMNetwork.getCatSwitchConfig().isCatEnabled()) {
            super.pv3(requestTime, url, ip, input, output, statusCode, cost, size, reserve1);
        }
    }

    @Override
    public void pv4(long requestTime, String url, int ip, int input, int output, int statusCode, int cost, int size,
                    String reserve1, String unionId, int actionName) {
        if (WMNetwork.getCatSwitchConfig().isCatEnabled()) {
            super.pv4(requestTime, url, ip, input, output, statusCode, cost, size, reserve1, unionId, actionName);
        }
    }

    @Override
    public void uploadDNS(String domain, List<String> dnsIps) {
        if (WMNetwork.getCatSwitchConfig().isCatEnabled()) {
            super.uploadDNS(domain, dnsIps);
        }
    }
}
