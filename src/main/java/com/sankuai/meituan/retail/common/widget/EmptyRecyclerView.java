/*
 * A RecyclerView that shows a separate empty view in its place while its adapter has no items.
 * setAdapter moves one shared AdapterDataObserver from the old adapter to the new one and runs it
 * once. The observer then hides either the list or the empty view, based on the item count.
 */
package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public class EmptyRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View emptyView;
    /**
     * One observer instance per view, so it can be unregistered from the same adapter it was
     * registered on.
     */
    public AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.support.v7.widget.RecyclerView.AdapterDataObserver
        public final void onChanged() {
            Adapter adapter = EmptyRecyclerView.this.getAdapter();
            // Does nothing until both an adapter and an empty view are set. Only full data-change
            // and removal notifications switch the views.
            if (adapter != null && EmptyRecyclerView.emptyViewOf(EmptyRecyclerView.this) != null) {
                // For example, 0 items makes the empty view VISIBLE and the list GONE; 3 items
                // does the reverse.
                if (adapter.getItemCount() == 0) {
                    EmptyRecyclerView.emptyViewOf(EmptyRecyclerView.this).setVisibility(View.VISIBLE);
                    EmptyRecyclerView.this.setVisibility(View.GONE);
                    return;
                }
                EmptyRecyclerView.emptyViewOf(EmptyRecyclerView.this).setVisibility(View.GONE);
                EmptyRecyclerView.this.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    static {
        Paladin.record(979242226032902149L);
    }

    public static View emptyViewOf(EmptyRecyclerView view) {
        return view.emptyView;
    }

    /**
     * Does not refresh visibility by itself; the views switch on the next setAdapter call or
     * adapter notification.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // android.support.v7.widget.RecyclerView
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterObserver);
        }
        // Syncs visibility at once; with a null adapter this does nothing and leaves both views as
        // they were.
        this.adapterObserver.onChanged();
    }
}
