/*
 * Renders category entries as text rows in a RecyclerView and colours each label by whether its
 * count is positive and whether its row is the selected one. The base HeaderFooterAdapter holds
 * the data list and routes clicks. This class creates CategoryViewHolder rows, binds each label
 * and its colour, and records the clicked index before passing the click to the base class.
 * selectedPosition is shared state: the popup window writes it directly and bindItemViewHolder
 * reads it, so a row shows a changed selection only when it is bound again.
 */
package com.sankuai.meituan.retail.widget.category;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.widget.rv.infoadapter.HeaderFooterAdapter;
import com.sankuai.meituan.retail.widget.rv.infoadapter.InflatedViewHolder;

public final class ConcreteCategoryAdapter extends HeaderFooterAdapter<GetCountByTagIdFormatEntity> {
    /**
     * When this is non-null and PatchProxy.isSupport matches a method's key string, that method
     * passes its arguments to PatchProxy.accessDispatch and returns that result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3522849861529341766L);
    }

    /**
     * Index into data of the row drawn in the highlight colour; it is not bounds-checked when
     * written from outside.
     */
    public int selectedPosition;

    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ConcreteCategoryAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96b347e9bbc6347a0b008a9cb6c7e158", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96b347e9bbc6347a0b008a9cb6c7e158");
            return;
        }
        // The first row shows as selected until a click or updateCategories changes this.
        selectedPosition = 0;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "85f2dbcf8ab65d6f9c581d41a1b1a799", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "85f2dbcf8ab65d6f9c581d41a1b1a799");
        }
        // Every item row uses the same layout, so viewType is not consulted.
        return new CategoryViewHolder(Paladin.trace(R.layout.retail_category_concrete_pop_window_item), parent);
    }

    @Override
    public final void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "1bb501e738063571764bf79f5e302666", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "1bb501e738063571764bf79f5e302666");
            return;
        }
        // Only holders made by createItemViewHolder are bound here; any other holder is left as it
        // is.
        if (!(holder instanceof CategoryViewHolder)) {
            return;
        }
        GetCountByTagIdFormatEntity category = data.get(position);
        // A null entry returns before any text or colour is set, so the holder keeps whatever it
        // showed last.
        if (category == null) {
            return;
        }
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.labelView.setText(category.getLabel());
        // For example, with selectedPosition 2, the row at 2 with count 5 turns yellow and the row
        // at 3 with count 5 gets the normal colour. Any row with count 0 or less gets the
        // edit-switch colour whether or not it is selected.
        if (category.getCount() > 0) {
            int resId = selectedPosition == position ?
                    R.color.retail_product_normal_text_color_yellow :
                    R.color.retail_product_normal_text;
            categoryViewHolder.labelView.setTextColor(categoryViewHolder.labelView.getResources().getColor(resId));
        } else {
            categoryViewHolder.labelView.setTextColor(categoryViewHolder.labelView.getResources().getColor(R.color.retail_product_edit_switch_text_color));
        }
    }

    /**
     * Holds the label TextView that is looked up once, by R.id.textView, in the inflated item
     * layout.
     */
    static final class CategoryViewHolder extends InflatedViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TextView labelView;

        public CategoryViewHolder(int layoutRes, ViewGroup parent) {
            super(layoutRes, parent);
            labelView = (TextView) itemView.findViewById(R.id.textView);
        }

    }

    @Override
    public final void dispatchItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, position}, this, changeQuickRedirect, false, "dd155ebc260aca5c820d8c072a454ccf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, position}, this, changeQuickRedirect, false, "dd155ebc260aca5c820d8c072a454ccf");
            return;
        }
        // A position outside the data, a null entry or a row with a count of 0 or less does not
        // change the selection but still reaches the base click handling.
        if (position >= 0 && position < data.size()
                && data.get(position) != null && data.get(position).getCount() > 0) {
            // Only the index changes here, with no redraw requested; the new colour appears when
            // the rows are next bound.
            setSelectedPosition(position);
        }
        super.dispatchItemClick(view, position);
    }
}
