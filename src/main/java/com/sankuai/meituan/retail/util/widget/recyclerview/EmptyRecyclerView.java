/*
 * Keeps a list and a separate placeholder view in step, so that exactly one of them is visible
 * depending on whether the adapter has any items. setAdapter moves one shared AdapterDataObserver
 * from the old adapter to the new one and then runs it once, which sets the right visibility at
 * once. After that, the adapter's change and removal notifications re-run the same check. The
 * check changes nothing until both an adapter and a placeholder are present.
 */
package com.sankuai.meituan.retail.util.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The same empty-view switching appears in MaxHightEmptyRecyclerView, which also adds a height
 * cap.
 */
@Deprecated
public class EmptyRecyclerView extends RecyclerView {

    /**
     * Static, so every instance shares it. Each method passes it to PatchProxy.isSupport, and when
     * that returns true the call goes through accessDispatch instead of the body that follows.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null by default, and then the observer leaves all visibility alone. This class never adds
     * the placeholder to a layout, so it must already be in the view hierarchy.
     */
    private View emptyView;

    /**
     * One observer per view. setAdapter unregisters it from the previous adapter, so an old
     * adapter's notifications can no longer toggle this view.
     */
    private AdapterDataObserver adapterDataObserver;

    /**
     * Storing the placeholder does not run the check. Set it before setAdapter, or send a
     * notification afterwards, to get visibility applied.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * All three constructors build the same observer. The two that take an AttributeSet are the
     * ones used for XML inflation.
     */
    public EmptyRecyclerView(Context context) {
        super(context);

        // When a redirect applies, the dispatched call takes the place of the observer setup in
        // the else branch.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c272bbaf94d7a2132b3ef150e5853050", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c272bbaf94d7a2132b3ef150e5853050", new Class[]{Context.class}, Void.TYPE);
        } else {
            adapterDataObserver = new AdapterDataObserver() {

                // notifyDataSetChanged, removals and the direct call in setAdapter reach this.
                // Other item-range notifications hit the observer's default no-op methods and
                // leave visibility unchanged.
                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6b016688051e4e0e2020f1c36c7519dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6b016688051e4e0e2020f1c36c7519dd", new Class[0], Void.TYPE);
                        return;
                    }
                    // The adapter is read when the notification arrives rather than captured, so
                    // after an adapter swap the check counts the new adapter.
                    Adapter adapter = getAdapter();
                    if (adapter != null && emptyView != null) {
                        // Example: with 0 items the placeholder becomes VISIBLE and this list
                        // GONE. If the adapter then holds 3 items and calls notifyDataSetChanged,
                        // both are reversed.
                        if (adapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            EmptyRecyclerView.this.setVisibility(RecyclerView.GONE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                            EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public final void onItemRangeRemoved(int positionStart, int itemCount) {
                    // Removing the last remaining items drops the count to 0, so a removal re-runs
                    // the full check.
                    onChanged();
                }
            };
        }

    }

    /**
     * Inflation constructor. Its observer body is identical to the one above.
     */
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "055b69480506d59c81ee350dda46a0ef", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "055b69480506d59c81ee350dda46a0ef", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            adapterDataObserver = new AdapterDataObserver() {

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6b016688051e4e0e2020f1c36c7519dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6b016688051e4e0e2020f1c36c7519dd", new Class[0], Void.TYPE);
                        return;
                    }
                    Adapter adapter = getAdapter();
                    if (adapter != null && emptyView != null) {
                        if (adapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            EmptyRecyclerView.this.setVisibility(RecyclerView.GONE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                            EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public final void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            };
        }


    }

    /**
     * Inflation constructor with a default style attribute. It builds the same observer again.
     */
    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "572c8e6242e855ced5da1af43c2fd0d7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "572c8e6242e855ced5da1af43c2fd0d7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            adapterDataObserver = new AdapterDataObserver() {

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6b016688051e4e0e2020f1c36c7519dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6b016688051e4e0e2020f1c36c7519dd", new Class[0], Void.TYPE);
                        return;
                    }
                    Adapter adapter = getAdapter();
                    if (adapter != null && emptyView != null) {
                        if (adapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            EmptyRecyclerView.this.setVisibility(RecyclerView.GONE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                            EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public final void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            };
        }

    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, patchRedirect, false, "51e85702fa4d9a4ac09de91ec19c0502", 4611686018427387904L, new Class[]{Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, patchRedirect, false, "51e85702fa4d9a4ac09de91ec19c0502", new Class[]{Adapter.class}, Void.TYPE);
            return;
        }
        // Read the old adapter before super.setAdapter replaces it, or the observer could not be
        // unregistered from it and would stay attached.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        // A null adapter registers nothing, and the check below then returns without change
        // because getAdapter() is null.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        // RecyclerView sends no observer callback for the swap itself, so the check is invoked
        // directly. For example, a new adapter with 5 items makes the list VISIBLE and the
        // placeholder GONE.
        adapterDataObserver.onChanged();
    }
}
