/*
 * Adapts GridItemDecoration.drawGridBackgrounds to the Consumer interface. It captures the
 * decoration, RecyclerView, layout manager and Canvas of one drawing pass. Each cell handed to
 * accept is then drawn with those captured values. Because the canvas is fixed at construction,
 * drawing onto a different Canvas needs a new instance.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.mmpviews.scroll.custom.manager.GridViewsInfo;
import com.meituan.robust.ChangeQuickRedirect;

public final class GridViewsConsumer implements Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecyclerView.LayoutManager layoutManager;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final GridItemDecoration owner;


    public GridViewsConsumer(GridItemDecoration owner, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, Canvas canvas) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.canvas = canvas;
    }

    private static Consumer create(GridItemDecoration owner, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, Canvas canvas) {
        return new GridViewsConsumer(owner, recyclerView, layoutManager, canvas);
    }

    @Override // Consumer
    public final void accept(Object cell) {
        // The cast assumes every element passed to this consumer is a GridViewsInfo.Cell. Any
        // other type throws ClassCastException before anything is drawn.
        GridItemDecoration.drawGridBackgrounds(this.owner, this.recyclerView, this.layoutManager, this.canvas, (GridViewsInfo.Cell) cell);
    }
}
