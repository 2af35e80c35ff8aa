/*
 * Reports sized events with extra fields, and reports errors with their Throwable.
 */
package com.meituan.android.cipstorage;

import java.util.Map;

public interface Reporter2 {

    void report(String event, long size, Map<String, Object> extras);

    void reportError(String event, Throwable e);
}
