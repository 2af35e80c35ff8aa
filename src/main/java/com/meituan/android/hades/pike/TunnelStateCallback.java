package com.meituan.android.hades.pike;

/**
 * 通道状态回调
 */
public interface TunnelStateCallback {
    /**
     * 长链通道就绪
     */
    void onReady();

    /**
     * 长链通道关闭
     */
    void onClosed();
}
