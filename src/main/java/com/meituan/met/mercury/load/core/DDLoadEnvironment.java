package com.meituan.met.mercury.load.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the loader knows about the app around it: the current page and the SDK version each
 * business runs.
 */
public class DDLoadEnvironment {
    private static final Map<String, String> businessSdkVersions = new ConcurrentHashMap<>();

    public static String getCurResumedActivityName() {
        return LoadContext.currentPage;
    }

    public static String getCurUriForActivity() {
        return LoadContext.currentPageData;
    }

    /** Registers the SDK version business runs, sent with its load requests. */
    public static void setBusinessSdkVersion(String business, String sdkVersion) {
        if (business == null) {
            return;
        }
        if (sdkVersion == null) {
            businessSdkVersions.remove(business);
        } else {
            businessSdkVersions.put(business, sdkVersion);
        }
    }

    /** SDK version registered for business, or null. */
    public static String getBusinessSdkVersion(String business) {
        return business == null ? null : businessSdkVersions.get(business);
    }
}
