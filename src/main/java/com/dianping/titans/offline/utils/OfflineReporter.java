/*
 * Sends offline-package telemetry through Reporter: update steps go to "titansx-offline" with a
 * step tag and optional scope and status tags, and cache hits go to "titansx-offline-hit". The
 * constants are the codes placed in those tags. Several values repeat across groups
 * (SW_INIT_FAILED and OTHER_ERROR are both -1, HITTED and HORN both 2, BUNDLE_REQUEST and
 * FROM_NETWORK both 3), so a reported number alone does not tell which constant was meant.
 */
package com.dianping.titans.offline.utils;

import com.sankuai.meituan.android.knb.util.Reporter;
import com.sankuai.meituan.android.knb.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class OfflineReporter {

    public static final int SW_INIT_FAILED = -1;

    public static final int OTHER_ERROR = -1;
    public static final int ENV_ERROR = -2;
    public static final int OFFLINE_OFF = -3;
    public static final int NOT_MATCH = -4;
    public static final int OFFLINE_INVALID = -5;
    public static final int OFFLINE_EX = -10;

    public static final int SUCCESS = 0;
    public static final int INIT = 1;
    public static final int HITTED = 2;
    public static final int BUNDLE_REQUEST = 3;
    public static final int BUNDLE_RESPONSE = 4;
    public static final int DOWNLOAD_REQUEST = 5;
    public static final int DOWNLOAD_RESPONSE = 6;
    public static final int INSTALL = 7;

    public static final int DOWNLOAD_ERROR = 60;
    public static final int PATCH_ERROR = 61;
    public static final int UNZIP_ERROR = 62;
    public static final int INSTALL_ERROR = 70;

    public static final int FROM_NETWORK = 3;
    public static final int HORN = 2;
    public static final int LATEST_BUNDLE = 40;
    public static final int NEW_BUNDLE = 41;
    public static final int NO_BUNDLE = 42;

    /**
     * Each overload builds a fresh tag map holding only the tags it is given, so a missing scope
     * or status is absent rather than null.
     */
    public static void reportOfflineUpdateStep(int step) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("step", step);
        Reporter.report("titansx-offline", tags);
    }

    public static void reportOfflineUpdateStep(int step, String scope) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("step", step);
        tags.put("scope", scope);
        Reporter.report("titansx-offline", tags);
    }

    public static void reportOfflineUpdateStep(int step, String scope, int status) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("step", step);
        tags.put("scope", scope);
        tags.put("status", status);
        Reporter.report("titansx-offline", tags);
    }

    /**
     * Reports only when the normalized URL equals the normalized scope; a page URL that differs
     * from its scope after normalization produces no event.
     */
    public static void reportUsingOffline(String bundleScope, String url, int status) {
        url = UrlUtil.normalize(url);
        if (!UrlUtil.normalize(bundleScope).equals(url)) {
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        // The status goes under the "step" key, the same key that update-step events use.
        tags.put("step", status);
        tags.put("url", url);
        Reporter.report("titansx-offline-hit", tags);
    }
}
