/*
 * Records, for each activity key, the first MSC page rendered as a web view, and later tags
 * container events with whether their page is that first page. recordMSCWebViewFirstPage fills the
 * shared MSC_FIRST_PAGES cache and checkMSCWebViewFirstPage reads it, so a matching record must
 * come before a check for the flag to be 1. Both methods build the page key as container id, a
 * slash and the page path, and both need the remote switch to accept that key.
 */
package com.meituan.android.common.weaver.impl.utils;

import android.text.TextUtils;
import android.util.LruCache;

import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.interfaces.ffp.ContainerEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MSCRouteUtil {

    /**
     * Keyed by the event's activity string and holding at most 10 entries, with the least recently
     * used one evicted.
     */
    public static final LruCache<String, String> MSC_FIRST_PAGES = new LruCache<>(10);

    public static final List<String> MSC_WEB_VIEW_TYPE = new ArrayList<>(Arrays.asList("WEBVIEW", "mp-webview"));

    public static void recordMSCWebViewFirstPage(ContainerEvent event, String pagePath, String renderType) {
        String pageName = event.getContainerId() + "/" + pagePath;
        if (!RemoteConfig.sConfig.fixMscWebViewStartPages(pageName) ||
                !MSC_WEB_VIEW_TYPE.contains(renderType)) {
            return;
        }
        // Keeps only the first qualifying page for each activity: recording "c1/home" and then
        // "c1/detail" leaves "c1/home" in the cache.
        if (MSC_FIRST_PAGES.get(event.activity()) == null) {
            MSC_FIRST_PAGES.put(event.activity(), pageName);
        }
        Logger.getLogger().d("MSCRouteUtil: recordMSCWebViewFirstPage: activity: " + event.activity()
                + " pageName: ", pageName, " MSC_FIRST_PAGES: ", MSC_FIRST_PAGES.snapshot());
    }

    public static void checkMSCWebViewFirstPage(ContainerEvent event) {
        // Skips events with no map or activity, events from other containers, and render types
        // outside MSC_WEB_VIEW_TYPE.
        if (event == null || event.getMap() == null || TextUtils.isEmpty(event.activity())
                || !ContainerEvent.CONTAINER_NAME_MSC.equals(event.getContainerName())
                || !MSC_WEB_VIEW_TYPE.contains((String) event.getMap().get("renderType"))) {
            return;
        }
        String pageName = event.getContainerId() + "/" + event.getMap().get("pagePath");

        if (!RemoteConfig.sConfig.fixMscWebViewStartPages(pageName)) {
            return;
        }

        String firstPageName = MSC_FIRST_PAGES.get(event.activity());
        boolean isFirstPage = firstPageName != null && firstPageName.equals(pageName);
        // Writes -1 when no first page was recorded for this activity, not just when the recorded
        // page differs.
        event.getMap().put("ffp_container_first_page", isFirstPage?1:-1);
        Logger.getLogger().d("MSCRouteUtil: checkMSCWebViewFirstPage: isFirstPage: " + isFirstPage
                + " activity: ", event.activity(), " firstPageName:", firstPageName, " pageName:", pageName);
    }

}
