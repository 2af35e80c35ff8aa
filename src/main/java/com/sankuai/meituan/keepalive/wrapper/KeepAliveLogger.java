package com.sankuai.meituan.keepalive.wrapper;

/**
 * 保活日志回调，由接入方实现，通过 KeepAliveManager.init 传入
 */
public interface KeepAliveLogger {

    /**
     * 初始化完成（config 与 logger 都存在时）
     */
    void onInitSuccess();

    void logInfo(String tag, String msg);

    void logError(String tag, Throwable throwable);

    /**
     * 记录一次轮询事件
     */
    void recordEvent(int type, long timestamp);
}
