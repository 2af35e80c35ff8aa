/*
 * Holds one shared integer constant, 232, in a final class that cannot be subclassed.
 */
package com.sankuai.meituan.retail.domain;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DomainConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int CODE = 232;

    static {
        Paladin.record(8935847430569672895L);
    }
}
