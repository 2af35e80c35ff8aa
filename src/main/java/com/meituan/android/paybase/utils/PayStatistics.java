package com.meituan.android.paybase.utils;

import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * Pay page statistics, logged through AnalyseUtils with the page name, properties and category the
 * caller gives.
 */
public final class PayStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logPageView(String pageName, Map<String, Object> properties, String category) {
        AnalyseUtils.trackPageEnter(category, pageName, properties);
    }
}
