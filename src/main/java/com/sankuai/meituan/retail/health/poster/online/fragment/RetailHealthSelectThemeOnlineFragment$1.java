/*
 * Gives every cell of the theme grid a 4 dp inset on its right and bottom and none on its left or
 * top; the fragment adds it to its two-column RecyclerView.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.DisplayUtil2;

public final class RetailHealthSelectThemeOnlineFragment$1 extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailHealthSelectThemeOnlineFragment fragment;

    public RetailHealthSelectThemeOnlineFragment$1(RetailHealthSelectThemeOnlineFragment retailHealthSelectThemeOnlineFragment) {
        this.fragment = retailHealthSelectThemeOnlineFragment;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only the right and bottom edges are padded, so neighbouring cells are 4 dp apart. The dp
        // value is converted to pixels through the application context on every call.
        rect.set(0, 0, DisplayUtil2.dpToPxWithContext(AppEnv.getAppContext(), 4.0F), DisplayUtil2.dpToPxWithContext(AppEnv.getAppContext(), 4.0F));
    }
}
