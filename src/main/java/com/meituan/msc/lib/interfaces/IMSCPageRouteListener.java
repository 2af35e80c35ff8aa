package com.meituan.msc.lib.interfaces;

/**
 * Told about the life of each MSC page, identified by its page id. Implementations are found
 * through ServiceLoader under "msc_page_route_listener".
 */
public interface IMSCPageRouteListener {

    void onMSCPageCreate(int pageId);

    void onMSCPageResume(int pageId);

    /**
     * The page finished its first load; data describes the app and page path.
     */
    void onMSCPageFirstLoad(int pageId, AppRuntime data);

    /**
     * operationType tells why the page paused (e.g. navigating away or going back).
     */
    void onMSCPagePause(int pageId, int operationType);

    void onMSCPageDestroy(int pageId);
}
