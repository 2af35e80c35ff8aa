/*
 * Adds vertical spacing between recommended-account rows. Every item except adapter position 0
 * gets a top offset of 42.3dp, converted to pixels with the fragment's context, so the first row
 * sits flush.
 */
package com.meituan.passport.login.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.passport.utils.Utils;

final class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    private final MultipleRecommendFragment fragment;

    RecommendItemDecoration(MultipleRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns NO_POSITION for views that are being removed, and those
        // views also receive the offset.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = Utils.dp2px(fragment.getContext(), 42.3f);
        }
    }
}
