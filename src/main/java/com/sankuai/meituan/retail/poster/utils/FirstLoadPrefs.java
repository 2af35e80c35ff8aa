/*
 * Stores and reads one boolean flag under FIRST_LOAD_KEY through the SpManager store returned by
 * SpManager.clearObservers().
 */
package com.sankuai.meituan.retail.poster.utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpManager;

public final class FirstLoadPrefs {
    public static final String FIRST_LOAD_KEY = "first_load";

    static {
        Paladin.record(-5975891886361375395L);
    }

    public static void setFirstLoad(boolean isFirst) {
        SpManager.clearObservers().putBoolean(FIRST_LOAD_KEY, isFirst);
    }

    public static boolean isFirstLoad() {
        // Returns false when the flag has never been written, so a fresh install reads as not
        // first load until setFirstLoad(true) is called.
        return SpManager.clearObservers().getBoolean(FIRST_LOAD_KEY, false);
    }

}
