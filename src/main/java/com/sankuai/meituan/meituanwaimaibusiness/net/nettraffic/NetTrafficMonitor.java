package com.sankuai.meituan.meituanwaimaibusiness.net.nettraffic;

import com.sankuai.android.nettraffic.ABTestSupportService;

/**
 * The traffic advice service the woven network calls go through.
 */
public final class NetTrafficMonitor {
    private static final ABTestSupportService SERVICE = new ABTestSupportService();

    private NetTrafficMonitor() {
    }

    public static ABTestSupportService getService() {
        return SERVICE;
    }
}
