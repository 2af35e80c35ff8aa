package com.dianping.shield.bridge;

import com.dianping.codelog.NovaCodeLog;

/** Shield's default logger: error logs go to NovaCodeLog. */
public class CommonShieldLogger implements ShieldLogger {

    @Override
    public void codeLogError(Class<?> clazz, String message) {
        NovaCodeLog.e(clazz, message);
    }

    @Override
    public void codeLogError(Class<?> clazz, String message, String tag) {
        NovaCodeLog.e(clazz, tag, message);
    }
}
