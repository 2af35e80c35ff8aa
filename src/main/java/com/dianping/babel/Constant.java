/*
 * Holds two integer type codes, 0 and 1, plus the static redirect hook; it defines no behavior of
 * its own.
 */
package com.dianping.babel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class Constant {

    public static final int TYPE_MAPI = 0;

    public static final int TYPE_JSON = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7625840378013257331L);
    }
}
