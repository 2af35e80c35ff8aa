/*
 * Connects the shared preload hook to the ad home preloader: preload fetches and caches both
 * endpoints through AdHomePreloadManager, and release deletes those cached entries.
 */
package com.sankuai.meituan.retail.home.ad.preload;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.preload.RetailMachProPreloadAdapter;

public class RetailMachProPreloadAdapterImpl implements RetailMachProPreloadAdapter {
    static {
        Paladin.record(730842695395368818L);
    }

    @Override
    public final void preload() {
        AdHomePreloadManager.preloadAll();
    }

    @Override
    public final void release() {
        AdHomePreloadManager.clearAllPreloadData();
    }

}
