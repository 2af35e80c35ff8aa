package com.meituan.android.bizpaysdk.delegate;

/**
 * An object the host exposes to cashier page script (see MTBizPaySDKAddJavaScriptInterfaceParam);
 * its @JavascriptInterface methods are what the page can call.
 */
public interface MTBizPayJavaObjectInterface {

    /**
     * Receives the delegate told about cashier resources that failed to load.
     */
    void setPayResourceLoadFailedDelegate(MTBizPayResourceLoadFailedDelegate delegate);
}
