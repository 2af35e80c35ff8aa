/*
 * Declares how monitoring events are sent at five levels of detail: a full report, a failure with
 * a result code, a minimal report, a warning and a debug record. Every method also takes a map of
 * custom monitor fields.
 */
package com.meituan.android.pay.uniffi.kernel;

import java.util.Map;

public interface EventReporter {
    void report(String module, String sourceClass, String methodName, String message, Map<String, String> customMonitorMap);
    void reportFailure(String module, String methodName, String resultCode, Map<String, String> customMonitorMap);
    void reportMinimal(String module, Map<String, String> customMonitorMap);
    void reportWarning(String summary, String status, String param, String message, Map<String, String> customMonitorMap);
    void reportDebug(String name, String type, String receivedInfo, String finalInfo, Map<String, String> customMonitorMap);
}
