/*
 * Feeds a RecyclerView with a list of CategoryValue entries, showing each name and marking one
 * chosen row. setData hands in the list, which is kept by reference rather than copied.
 * setSelectedPosition moves the mark, and both it and setData redraw every row with
 * notifyDataSetChanged. onBindViewHolder colours the chosen row and shows its flag view, and it
 * passes row taps to the OnItemClickListener with the row's layout position. selectedPosition is
 * shared by binding and by the private lookups of the chosen item and of an id by position.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

import java.util.ArrayList;

public final class RetailCategoryLinkageAdapter extends RecyclerView.Adapter<RetailCategoryLinkageAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Null until setData gets a non-null list; getItemCount, clearData, setSelectedPosition and
     * the private lookups treat null as no rows.
     */
    public ArrayList<CategoryValue> categories;
    public OnItemClickListener listener;
    /**
     * Index of the highlighted row; -1, set in the constructor, matches no row in
     * onBindViewHolder.
     */
    public int selectedPosition;

    static {
        Paladin.record(3911994817048532178L);
    }

    public RetailCategoryLinkageAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The same PatchProxy check opens every method here: when it reports a replacement, the
        // call goes to PatchProxy.accessDispatch, the body is skipped, and any result comes from
        // the dispatch.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13131b5c529b5a3475733a8cb6832673", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13131b5c529b5a3475733a8cb6832673");
            return;
        }
        this.selectedPosition = -1;
        this.context = context;
    }

    public final void setData(ArrayList<CategoryValue> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7dbff0f72bbcfd274d77d63b4141222", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7dbff0f72bbcfd274d77d63b4141222");
            return;
        }
        // A null list is ignored, so the previous rows stay. An empty list replaces them and shows
        // no rows. The selection is not reset, so a selectedPosition past the new size simply
        // marks nothing.
        if (arrayList == null) {
            return;
        }
        this.categories = arrayList;
        notifyDataSetChanged();
    }

    private void clearData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "663509b86f8ffcfd58ce0d92410de147", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "663509b86f8ffcfd58ce0d92410de147");
            return;
        }
        // Empties the held list in place, which is the same object passed to setData, so the
        // caller's list is emptied too; before setData this does nothing.
        ArrayList<CategoryValue> arrayList = this.categories;
        if (arrayList != null) {
            arrayList.clear();
            notifyDataSetChanged();
        }
    }

    public final void setSelectedPosition(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60be5e79d11606a2c31e91a732d45a58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60be5e79d11606a2c31e91a732d45a58");
            return;
        }
        ArrayList<CategoryValue> arrayList = this.categories;
        // Indexes at or past the size are ignored: with 3 categories, setSelectedPosition(3)
        // changes nothing, while 2 marks the last row. The full redraw removes the old row's mark
        // at the same time as the new row gets its mark.
        if (arrayList == null || i >= arrayList.size()) {
            return;
        }
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    private CategoryValue getSelectedItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "819534e7d41169ecb2a751d6c9891b5a", 4611686018427387904L)) {
            return (CategoryValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "819534e7d41169ecb2a751d6c9891b5a");
        }
        ArrayList<CategoryValue> arrayList = this.categories;
        if (arrayList != null && !arrayList.isEmpty()) {
            // Returns an entry only when selectedPosition lies in 0..size-1; with no list, an
            // empty list or -1 the result is null.
            if (this.categories.size() > this.selectedPosition && this.selectedPosition > -1) {
                return this.categories.get(this.selectedPosition);
            }
        }
        return null;
    }

    private void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "327b967418546bb8b6439dd79149cda5", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "327b967418546bb8b6439dd79149cda5");
        }
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_layout_commodity_category_linkage_item), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d58dfae6506f5fd440ca48ed9531b6fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d58dfae6506f5fd440ca48ed9531b6fe");
            return;
        }
        // onBindViewHolder is reached only for i below getItemCount, which is 0 while categories
        // is null, so the list is present here.
        CategoryValue categoryValue = this.categories.get(i);
        viewHolder.mTvLinkage.setText(categoryValue.name);
        // Only the row whose index equals selectedPosition shows the flag and the theme colour.
        // Every other row hides the flag with INVISIBLE, which keeps its space, and uses the plain
        // name colour, so a recycled row never keeps an old highlight.
        if (this.selectedPosition == i) {
            viewHolder.mViewSelectFlag.setVisibility(View.VISIBLE);
            viewHolder.mTvLinkage.setTextColor(this.context.getResources().getColor(R.color.retail_theme_color));
        } else {
            viewHolder.mViewSelectFlag.setVisibility(View.INVISIBLE);
            viewHolder.mTvLinkage.setTextColor(this.context.getResources().getColor(R.color.retail_xmui_chat_plugin_item_name_color));
        }
        viewHolder.itemView.setTag(Integer.valueOf(i));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets taps.
                // getLayoutPosition gives the row's current place rather than the bound i, which
                // can be outdated after the list changes.
                if (RetailCategoryLinkageAdapter.this.listener != null) {
                    RetailCategoryLinkageAdapter.this.listener.onItemClick(view, viewHolder.getLayoutPosition());
                }
            }
        });
    }

    private long getCategoryId(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6055c7074ba62975644430651cb8dd96", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6055c7074ba62975644430651cb8dd96")).longValue();
        }
        ArrayList<CategoryValue> arrayList = this.categories;
        // Yields 0 for no list, an empty list, an index outside 0..size-1 or a null entry, and the
        // entry's id otherwise. For example, with 2 entries both getCategoryId(2) and
        // getCategoryId(-1) return 0.
        if (arrayList == null || arrayList.isEmpty() || i >= this.categories.size() || i <= -1) {
            return 0;
        }
        CategoryValue categoryValue = this.categories.get(i);
        if (categoryValue != null) {
            return categoryValue.id;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97cac6127d63f075ae42b216fd5c5862", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97cac6127d63f075ae42b216fd5c5862")).intValue();
        }
        ArrayList<CategoryValue> arrayList = this.categories;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Holds the name TextView and the selection flag view of one row. ButterKnife.bind in the
     * constructor fills both through RetailCategoryLinkageAdapter$ViewHolder_ViewBinding, so they
     * are set before onBindViewHolder reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131498026)
        public TextView mTvLinkage;
        @BindView(2131498697)
        public View mViewSelectFlag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the tapped row view and its layout position. The adapter does not move selectedPosition
     * on a tap, so the receiver must call setSelectedPosition to change the mark.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }
}
