/*
 * Builds a BridgeApi subtype for a container context and page; app-scope callers pass null for
 * both.
 */
package com.meituan.android.knb.bridge.api;

import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;

public interface ApiFactory<T extends BridgeApi> {
    T createApi(KnbContext knbContext, KnbPageInfo knbPageInfo);
}
