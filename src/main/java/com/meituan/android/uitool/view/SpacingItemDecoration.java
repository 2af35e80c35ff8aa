/*
 * Adds horizontal spacing between RecyclerView items: the first item gets startOffset on its left,
 * every other item gets middleOffset on its left, and the last item also gets endOffset on its
 * right. Top and bottom are never set.
 */
package com.meituan.android.uitool.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * description: 自定义ItemDecoration，用于RecyclerView
 * 主要是margin的控制
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2884764798587504973L);
    }

    public int startOffset;
    public int endOffset;
    public int middleOffset;

    private SpacingItemDecoration(int defaultOffset) {
        this(defaultOffset, defaultOffset, defaultOffset);
    }

    public SpacingItemDecoration(int startOffset, int endOffset, int middleOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.middleOffset = middleOffset;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Can be NO_POSITION (-1) for a view that is being removed; such a view falls into the
        // else branch below.
        int position = parent.getChildAdapterPosition(view);
        int count = 0;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter != null) {
            count = adapter.getItemCount();
        }

        // A single-item list gets only startOffset, since position 0 never reaches the end check.
        // With an empty adapter, count - 1 is -1, so a NO_POSITION view also gets endOffset.
        if(position == 0) {
            outRect.left = startOffset;
        } else {
            if(position == count - 1) {
                outRect.right = endOffset;
            }
            outRect.left = middleOffset;
        }

    }
}
