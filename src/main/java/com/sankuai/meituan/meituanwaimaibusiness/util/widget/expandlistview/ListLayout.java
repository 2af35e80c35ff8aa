/*
 * Lays out one child view per adapter item inside a LinearLayout, with no scrolling or recycling
 * pool. setAdapter registers a DataSetObserver on the adapter and runs updateViews at once. After
 * that, each adapter notification calls updateViews through refreshViews, or clears the children
 * when the count drops to zero. Existing children are handed back to getView as the view to
 * rebind, so new children are created only for positions beyond the current child count. An
 * optional empty view, held outside the layout, is shown or hidden to match whether any children
 * remain.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.expandlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ListLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Source of the children; null until setAdapter is given one, and updateViews must only run
     * while it is non-null.
     */
    private BaseAdapter adapter;
    private View emptyView;

    /**
     * Observer currently registered on adapter, kept so it can be unregistered when the adapter is
     * replaced.
     */
    private DataSetObserver observer;

    /**
     * These static accessors let the anonymous observer read this instance's private fields and
     * call updateViews.
     */
    public static BaseAdapter getAdapter(ListLayout listLayout) {
        Exist.b(Exist.a() ? 1 : 0);
        return listLayout.adapter;
    }

    public static View getEmptyView(ListLayout listLayout) {
        Exist.b(Exist.a() ? 1 : 0);
        return listLayout.emptyView;
    }

    public static void refreshViews(ListLayout listLayout) {
        listLayout.updateViews();
    }

    public ListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[] { context, attributeSet }, this, patchRedirect, false, "04ef32370affe7829a613c0315065877", 4611686018427387904L, new Class[] { Context.class, AttributeSet.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, attributeSet }, this, patchRedirect, false, "04ef32370affe7829a613c0315065877", new Class[] { Context.class, AttributeSet.class }, Void.TYPE);
        }
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[] { baseAdapter }, this, patchRedirect, false, "a8b04dadbfde5f861ec25b41fc5d3dac", 4611686018427387904L, new Class[] { BaseAdapter.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { baseAdapter }, this, patchRedirect, false, "a8b04dadbfde5f861ec25b41fc5d3dac", new Class[] { BaseAdapter.class }, Void.TYPE);
            return;
        }
        // The old observer is unregistered first so the previous adapter stops driving this
        // layout. Passing null ends here, with the current children and the empty view left as
        // they are.
        if (this.adapter != null && this.observer != null) {
            this.adapter.unregisterDataSetObserver(this.observer);
        }
        this.adapter = baseAdapter;
        if (this.adapter != null) {
            this.observer = new DataSetObserver() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.database.DataSetObserver
                public final void onChanged() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cd70a5132f760b46f266d41b3a8e17e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cd70a5132f760b46f266d41b3a8e17e0", new Class[0], Void.TYPE);
                        return;
                    }
                    super.onChanged();
                    // emptyView is shown here only if setEmptyView has been called before the
                    // adapter reports zero items.
                    if (ListLayout.getAdapter(ListLayout.this).getCount() == 0) {
                        // With zero items all children are dropped and updateViews is skipped, so
                        // the empty view has to be made visible here directly.
                        if (ListLayout.this.getChildCount() > 0) {
                            ListLayout.this.removeAllViews();
                        }
                        if (ListLayout.getEmptyView(ListLayout.this) != null) {
                            ListLayout.getEmptyView(ListLayout.this).setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    ListLayout.refreshViews(ListLayout.this);
                }
            };
            this.adapter.registerDataSetObserver(this.observer);
            updateViews();
        }
    }

    private void updateViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73d1936899569dd92c77cbe0cc536546", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "73d1936899569dd92c77cbe0cc536546", new Class[0], Void.TYPE);
            return;
        }
        // Example: with 3 items and 5 children, positions 0 to 2 are rebound and removeViews(3, 2)
        // drops the last two; with 5 items and 3 children, positions 0 to 2 are rebound and
        // positions 3 and 4 get new views from getView(position, null, null).
        int count = this.adapter.getCount();
        int childCount = getChildCount();
        if (count < childCount) {
            for (int i = 0; i < count; i++) {
                View childAt = getChildAt(i);
                // The view getView returns is not used, so existing rows change only through what
                // the adapter writes into the passed view.
                this.adapter.getView(i, childAt, null);
            }
            removeViews(count, childCount - count);
        } else {
            int nextPosition = 0;
            while (true) {
                int position = nextPosition;
                if (position < count) {
                    if (position < childCount) {
                        View recycledView = getChildAt(position);
                        this.adapter.getView(position, recycledView, null);
                    } else {
                        addView(this.adapter.getView(position, null, null));
                    }
                    nextPosition = position + 1;
                } else {
                    break;
                }
            }
        }
        // Visibility follows the child count after syncing, so an adapter with no items leaves the
        // empty view visible.
        if (this.emptyView != null) {
            if (getChildCount() > 0) {
                this.emptyView.setVisibility(View.GONE);
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stores the view; its visibility is set on the next updateViews or empty notification,
     * not here.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
    }
}
