package com.sankuai.ehcore.bridge.knb;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ehcore.module.core.EHCoreModule;
import com.sankuai.ehcore.module.net.EHApiFetcher;

/**
 * Hands the prefetched result to the page once the fetch has finished.
 */
final class EHPrefetchCallback implements EHApiFetcher.PrefetchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EHPrefetchApiJsHandler handler;
    private final EHCoreModule module;

    EHPrefetchCallback(EHPrefetchApiJsHandler handler, EHCoreModule module) {
        this.handler = handler;
        this.module = module;
    }

    @Override
    public void onResult() {
        EHPrefetchApiJsHandler._lambda$exec$9(handler, module);
    }
}
