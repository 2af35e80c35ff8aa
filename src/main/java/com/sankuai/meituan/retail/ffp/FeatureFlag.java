package com.sankuai.meituan.retail.ffp;

import com.sankuai.meituan.retail.common.control.SwitchConfig;

/**
 * Switch for the product list first-screen optimisation: the category counts and the SPU list
 * load in parallel, and the list stays hidden behind the progress bar until loaded. Read from the
 * Horn switch PRODUCT_LIST_SPU_PARALLEL_DEGREE_SWITCH, on when the config lacks it.
 */
public final class FeatureFlag {
    private FeatureFlag() {
    }

    public static boolean isEnabled() {
        return SwitchConfig.isSwitchOn(SwitchConfig.PRODUCT_LIST_SPU_PARALLEL_DEGREE_SWITCH);
    }
}
