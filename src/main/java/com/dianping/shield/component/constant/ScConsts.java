/*
 * Holds two compile-time constants for the component: a debug flag fixed at false and the log name
 * string.
 */
package com.dianping.shield.component.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ScConsts {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(48529766317933108L);
    }
    public static final boolean IS_DEBUG = false;

    public static final String LOG_NAME = "Shieldc";

}
