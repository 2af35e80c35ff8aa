/*
 * A GridLayoutManager that lays out its grid under an effectively unbounded height limit, so the
 * RecyclerView it drives can measure tall enough for every row. Width measuring and the grid
 * layout itself are left to the superclass.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ExpandableGridLayoutManager extends GridLayoutManager {
    /**
     * PatchProxy reads this on each call below. When it reports a replacement for a method, the
     * replacement runs and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public ExpandableGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(spanCount)}, this, patchRedirect, false, "e82860178f39d0e21ad83b78a2af7414", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(spanCount)}, this, patchRedirect, false, "e82860178f39d0e21ad83b78a2af7414", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * The incoming heightSpec is discarded. Integer.MAX_VALUE >> 2 is 536870911, which fits in the
     * 30 size bits a MeasureSpec keeps below its 2 mode bits. With AT_MOST the grid may report any
     * height up to that bound, so 5 rows of 48px give 240px instead of being clipped to the
     * parent.
     */
    @Override
    public void onMeasure(final RecyclerView.Recycler recycler, final RecyclerView.State state, final int widthSpec, final int heightSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "aa886b9e7e4a1e3f25fa4e659b62feee", 4611686018427387904L, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "aa886b9e7e4a1e3f25fa4e659b62feee", new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Measure with a very large AT_MOST height so every row gets laid out.
        super.onMeasure(recycler, state, widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
