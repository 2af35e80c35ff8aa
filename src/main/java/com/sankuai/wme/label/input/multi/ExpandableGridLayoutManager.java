/*
 * Measures a grid RecyclerView against a very large height bound in place of the parent's height
 * spec, so the grid can take the full height of its rows. Each method first asks PatchProxy
 * whether a redirect claims the call and, if so, returns without running its own body.
 */
package com.sankuai.wme.label.input.multi;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpandableGridLayoutManager extends GridLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("7d132e0e5ead090be08fb027f0a8820c");
    }

    public ExpandableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Hot-patch hook: a loaded patch may take over this constructor
        Object[] args = {context, new Integer(spanCount)};
        ChangeQuickRedirect redirect = ExpandableGridLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0a1b4d9595c0c5a6cbb69c7c46164468", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0a1b4d9595c0c5a6cbb69c7c46164468");
            return;
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        Object[] args = {recycler, state, new Integer(widthSpec), new Integer(heightSpec)};
        ChangeQuickRedirect redirect = ExpandableGridLayoutManager.changeQuickRedirect;
        // If the redirect claims the call, neither the height override nor super.onMeasure runs.
        if (PatchProxy.isSupport(args, this, redirect, false, "c4b82e28553fab728bb764d7d20ef0b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c4b82e28553fab728bb764d7d20ef0b9");
            return;
        }
        // Let the grid grow to the full height of its content
        heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
