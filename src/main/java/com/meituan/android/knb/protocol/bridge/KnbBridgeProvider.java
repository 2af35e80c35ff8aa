/*
 * Bundles a named, versioned bridge with its handler for JS-to-native calls and its callback for
 * native-to-JS calls, plus a bindInfo hook.
 */
package com.meituan.android.knb.protocol.bridge;

import com.meituan.android.knb.protocol.KnbPageInfo;

/**
 * 对外统一导出的JSBridge协议接口
 */
public interface KnbBridgeProvider {
    String getName();

    String getVersion();

    KnbBridgeHandler getHandler();

    KnbBridgeCallback getCallback();

    void bindInfo(KnbPageInfo old, KnbPageInfo newInfo);
}
