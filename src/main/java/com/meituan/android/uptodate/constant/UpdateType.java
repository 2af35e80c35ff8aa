/*
 * Integer codes for update kinds, 0 for a normal update and 1 for a forced one, kept as plain int
 * constants.
 */
package com.meituan.android.uptodate.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UpdateType {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FORCE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2534721723726644052L);
    }
}
