/*
 * Combines the empty-placeholder switching with an optional upper bound on height. An
 * AdapterDataObserver built in the constructor compares the adapter's item count with zero and
 * flips this view and emptyView between VISIBLE and GONE; setAdapter moves that observer from the
 * old adapter to the new one and runs it once. Independently, onMeasure replaces the parent's
 * height spec with an AT_MOST spec of listViewHeight whenever that field is zero or more. Both
 * setters only store values, so what they affect changes on the next notification or measure pass.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MaxHightEmptyRecyclerView extends RecyclerView {
    /**
     * Static hook read by each PatchProxy.isSupport check in the outer class; the anonymous
     * observers declare their own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Placeholder toggled against this list; while it is null, the observer changes nothing.
     */
    private View emptyView;
    /**
     * Defaults to -1, so there is no cap until setListViewHeight is called; a negative value
     * turns the cap off.
     */
    private int listViewHeight = -1;
    /**
     * One observer per instance, created in the constructor and shared by every adapter set later,
     * so setAdapter can unregister the exact instance it registered.
     */
    private AdapterDataObserver dataObserver;

    /**
     * Gives the anonymous observer access to the private placeholder of its enclosing view; a null
     * argument throws NullPointerException.
     */
    public static View getEmptyView(MaxHightEmptyRecyclerView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.emptyView;
    }

    /**
     * Only stores the view; visibility is first applied by setAdapter or by the adapter's next
     * full-change or removal notification.
     */
    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    /**
     * Height in pixels later passed to MeasureSpec.makeMeasureSpec; 0 is a real cap that measures
     * the list at zero height, not a way to turn the cap off.
     */
    public void setListViewHeight(int i) {
        this.listViewHeight = i;
    }

    public MaxHightEmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When PatchProxy reports a replacement for this constructor, the call goes to
        // accessDispatch and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "9994bd6c89e090d7801ae0518fb0d082", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "9994bd6c89e090d7801ae0518fb0d082", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Only onChanged and onItemRangeRemoved are handled, so other item range notifications
        // leave the visibility as it was.
        this.dataObserver = new AdapterDataObserver() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onItemRangeRemoved(int i, int i2) {
                // A removal can empty the list, so it reruns the same count check as a full
                // change.
                onChanged();
            }

            @Override
            public final void onChanged() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2d82453ab3fc4e79100cf4d7a4aedc57", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2d82453ab3fc4e79100cf4d7a4aedc57", new Class[0], Void.TYPE);
                    return;
                }
                // The adapter is read at notification time, so after setAdapter swaps adapters the
                // count comes from the new one.
                Adapter adapter = MaxHightEmptyRecyclerView.this.getAdapter();
                // Without an adapter or a placeholder, both visibilities stay as they were.
                if (adapter != null && MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this) != null) {
                    // Example: dropping from 2 items to 0 shows the placeholder and sets this list
                    // to GONE, which also removes it from layout, so the height cap no longer
                    // matters until items return.
                    if (adapter.getItemCount() == 0) {
                        MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this).setVisibility(View.VISIBLE);
                        MaxHightEmptyRecyclerView.this.setVisibility(View.GONE);
                    } else {
                        MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this).setVisibility(View.GONE);
                        MaxHightEmptyRecyclerView.this.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    /** Caps the height at listViewHeight when it is not negative. */
    @Override
    public void onMeasure(int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "54ca8a5277d3c0cb30eba7467f94d01f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "54ca8a5277d3c0cb30eba7467f94d01f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: with listViewHeight 400 and a parent offering EXACTLY 1000, the spec becomes
        // AT_MOST 400, so 10 rows of 60 px are held to 400 and scroll while 3 rows measure 180;
        // with -1 the parent's spec passes through untouched.
        int makeMeasureSpec = this.listViewHeight >= 0 ? View.MeasureSpec.makeMeasureSpec(this.listViewHeight, View.MeasureSpec.AT_MOST) : i2;
        super.onMeasure(i, makeMeasureSpec);
    }

    public MaxHightEmptyRecyclerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "9c02d5db371b1acd0d58345e99663796", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "9c02d5db371b1acd0d58345e99663796", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Same observer logic as the two-argument constructor; whichever constructor runs supplies
        // the instance that setAdapter registers.
        this.dataObserver = new AdapterDataObserver() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onItemRangeRemoved(int i, int i2) {
                onChanged();
            }

            @Override
            public final void onChanged() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2d82453ab3fc4e79100cf4d7a4aedc57", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2d82453ab3fc4e79100cf4d7a4aedc57", new Class[0], Void.TYPE);
                    return;
                }
                Adapter adapter = MaxHightEmptyRecyclerView.this.getAdapter();
                if (adapter != null && MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this) != null) {
                    if (adapter.getItemCount() == 0) {
                        MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this).setVisibility(View.VISIBLE);
                        MaxHightEmptyRecyclerView.this.setVisibility(View.GONE);
                    } else {
                        MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this).setVisibility(View.GONE);
                        MaxHightEmptyRecyclerView.this.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    public MaxHightEmptyRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "81062f47d619567e9bf204e362fee2e0", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "81062f47d619567e9bf204e362fee2e0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dataObserver = new AdapterDataObserver() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onItemRangeRemoved(int i, int i2) {
                onChanged();
            }

            @Override
            public final void onChanged() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2d82453ab3fc4e79100cf4d7a4aedc57", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2d82453ab3fc4e79100cf4d7a4aedc57", new Class[0], Void.TYPE);
                    return;
                }
                Adapter adapter = MaxHightEmptyRecyclerView.this.getAdapter();
                if (adapter != null && MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this) != null) {
                    if (adapter.getItemCount() == 0) {
                        MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this).setVisibility(View.VISIBLE);
                        MaxHightEmptyRecyclerView.this.setVisibility(View.GONE);
                    } else {
                        MaxHightEmptyRecyclerView.getEmptyView(MaxHightEmptyRecyclerView.this).setVisibility(View.GONE);
                        MaxHightEmptyRecyclerView.this.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{adapter}, this, patchRedirect, false, "0d4170b9f4275a248896fe3a12f166b9", 4611686018427387904L, new Class[]{Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, patchRedirect, false, "0d4170b9f4275a248896fe3a12f166b9", new Class[]{Adapter.class}, Void.TYPE);
            return;
        }
        // Fetched before super.setAdapter replaces it, since afterwards getAdapter returns the new
        // adapter.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Detaching first keeps notifications from a discarded adapter from toggling this
            // view's visibility.
            oldAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(adapter);
        // Registering the shared instance lets the next setAdapter remove it through the
        // dataObserver reference.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.dataObserver);
        }
        // Runs the check at once, so visibility matches the new adapter's current count without
        // waiting for a notification; a null adapter leaves it unchanged.
        this.dataObserver.onChanged();
    }
}
