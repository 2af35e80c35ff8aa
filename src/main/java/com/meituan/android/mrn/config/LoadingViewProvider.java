package com.meituan.android.mrn.config;

/**
 * A loading view provider that keeps its loading view up for a while: the page's root view is
 * shown only once the loading is over.
 */
public interface LoadingViewProvider {

    /** Runs task once the loading view is done. */
    void runAfterLoading(Runnable task);
}
