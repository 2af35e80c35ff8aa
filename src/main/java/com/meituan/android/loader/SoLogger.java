package com.meituan.android.loader;

import android.content.Context;

import java.util.Map;

/**
 * If you want to customize so logger, this is the interface you need to
 * implement.
 */
public interface SoLogger {

    /**
     * Do some initialization work.
     *
     * @param context Context
     */
    void init(Context context);

    /**
     * Custom log.
     *
     * @param message Message
     */
    void log(String message);

    /**
     * Report used time.
     *
     * @param name Report tag
     * @param time Time used
     * @param info Extra info
     */
    void reportTiming(String name, long time, Map<String, Object> info);

    /**
     * Report event.
     *
     * @param eventName Report tag
     * @param paramInfo Parameter info
     */
    void reportEvent(String eventName, Map<String, Object> paramInfo);

    /**
     * Report error.
     *
     * @param throwable Throwable
     */
    void reportError(Throwable throwable);

    /**
     * Report error.
     *
     * @param throwable Throwable
     * @param map       Error info
     */
    void reportError(Throwable throwable, Map<String, Object> map);

    /**
     * Report info.
     *
     * @param paramInfo Parameter info
     */
    @Deprecated
    void logInfo(Map<String, Object> paramInfo);
}
