/*
 * Bare RecyclerView holder that only wraps the item view passed in; it stores no child views, so
 * any lookups or binding of item content happen outside it.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RetailGoodsSelectorViewHolder extends RecyclerView.ViewHolder {
    static {
        Paladin.record(4429648033496212489L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailGoodsSelectorViewHolder(View view) {
        super(view);
    }
}
