package com.meituan.banma.errand.quicklibrary.util;

import com.meituan.banma.errand.quickpublish.QuickPublishEnv;

/**
 * The host's side of the quick-publish module (QuickPublishEnv.setCallback): once a quick order has been
 * submitted, the quick-order status and info handed to the pages are refreshed.
 */
public class QuickPublishCallback implements QuickPublishEnv.Callback {

    @Override
    public void onOrderSubmitted() {
        QuickStatusUtil.refresh();
        QuickInfoUtil.refresh();
    }
}
