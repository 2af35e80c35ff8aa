/*
 * Shows a list of TagValue categories in a RecyclerView and highlights the one held in
 * selectedTag. Callers feed data through updateItems, which swaps the list, sets the row height,
 * repairs the selection with ensureSelection and refreshes every row; selectTag moves the
 * highlight by id. onBindViewHolder sizes each row, then paints it as selected or unselected by
 * comparing ids with selectedTag. It also wires a click that only reports the tapped tag to
 * tagListener, so the highlight moves only when a caller answers with selectTag. Most methods
 * first offer the call to a Robust patch through PatchProxy and skip their own body when a patch
 * handles it.
 */
package com.sankuai.meituan.retail.sort.view;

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
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;

/**
 * 食品分类adapter
 */
public class FoodCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Robust patch hook. When it is set and a patch covers a method, PatchProxy.isSupport returns
     * true and that method's own body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4276754365010226610L);
    }

    public static final String TAG = FoodCategoryAdapter.class.getSimpleName();

    /**
     * Rows in display order. The constructor and updateItems replace a null argument with an empty
     * list, so getItemCount and get(position) work on a real list.
     */
    public ArrayList<TagValue> tagValues;
    /**
     * The row drawn as highlighted, matched by id rather than by reference. It starts null and is
     * first set by ensureSelection or selectTag; rows read its id when bound, so it must be
     * non-null by then.
     */
    public TagValue selectedTag;
    public Context context;
    /**
     * Pixel height applied to every row; it stays 0 until updateItems supplies a value.
     */
    public int itemHeight;
    public PositionSelectedListener positionListener;
    /**
     * Receives a row's tag on click. While it is null, clicks do nothing.
     */
    public TagSelectedListener tagListener;

    /**
     * Keeps the caller's list by reference, so later changes the caller makes show up after the
     * next notify. No selection is chosen here; updateItems or selectTag must run before any row
     * is bound.
     */
    public FoodCategoryAdapter(Context context, ArrayList<TagValue> tagValues) {
        Object[] objArr = {context, tagValues};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch covers this constructor, the patch runs instead and the fields below
        // stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e54a47f44bcd641195fb96f995206562", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e54a47f44bcd641195fb96f995206562");
            return;
        }
        this.context = context;
        this.tagValues = tagValues == null ? new ArrayList<>() : tagValues;
    }

    private ArrayList<TagValue> getTagValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8721ca43c7ceb411e51aeb206a526324", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8721ca43c7ceb411e51aeb206a526324");
        }
        // Returns the live list, or a fresh empty list if the field is null.
        return this.tagValues == null ? new ArrayList<>() : tagValues;
    }

    /**
     * Replaces the data and row height, then reconciles selectedTag with the new list before
     * notifyDataSetChanged, so the rebinding that follows sees a valid selection. Example: with
     * selectedTag id 7 and new ids 3, 7, 9, the selection becomes the new list's id-7 object. With
     * only ids 3 and 9, the old tag stays selected and no row is highlighted.
     */
    public final void updateItems(ArrayList<TagValue> tagValues2, int itemHeight2) {
        Object[] objArr = {tagValues2, Integer.valueOf(itemHeight2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24c1aaa9f68d306d53565a63a2bf9421", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24c1aaa9f68d306d53565a63a2bf9421");
            return;
        }
        this.tagValues = tagValues2 == null ? new ArrayList<>() : tagValues2;
        this.itemHeight = itemHeight2;
        ensureSelection();
        notifyDataSetChanged();
    }

    /**
     * Keeps selectedTag pointing at an object from the current list. On an empty list it leaves
     * selectedTag as it is, which may be null.
     */
    public final void ensureSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae5acdb2fd9134311ad526e3af77839a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae5acdb2fd9134311ad526e3af77839a");
        } else if (this.tagValues != null && !this.tagValues.isEmpty()) {
            // No earlier choice, so the first row becomes the default.
            if (selectedTag == null) {
                selectedTag = this.tagValues.get(0);
                return;
            }
            // Swaps in the row whose id matches, so later reads see the current list's object. The
            // loop does not stop early, so with duplicate ids the last match wins; with no match
            // the old object is kept.
            for (int i = 0; i < this.tagValues.size(); i++) {
                if (selectedTag.id == this.tagValues.get(i).id) {
                    this.selectedTag = this.tagValues.get(i);
                }
            }
        }
    }

    /**
     * Moves the highlight to the row with tag's id, storing the passed object itself rather than
     * the list element. An unknown id leaves the selection unchanged, but every row is still
     * redrawn. tag must be non-null because its id is read in the loop. Example: with ids 3, 7, 9
     * and a tag with id 9, i runs 0, 1, 2, matches at 2 and breaks.
     */
    public final void selectTag(TagValue tag) {
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "736e5e53c7268aa72c42d8ca745868b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "736e5e53c7268aa72c42d8ca745868b7");
            return;
        }
        int i = 0;
        while (true) {
            if (i >= this.tagValues.size()) {
                break;
            } else if (this.tagValues.get(i).id == tag.id) {
                this.selectedTag = tag;
                break;
            } else {
                i++;
            }
        }
        notifyDataSetChanged();
    }

    private TagValue getSelectedTag() {
        return this.selectedTag;
    }

    public final void setPositionListener(PositionSelectedListener positionListener2) {
        this.positionListener = positionListener2;
    }

    public final void setTagListener(TagSelectedListener tagListener2) {
        this.tagListener = tagListener2;
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42efde6168aa3bce223a9da4ed0eb977", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42efde6168aa3bce223a9da4ed0eb977")).intValue();
        }
        // One row per list entry, null entries included; binding skips the nulls.
        return this.tagValues.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc99b43a29e8b376d94b0d7c02624eb3", 4611686018427387904L)) {
            return (CategoryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc99b43a29e8b376d94b0d7c02624eb3");
        }
        // attachToRoot false lets parent supply layout params while RecyclerView does the
        // attaching itself.
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_item_food_category), parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TagValue tag;
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "339a96cca8e862f506acd1612a50fe51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "339a96cca8e862f506acd1612a50fe51");
            return;
        }
        // The cast relies on onCreateViewHolder's own body always building a CategoryViewHolder.
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Object[] objArr2 = {categoryViewHolder, Integer.valueOf(this.itemHeight)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5d8d0350340acc7c0c9c2e4e89531939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5d8d0350340acc7c0c9c2e4e89531939");
        } else {
            ViewGroup.LayoutParams params = categoryViewHolder.myRlItemView.getLayoutParams();
            // -1 is MATCH_PARENT, so the row fills the list's width while its height comes from
            // itemHeight.
            params.width = -1;
            params.height = this.itemHeight;
            categoryViewHolder.myRlItemView.setLayoutParams(params);
        }
        // tag2 and tag read the same index. tag2 is passed to the patch and supplies the label,
        // while tag drives the highlight and the click.
        final TagValue tag2 = this.tagValues.get(position);
        Object[] objArr3 = {categoryViewHolder, tag2, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "7ad8b6610b96c768f8c1b6d815f386be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "7ad8b6610b96c768f8c1b6d815f386be");
        } else {
            tag = this.tagValues.get(position);
            // A null entry leaves the recycled row showing whatever it was last bound to.
            if (tag != null) {
                // Needs selectedTag to be non-null. Because the comparison is by id, a different
                // object with the same id still highlights.
                if (tag.id == this.selectedTag.id) {
                    categoryViewHolder.rootView.setBackgroundColor(this.context.getResources().getColor(R.color.retail_bg_list_item_normal));
                    categoryViewHolder.viewSelectFlag.setVisibility(View.VISIBLE);
                    categoryViewHolder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.retail_product_base_color_F89800));
                    // Both branches set the same drawable, so only the background, flag visibility
                    // and text color mark the selected row.
                    TextStyleUtils.setCompoundDrawable(categoryViewHolder.txtWmProductTagVoName, Paladin.trace(R.drawable.retail_ic_right), 3);
                } else {
                    categoryViewHolder.rootView.setBackgroundColor(this.context.getResources().getColor(R.color.retail_first_grey));
                    categoryViewHolder.viewSelectFlag.setVisibility(View.GONE);
                    categoryViewHolder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.retail_text_black));
                    TextStyleUtils.setCompoundDrawable(categoryViewHolder.txtWmProductTagVoName, Paladin.trace(R.drawable.retail_ic_right), 3);
                }
                categoryViewHolder.txtWmProductTagVoName.setText(tag2.name);
                // A new listener on each bind replaces the one from the row's previous position,
                // so a click reports the tag now shown. It only notifies; the highlight moves only
                // if the listener calls selectTag.
                categoryViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (FoodCategoryAdapter.this.tagListener != null) {
                            FoodCategoryAdapter.this.tagListener.onTagSelected(tag);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same inflation as onCreateViewHolder, under the same patch key.
     */
    private CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc99b43a29e8b376d94b0d7c02624eb3", 4611686018427387904L)) {
            return (CategoryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc99b43a29e8b376d94b0d7c02624eb3");
        }
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_item_food_category), parent, false));
    }

    /**
     * Same body and patch keys as onBindViewHolder, but it takes an already typed holder.
     */
    private void bindCategoryViewHolder(CategoryViewHolder categoryViewHolder, int position) {
        Object[] objArr = {categoryViewHolder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "339a96cca8e862f506acd1612a50fe51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "339a96cca8e862f506acd1612a50fe51");
            return;
        }
        Object[] objArr2 = {categoryViewHolder, Integer.valueOf(this.itemHeight)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5d8d0350340acc7c0c9c2e4e89531939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5d8d0350340acc7c0c9c2e4e89531939");
        } else {
            ViewGroup.LayoutParams params = categoryViewHolder.myRlItemView.getLayoutParams();
            params.width = -1;
            params.height = this.itemHeight;
            categoryViewHolder.myRlItemView.setLayoutParams(params);
        }
        final TagValue tag2 = this.tagValues.get(position);
        Object[] objArr3 = {categoryViewHolder, tag2, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "7ad8b6610b96c768f8c1b6d815f386be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "7ad8b6610b96c768f8c1b6d815f386be");
        } else {
            final TagValue tag = this.tagValues.get(position);
            if (tag != null) {
                if (tag.id == this.selectedTag.id) {
                    categoryViewHolder.rootView.setBackgroundColor(this.context.getResources().getColor(R.color.retail_bg_list_item_normal));
                    categoryViewHolder.viewSelectFlag.setVisibility(View.VISIBLE);
                    categoryViewHolder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.retail_product_base_color_F89800));
                    TextStyleUtils.setCompoundDrawable(categoryViewHolder.txtWmProductTagVoName, Paladin.trace(R.drawable.retail_ic_right), 3);
                } else {
                    categoryViewHolder.rootView.setBackgroundColor(this.context.getResources().getColor(R.color.retail_first_grey));
                    categoryViewHolder.viewSelectFlag.setVisibility(View.GONE);
                    categoryViewHolder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.retail_text_black));
                    TextStyleUtils.setCompoundDrawable(categoryViewHolder.txtWmProductTagVoName, Paladin.trace(R.drawable.retail_ic_right), 3);
                }
                categoryViewHolder.txtWmProductTagVoName.setText(tag2.name);
                categoryViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (FoodCategoryAdapter.this.tagListener != null) {
                            FoodCategoryAdapter.this.tagListener.onTagSelected(tag);
                        }
                    }
                });
            }
        }
    }

    /**
     * Gives the row's item view full width and the given pixel height. onBindViewHolder repeats
     * these lines instead of calling here, so a change made here does not reach it.
     */
    private void setItemHeight(CategoryViewHolder categoryViewHolder, int height) {
        Object[] objArr = {categoryViewHolder, Integer.valueOf(height)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d8d0350340acc7c0c9c2e4e89531939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d8d0350340acc7c0c9c2e4e89531939");
            return;
        }
        ViewGroup.LayoutParams params = categoryViewHolder.myRlItemView.getLayoutParams();
        params.width = -1;
        params.height = height;
        categoryViewHolder.myRlItemView.setLayoutParams(params);
    }

    /**
     * Styles a row by comparing the list entry at position with selectedTag. tag2 supplies only
     * the label text, and the click reports the list entry.
     */
    private void bindTag(CategoryViewHolder categoryViewHolder, TagValue tag2, int position) {
        Object[] objArr = {categoryViewHolder, tag2, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ad8b6610b96c768f8c1b6d815f386be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ad8b6610b96c768f8c1b6d815f386be");
            return;
        }
        final TagValue tag = this.tagValues.get(position);
        // Null entries are left untouched, as in onBindViewHolder.
        if (tag == null) {
            return;
        }
        if (tag.id == this.selectedTag.id) {
            categoryViewHolder.rootView.setBackgroundColor(this.context.getResources().getColor(R.color.retail_bg_list_item_normal));
            categoryViewHolder.viewSelectFlag.setVisibility(View.VISIBLE);
            categoryViewHolder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.retail_product_base_color_F89800));
            TextStyleUtils.setCompoundDrawable(categoryViewHolder.txtWmProductTagVoName, Paladin.trace(R.drawable.retail_ic_right), 3);
        } else {
            categoryViewHolder.rootView.setBackgroundColor(this.context.getResources().getColor(R.color.retail_first_grey));
            categoryViewHolder.viewSelectFlag.setVisibility(View.GONE);
            categoryViewHolder.txtWmProductTagVoName.setTextColor(this.context.getResources().getColor(R.color.retail_text_black));
            TextStyleUtils.setCompoundDrawable(categoryViewHolder.txtWmProductTagVoName, Paladin.trace(R.drawable.retail_ic_right), 3);
        }
        categoryViewHolder.txtWmProductTagVoName.setText(tag2.name);
        categoryViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (FoodCategoryAdapter.this.tagListener != null) {
                    FoodCategoryAdapter.this.tagListener.onTagSelected(tag);
                }
            }
        });
    }

    /**
     * Callback for a chosen index; the adapter stores it through setPositionListener.
     */
    public interface PositionSelectedListener {
        void onPositionSelected(int i);
    }

    /**
     * Receives the TagValue of a clicked row.
     */
    public interface TagSelectedListener {
        void onTagSelected(TagValue tagValue);
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through
     * FoodCategoryAdapter$CategoryViewHolder_ViewBinding, which throws if any id is missing from
     * the view.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final View rootView;
        @BindView(R.layout.retail_order_return_normal_item)
        public View myRlItemView;
        @BindView(2131498420)
        public TextView txtWmProductTagVoName;
        @BindView(2131498697)
        public View viewSelectFlag;

        public CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // rootView is the inflated row itself and takes the background and click listener.
            // myRlItemView, found by id, takes the size.
            this.rootView = view;
        }
    }
}
