/*
 * Holds two shared static nodes that are built once when the class loads; both get a(0.0F) and
 * differ only in a(true) versus a(false). getPrimaryNode returns the same instance on every call,
 * so any change made to it is seen by every caller.
 */
package com.meituan.msc.mmpviews.helper;

import com.meituan.android.msc.yoga.b;
import com.meituan.android.msc.yoga.e;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LayoutNodes {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5441401645836839218L);
    }

    public static final b PRIMARY_NODE;
    public static final b SECONDARY_NODE;

    static {
        PRIMARY_NODE = new e();
        PRIMARY_NODE.a(0.0F);
        PRIMARY_NODE.a(true);

        SECONDARY_NODE = new e();
        SECONDARY_NODE.a(0.0F);
        SECONDARY_NODE.a(false);
    }

    public static b getPrimaryNode() {
        return PRIMARY_NODE;
    }

    private static b getSecondaryNode() {
        return SECONDARY_NODE;
    }
}
