/*
 * Immutable pair of two final values; ResSource uses it for an icon id and an optional name.
 */
package com.sankuai.xm.chatkit.panel.entity;

import com.meituan.robust.ChangeQuickRedirect;

public final class Wrapper<I, N> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final I i;
    public final N n;

    public Wrapper(I i, N n) {
        this.i = i;
        this.n = n;
    }
}
