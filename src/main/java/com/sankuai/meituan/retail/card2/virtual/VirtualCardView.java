/*
 * Holds a view stub and, after inflation, its root view, a food list, a height-capped detail list
 * and a divider. ensureInflated inflates the stub once, looks up the three children, and makes the
 * root visible on every call.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.MaxHeightRecyclerView;

public final class VirtualCardView {
    static {
        Paladin.record(-6904699445723695435L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public ViewStub viewStub;
    public RecyclerView foodListView;
    public MaxHeightRecyclerView foodDetailList;
    public View dividerView;

    public VirtualCardView(ViewStub viewStub, boolean isOrderCountInvisible) {
        // Only the stub is stored; all view fields stay null until ensureInflated runs.
        this.viewStub = viewStub;

    }

    private void ensureInflated() {
        // A ViewStub can inflate only once and throws on a second inflate, so the null check on
        // rootView keeps later calls on the already inflated views.
        if (rootView == null) {
            rootView = viewStub.inflate();
            foodListView = (RecyclerView) rootView.findViewById(R.id.list_food);
            foodDetailList = (MaxHeightRecyclerView) rootView.findViewById(R.id.rv_food_detail);
            dividerView = rootView.findViewById(R.id.divider_box);
        }
        rootView.setVisibility(View.VISIBLE);
    }
}
