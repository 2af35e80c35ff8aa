/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;

/** What a page's host is told while the page loads and runs: its loading and error views, bundle results, script errors. */
public interface ContainerCallback {
    void showLoadingView();

    void hideLoadingView();

    void showErrorView();

    void hideErrorView();

    void onBundleLoadSuccess(CacheData bundle);

    void onBundleLoadFailed(CacheException exception);

    void onSubBundleLoadSuccess(CacheData subBundle);

    void onSubBundleLoadFailed(String subLoadingName, CacheException exception);

    void onJSError(Throwable error);
}
