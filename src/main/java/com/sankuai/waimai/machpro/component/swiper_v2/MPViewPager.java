package com.sankuai.waimai.machpro.component.swiper_v2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

/** A pager of the swiper: a RecyclerView that snaps page by page and reports page scrolling. */
public class MPViewPager extends FrameLayout {

    /** Pages snap to the start edge (offset by startOffset). */
    public static final int ALIGNMENT_START = 0;
    /** Pages snap to the center. */
    public static final int ALIGNMENT_CENTER = 1;

    /** Told how far the pages have scrolled. */
    public abstract static class OnPageChangeListener {
        public abstract void onPageSelected(int position);

        public abstract void onPageScrolled(int position, float positionOffset, int positionOffsetPx);

        public abstract void onPageScrollStateChanged(int state);
    }

    /** Changes a page's look by its offset from the current page (0 current, -1/1 neighbours). */
    public interface PageTransformer {
        void transformPage(@NonNull View view, float position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerScrollListener scrollListener;
    /** Where the current page starts, in pixels from the pager's start edge. */
    public int startOffset;
    private int alignmentType = ALIGNMENT_START;

    public MPViewPager(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new SwiperSnapHelper(this).attachToRecyclerView(recyclerView);
        scrollListener = new PagerScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getAlignmentType() {
        return alignmentType;
    }

    public void setAlignmentType(int alignmentType) {
        this.alignmentType = alignmentType;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        scrollListener.pageChangeListener = listener;
    }
}
