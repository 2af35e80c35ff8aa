/*
 * Reports, position by position, whether the items currently laid out in a RecyclerView count as
 * visible. attach stores the listener and registers an ExposureScrollListener that calls
 * reportVisibleItems during scrolling; reportVisibleItems can also be called directly. It takes
 * the first and last visible positions from a Linear or StaggeredGrid layout manager and passes
 * each view in that range to notifyItemVisibility, which calls the ItemVisibilityListener with
 * true or false. The public fields notifyEnabled, scrollEnabled and visibleRatio are read at each
 * check, so a change takes effect on the next report.
 */
package com.sankuai.meituan.retail.util;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.meituan.android.paladin.Paladin;

/**
 * 监听RecyclerView滚动，逐个回调可见范围内item的可见性
 */
public final class VisibleItemTracker {
    static {
        Paladin.record(-6669565487564736379L);
    }

    public RecyclerView recyclerView;

    /**
     * 控制曝光上报的开关
     */
    public boolean notifyEnabled = true;
    /**
     * 控制Rv滚动监听的开关
     */
    public boolean scrollEnabled = true;
    /**
     * 控制控件可见的比例，默认是item的宽/高的百分之一 才可以被认为可见
     */
    public float visibleRatio = 1 * 0.01f;
    /**
     * 保存曝光检查结果接口
     */
    public ItemVisibilityListener listener;
    /**
     * Rv滚动监听器实例
     * 保存引用，用于移除监听
     */
    public RecyclerView.OnScrollListener scrollListener;

    public VisibleItemTracker() {
    }

    private VisibleItemTracker(boolean enabled) {
        this.notifyEnabled = enabled;
    }

    /**
     * Stores both arguments even when recyclerView is null; in that case no scroll listener is
     * registered and reportVisibleItems later returns at once. Each call registers a new listener
     * and keeps only that one in scrollListener for detach.
     */
    public void attach(RecyclerView recyclerView, ItemVisibilityListener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        if (null == this.recyclerView) {
            return;
        }
        this.scrollListener = new ExposureScrollListener(this);
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    private void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    private void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    private void setVisibleRatio(float visibleRatio) {
        this.visibleRatio = visibleRatio;
    }


    /**
     * 移除滚动监听
     */
    private void detach() {
        // Only removes the scroll listener. recyclerView and listener stay set, so direct calls to
        // reportVisibleItems still work.
        if (this.recyclerView != null && this.scrollListener != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * 检查RecyclerView当前可见范围内的item，逐个回调其可见性
     * 支持LinearLayoutManager和StaggeredGridLayoutManager
     * 可见的item需满足：
     * 1.VISIBLE且已显示在屏幕上
     * 2.可见部分的宽/高超过Item宽/高乘以可见比例
     */
    public final void reportVisibleItems() {
        if (this.recyclerView == null) {
            return;
        }
        if (this.recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!this.recyclerView.isShown()) {
            return;
        }
        Rect rect = new Rect();
        if (!this.recyclerView.getGlobalVisibleRect(rect)) {
            return;
        }

        try {
            int[] positions = new int[2];
            // For any other layout manager the defaults remain: positions {0, 0} and orientation
            // -1. Only position 0 is then checked and, since it matches neither axis, it is
            // reported as not visible if its view exists.
            int orientation = -1;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if (layoutManager instanceof LinearLayoutManager) {
                positions = findLinearVisiblePositions((LinearLayoutManager) layoutManager);
                orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                positions = findStaggeredVisiblePositions((StaggeredGridLayoutManager) layoutManager);
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }

            if (positions.length <= 0) {
                return;
            }

            int start = 0;
            int end = 0;
            if (positions.length == 1) {
                start = end = positions[0];
            } else {
                start = positions[0];
                end = positions[1];
            }

            // Both ends are inclusive. For an empty linear list both are RecyclerView.NO_POSITION
            // (-1), so the loop runs once, for -1.
            for (int position = start; position <= end; position++) {
                View view = layoutManager.findViewByPosition(position);
                notifyItemVisibility(view, position, orientation);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ssw", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 判断itemView的可见性并回调
     *
     * @param view        当前位置View
     * @param position    当前位置
     * @param orientation 列表方向（0横向，1纵向）
     */
    private void notifyItemVisibility(View view, int position, int orientation) {
        // A view that is null, hidden or fully clipped returns without any callback, so its
        // position is skipped rather than reported as invisible.
        if (view == null) return;
        if (view.getVisibility() != View.VISIBLE) return;
        if (!view.isShown()) return;

        if (!view.getGlobalVisibleRect(new Rect())) return;

        Rect visibleRect = new Rect();
        boolean visible = view.getGlobalVisibleRect(visibleRect);

        // Only the scroll axis is checked: orientation 1 (vertical) compares the visible height
        // and 0 (horizontal) compares the width. With visibleRatio 0.01 and a 200 px tall item,
        // more than 2 px must be on screen.
        boolean visibleHeight = orientation == 1 && visibleRect.height() > view.getMeasuredHeight() * visibleRatio;
        boolean visibleWidth = orientation == 0 && visibleRect.width() > view.getMeasuredWidth() * visibleRatio;

        boolean visibelPart = visibleHeight || visibleWidth;

        // Turning notifyEnabled off does not silence the listener; every checked item is then
        // reported as false.
        if (visible && notifyEnabled && visibelPart) {
            this.listener.onVisibilityChanged(true, position);
        } else {
            this.listener.onVisibilityChanged(false, position);
        }
    }

    private int[] findLinearVisiblePositions(LinearLayoutManager layoutManager) {
        int[] positions = new int[2];
        positions[0] = layoutManager.findFirstVisibleItemPosition();
        positions[1] = layoutManager.findLastVisibleItemPosition();
        return positions;
    }

    private int[] findStaggeredVisiblePositions(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        int spanCount = staggeredGridLayoutManager.getSpanCount();
        int[] firstVisibleItems = new int[spanCount];
        int[] lastVisibleItems = new int[spanCount];

        staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItems);
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItems);

        return mergeVisiblePositions(firstVisibleItems, lastVisibleItems);

    }

    /**
     * Takes the smallest first position and the largest last position across spans, so firsts {3,
     * 2} and lasts {7, 9} give {2, 9}. Reading index 0 requires at least one span.
     */
    private int[] mergeVisiblePositions(int[] firstVisibleItems, int[] lastVisibleItems) {
        int finalFirstPosition = firstVisibleItems[0];
        int finalLastPosition = lastVisibleItems[0];
        for (int i = 1; i < firstVisibleItems.length; i++) {
            if (finalFirstPosition > firstVisibleItems[i]) {
                finalFirstPosition = firstVisibleItems[i];
            }
        }
        for (int i = 1; i < lastVisibleItems.length; i++) {
            if (finalLastPosition < lastVisibleItems[i]) {
                finalLastPosition = lastVisibleItems[i];
            }
        }
        return new int[]{finalFirstPosition, finalLastPosition};
    }

    /**
     * RecyclerView item itemView可见性监听
     */
    public interface ItemVisibilityListener {
        /**
         * 结果回调
         * @param visible      根据itemView可见部分的宽/高比例确定是否可见
         * @param visiblePosition 可见的position
         */
        void onVisibilityChanged(boolean visible, int visiblePosition);
    }

    /**
     * Static accessor that ExposureScrollListener calls before each report.
     */
    public static boolean isScrollEnabled(VisibleItemTracker tracker) {
        return tracker.scrollEnabled;
    }
}
