package com.meituan.msi.lifecycle;

import com.meituan.msi.bean.PageInfo2;

/**
 * Page lifecycle of a container page, identified by its page id. All callbacks do nothing by
 * default; the intercept methods return false (nothing intercepted) unless overridden.
 */
public abstract class IPageLifecycleCallback {

    public void onPageCreate(int pageId, PageInfo2 pageInfo) {
    }

    public void onPageStart(int pageId, PageInfo2 pageInfo) {
    }

    public void onPageResume(int pageId, PageInfo2 pageInfo) {
    }

    public void onPagePaused(int pageId, PageInfo2 pageInfo) {
    }

    public void onPageStop(int pageId, PageInfo2 pageInfo) {
    }

    public void onPageDestroy(int pageId, PageInfo2 pageInfo) {
    }

    /**
     * @return true when the back press was consumed
     */
    public boolean onBackPressed(int pageId, PageInfo2 pageInfo) {
        return false;
    }

    public void onPageReady(int pageId) {
    }

    public void onPageUnload() {
    }

    /**
     * @return true to stop the named API from running on this page
     */
    public boolean interceptApi(String apiName) {
        return false;
    }

    public boolean interceptBackPressed() {
        return false;
    }

    public boolean interceptClose() {
        return false;
    }
}
