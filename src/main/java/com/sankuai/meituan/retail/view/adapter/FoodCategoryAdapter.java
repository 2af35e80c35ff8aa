/*
 * Backs a list of product categories for a picker. Each row shows the category name, highlights
 * the row at selectedPosition, and shows a badge with how many entries in selectedSpus have a
 * tagId equal to that category's id. Each setter replaces one piece of state and calls
 * notifyDataSetChanged. On every bind, getView reads categories, selectedPosition and
 * selectedSpus, and countSelectedSpus scans the whole selected set once per visible row. Child
 * views of each recycled row are cached in a view holder stored as the row's tag.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FoodCategoryAdapter extends BaseAdapter {
    /**
     * Robust patch hook. In each guarded method, when PatchProxy.isSupport reports a patch, the
     * method returns what PatchProxy.accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RetailWmProductTagVo> categories;
    public Context context;
    /**
     * Index into categories of the highlighted row. It is not range-checked when set.
     */
    public int selectedPosition = 0;
    
    /**
     * Starts empty so badge counting works before setSelectedSpus is called. setSelectedSpus swaps
     * in the caller's set by reference.
     */
    public Set<RetailWmProductSpuVo> selectedSpus = new HashSet<>();

    static {
        Paladin.record(-123570284985535387L);
    }

    private FoodCategoryAdapter(Context context) {
        this.context = context;
    }

    private void setCategories(List<RetailWmProductTagVo> categories) {
        ChangeQuickRedirect changeQuickRedirect = FoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "51a1a45b39f9c769474b2b8c179f6209", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "51a1a45b39f9c769474b2b8c179f6209");
            return;
        }
        this.categories = categories;
        // Rebinds the visible rows so the highlight and badges follow the new list.
        notifyDataSetChanged();
    }

    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Without this rebind, the old highlight would stay until the list scrolled.
        notifyDataSetChanged();
    }

    private void setSelectedSpus(Set<RetailWmProductSpuVo> spus) {
        ChangeQuickRedirect changeQuickRedirect = FoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{spus}, this, changeQuickRedirect, false, "338f7cf7acb208b5bf142736cd574454", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spus}, this, changeQuickRedirect, false, "338f7cf7acb208b5bf142736cd574454");
            return;
        }
        this.selectedSpus = spus;
        notifyDataSetChanged();
    }

    private int getSelectedPosition() {
        return this.selectedPosition;
    }

    private RetailWmProductTagVo getSelectedCategory() {
        ChangeQuickRedirect changeQuickRedirect = FoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42615b5d7b1f919ea8ea2b46d583e830", 4611686018427387904L)) {
            return (RetailWmProductTagVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42615b5d7b1f919ea8ea2b46d583e830");
        }
        // An index at or past the end gives null instead of throwing. For example, position 5 with
        // 3 categories returns null.
        if (categories != null && categories.size() > selectedPosition) {
            return categories.get(selectedPosition);
        }
        return null;
    }

    @Override
    public final int getCount() {
        // A null list yields zero rows, so the adapter can be attached before setCategories.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public final Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final CategoryViewHolder holder;

        // Inflate and look up the children only for a new row. A recycled row reuses the holder
        // saved in its tag.
        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = View.inflate(context, Paladin.trace(R.layout.retail_adapter_releation_food_category), null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item_category);
            holder.selectFlag = convertView.findViewById(R.id.view_select_flag);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_category_name);
            holder.selectedCountView = (TextView) convertView.findViewById(R.id.tv_selected_count);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        RetailWmProductTagVo category = categories.get(position);
        // Both branches set all three properties, because a recycled row still carries the styling
        // of whatever it showed before.
        if (position == selectedPosition) {
            holder.selectFlag.setVisibility(View.VISIBLE);
            holder.nameView.setSelected(true);
            holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.selectFlag.setVisibility(View.INVISIBLE);
            holder.nameView.setSelected(false);
            holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.retail_food_sales_stop_bg));
        }
        holder.nameView.setText(category.name);
        
        int selectedCount = countSelectedSpus(category);
        // GONE rather than INVISIBLE, so a zero count takes no space in the row.
        if (selectedCount == 0) {
            holder.selectedCountView.setVisibility(View.GONE);
        } else {
            holder.selectedCountView.setVisibility(View.VISIBLE);
            holder.selectedCountView.setText(String.valueOf(selectedCount));
        }

        return convertView;
    }

    private int countSelectedSpus(RetailWmProductTagVo category) {
        ChangeQuickRedirect changeQuickRedirect = FoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "b83da430301a7d55a00c39189389c2a7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "b83da430301a7d55a00c39189389c2a7")).intValue();
        }
        int count = 0;
        // Linear count by tag id. For a category with id 7 and selected items tagged 7, 7 and 9,
        // the result is 2.
        for (RetailWmProductSpuVo spu : selectedSpus) {
            if (spu.tagId == category.id) {
                count++;
            }
        }
        return count;
    }

    static final class CategoryViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RelativeLayout rootLayout;
        public View selectFlag;
        public TextView selectedCountView;
        public TextView nameView;
    }
}
