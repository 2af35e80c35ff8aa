/*
 * Optional overrides that ViewPreInflater.inflate applies to a cached view: any padding left at
 * UNSET keeps the view's own padding, and a null layoutParams leaves the view's params alone.
 */
package com.sankuai.wme.inflater;

import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class InflateParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int UNSET = -999;

    public int paddingTop = UNSET;
    public int paddingBottom = UNSET;
    public int paddingLeft = UNSET;
    public int paddingRight = UNSET;
    public ViewGroup.LayoutParams layoutParams;

    static {
        Paladin.record(302190153583818953l);
    }
}
