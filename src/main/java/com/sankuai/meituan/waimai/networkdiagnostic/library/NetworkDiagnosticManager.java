package com.sankuai.meituan.waimai.networkdiagnostic.library;

import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.DiagnoseStrategy;

/**
 * The older static facade of the network diagnostic that the old feedback screen uses; it hands
 * on to NetworkDiagnostic's static settings (as the newer feedback screen sets them): the log
 * listener gets the finished result, the extra info travels as the diagnostic's uuid. Written
 * from its callers (not the original).
 */
public final class NetworkDiagnosticManager {

    private NetworkDiagnosticManager() {
    }

    public static void setLogListener(final DiagnosticLogListener listener) {
        NetworkDiagnostic.setCompleteListener(listener == null ? null : new OnCompleteListener() {
            @Override
            public void onComplete(String result) {
                listener.onLog(result);
            }
        });
    }

    public static void registerStrategy(Class<? extends DiagnoseStrategy> clazz, DiagnosticCallback callback) {
        NetworkDiagnostic.registerStrategy(clazz, callback);
    }

    public static void setExtraInfo(String extraInfo) {
        NetworkDiagnostic.setUuid(extraInfo);
    }
}
