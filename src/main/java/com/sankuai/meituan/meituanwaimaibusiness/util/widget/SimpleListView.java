/*
 * A LinearLayout, vertical by default, that creates one child per adapter item, with no scrolling
 * and no view reuse. Callers pass either the minimal ListAdapter declared here or an Android
 * BaseAdapter, which BaseAdapterWrapper adapts. Setting an adapter calls refresh, which drops
 * every child and asks the adapter for each item again. No data observer is registered, so changes
 * to the data appear only after refresh or setAdapter is called again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SimpleListView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setAdapter is called; refresh then leaves the layout with no children.
     */
    private ListAdapter adapter;

    /**
     * A reduced adapter contract: a count and a per-position view, with no convertView to recycle.
     */
    public interface ListAdapter {
        int getCount();

        /**
         * see {@link BaseAdapter#getView(int, View, ViewGroup)}
         */
        View getView(int position, ViewGroup parent);
    }

    /**
     * see {@link BaseAdapter}
     */
    public final class BaseAdapterWrapper implements ListAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Never null-checked, so wrapping null makes getCount throw a NullPointerException when
         * refresh runs.
         */
        private BaseAdapter baseAdapter;

        public BaseAdapterWrapper(BaseAdapter baseAdapter) {
            // Because this is an inner class, the enclosing SimpleListView is an implicit
            // constructor argument, which is why it appears in the PatchProxy argument list.
            if (PatchProxy.isSupport(new Object[]{SimpleListView.this, baseAdapter}, this, changeQuickRedirect, false, "701fdbeb99ac72d42e04cff03ca776ad", 4611686018427387904L, new Class[]{SimpleListView.class, BaseAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SimpleListView.this, baseAdapter}, this, changeQuickRedirect, false, "701fdbeb99ac72d42e04cff03ca776ad", new Class[]{SimpleListView.class, BaseAdapter.class}, Void.TYPE);
            } else {
                this.baseAdapter = baseAdapter;
            }
        }

        @Override
        public final int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b85f28e5ac2c3480bfd93f0c94277463", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b85f28e5ac2c3480bfd93f0c94277463", new Class[0], Integer.TYPE)).intValue();
            }
            // Read on every loop pass in refresh, so the count is taken live from the wrapped
            // adapter.
            return this.baseAdapter.getCount();
        }

        @Override
        public final View getView(int i, ViewGroup viewGroup) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Integer(i), viewGroup}, this, changeQuickRedirect, false, "47bf5e460e737506bb03d146bba6d58e", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), viewGroup}, this, changeQuickRedirect, false, "47bf5e460e737506bb03d146bba6d58e", new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
            }
            // Passes null for convertView, so the adapter cannot reuse a view. The parent is
            // passed through so each item is inflated against this layout.
            return this.baseAdapter.getView(i, null, viewGroup);
        }
    }

    public SimpleListView(Context context) {
        // The constructors chain from one argument to two to three; only the last sets the
        // orientation. The patch checks in the outer two run after the chained constructor has
        // finished.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6320e8f46cdc40ab87ad4823cb1371d4", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6320e8f46cdc40ab87ad4823cb1371d4", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SimpleListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "84a8f16ebfb525981ef0ece5aab1f8c9", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "84a8f16ebfb525981ef0ece5aab1f8c9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SimpleListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9a753971108a2f38cff6a840690b3f42", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9a753971108a2f38cff6a840690b3f42", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // 1 is LinearLayout.VERTICAL.
            setOrientation(1);
        }
    }

    // Rebuilds all child views from the current adapter
    public final void refresh() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3038ae5206c900cb32a92fc6fc8291e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3038ae5206c900cb32a92fc6fc8291e1", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62d070af1a465fa817bca96799019d65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62d070af1a465fa817bca96799019d65", new Class[0], Void.TYPE);
        } else {
            // The "InLayout" variants skip the per-change layout requests. The single
            // requestLayout at the end is what gets the new children measured, and it runs even
            // when the patch branch is taken.
            removeAllViewsInLayout();
            if (this.adapter != null) {
                for (int i = 0; i < this.adapter.getCount(); i++) {
                    View view = this.adapter.getView(i, this);
                    // A null view stops the loop. With a count of 5 and a null at position 2, only
                    // items 0 and 1 are shown.
                    if (view == null) {
                        break;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Layout params are supplied only when the view has none. Vertically the item
                    // spans the full width and wraps its height. Horizontally it gets width 0 and
                    // weight 1, so items share the width equally.
                    if (layoutParams == null) {
                        if (getOrientation() == 1) {
                            layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        } else {
                            layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        }
                    }
                    // i always equals the current child count here, since the children were
                    // cleared and are added in order.
                    addViewInLayout(view, i, layoutParams);
                }
            }
        }
        requestLayout();
    }

    /**
     * Replaces the adapter and rebuilds at once; passing null clears all children.
     */
    public void setAdapter(ListAdapter listAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{listAdapter}, this, changeQuickRedirect, false, "2e4bc4453a4a9b66699925ce5a44c59c", 4611686018427387904L, new Class[]{ListAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listAdapter}, this, changeQuickRedirect, false, "2e4bc4453a4a9b66699925ce5a44c59c", new Class[]{ListAdapter.class}, Void.TYPE);
            return;
        }
        this.adapter = listAdapter;
        refresh();
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{baseAdapter}, this, changeQuickRedirect, false, "2ef5a3935b8a2fed6f0b0e69553dbff1", 4611686018427387904L, new Class[]{BaseAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseAdapter}, this, changeQuickRedirect, false, "2ef5a3935b8a2fed6f0b0e69553dbff1", new Class[]{BaseAdapter.class}, Void.TYPE);
        } else {
            // Each call wraps the adapter in a new BaseAdapterWrapper and then goes through the
            // ListAdapter overload, which refreshes.
            setAdapter(new BaseAdapterWrapper(baseAdapter));
        }
    }
}
