/*
 * Sets spacing for list items by the parity of their adapter position. Every item gets 12dp above
 * and none below. Even positions get 20dp on the left and 6dp on the right, and odd positions get
 * the mirror image. In a two-column grid with even positions on the left, this gives 12dp between
 * neighbours and 20dp at the outer edges.
 */
package com.meituan.ssologin.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.utils.CommonUtils;

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6523105530337455803L);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = 0;
        super.getItemOffsets(outRect, view, parent, state);
        try {
            position = parent.getChildAdapterPosition(view);
            // Example: position 3 is odd, so it gets 6dp on the left and 20dp on the right.
            if (position % 2 == 0) {
                outRect.top = (int) CommonUtils.dpToPixel(view.getContext(), 12.0f);
                outRect.left = (int) CommonUtils.dpToPixel(view.getContext(), 20.0f);
                outRect.right = (int) CommonUtils.dpToPixel(view.getContext(), 6.0f);
                outRect.bottom = (int) CommonUtils.dpToPixel(view.getContext(), 0.0f);
            } else {
                outRect.top = (int) CommonUtils.dpToPixel(view.getContext(), 12.0f);
                outRect.left = (int) CommonUtils.dpToPixel(view.getContext(), 6.0f);
                outRect.right = (int) CommonUtils.dpToPixel(view.getContext(), 20.0f);
                outRect.bottom = (int) CommonUtils.dpToPixel(view.getContext(), 0.0f);
            }
        } catch (Throwable th) {
        }
    }
}
