/*
 * Turns RecyclerView scrolling into page callbacks. onScrolled takes the first visible item as the
 * current page. It measures how far that item's leading edge has moved past the pager's start
 * offset and reports this to pageChangeListener, both as a fraction of the item's size and in
 * pixels. Scroll state changes are passed on unchanged. The pager, its RecyclerView and its layout
 * manager are captured once, at construction.
 */
package com.sankuai.waimai.machpro.component.swiper_v2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PagerScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(-1048577422817512946L);
    }

    public MPViewPager.OnPageChangeListener pageChangeListener;
    public LinearLayoutManager layoutManager;
    public MPViewPager viewPager;
    public RecyclerView recyclerView;

    public PagerScrollListener(MPViewPager viewPager) {
        super();
        Object[] objects = {viewPager};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch proxy supports this call, the dispatched call takes the place of the body
        // and returns early, which leaves all fields null.
        if (PatchProxy.isSupport(objects, this, redirect, false, "b039c03e0c1671e8cc07aa87fac4197e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "b039c03e0c1671e8cc07aa87fac4197e");
            return;
        }
        this.viewPager = viewPager;
        recyclerView = this.viewPager.getRecyclerView();
        // The cast requires the pager's RecyclerView to use a LinearLayoutManager. Any other
        // manager throws ClassCastException here.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    private void setPageChangeListener(MPViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int position = layoutManager.findFirstVisibleItemPosition();
        // Returning early on NO_POSITION covers the case where no item is visible, such as an
        // empty adapter.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        int scrolledX;
        int width;
        if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
            scrolledX = viewPager.startOffset - view.getLeft();
            width = view.getWidth();
        } else {
            // In vertical mode, scrolledX and width hold the top-edge distance and the height.
            scrolledX = viewPager.startOffset - view.getTop();
            width = view.getHeight();
        }
        // Clamped so that an item not yet past the start offset reports 0 rather than a negative
        // offset.
        if (scrolledX < 0) {
            scrolledX = 0;
        }
        // For example, startOffset 40, view left -60 and width 400 give scrolledX 100 and offset
        // 0.25. A zero-size view reports 0 to avoid dividing by zero.
        float positionOffset = (width == 0) ? 0 : (float) scrolledX / width;

        if (pageChangeListener != null) {
            // 将滚动结果回调给外部
            pageChangeListener.onPageScrolled(position, positionOffset, scrolledX);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(newState);
        }
    }
}
