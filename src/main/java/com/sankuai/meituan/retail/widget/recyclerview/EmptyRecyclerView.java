/*
 * Toggles between this list and a separate empty-state view according to the adapter's item count.
 * setAdapter moves one shared observer from the old adapter to the new one and runs it at once, so
 * visibility is right before any data event arrives.
 */
package com.sankuai.meituan.retail.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public class EmptyRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Companion view made visible when the list is empty; while it is null, the observer changes
     * no visibility at all.
     */
    public View emptyView;

    static {
        Paladin.record(6746930994305736320L);
    }

    /**
     * Only stores the view and does not refresh visibility, which waits for the next setAdapter
     * call or data event.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering first keeps a replaced adapter from still toggling this view's
            // visibility.
            oldAdapter.unregisterAdapterDataObserver(this.adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterDataObserver);
        }
        // Runs the check immediately; with a null adapter it does nothing, so both views keep
        // their current visibility.
        this.adapterDataObserver.onChanged();
    }

    // Shows the empty view instead of the list while the adapter has no items.
    public AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onChanged() {
            Adapter adapter = EmptyRecyclerView.this.getAdapter();
            if (adapter != null && EmptyRecyclerView.this.emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    EmptyRecyclerView.this.emptyView.setVisibility(View.VISIBLE);
                    EmptyRecyclerView.this.setVisibility(View.GONE);
                } else {
                    EmptyRecyclerView.this.emptyView.setVisibility(View.GONE);
                    EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only whole-set changes and removals re-run the check; inserts and moves are not
        // overridden, so on their own they leave visibility as it is.
        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };
}
