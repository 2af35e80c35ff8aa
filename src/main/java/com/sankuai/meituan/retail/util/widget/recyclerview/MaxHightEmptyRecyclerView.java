/*
 * Combines the empty-placeholder switching with an optional ceiling on the list's height.
 * setAdapter moves one shared AdapterDataObserver from the old adapter to the new one and runs it
 * at once. After that, change and removal notifications re-run it, so once an adapter and a
 * placeholder are both set, exactly one of them is visible. Separately, onMeasure swaps the
 * parent's height constraint for an AT_MOST limit from listViewHeight whenever that value is zero
 * or more. The two features share no fields, so either works without the other.
 */
package com.sankuai.meituan.retail.util.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHightEmptyRecyclerView extends RecyclerView {

    /**
     * Static and shared by all instances. When PatchProxy.isSupport returns true for a method, its
     * accessDispatch call runs in place of the body below.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setEmptyView is called. While null, the observer changes no visibility. This
     * class does not attach the placeholder to any layout.
     */
    private View emptyView;
    /**
     * A size in pixels for MeasureSpec. It starts at -1, so there is no limit until one is set; a
     * negative value lets the parent's height spec through.
     */
    private int listViewHeight = -1;

    /**
     * Shared by every adapter this view is given. It is registered with the current adapter and
     * removed from the previous one in setAdapter.
     */
    private AdapterDataObserver adapterDataObserver;

    /**
     * onMeasure reads this on every measure pass, so the latest setter value applies on the next
     * layout.
     */
    private int getListViewHeight() {
        return listViewHeight;
    }

    /**
     * Nothing here calls requestLayout, so on a view that is already laid out the new limit shows
     * only when a layout is next requested. A value of 0 yields AT_MOST 0, which measures the list
     * at no height. Any negative value removes the limit.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }

    /**
     * Storing the placeholder does not run the check. Set it before setAdapter, or the visibility
     * stays as it is until the next notification.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Each constructor builds its own copy of the same observer. The AttributeSet versions serve
     * XML inflation.
     */
    public MaxHightEmptyRecyclerView(Context context) {
        super(context);

        // If a redirect applies, the dispatched call takes the place of the observer setup in the
        // else branch.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "9cf70e0708968becaa641db6bd132f4a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "9cf70e0708968becaa641db6bd132f4a", new Class[]{Context.class}, Void.TYPE);
        } else {
            adapterDataObserver = new AdapterDataObserver() {

                // notifyDataSetChanged, removals and the direct call in setAdapter reach this.
                // Other item-range notifications leave visibility unchanged.
                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e017a279a78e6f705c4b8fe327b1369e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e017a279a78e6f705c4b8fe327b1369e", new Class[0], Void.TYPE);
                        return;
                    }
                    // The adapter is looked up when each notification arrives rather than
                    // captured, so after a swap the count comes from the new adapter.
                    Adapter adapter = getAdapter();
                    if (adapter != null && emptyView != null) {
                        // Example: 0 items shows the placeholder and sets this list to GONE. While
                        // the list is GONE its height limit does not matter, because a GONE view
                        // takes no space.
                        if (adapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            MaxHightEmptyRecyclerView.this.setVisibility(RecyclerView.GONE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                            MaxHightEmptyRecyclerView.this.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public final void onItemRangeRemoved(int positionStart, int itemCount) {
                    // Removals can empty the list, so they run the full check. Insertions are not
                    // overridden, so adding the first item changes visibility only if
                    // notifyDataSetChanged follows.
                    onChanged();
                }
            };
        }

    }

    /**
     * Inflation constructor. Its observer matches the one above.
     */
    public MaxHightEmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "2cd8ac091c70ee88acd9dc96f5e93539", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "2cd8ac091c70ee88acd9dc96f5e93539", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            adapterDataObserver = new AdapterDataObserver() {

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e017a279a78e6f705c4b8fe327b1369e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e017a279a78e6f705c4b8fe327b1369e", new Class[0], Void.TYPE);
                        return;
                    }
                    Adapter adapter = getAdapter();
                    if (adapter != null && emptyView != null) {
                        if (adapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            MaxHightEmptyRecyclerView.this.setVisibility(RecyclerView.GONE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                            MaxHightEmptyRecyclerView.this.setVisibility(View.VISIBLE);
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
     * Inflation constructor with a default style attribute. It builds the same observer.
     */
    public MaxHightEmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "b5b83c5858bcad5bc8d9cee2e3d48bee", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "b5b83c5858bcad5bc8d9cee2e3d48bee", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            adapterDataObserver = new AdapterDataObserver() {

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e017a279a78e6f705c4b8fe327b1369e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e017a279a78e6f705c4b8fe327b1369e", new Class[0], Void.TYPE);
                        return;
                    }
                    Adapter adapter = getAdapter();
                    if (adapter != null && emptyView != null) {
                        if (adapter.getItemCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            MaxHightEmptyRecyclerView.this.setVisibility(RecyclerView.GONE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                            MaxHightEmptyRecyclerView.this.setVisibility(View.VISIBLE);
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
        if (PatchProxy.isSupport(new Object[]{adapter}, this, patchRedirect, false, "19ad39cf613316bcbcfa74a74f143639", 4611686018427387904L, new Class[]{Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, patchRedirect, false, "19ad39cf613316bcbcfa74a74f143639", new Class[]{Adapter.class}, Void.TYPE);
            return;
        }
        // The old adapter has to be fetched before super.setAdapter replaces it. Otherwise the
        // observer would stay registered on it and its notifications would keep switching this
        // view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        // Passing null clears the list and registers nothing. The check below then finds no
        // adapter and leaves visibility as it was.
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        // Swapping adapters triggers no observer callback, so the check runs here directly. For
        // example, a new adapter with 2 items makes the list VISIBLE and the placeholder GONE.
        adapterDataObserver.onChanged();
    }

    // A non-negative listViewHeight caps the measured height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec always reaches super.onMeasure unchanged. Only the height spec can be
        // replaced, and only when listViewHeight is 0 or more.
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "ac2a457e99c05f6e152f01b6e2afae34", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "ac2a457e99c05f6e152f01b6e2afae34", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The parent's height spec is dropped, not combined with the limit. A listViewHeight of
        // 600 gives AT_MOST 600 even when the parent offers only 300 or asks for exactly 800. At
        // the default -1, the parent's spec is used.
        super.onMeasure(widthMeasureSpec, getListViewHeight() >= 0 ?
                MeasureSpec.makeMeasureSpec(getListViewHeight(), MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
