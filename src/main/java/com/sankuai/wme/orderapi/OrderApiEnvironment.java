/*
 * Exposes a mutable static debug flag, copied from AppEnv.isDebugMode once when the class
 * initializes.
 */
package com.sankuai.wme.orderapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;

public final class OrderApiEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean debug;

    static {
        Paladin.record(-5387518967172755776L);
        debug = AppEnv.isDebugMode();
    }
}
