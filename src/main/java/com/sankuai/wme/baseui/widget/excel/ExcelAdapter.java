/*
 * Feeds a two-part table: a horizontal header row built from items, and a body list built from
 * bodyItems. The constructor creates two RecyclerView.Adapter instances, and they pass view
 * creation and binding to the four abstract hooks. Each header Item reports a view type and a
 * width. setData records those widths by view type and sums them into totalWidth, and header cells
 * are given their width both when created and when bound. Body rows are scrolled horizontally to
 * scrollX each time one is bound, so rows that appear later line up with the header. Both row
 * counts are zero until the lists are set.
 */
package com.sankuai.wme.baseui.widget.excel;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * T is the header cell data with its holder THolder, and C is one body row with its holder
 * CHolder. The table owner attaches topAdapter and bodyAdapter to its two RecyclerViews.
 */
public abstract class ExcelAdapter<T extends ExcelAdapter.Item, THolder extends RecyclerView.ViewHolder, C, CHolder extends RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Horizontal offset applied to every body row on bind. MTExcel.scrollBy writes it after
     * clamping.
     */
    public int scrollX;
    /**
     * Width per view type, not per position. With item types 1, 2, 1 and widths 100, 80, 120, the
     * map ends as {1: 120, 2: 80}, so both type-1 cells get 120. A view type should therefore
     * carry a single width.
     */
    public SparseIntArray itemWidths;
    public RecyclerView.Adapter topAdapter;
    public RecyclerView.Adapter bodyAdapter;
    public List<T> items;
    public List<C> bodyItems;
    /**
     * Sum of every item's width, duplicates of a view type included. For the example above it is
     * 300. MTExcel uses it as the right edge of horizontal scrolling.
     */
    public int totalWidth;

    public abstract void onBindBodyViewHolder(CHolder cholder, int i, C c);

    public abstract void onBindTopViewHolder(THolder tholder, int i, T t);

    public abstract CHolder onCreateBodyViewHolder(ViewGroup viewGroup, int i);

    public abstract THolder onCreateTopViewHolder(ViewGroup viewGroup, int i);

    /**
     * A header cell descriptor. Its view type doubles as the key for its width, so cells that
     * share a type share a width.
     */
    public static abstract class Item {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract int getViewType();

        public abstract int getWidth();
    }

    public ExcelAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1e95308b0b42987c95c7377c5f531f1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1e95308b0b42987c95c7377c5f531f1");
            return;
        }
        // Created before the adapters, whose callbacks read it on every header create and bind.
        this.itemWidths = new SparseIntArray();
        this.topAdapter = new RecyclerView.Adapter<THolder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final THolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                Object[] objArr2 = {viewGroup, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c7e3dd9ec518992f6986319b20afedc6", 4611686018427387904L)) {
                    return (THolder) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c7e3dd9ec518992f6986319b20afedc6");
                }
                THolder onCreateTopViewHolder = ExcelAdapter.this.onCreateTopViewHolder(viewGroup, i);
                ViewGroup.LayoutParams layoutParams = ((RecyclerView.ViewHolder) onCreateTopViewHolder).itemView.getLayoutParams();
                if (layoutParams == null) {
                    // -2 is WRAP_CONTENT height. SparseIntArray.get returns 0 for a missing key,
                    // so a view type not registered by setData gets a zero-width cell.
                    layoutParams = new ViewGroup.LayoutParams(ExcelAdapter.this.itemWidths.get(i), -2);
                } else {
                    // Width is forced from itemWidths whatever width the hook's layout requested.
                    layoutParams.width = ExcelAdapter.this.itemWidths.get(i);
                }
                ((RecyclerView.ViewHolder) onCreateTopViewHolder).itemView.setLayoutParams(layoutParams);
                return onCreateTopViewHolder;
            }

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final void onBindViewHolder(THolder tholder, int i) {
                Object[] objArr2 = {tholder, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ba0876c85d90cc7cb22517a32a940d73", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ba0876c85d90cc7cb22517a32a940d73");
                } else {
                    ViewGroup.LayoutParams layoutParams = ((RecyclerView.ViewHolder) tholder).itemView.getLayoutParams();
                    // Widths are applied again on bind because a recycled holder may have been
                    // created before a later setData changed the widths. The params are taken as
                    // non-null here because onCreateViewHolder always sets them.
                    layoutParams.width = ExcelAdapter.this.itemWidths.get(((RecyclerView.ViewHolder) tholder).getItemViewType());
                    ((RecyclerView.ViewHolder) tholder).itemView.setLayoutParams(layoutParams);
                    ExcelAdapter.this.onBindTopViewHolder(tholder, i, ExcelAdapter.this.items.get(i));
                }
            }

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final int getItemViewType(int i) {
                Object[] objArr2 = {Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // The header's view type comes from the item, which is what ties each cell to its
                // entry in itemWidths.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f8a4a41e639f72903665ce5e7edccf41", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f8a4a41e639f72903665ce5e7edccf41")).intValue() : ExcelAdapter.this.items.get(i).getViewType();
            }

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final int getItemCount() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a4b9999fa08b473303f19e6b78b41a80", 4611686018427387904L)) {
                    return ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a4b9999fa08b473303f19e6b78b41a80")).intValue();
                }
                // A null list shows as an empty header instead of failing.
                if (ExcelAdapter.this.items == null) {
                    return 0;
                }
                return ExcelAdapter.this.items.size();
            }
        };
        this.bodyAdapter = new RecyclerView.Adapter<CHolder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final CHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                Object[] objArr2 = {viewGroup, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "633829ef6d6814bebd80d401d948d8e6", 4611686018427387904L) ? (CHolder) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "633829ef6d6814bebd80d401d948d8e6") : ExcelAdapter.this.onCreateBodyViewHolder(viewGroup, i);
            }

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final void onBindViewHolder(CHolder cholder, int i) {
                Object[] objArr2 = {cholder, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "260e9d79eb6ab40b0f76dc3c65453ec8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "260e9d79eb6ab40b0f76dc3c65453ec8");
                    return;
                }
                // The scroll comes after binding, so a recycled row still carrying an older offset
                // takes the current scrollX before it is shown.
                ExcelAdapter.this.onBindBodyViewHolder(cholder, i, ExcelAdapter.this.bodyItems.get(i));
                ((RecyclerView.ViewHolder) cholder).itemView.scrollTo(ExcelAdapter.this.scrollX, 0);
            }

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final int getItemViewType(int i) {
                Object[] objArr2 = {Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // Body rows all use the default view type 0 from the superclass, so
                // onCreateBodyViewHolder always receives 0.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f5cf65aa78d55c241e8ff0c0a7959020", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f5cf65aa78d55c241e8ff0c0a7959020")).intValue() : super.getItemViewType(i);
            }

            @Override // android.support.v7.widget.RecyclerView.Adapter
            public final int getItemCount() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3e39de2a9c42e8d13352c2319c1941c8", 4611686018427387904L)) {
                    return ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3e39de2a9c42e8d13352c2319c1941c8")).intValue();
                }
                // A null bodyItems list shows as an empty body.
                if (ExcelAdapter.this.bodyItems == null) {
                    return 0;
                }
                return ExcelAdapter.this.bodyItems.size();
            }
        };
    }

    private RecyclerView.Adapter getTopAdapter() {
        return this.topAdapter;
    }

    private RecyclerView.Adapter getBodyAdapter() {
        return this.bodyAdapter;
    }

    /**
     * list must be non-null because it is iterated directly. list2 may be null, which leaves the
     * body empty. Widths and totalWidth are rebuilt from scratch on every call.
     */
    public void setData(List<T> list, List<C> list2) {
        Object[] objArr = {list, list2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4e6276baf7b433a02306c16e26de6c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4e6276baf7b433a02306c16e26de6c2");
            return;
        }
        this.items = list;
        this.totalWidth = 0;
        // Clearing stops widths of view types no longer present from lingering.
        this.itemWidths.clear();
        for (T t : list) {
            this.itemWidths.put(t.getViewType(), t.getWidth());
            this.totalWidth += t.getWidth();
        }
        this.bodyItems = list2;
        // Both adapters are refreshed, since header widths and body contents may both have
        // changed.
        this.topAdapter.notifyDataSetChanged();
        this.bodyAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces only the body rows. The header items, widths and totalWidth stay as set by the last
     * setData.
     */
    public void setBodyItems(List<C> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bfae38ce8c1a27b5c5d9bc0a4cac1f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bfae38ce8c1a27b5c5d9bc0a4cac1f5");
            return;
        }
        this.bodyItems = list;
        this.bodyAdapter.notifyDataSetChanged();
    }

    private List<T> getItems() {
        return this.items;
    }

    private int getTotalWidth() {
        return this.totalWidth;
    }

    private void setScrollX(int i) {
        this.scrollX = i;
    }
}
