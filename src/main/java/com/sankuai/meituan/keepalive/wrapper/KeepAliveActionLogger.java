package com.sankuai.meituan.keepalive.wrapper;

/**
 * 除日志外还接收埋点动作的 logger；KeepAliveUtils.logAction 只分发给此类 logger
 */
public interface KeepAliveActionLogger extends KeepAliveLogger {

    void logAction(String eventKey, String... params);
}
