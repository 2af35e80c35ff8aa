/*
 * Receives logging and toast requests; IDebugImpl implements it by forwarding each call to native
 * code.
 */
package com.meituan.android.pay.uniffi.kernel;

import java.util.Map;

public interface LogSink {
    void logFin(Long timestamp,String level,String message,FinLoggerLevel severity,String module,Map<String, String> extra);


    void log(String message);


    void showToast(String message);
}
