/*
 * Plain holder for a footer row; it adds no fields or binding and only wraps the view it is given.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3545377725940574672L);
    }

    public FooterViewHolder(View view) {
        super(view);
    }
}
