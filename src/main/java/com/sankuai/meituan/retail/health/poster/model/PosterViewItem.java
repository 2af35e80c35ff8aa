/*
 * Pairs an Android View with its position; the view is fixed at construction, while the position
 * can be updated later.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PosterViewItem {
    public int position;

    public final View view;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1225262570465537042L);
    }

    public PosterViewItem(int position, View view) {
        this.position = position;
        this.view = view;
    }
}
