/*
 * Works as a LinearLayout child of a CoordinatorLayout: it supplies its own
 * PullRefreshHoverHeaderBehavior, and each child can be marked as the hover view or the refresh
 * header through a scrollFlags layout attribute. It reports the height of each marked child,
 * margins included, and keeps a list of nested-scrolling descendants that is rebuilt on every
 * layout pass. When dispatchOffsetChanged is called with an offset, it passes that offset to the
 * registered listeners and works out a hover state by comparing the offset with the behavior's
 * offset. The last hover state is kept in hoverActive.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可悬停的下拉刷新布局
 */
public class PullRefreshHoverLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {

    /**
     * Replaced with a new list on every onLayout, so a reference held from an earlier pass can be
     * stale.
     */
    public List<View> childScrollAbleViews = new ArrayList<>();
    public PullRefreshHoverHeaderBehavior headerBehavior;
    public List<HoverScrollListener> hoverListeners;
    /**
     * Last hover state sent to listeners; compared against each new state so a change is only
     * reported once.
     */
    public boolean hoverActive = false;
    public boolean hoverEnabled = true;
    /**
     * Cache of the first child flagged FLAG_REFRESH_HEADER, filled lazily by
     * getRefreshHeaderOffset.
     */
    public View hoverView;


    static {
        Paladin.record(8521685632517395025L);
    }

    /**
     * 悬停滑动高度的监听
     */
    public interface HoverScrollListener {

        /**
         * 偏移发生变化
         *
         * @param view       当前布局
         * @param dy         当前偏移
         * @param collapseUp 最大上移偏移
         */
        void onScrolled(PullRefreshHoverLayout view, int dy, int collapseUp);

        /**
         * 悬停状态发生改变
         *
         * @param hover 当前悬停的状态， true：悬停到顶部，false 未悬停
         */
        void onHoverStateChanged(boolean hover);
    }

    public PullRefreshHoverLayout(Context context) {
        super(context);
    }

    public PullRefreshHoverLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public PullRefreshHoverLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 得到悬停的View高度，margin也算在内
     */
    public int getHoverHeight() {
        // When hover is disabled the result is 0 whatever the flags say. Otherwise the first child
        // with the FLAG_HOVER bit wins, and later flagged children are ignored.
        if (hoverEnabled) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The cast holds because checkLayoutParams forces every child's params through
                // generateLayoutParams into this class's LayoutParams.
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if ((lp.getScrollFlags(lp) & LayoutParams.FLAG_HOVER) == LayoutParams.FLAG_HOVER) {
                    return lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
                }
            }
        }
        return 0;
    }

    /**
     * 得到可刷新的header高度，margin也算在内
     */
    public int getRefreshHeaderOffset() {
        // The search runs only while the cache is empty; once a child is found, later changes to
        // children or flags are not looked at again.
        if (hoverView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Flags are bits, so a child with scrollFlags 3 passes both this test (3 & 2 == 2)
                // and the FLAG_HOVER test (3 & 1 == 1).
                if ((lp.getScrollFlags(lp) & LayoutParams.FLAG_REFRESH_HEADER) == LayoutParams.FLAG_REFRESH_HEADER) {
                    hoverView = child;
                    break;
                }
            }
        }

        if (hoverView != null) {
            LayoutParams lp = (LayoutParams) hoverView.getLayoutParams();
            // Uses the measured height, so before the first measure pass this gives only the
            // margins.
            return lp.topMargin + hoverView.getMeasuredHeight() + lp.bottomMargin;
        } else {
            return 0;
        }
    }

    /**
     * 通过Behavior偏移当前布局
     */
    private void setTopBottomOffset(int offset) {
        final ViewGroup.LayoutParams lp = this.getLayoutParams();
        // Acts only when this layout is a direct child of a CoordinatorLayout and carries a
        // PullRefreshHoverHeaderBehavior; otherwise the call has no effect.
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams behaviorLP = (CoordinatorLayout.LayoutParams) lp;
            if (behaviorLP.getBehavior() instanceof PullRefreshHoverHeaderBehavior && getParent() instanceof CoordinatorLayout) {
                ((PullRefreshHoverHeaderBehavior) behaviorLP.getBehavior()).consumeVerticalScroll((CoordinatorLayout) getParent(), this,
                        offset + 1, ((PullRefreshHoverHeaderBehavior) behaviorLP.getBehavior()).getMinOffset(), 0, 1);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //重新布局的时，重新查询scroll类型的View
        refreshChildScrollAbleViews();
    }

    /**
     * 重置可滚动的View的集合
     */
    private void refreshChildScrollAbleViews() {
        // Run after super.onLayout so children added or re-parented since the last pass are
        // included.
        childScrollAbleViews = findScrollableChildren(this);
    }

    public List<View> getChildScrollAbleList() {
        return childScrollAbleViews;
    }

    /**
     * 得到需要支持上划的View
     */
    private List<View> findScrollableChildren(ViewGroup parent) {
        // Depth-first: a view is added before its own descendants, and the search keeps descending
        // even into views it has already matched.
        List<View> views = new ArrayList<>();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Only views with nested scrolling turned on count. Among those, a RecyclerView needs
            // a vertically scrolling LinearLayoutManager (GridLayoutManager qualifies as a
            // subclass), and a NestedScrollView is always taken.
            if (child instanceof NestedScrollingChild && ((NestedScrollingChild) child).isNestedScrollingEnabled()) {
                if (child instanceof RecyclerView) {
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) child).getLayoutManager();
                    if (layoutManager != null
                            && layoutManager instanceof LinearLayoutManager
                            && layoutManager.canScrollVertically()) {
                        views.add(child);
                    }
                } else if (child instanceof NestedScrollView) {
                    views.add(child);
                }
            }

            if (child instanceof ViewGroup) {
                views.addAll(findScrollableChildren((ViewGroup) child));
            }
        }
        return views;
    }

    /**
     * 带滚动标记的布局参数
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {

        public final static int FLAG_HOVER = 0x1;
        public final static int FLAG_REFRESH_HEADER = 2;
        /**
         * Stays 0 for every constructor except the XML one, including the copy constructors.
         */
        public int scrollFlags;

        public static int getScrollFlags(LayoutParams params) {
            return params.scrollFlags;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, new int[]{R.attr.prh_layout_scrollFlags});
            // An attribute that is left out defaults to 0, meaning no flags.
            scrollFlags = a.getInt(0, 0);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        private int getScrollFlags() {
            return scrollFlags;
        }
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        // Created on first request and reused afterwards, so headerBehavior stays null until
        // someone asks for the behavior.
        if (headerBehavior == null) {
            headerBehavior = new PullRefreshHoverHeaderBehavior();
        }
        return headerBehavior;
    }

    public int getTopBottomOffset() {
        // Returns 0 until the behavior exists.
        return headerBehavior != null ? headerBehavior.getOffset() : 0;
    }

    /**
     * Moves the layout to the given offset; does nothing until a behavior has been created.
     */
    public void setVerticalOffset(int offset) {
        if (headerBehavior != null) {
            headerBehavior.setTopAndBottomOffset(offset);
        }
    }


    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attr) {
        return new LayoutParams(getContext(), attr);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // On KitKat and later, a LinearLayout.LayoutParams goes to the ViewGroup.LayoutParams
        // constructor because of its static type. Other margin params keep their margins, and
        // anything else keeps only its width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && p instanceof LinearLayout.LayoutParams) {
            return new LayoutParams(p);
        } else if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        } else {
            return new LayoutParams(p);
        }
    }


    /**
     * 偏移变化时通知外部listener
     */
    public final void dispatchOffsetChanged(int offset) {
        if (hoverListeners != null) {
            // The list size is read once, so listeners added during dispatch are not called in
            // this round.
            for (int i = 0, z = hoverListeners.size(); i < z; i++) {
                HoverScrollListener listener = hoverListeners.get(i);
                if (listener != null) {
                    // The value is reread for each listener; it comes from the behavior's offset
                    // field, not from the offset argument.
                    int collapseUp = getMaxCollapseUp();
                    listener.onScrolled(this, offset, collapseUp);
                    notifyHoverListener(listener, offset, collapseUp);
                }
            }
        }
    }

    /**
     * 悬停状态变化时通知listener
     */
    private void notifyHoverListener(@NonNull HoverScrollListener listener, int offset, int collapseUp) {
        // With no behavior, collapseUp is 0, so no hover change is ever reported and hoverActive
        // keeps its old value.
        if (collapseUp < 0) {
            // Example: with collapseUp -200, an offset of -200 or -250 means hovering and -150
            // does not; moving from -150 to -200 fires onHoverStateChanged(true) once.
            boolean nowHover = offset <= collapseUp;
            if (nowHover != hoverActive) {
                listener.onHoverStateChanged(nowHover);
                hoverActive = nowHover;
            }
        }
    }

    private int getMaxCollapseUp() {
        return headerBehavior != null ? headerBehavior.offset : 0;
    }

    public void addHoverListener(HoverScrollListener listener) {
        // The list is created even when the listener passed in is null.
        if (hoverListeners == null) {
            hoverListeners = new ArrayList<>();
        }
        // Null and already-registered listeners are skipped, so each listener is called at most
        // once per dispatch.
        if (listener != null && !hoverListeners.contains(listener)) {
            hoverListeners.add(listener);
        }
    }

    public void setHoverEnable(boolean hoverEnabled) {
        // Only stores the flag; getHoverHeight sees it on its next call, but no layout pass is
        // requested.
        this.hoverEnabled = hoverEnabled;
    }

    public void setHoverEnable(boolean hoverEnabled, boolean requestLayout) {
        this.hoverEnabled = hoverEnabled;
        if (requestLayout) {
            requestLayout();
        }
    }

    /**
     * 移除某个滚动状态listener
     */
    private void removeHoverListener(HoverScrollListener listener) {
        // Null listeners and an empty registry are ignored; removing a listener that was never
        // added does nothing.
        if (hoverListeners != null && listener != null) {
            hoverListeners.remove(listener);
        }
    }
}
