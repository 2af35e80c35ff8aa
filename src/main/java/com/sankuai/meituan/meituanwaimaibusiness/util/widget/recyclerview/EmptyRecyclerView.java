/*
 * Keeps a RecyclerView and a separate placeholder view in opposite visibility, depending on
 * whether the current adapter reports zero items. setAdapter moves one AdapterDataObserver from
 * the old adapter to the new one and then runs its onChanged at once, so the state is right from
 * the start. Later full-change and removal notifications rerun the same check. The observer is
 * built in whichever constructor runs, and it reads the placeholder through the static
 * getEmptyView accessor. While no placeholder is set, every check leaves both views untouched.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * RecyclerView that swaps visibility with an empty view depending on whether its adapter has items.
 */
public class EmptyRecyclerView extends RecyclerView {
    /**
     * Static hook read by each PatchProxy.isSupport check in the outer class; each anonymous
     * observer declares its own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null by default; while it stays null, onChanged changes neither this view's visibility nor
     * any other.
     */
    private View emptyView;
    /**
     * A single observer per instance, created in the constructor and reused for every adapter, so
     * setAdapter can unregister exactly the instance it registered before.
     */
    private AdapterDataObserver dataObserver;

    /**
     * Lets the anonymous observer read the private field of its enclosing view; it reads the field
     * of whichever instance is passed in and throws NullPointerException on a null argument.
     */
    public static View getEmptyView(EmptyRecyclerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.emptyView;
    }

    /**
     * Storing the view does not change any visibility by itself. The swap happens on the next
     * onChanged, from setAdapter, a notifyDataSetChanged or an item removal on the registered
     * adapter.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When PatchProxy reports a replacement for this constructor, the call goes to
        // accessDispatch and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "07115d2e217124fa00875603c566c029", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "07115d2e217124fa00875603c566c029", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Only onChanged and onItemRangeRemoved are handled, so other item range notifications
        // such as single inserts leave the visibility as it was.
        this.dataObserver = new AdapterDataObserver() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onChanged() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8146cda119d0c61b6e176c3039fed2c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8146cda119d0c61b6e176c3039fed2c5", new Class[0], Void.TYPE);
                    return;
                }
                // The adapter is looked up at notification time rather than captured, so after
                // setAdapter swaps adapters the check counts the new one.
                Adapter adapter = EmptyRecyclerView.this.getAdapter();
                // With no adapter or no placeholder nothing changes; for example, setAdapter(null)
                // leaves both views exactly as they were.
                if (adapter != null && EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this) != null) {
                    // Example: an adapter dropping from 3 items to 0 through a removal shows the
                    // placeholder and sets this list to GONE, so it takes no layout space;
                    // refilling it and calling notifyDataSetChanged reverses both.
                    if (adapter.getItemCount() == 0) {
                        EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this).setVisibility(View.VISIBLE);
                        EmptyRecyclerView.this.setVisibility(View.GONE);
                    } else {
                        EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this).setVisibility(View.GONE);
                        EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                // A removal is the one partial change that can empty the list, so it reruns the
                // full count check.
                onChanged();
            }
        };
    }

    public EmptyRecyclerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3bac39c907c342667ea98864a070736d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3bac39c907c342667ea98864a070736d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Same observer logic as in the two-argument constructor; whichever constructor runs
        // supplies the instance that setAdapter later registers.
        this.dataObserver = new AdapterDataObserver() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onChanged() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8146cda119d0c61b6e176c3039fed2c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8146cda119d0c61b6e176c3039fed2c5", new Class[0], Void.TYPE);
                    return;
                }
                Adapter adapter = EmptyRecyclerView.this.getAdapter();
                if (adapter != null && EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this) != null) {
                    if (adapter.getItemCount() == 0) {
                        EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this).setVisibility(View.VISIBLE);
                        EmptyRecyclerView.this.setVisibility(View.GONE);
                    } else {
                        EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this).setVisibility(View.GONE);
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

    public EmptyRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "dc55f10029ec3cc1a6f399447749e406", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "dc55f10029ec3cc1a6f399447749e406", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dataObserver = new AdapterDataObserver() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onChanged() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8146cda119d0c61b6e176c3039fed2c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8146cda119d0c61b6e176c3039fed2c5", new Class[0], Void.TYPE);
                    return;
                }
                Adapter adapter = EmptyRecyclerView.this.getAdapter();
                if (adapter != null && EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this) != null) {
                    if (adapter.getItemCount() == 0) {
                        EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this).setVisibility(View.VISIBLE);
                        EmptyRecyclerView.this.setVisibility(View.GONE);
                    } else {
                        EmptyRecyclerView.getEmptyView(EmptyRecyclerView.this).setVisibility(View.GONE);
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

    @Override
    public void setAdapter(Adapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{adapter}, this, patchRedirect, false, "740e96ebee29b49317882f90798ad67b", 4611686018427387904L, new Class[]{Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, patchRedirect, false, "740e96ebee29b49317882f90798ad67b", new Class[]{Adapter.class}, Void.TYPE);
            return;
        }
        // Fetched before super.setAdapter replaces it, because after that call getAdapter returns
        // the new adapter.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering keeps a discarded adapter's later notifications from toggling this
            // view's visibility.
            oldAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            // Every adapter gets the same observer instance, so the next setAdapter can remove it
            // through the reference kept in dataObserver.
            adapter.registerAdapterDataObserver(this.dataObserver);
        }
        // Runs the check directly, so the visibilities match the new adapter's current count
        // without waiting for a notification from it; with a null adapter it does nothing.
        this.dataObserver.onChanged();
    }
}
