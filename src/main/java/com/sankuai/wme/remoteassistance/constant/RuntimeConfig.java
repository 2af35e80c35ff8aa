/*
 * Mutable settings holder: each instance carries its own baseLevel (default 114), label (null
 * until set), retryLimit (15) and timeoutMs (1000), while sharedName and counter are static and
 * therefore shared by every instance.
 */
package com.sankuai.wme.remoteassistance.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RuntimeConfig {

    static {
        Paladin.record(-3179521802737091705L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public int baseLevel = 114;
    public String label;
    public int retryLimit = 15;
    public int timeoutMs = 1000;
    public static String sharedName;
    public static int counter = 0;
}
