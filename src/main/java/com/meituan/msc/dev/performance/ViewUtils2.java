/*
 * Static view helpers for performance checks: an off-screen test against the display size, a
 * breadth-first walk over view trees that stops at the first view a predicate accepts, a
 * visible-rectangle query, and a lookup of the hosting activity's decor view. isOutOfScreen
 * refreshes the shared screenSize on every call, so that field holds the display size seen by the
 * most recent check.
 */
package com.meituan.msc.dev.performance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.function.Predicate;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public final class ViewUtils2 {
    static {
        Paladin.record(-4840361694336321614L);
    }

    /**
     * Null until isOutOfScreen first runs; after that the same Point is refilled in place on each
     * call rather than reallocated.
     */
    public static Point screenSize = null;

    private static void cacheScreenSize(Context context) {
        // Only the Point is allocated once; the display size is re-read every time, so a changed
        // display or rotation is picked up on the next check.
        if (screenSize == null) {
            screenSize = new Point();
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
    }

    /**
     * outScreenDelta is a margin measured as a fraction of the screen on each side: with a
     * 1080x1920 screen and delta 0.5 the view counts as out only if its right edge is below -540,
     * its left edge beyond 1620, its bottom above -960 or its top below 2880. A null view is
     * reported as on screen.
     */
    public static boolean isOutOfScreen(View view, float outScreenDelta) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();

        cacheScreenSize(context);

        final int[] loc = new int[2];
        // Screen coordinates rather than parent-relative ones, so the bounds compare directly with
        // the display size.
        view.getLocationOnScreen(loc);
        int left = loc[0];
        int right = left + view.getWidth();
        int top = loc[1];
        int bottom = top + view.getHeight();

        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        // All comparisons are strict, so a view exactly touching a margin still counts as on
        // screen, and with delta 0 a view must lie fully past an edge to be out.
        return (right < -screenWidth * outScreenDelta) || (top > screenHeight + outScreenDelta * screenHeight)
                || (left > screenWidth + screenWidth * outScreenDelta) || (bottom < -screenHeight * outScreenDelta);
    }

    /**
     * The walk returns as soon as filter.test returns true, so the filter is both the visitor and
     * the stop condition. reverse visits each group's children from the last index to the first.
     * With filterWithInputViews set and several roots, only children that are themselves in
     * rootList are queued, which keeps the walk inside the given set.
     */
    public static void traverseViews(Predicate<View> filter,
                                     boolean filterWithInputViews, List<View> rootList, boolean reverse) {
        if (rootList == null || rootList.isEmpty()) {
            return;
        }
        Set<View> visited = new HashSet<>();

        Queue<View> queue;
        Set<View> rootSet = null;
        // With one root, filterWithInputViews is forced off, so the walk descends into the whole
        // tree and rootSet, left null here, is never read.
        if (rootList.size() == 1) {
            queue = new LinkedList<>();
            queue.add(rootList.get(0));
            filterWithInputViews = false;
        } else {
            // Duplicate roots collapse here, and the starting order follows HashSet iteration
            // rather than the list order.
            rootSet = new HashSet<>(rootList);
            queue = new LinkedList<>(rootSet);
        }

        while (!queue.isEmpty()) {
            View view = queue.poll();
            // A view can be queued twice before it is visited, for example a root that is also a
            // child of another root, so the check repeats when it is polled.
            if (visited.contains(view)) {
                continue;
            }
            // Each view reaches the filter once, before its children are queued; a true result
            // ends the whole traversal, not just this branch.
            if (filter.test(view)) {
                return;
            }
            visited.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(reverse ? viewGroup.getChildCount() - i - 1 : i);
                    if (visited.contains(childView)) {
                        continue;
                    }
                    if (!filterWithInputViews || rootSet.contains(childView)) {
                        queue.add(childView);
                    }
                }
            }
        }
    }

    /**
     * Only the Rect filled by getGlobalVisibleRect is returned; the boolean that call gives is not
     * passed on to callers.
     */
    public static Rect getVisibleRect(View view) {
        Rect bound = new Rect();
        view.getGlobalVisibleRect(bound);
        return bound;
    }

    /**
     * Checks the view's context and one level of ContextWrapper base context; a deeper wrapper
     * chain, a non-activity context or a null view gives null.
     */
    public static View getActivityDecorView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();

        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView();
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();

            if (baseContext instanceof Activity) {
                return ((Activity) baseContext).getWindow().getDecorView();
            }
        }

        return null;
    }
}
