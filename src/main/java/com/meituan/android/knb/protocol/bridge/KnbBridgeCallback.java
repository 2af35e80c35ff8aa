/*
 * The native-to-JS side of the bridge: it runs a script passed together with finalMid, and
 * receives page info changes through bindInfo.
 */
package com.meituan.android.knb.protocol.bridge;

import com.meituan.android.knb.protocol.KnbPageInfo;

/**
 * JSBridge回调协议，定义Native主动调用JS的主要方法
 */
public interface KnbBridgeCallback {

    /**
     * 回调主动调用JS方法
     */
    void invokeJs(String script, String finalMid);

    void bindInfo(KnbPageInfo old, KnbPageInfo newInfo);
}
