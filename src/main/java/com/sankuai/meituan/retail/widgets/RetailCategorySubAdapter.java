/*
 * Feeds a RecyclerView with one row per TagValue sub-category and marks the row whose id matches
 * the chosen category. setCategories stores the list, matches the selection against it by id and
 * redraws all rows. Each new row's holder binds its views and installs an ItemClickListener, and
 * binding tags the row with its TagValue and position. On a tap the listener reads that tag back
 * and either reports the category to clickListener or shows a toast when spuCount is not above
 * zero. Most methods first offer the call to PatchProxy.
 */
package com.sankuai.meituan.retail.widgets;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

public final class RetailCategorySubAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gets the tapped row view and its TagValue, and is called only for categories that pass
     * isSelectable.
     */
    interface OnSubItemClickListener {
        void onItemClick(View view, TagValue category);
    }
    static {
        Paladin.record(-2135677267054006537L);
    }

    /**
     * Null counts as empty in getItemCount. The list is held by reference, so later changes by the
     * caller show only after a notify call.
     */
    public List<TagValue> categories;
    public OnSubItemClickListener clickListener;
    /**
     * Matched by id, not by reference, both in setCategories and in bindData; null means no row is
     * marked.
     */
    public TagValue selectedCategory;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = RetailCategorySubAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc11173d15c927105820520200122a37", 4611686018427387904L)) {
            return (CategorySubHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc11173d15c927105820520200122a37");
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        return new CategorySubHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_food_category_sub_pop_item),
                viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = RetailCategorySubAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e050e8d85da1fa7a99debe068abe30e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e050e8d85da1fa7a99debe068abe30e");
        } else {
            ((CategorySubHolder) viewHolder).bindData(i, categories.get(i));
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailCategorySubAdapter.changeQuickRedirect;
        // A null list reports zero rows, so the adapter can be attached before setCategories runs.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ad734ccc457c9463a91395a22fde2a8", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ad734ccc457c9463a91395a22fde2a8")).intValue() : categories == null ? 0 : categories.size();
    }

    public final void setCategories(List<TagValue> categories, TagValue category) {
        Object[] objArr = {categories, category};
        ChangeQuickRedirect changeQuickRedirect = RetailCategorySubAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c97ddbe87ef0542e55c4871160bd7a2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c97ddbe87ef0542e55c4871160bd7a2c");
            return;
        }
        this.categories = categories;
        // A null category keeps the previous selection. A non-null category with no id match in
        // the new list clears the selection to null.
        if (category != null) {
            this.selectedCategory = findCategoryById(categories, category.id);
        }
        notifyDataSetChanged();
    }

    private TagValue findCategoryById(List<TagValue> categories, long id) {
        Object[] objArr = {categories, Long.valueOf(id)};
        ChangeQuickRedirect changeQuickRedirect = RetailCategorySubAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19266b74d6ddb3d74a262d7628227792", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19266b74d6ddb3d74a262d7628227792");
        }
        TagValue targetCategory = null;
        // The whole list is scanned with no break, so with duplicate ids the last match wins.
        // Searching ids [3, 7, 3] for 3 returns the third element.
        for (TagValue child : categories) {
            if (child.id == id) {
                targetCategory = child;
            }
        }
        return targetCategory;
    }

    private boolean isSelectable(final TagValue category) {
        final Object[] objArr = {category};
        final ChangeQuickRedirect changeQuickRedirect = RetailCategorySubAdapter.changeQuickRedirect;
        // A category is selectable only when spuCount is above zero. A row with spuCount 0 makes
        // the click listener show a toast instead of reporting it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b74f46c9d51bf9e851258a0070fcd325", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b74f46c9d51bf9e851258a0070fcd325") : category.spuCount > 0;
    }

    private void setItemClickListener(OnSubItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * One instance exists per holder. It keeps no row state and reads the tapped category from the
     * view tag, so it stays correct after the holder is rebound to another row.
     */
    private final class ItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;


        private ItemClickListener() {
            Object[] objArr = {RetailCategorySubAdapter.this};
            ChangeQuickRedirect changeQuickRedirect = ItemClickListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2a5b33bf4ce4f0d6c001f3a7e276788e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2a5b33bf4ce4f0d6c001f3a7e276788e");
            }
        }

        @Override
        public final void onClick(View v) {
            // bindData set this tag under this id, so it is the TagValue of the row as last bound.
            TagValue category = (TagValue) v.getTag(R.id.retail_food_sub_category_pop_item_id);
            if (isSelectable(category)) {
                // A tap on a selectable row does nothing while no listener is set.
                if (clickListener != null) {
                    clickListener.onItemClick(v, category);
                }
            } else {
                ToastUtils2.showToastRes(R.string.retail_sort_no_spu);
            }
        }
    }

    /**
     * Holds one row's views and reads the adapter's selectedCategory when it binds.
     */
    public class CategorySubHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.txt_food_category_name)
        public AppCompatTextView mCategoryName;

        @BindView(R.id.selectImage)
        public ImageView mSelectedImage;
        public ItemClickListener clickListener;
        public View itemView;

        public CategorySubHolder(final View itemView) {
            super(itemView);
            Object[] objArr = {RetailCategorySubAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = CategorySubHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f983ca3c9d8f4038768ef837008f2259", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f983ca3c9d8f4038768ef837008f2259");
                return;
            }
            clickListener = new ItemClickListener();
            // Binding must come before the setTextColor call below, since mCategoryName is null
            // until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(clickListener);
            // A colour state list, so the text colour follows the selected state that bindData
            // sets on mCategoryName.
            ColorStateList stateList = itemView.getResources().getColorStateList(R.color.retail_category_pop_item_text_color_selector);
            mCategoryName.setTextColor(stateList);
        }

        private void bindData(int pos, TagValue category) {
            // Both views get the same flag. With selectedCategory id 7, the row for id 7 is
            // selected and every other row is cleared, which also resets stale state in a recycled
            // holder.
            boolean selected = selectedCategory != null && selectedCategory.id == category.id;
            mCategoryName.setSelected(selected);
            mSelectedImage.setSelected(selected);
            // The tags are rewritten on every bind, so a recycled row never carries its previous
            // category into ItemClickListener.
            itemView.setTag(R.id.retail_food_sub_category_pop_item_id, category);
            itemView.setTag(R.id.retail_food_sub_category_pop_item_position_id, pos);
            mCategoryName.setText(category.name);
        }
    }
}
