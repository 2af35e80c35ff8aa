/*
 * Holds shared string constants: the keys under which the diagnostic result and the reported uuid
 * and push token are stored or passed.
 */
package com.sankuai.meituan.waimai.networkdiagnostic.library;

import com.meituan.android.paladin.Paladin;

public final class DiagnosticKeys {

    static {
        Paladin.record(2356887400886192256L);
    }

    /**
     * 诊断结果数据key
     */
    public static final String DIAGNOSTIC_RESULT_KEY = "diagnostic_result";
    /**
     * 上报的uuid和pushtoken
     */
    public static final String UUID_PUSH_TOKEN_KEY = "uuid_and_pushtoken";
}
