package com.sankuai.meituan.waimai.networkdiagnostic.library.strategy;

import android.content.Context;

/**
 * The older name of the strategy base that the old feedback screen extends; it is
 * DiagnoseStrategy. Written from its callers (not the original).
 */
public abstract class BaseDiagnoseStrategy extends DiagnoseStrategy {
    public BaseDiagnoseStrategy(Context context) {
        super(context);
    }
}
