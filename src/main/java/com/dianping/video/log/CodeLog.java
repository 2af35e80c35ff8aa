package com.dianping.video.log;

/**
 * Log sink of the video module: error and info lines tagged with the calling class, plus plain
 * console output.
 */
public interface CodeLog {
    void e(Class clazz, String msg);

    void e(Class clazz, String tag, String msg);

    void i(Class clazz, String msg);

    void i(Class clazz, String tag, String msg);

    void print(String tag, String msg);
}
