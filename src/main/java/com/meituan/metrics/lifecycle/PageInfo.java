package com.meituan.metrics.lifecycle;

import com.meituan.msc.lib.interfaces.AppRuntime;

/**
 * App id and page path of an MSC page, copied from its AppRuntime.
 */
public final class PageInfo {

    public String appId;
    public String pagePath;

    /**
     * A null runtime gives a PageInfo with both fields null.
     */
    public static PageInfo proxyAppRuntime(AppRuntime data) {
        PageInfo info = new PageInfo();
        if (data != null) {
            info.appId = data.getAppId();
            info.pagePath = data.getPagePath();
        }
        return info;
    }
}
