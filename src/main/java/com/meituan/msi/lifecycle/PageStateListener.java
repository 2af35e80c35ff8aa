package com.meituan.msi.lifecycle;

/**
 * Visibility of a single page. onPageShow/onPageHide lead to onResume/onPause, which lead to
 * resumePage/pausePage; a listener overrides whichever level it needs.
 */
public interface PageStateListener {

    default void onPageShow(int pageId) {
        onResume(pageId);
    }

    default void onPageHide(int pageId) {
        onPause(pageId);
    }

    default void onResume(int pageId) {
        resumePage(pageId);
    }

    default void onPause(int pageId) {
        pausePage(pageId);
    }

    default void resumePage(int pageId) {
    }

    default void pausePage(int pageId) {
    }
}
