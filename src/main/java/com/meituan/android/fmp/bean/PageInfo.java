package com.meituan.android.fmp.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What FmpMonitor records about the current page: its name, network and bundle type, url scheme,
 * how the FMP measurement ended, the FMP and verification times (ms), custom tags and the routes
 * taken since the process started.
 */
public class PageInfo {

    public String pageName = "";
    public String networkType = "";
    public String terminateType = "";
    public float fmpTime;
    public float verificationTime;
    public String pageType = "";
    public String urlScheme = "";
    public Map<String, String> customTags = new ConcurrentHashMap<>();
    public String historyRoutes = "";
}
