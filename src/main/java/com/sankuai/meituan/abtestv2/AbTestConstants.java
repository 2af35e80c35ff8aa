/*
 * Base URL that AbTestStrategyFetcher hands to AbTestRetrofitFactory when building the A/B test
 * Retrofit service.
 */
package com.sankuai.meituan.abtestv2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AbTestConstants {

    static {
        Paladin.record(7449616300217192261L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String BASE_URL = "http://abtest-api.example/abtest/";
}
