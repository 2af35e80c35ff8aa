/*
 * Common base for the web view bridge APIs: it holds the KnbContext each API works against and
 * offers empty container lifecycle hooks that subclasses may override.
 */
package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.protocol.KnbContext;

public class BaseWebViewApi extends BridgeApi {

    public KnbContext mKnbContext;

    public BaseWebViewApi(KnbContext knbContext) {
        this.mKnbContext = knbContext;
    }

    public void onContainerCreate() {
    }

    public void onContainerShow() {
    }

    public void onContainerHide() {
    }

    public void onContainerDestroy() {
    }
}
