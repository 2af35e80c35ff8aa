/*
 * Shows one child view per item of a BaseAdapter inside a LinearLayout, without recycling or
 * scrolling. setAdapter detaches the observer from any previous adapter, registers a new observer
 * and builds the children. Each later data change either clears all children and shows the empty
 * view, or brings the children in line with the new count through updateViews. The empty view is
 * only shown or hidden here; it is never added as a child.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ListLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; its visibility follows the child count, and nothing is done with it while it is
     * null.
     */
    public View emptyView;
    public BaseAdapter adapter;
    /**
     * The observer registered on the current adapter, kept so it can be unregistered when the
     * adapter is replaced.
     */
    public DataSetObserver dataSetObserver;

    static {
        Paladin.record(-1364835038350201309L);
    }

    /**
     * These static accessors let the anonymous observer reach the adapter, the empty view and the
     * private updateViews.
     */
    public static BaseAdapter accessAdapter(ListLayout listLayout) {
        return listLayout.adapter;
    }

    public static View accessEmptyView(ListLayout listLayout) {
        return listLayout.emptyView;
    }

    public static void accessUpdateViews(ListLayout listLayout) {
        listLayout.updateViews();
    }

    public ListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        Object[] objArr = {baseAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23a52609b4db30d02b6988c87df9d296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23a52609b4db30d02b6988c87df9d296");
            return;
        }
        // Unregistering first keeps a replaced adapter from still driving this layout.
        BaseAdapter baseAdapter2 = this.adapter;
        if (baseAdapter2 != null && this.dataSetObserver != null) {
            baseAdapter2.unregisterDataSetObserver(this.dataSetObserver);
        }
        this.adapter = baseAdapter;
        // Passing null registers nothing and leaves the current children in place.
        if (this.adapter != null) {
            this.dataSetObserver = new DataSetObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged() {
                    super.onChanged();
                    // An empty adapter removes every child and shows the empty view directly,
                    // without going through updateViews.
                    if (ListLayout.accessAdapter(ListLayout.this).getCount() == 0) {
                        if (ListLayout.this.getChildCount() > 0) {
                            ListLayout.this.removeAllViews();
                        }
                        View emptyView = ListLayout.accessEmptyView(ListLayout.this);
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    ListLayout.accessUpdateViews(ListLayout.this);
                }
            };
            this.adapter.registerDataSetObserver(this.dataSetObserver);
            // Builds the children at once so the layout matches the adapter before any change
            // notification arrives.
            updateViews();
        }
    }

    /**
     * Existing children are reused as convertView and getView's return value for them is ignored,
     * so the adapter must rebind into the view it is handed. getView always receives a null
     * parent.
     */
    private void updateViews() {
        int count = this.adapter.getCount();
        int childCount = getChildCount();
        // Example: with 5 children and 3 items it rebinds children 0 to 2, then removes 2 views
        // starting at index 3. With 5 children and 7 items it rebinds 5 and appends 2 new ones.
        if (count < childCount) {
            for (int i = 0; i < count; i++) {
                View childAt = getChildAt(i);
                this.adapter.getView(i, childAt, null);
            }
            removeViews(count, childCount - count);
        } else {
            for (int i2 = 0; i2 < count; i2++) {
                if (i2 < childCount) {
                    View childAt2 = getChildAt(i2);
                    this.adapter.getView(i2, childAt2, null);
                } else {
                    addView(this.adapter.getView(i2, null, null));
                }
            }
        }
        // After this step the empty view follows the child count, so a zero count shows it and any
        // other count hides it.
        if (this.emptyView == null) {
            return;
        }
        if (getChildCount() > 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect on the next update; the current visibility is not changed here.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
    }
}
