/*
 * Mutable box for one poster text string, null until a caller assigns it.
 */
package com.sankuai.meituan.retail.health.poster.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PosterTextHolder {
    public String text;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5930326958463185042L);
    }
}
