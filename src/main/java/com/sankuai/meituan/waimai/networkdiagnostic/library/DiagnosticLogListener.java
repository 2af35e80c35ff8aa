package com.sankuai.meituan.waimai.networkdiagnostic.library;

/**
 * Receives the diagnostic's log text (the older facade NetworkDiagnosticManager's listener; it is
 * told the finished result, as OnCompleteListener is). Written from its callers (not the original).
 */
public interface DiagnosticLogListener {
    void onLog(String log);
}
