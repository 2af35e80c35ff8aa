/*
 * View group used as the native view of each lazy-load scroll item; it adds only a context
 * constructor to MPViewGroup.
 */
package com.meituan.msc.mmpviews.lazyload.item;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.robust.ChangeQuickRedirect;

public class LazyLoadScrollItemView extends MPViewGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-636202157526271626L);
    }

    public LazyLoadScrollItemView(Context context) {
        super(context);
    }
}
