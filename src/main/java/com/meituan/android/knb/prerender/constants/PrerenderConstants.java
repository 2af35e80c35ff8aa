/*
 * Holds the module name string knb_prerender for prerender code; the final class only carries
 * constants.
 */
package com.meituan.android.knb.prerender.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrerenderConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1252297630287227768L);
    }

    public static final String MODULE_NAME = "knb_prerender";
}
