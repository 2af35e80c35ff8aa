/*
 * Holds the page container and page info that every window-level bridge API here shares, and gives
 * empty lifecycle hooks that subclasses override, for example to reset their UI on activation.
 */
package com.meituan.android.knb.bridge.api.window_api;

import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;

/**
 * description: 导航栏API类
 */
public class BaseWindowApi extends BridgeApi {
    /**
     * 容器
     */
    public KnbContext host;
    /**
     * 协议
     */
    public KnbPageInfo protocol;

    static {
        Paladin.record(6609121779137786813L);
    }

    /**
     * 创建一个API处理
     *
     * @param host     容器
     * @param protocol 协议
     */
    public BaseWindowApi(KnbContext host, KnbPageInfo protocol) {
        this.host = host;
        this.protocol = protocol;
    }

    /**
     * Empty default hook for when the window context is destroyed.
     */
    public void onWindowContextDestroy() {
    }

    /**
     * Empty default; subclasses override it to reset their UI through the page controller.
     */
    public void onActivate() {
    }
}
