package com.sankuai.meituan.video.player.cache;

/**
 * A proxy cache operation stopped because its thread was interrupted (not reported as an error).
 */
public class InterruptedProxyCacheException extends ProxyCacheException {

    public InterruptedProxyCacheException(String message) {
        super(message);
    }

    public InterruptedProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
