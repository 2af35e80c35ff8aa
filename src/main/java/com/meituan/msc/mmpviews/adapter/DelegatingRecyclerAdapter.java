/*
 * Wraps an AdapterDelegate in a RecyclerView adapter. Every RecyclerView callback forwards to the
 * delegate and falls back to empty results once the delegate is null. An observer registered at
 * construction sets the shared dirty flag on any change notification, and attaching to a
 * RecyclerView clears that flag while a delegate is present. The notification helpers fire
 * directly on the main looper thread, hand the call to the MSCContext UI queue thread from any
 * other thread, and drop it when no context is set.
 */
package com.meituan.msc.mmpviews.adapter;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.uimanager.MSCContext;

/**
 * Forwards adapter calls to an {@link AdapterDelegate}; change notifications made off the
 * main thread are posted to the UI queue thread.
 */
public final class DelegatingRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    static {
        Paladin.record(-7484737843742143372L);
    }

    /**
     * This field is public and nullable, and each forwarding method checks it, so clearing it
     * turns the adapter into an empty list instead of throwing.
     */
    public AdapterDelegate<T> delegate;
    /**
     * Receives notifications raised off the main thread; while it is null, those notifications are
     * skipped, not queued.
     */
    public MSCContext uiQueue = null;
    /**
     * DataChangeObserver sets this on every notification, including ones this adapter sends
     * itself, and only onAttachedToRecyclerView clears it.
     */
    public boolean dirty = false;

    public DelegatingRecyclerAdapter(AdapterDelegate<T> delegate) {
        this.delegate = delegate;
        // Registering here makes the adapter observe its own notify calls, which is how dirty
        // tracks changes.
        registerAdapterDataObserver(new DataChangeObserver());
    }

    private void setUiQueue(MSCContext uiQueue) {
        this.uiQueue = uiQueue;
    }

    private void release() {
        this.uiQueue = null;
        this.delegate = null;
    }

    /**
     * As an inner class, each callback can write the enclosing adapter's dirty field; the
     * positions and counts it receives are ignored.
     */
    final class DataChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            dirty = true;
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            dirty = true;
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            dirty = true;
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            dirty = true;
        }
    }

    @Override
    public final int getItemCount() {
        if (delegate != null) {
            return delegate.getItemCount();
        }
        // Reports zero items when there is no delegate, so RecyclerView lays out nothing.
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        if (delegate != null) {
            return delegate.getItemViewType(position);
        }
        // Without a delegate the position itself serves as the view type; for example, position 3
        // yields type 3.
        return position;
    }

    @Override
    public final T onCreateViewHolder(ViewGroup parent, int viewType) {
        if (delegate != null) {
            return delegate.createViewHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(T holder, int position) {
        if (delegate != null) {
            delegate.bindViewHolder(holder, position);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // dirty is reset only when a delegate is present, so attaching without one leaves any
        // earlier flag set.
        if (delegate != null) {
            dirty = false;
        }
    }

    public final void safeNotifyDataSetChanged() {
        // On the main looper thread the notification fires at once. On any other thread it is
        // wrapped in a Runnable for the UI queue thread, so the delegate's data must still match
        // the notification when that Runnable runs.
        if (isMainThread()) {
            notifyDataSetChanged();
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public final void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The parameters are final so the posted Runnable captures the values passed at call time. For
     * example, inserting 5 items at position 10 still reports (10, 5) whenever the Runnable runs.
     */
    public final void safeInsertRange(final int positionStart, final int itemCount) {
        if (isMainThread()) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public final void run() {
                    notifyItemRangeInserted(positionStart, itemCount);
                }
            });
        }
    }

    public final void safeRemoveRange(final int positionStart, final int itemCount) {
        if (isMainThread()) {
            notifyItemRangeRemoved(positionStart, itemCount);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public final void run() {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }
    }

    public final void safeItemChanged(final int position) {
        if (isMainThread()) {
            notifyItemChanged(position);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public final void run() {
                    notifyItemChanged(position);
                }
            });
        }
    }

    public final void safeChangeRange(final int positionStart, final int itemCount) {
        if (isMainThread()) {
            notifyItemRangeChanged(positionStart, itemCount);
        } else {
            postToUiQueue(uiQueue, new Runnable() {
                @Override
                public final void run() {
                    notifyItemRangeChanged(positionStart, itemCount);
                }
            });
        }
    }

    /**
     * Compares the calling thread's looper with the main looper; a thread with no looper gets null
     * and counts as off the main thread.
     */
    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void postToUiQueue(MSCContext ctx, Runnable runnable) {
        // Without a context the Runnable is dropped silently, so off-main-thread notifications
        // made before a context is set never reach RecyclerView.
        if (ctx == null) {
            return;
        }
        ctx.runOnUiQueueThread(runnable);
    }
}
