package com.dianping.imagemanager.base;

/**
 * Where the image library writes its info and error logs; clazz names the class that logs.
 */
public interface IMCodeLog {
    void i(Class clazz, String tag, String msg);

    void e(Class clazz, String tag, String msg);
}
