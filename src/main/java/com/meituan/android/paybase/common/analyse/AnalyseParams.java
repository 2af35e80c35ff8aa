package com.meituan.android.paybase.common.analyse;

import java.util.Map;

/**
 * Params shared by every pay page event; callers start from a fresh map and add these first.
 */
public final class AnalyseParams {

    private AnalyseParams() {
    }

    /**
     * No common params are configured in this build, so the map is left as it is.
     */
    public static void appendCommonParams(Map<String, Object> params) {
    }
}
