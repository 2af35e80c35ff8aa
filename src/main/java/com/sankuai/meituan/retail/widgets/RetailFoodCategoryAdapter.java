/*
 * Feeds a RecyclerView with one row per TagValue and marks the row whose id matches the selected
 * tag. setTagValues stores the list, resolves the selection by id within it and redraws
 * everything; onBindViewHolder then reads tagValues and selectedTag for each row. Each row stores
 * its TagValue and position as view tags. On a tap, the shared CategoryClickListener reads them
 * back, moves the selection, redraws only the old and new rows, and forwards the tap to
 * categoryListener. Most methods first ask PatchProxy whether a replacement is registered and, if
 * so, dispatch to it instead of running their own body.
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

import java.util.ArrayList;

public final class RetailFoodCategoryAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list. It stays null until setTagValues is called, and while it is null getItemCount
     * reports zero rows.
     */
    public ArrayList<TagValue> tagValues;
    /**
     * Currently highlighted tag, matched against rows by id. It is null when nothing is selected.
     */
    public TagValue selectedTag;
    /**
     * One listener instance shared by every row, so each holder attaches the same object.
     */
    public CategoryClickListener clickListener;
    public OnCategoryClickListener categoryListener;

    /**
     * Receives the tapped row's view and its TagValue after the adapter has updated its selection.
     */
    interface OnCategoryClickListener {
        void onCategoryClick(View v, TagValue t);
    }

    static {
        Paladin.record(-3731989424663632632L);
    }

    public RetailFoodCategoryAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4b3c9cc6c0451b7fb11431995adb13c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4b3c9cc6c0451b7fb11431995adb13c");
        } else {
            // This must be set before any holder is created, because FoodCategoryHolder passes
            // this field to setOnClickListener.
            this.clickListener = new CategoryClickListener();
        }
    }

    private void setCategoryListener(OnCategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * Both arguments must be non-null, since targetTag.id is read directly and findTagById
     * iterates the list. The selection becomes the list's own element with the same id, or null if
     * none matches.
     */
    public final void setTagValues(ArrayList<TagValue> tagValues, TagValue targetTag) {
        Object[] objArr = {tagValues, targetTag};
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d8dc99f055dd41afc788b1d3f67e780", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d8dc99f055dd41afc788b1d3f67e780");
            return;
        }
        this.tagValues = tagValues;
        this.selectedTag = findTagById(tagValues, targetTag.id);
        // Full refresh, because both the rows and the highlighted one may have changed.
        notifyDataSetChanged();
    }

    /**
     * The scan keeps going after a hit, so with duplicate ids the last match wins. For example,
     * ids [5, 7, 5] and id 5 return the element at index 2. It returns null when no id matches or
     * the list is empty.
     */
    private TagValue findTagById(ArrayList<TagValue> tags, long id) {
        Object[] objArr = {tags, new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e1023c8aaf9cb91e400274fdc77376a4", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e1023c8aaf9cb91e400274fdc77376a4");
        }
        TagValue tag = null;
        for (TagValue tagValue : tags) {
            if (tagValue.id == id) {
                tag = tagValue;
            }
        }
        return tag;
    }

    private TagValue getSelectedTag() {
        return this.selectedTag;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f9574a6f4b20aa5c21a6dd9434c7bc5", 4611686018427387904L)) {
            return (FoodCategoryHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f9574a6f4b20aa5c21a6dd9434c7bc5");
        }
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_food_category_pop_item), parent, false);
        return new FoodCategoryHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holde, int position) {
        // The cast holds because onCreateViewHolder builds a FoodCategoryHolder for every view
        // type.
        FoodCategoryHolder holder = (FoodCategoryHolder) holde;

        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a75fafec757f7bf462988937cd179dc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a75fafec757f7bf462988937cd179dc4");
            return;
        }
        TagValue tagValue = this.tagValues.get(position);
        Object[] objArr2 = {new Integer(position), tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = FoodCategoryHolder.changeQuickRedirect;
        // A second patch point, looked up on the holder's own redirect field, guards the
        // row-binding part that follows.
        if (PatchProxy.isSupport(objArr2, holder, changeQuickRedirect2, false, "5b59d77f061fd3da8d037a045e1dbb59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, holder, changeQuickRedirect2, false, "5b59d77f061fd3da8d037a045e1dbb59");
            return;
        }

        // Selection is by id, not by reference. With a selectedTag of id 42, only the row whose
        // TagValue id is 42 is marked, and a null selectedTag marks no row.
        boolean selected = this.selectedTag != null && this.selectedTag.id == tagValue.id;
        holder.mFlagView.setSelected(selected);
        holder.mCategoryName.setSelected(selected);
        holder.mGImage.setSelected(selected);

        // mGImage shows only for tags with at least one sub-tag. INVISIBLE rather than GONE keeps
        // its space in the row layout either way.
        holder.mGImage.setVisibility((tagValue.mSubTagValues == null || tagValue.mSubTagValues.isEmpty()) ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setSelected(selected);
        holder.mCategoryName.setText(tagValue.name);
        // rootView is the itemView the click listener is attached to, so onClick reads these two
        // tags back. They are rewritten on every bind because recycled rows still carry the
        // previous item's values.
        holder.rootView.setTag(R.id.retail_food_category_pop_item_id, tagValue);
        holder.rootView.setTag(R.id.retail_food_category_pop_item_position_id, position);
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailFoodCategoryAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "629650514e838e656c25631a27d58e0a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "629650514e838e656c25631a27d58e0a")).intValue();
        }
        return this.tagValues != null ? this.tagValues.size() : 0;
    }

    /**
     * The class is non-static so its constructor can reach the adapter's clickListener and
     * selectedTag.
     */
    public class FoodCategoryHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_goods_info_improve_fragment)
        public View mFlagView;
        @BindView(R.layout.retail_im_business_dialog_layout)
        public ImageView mGImage;
        @BindView(2131498420)
        public AppCompatTextView mCategoryName;
        public View rootView;

        public FoodCategoryHolder(View itemView) {
            super(itemView);
            Object[] objArr = {RetailFoodCategoryAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = FoodCategoryHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30c211b9304ad12b90d0c465e77aa0a2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30c211b9304ad12b90d0c465e77aa0a2");
                return;
            }
            // Fills mFlagView, mCategoryName and mGImage through the view binding. The lines below
            // use mCategoryName, so this call must come first.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
            itemView.setOnClickListener(clickListener);
            // A color selector, so the text color follows the selected state set during binding.
            ColorStateList colorStateList = itemView.getResources().getColorStateList(R.color.retail_category_pop_item_text_color_selector);
            mCategoryName.setTextColor(colorStateList);
        }

        private void bindData(int position, TagValue tagValue) {
            Object[] objArr = {new Integer(position), tagValue};
            ChangeQuickRedirect changeQuickRedirect = FoodCategoryHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5b59d77f061fd3da8d037a045e1dbb59", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5b59d77f061fd3da8d037a045e1dbb59");
                return;
            }
            boolean selected = getSelectedTag() != null && getSelectedTag().id == tagValue.id;
            mFlagView.setSelected(selected);
            mCategoryName.setSelected(selected);
            mGImage.setSelected(selected);

            mGImage.setVisibility((tagValue.mSubTagValues == null || tagValue.mSubTagValues.isEmpty()) ? View.INVISIBLE : View.VISIBLE);
            itemView.setSelected(selected);
            mCategoryName.setText(tagValue.name);
            rootView.setTag(R.id.retail_food_category_pop_item_id, tagValue);
            rootView.setTag(R.id.retail_food_category_pop_item_position_id, position);
        }
    }

    private final class CategoryClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private CategoryClickListener() {
            Object[] objArr = {RetailFoodCategoryAdapter.this};
            ChangeQuickRedirect changeQuickRedirect = CategoryClickListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f358fbe6553c2d53f30e2c38c057fd90", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f358fbe6553c2d53f30e2c38c057fd90");
            }
        }

        @Override
        public final void onClick(View v) {
            // With no listener registered, a tap changes nothing, not even the highlight.
            if (categoryListener == null) {
                return;
            }
            TagValue itemTagVal = (TagValue) v.getTag(R.id.retail_food_category_pop_item_id);
            // The position stored at bind time, used to redraw the newly tapped row.
            int position = (Integer) v.getTag(R.id.retail_food_category_pop_item_position_id);

            // The old index is looked up before selectedTag is replaced, and indexOf relies on
            // TagValue.equals. For example, if the selection moves from index 2 to a tap at index
            // 5, rows 2 and 5 are rebound and the other rows stay as they are.
            final int oldSelectPosition = tagValues.indexOf(getSelectedTag());
            selectedTag = itemTagVal;
            notifyItemChanged(oldSelectPosition);
            notifyItemChanged(position);

            // Called after the adapter state is updated, so the listener sees the new selection.
            categoryListener.onCategoryClick(v, itemTagVal);
        }
    }
}
