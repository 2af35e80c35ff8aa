/*
 * Walks a view hierarchy depth first, counting how many views it holds and how deep it nests.
 * countViewTree starts the walk at depth zero, and visitView recurses into each ViewGroup child
 * with the depth raised by one, updating two public counters. The counters are never reset, so a
 * second countViewTree call on the same instance adds to the earlier totals.
 */
package com.meituan.msc.utils;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewTreeStats {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3737969723631159774L);
    }

    /**
     * Public, so callers can read the results directly after countViewTree.
     */
    public int viewCount = 0;
    public int maxDepth = 0;

    public final void countViewTree(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = ViewTreeStats.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "83c9a127758b55677c79701b9f740f09",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "83c9a127758b55677c79701b9f740f09");
            return;
        }
        // A null root leaves both counters unchanged.
        if (view != null) {
            visitView(view, 0);
        }
    }

    private void visitView(View view, int depth) {
        Object[] args = new Object[2];
        args[0] = view;
        args[1] = new Integer(depth);
        ChangeQuickRedirect redirect = ViewTreeStats.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "25fc00d6f9d073a43d67208f3dc3a651",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "25fc00d6f9d073a43d67208f3dc3a651");
            return;
        }
        // Every visited view is counted, the root included. For a root with two children, one of
        // which has a child of its own, the walk gives viewCount 4 and maxDepth 2.
        viewCount++;
        maxDepth = Math.max(maxDepth, depth);
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                visitView(parent.getChildAt(i), depth + 1);
            }
        }
    }

    private int getViewCount() {
        return viewCount;
    }

    private int getMaxDepth() {
        return maxDepth;
    }
}
