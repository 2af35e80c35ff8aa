/*
 * Holds the module tag "knb_common" that other common utilities pass as the module name when
 * logging.
 */
package com.meituan.android.knb.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CommonConstants {

    public static final String MODULE_TAG = "knb_common";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9082121944284387892L);
    }
}
