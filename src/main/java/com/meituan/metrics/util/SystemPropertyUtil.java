package com.meituan.metrics.util;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties) through reflection. */
public final class SystemPropertyUtil {

    private SystemPropertyUtil() {
    }

    /** The value of the property, or defaultValue when it is unset or cannot be read. */
    public static String get(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
