/*
 * A pair of callbacks for a page becoming visible or hidden; KnbBaseModule implements both as
 * empty handlers.
 */
package com.meituan.android.knb.protocol;

/**
 * 页面生命周期变更的事件回调
 */
public interface PageLifecycleListener {
    void onPageShow();

    void onPageHide();
}
