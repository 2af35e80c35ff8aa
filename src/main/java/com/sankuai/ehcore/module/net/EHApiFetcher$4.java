/*
 * Builds a lookup table from each EHApiFetcher.ApiState ordinal to a case number, NONE as 1
 * through CONSUMED as 6, so code that branches on ApiState can switch on plain ints; the array is
 * sized by values().length and any state not listed here keeps 0.
 */
package com.sankuai.ehcore.module.net;

import com.meituan.robust.ChangeQuickRedirect;

public final class EHApiFetcher$4 {

    public static ChangeQuickRedirect changeQuickRedirect;
    // Maps each ApiState ordinal to its switch case index
    public static final int[] $SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState = new int[EHApiFetcher.ApiState.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time only throws
        // NoSuchFieldError for its own slot, which stays 0, instead of stopping class
        // initialization.
        try {
            $SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState[EHApiFetcher.ApiState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState[EHApiFetcher.ApiState.INIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState[EHApiFetcher.ApiState.BUSY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState[EHApiFetcher.ApiState.RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState[EHApiFetcher.ApiState.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState[EHApiFetcher.ApiState.CONSUMED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
