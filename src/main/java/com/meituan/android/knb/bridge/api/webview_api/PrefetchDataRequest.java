package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of the knb prefetchDataSync/prefetchDataAsync bridges: prefetchId is the prefetch
 * template id and key the data key passed to PrefetchHelper.
 */
@MsiSupport
public class PrefetchDataRequest {
    public String prefetchId;
    public String key;
}
