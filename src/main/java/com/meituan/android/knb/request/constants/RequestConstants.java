/*
 * Holds the module name that each interceptor here passes to KnbLog as its module tag.
 * RequestBlacklistConfig writes the same value as a literal.
 */
package com.meituan.android.knb.request.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestConstants {

    public static final String MODULE_NAME = "knb_request";
    public static ChangeQuickRedirect changeQuickRedirect;

    public RequestConstants() {
    }

    static {
        Paladin.record(8903484311854693908L);
    }
}
