// Stand-in for the Weaver (first-screen paint) SDK's GridsChecker (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl.natives;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;

import java.util.List;

/**
 * Render-rate check of one screen: the root view is cut into {@code count} horizontal bands (grids);
 * a grid counts as rendered once a view accepted by one of the matchers lies in it. The render rate
 * is the share of rendered grids.
 */
public class GridsChecker {

    /** One band of the screen and the first matched view found in it. */
    public static class Grid {
        public final String name;
        public final Rect rect;
        public boolean isContainView;
        public View view;
        /** Matcher type of the view ("I", "T", ...). */
        public Object viewInfo;

        public Grid(String name, Rect rect) {
            this.name = name;
            this.rect = rect;
        }

        /** True when the view's rectangle overlaps this grid. */
        public boolean isViewInGrid(Rect viewRect) {
            return viewRect != null && Rect.intersects(rect, viewRect);
        }
    }

    public final int count;
    public Grid[] mGrids;
    /** Band below the last grid, checked only when asked for; null otherwise. */
    @Nullable
    public Grid bottomGrid;
    public int mGridValidCount;
    public int currentWidth;
    public int currentHeight;
    @Nullable
    public PagePathHelper pagePath;
    private final StringBuilder viewTypes = new StringBuilder();

    public GridsChecker(int count) {
        this.count = count > 0 ? count : 1;
        this.mGrids = new Grid[0];
    }

    public static Rect newRect() {
        return new Rect();
    }

    public void setPagePath(@Nullable PagePathHelper pagePath) {
        this.pagePath = pagePath;
    }

    public int getCurrentWidth() {
        return currentWidth;
    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    /**
     * Checks the screen under rootView once: lays out the grids over the root's visible area and
     * walks its view tree, filling the grids with the views the matchers accept.
     */
    public void onePiece(Activity activity, @NonNull View rootView, List<AbstractViewMatcher> matchers, boolean withBottom) {
        Rect rootRect = newRect();
        rootView.getGlobalVisibleRect(rootRect);
        currentWidth = rootRect.width();
        currentHeight = rootRect.height();
        mGrids = new Grid[count];
        int bandHeight = Math.max(1, currentHeight / (withBottom ? count + 1 : count));
        for (int i = 0; i < count; i++) {
            int top = rootRect.top + i * bandHeight;
            int bottom = i == count - 1 && !withBottom ? rootRect.bottom : top + bandHeight;
            mGrids[i] = new Grid(String.valueOf(i + 1), new Rect(rootRect.left, top, rootRect.right, bottom));
        }
        bottomGrid = withBottom
                ? new Grid("bottom", new Rect(rootRect.left, rootRect.top + count * bandHeight, rootRect.right, rootRect.bottom))
                : null;
        mGridValidCount = 0;
        viewTypes.setLength(0);
        if (matchers != null && currentWidth > 0 && currentHeight > 0) {
            walk(rootView, matchers);
        }
    }

    private void walk(View view, List<AbstractViewMatcher> matchers) {
        if (!FFPUtil.eyeable(view)) {
            return;
        }
        for (AbstractViewMatcher matcher : matchers) {
            if (matcher.match(view, pagePath)) {
                Rect rect = newRect();
                if (view.getGlobalVisibleRect(rect)) {
                    fill(view, rect, matcher.getViewType());
                }
                break;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), matchers);
            }
        }
    }

    private void fill(View view, Rect rect, String type) {
        boolean filled = false;
        for (Grid grid : mGrids) {
            if (!grid.isContainView && grid.isViewInGrid(rect)) {
                grid.isContainView = true;
                grid.view = view;
                grid.viewInfo = type;
                mGridValidCount++;
                filled = true;
            }
        }
        if (bottomGrid != null && !bottomGrid.isContainView && bottomGrid.isViewInGrid(rect)) {
            bottomGrid.isContainView = true;
            bottomGrid.view = view;
            bottomGrid.viewInfo = type;
        }
        if (filled && type != null && viewTypes.indexOf(type) < 0) {
            viewTypes.append(type);
        }
    }

    /** True when every grid holds a matched view. */
    public boolean isMatchRule() {
        return mGrids.length > 0 && mGridValidCount == mGrids.length;
    }

    public float getRenderRate() {
        return mGrids.length == 0 ? 0f : (float) mGridValidCount / mGrids.length;
    }

    /** 1 for each rendered grid, 0 for the others, in grid order. */
    public int[] getGridRenderInfo() {
        int[] info = new int[mGrids.length];
        for (int i = 0; i < mGrids.length; i++) {
            info[i] = mGrids[i].isContainView ? 1 : 0;
        }
        return info;
    }

    /** The types of the matched views, in the order they were first found (e.g. "IT"). */
    public String getViewType() {
        return viewTypes.toString();
    }

    public boolean getReachBottom() {
        return bottomGrid != null && bottomGrid.isContainView;
    }
}
