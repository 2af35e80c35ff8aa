/*
 * Shows a two-level category tree as one flat RecyclerView list, where top-level tags (parentId 0)
 * are rows and an expanded parent's sub-tags sit directly after it. Selection lives in selectedTag
 * and expandedParentId. setItems, selectTag and clicks update these, and expandSelectedParent then
 * inserts or removes child rows so the parent whose id equals expandedParentId is open and others
 * with visible children close. Binding styles each row from its parentId and by comparing ids with
 * selectedTag. insertItems and removeItems change the list at once but post the refresh to the
 * main thread.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class FoodCategoryTreeAdapter extends RecyclerView.Adapter {
    public Context context;
    public CategorySelectListener categoryListener;
    @Nullable
    public PositionChangeListener positionListener;

    /**
     * Flat display list; a parent's visible children always follow it, and removal assumes exactly
     * mSubTagValues.size() of them. setItems stores the caller's list itself, so later insertions
     * and removals change that list.
     */
    public List<TagValue> items;
    /**
     * Compared against rows by id only, so an equal-id object from another list counts as
     * selected.
     */
    public TagValue selectedTag;
    // 上次选中子分类的父分类id
    public long expandedParentId;
    //“未分类”的类别名称
    public String unclassifiedName;

    /**
     * Every row insertion or removal posts its notifyDataSetChanged through this main-looper
     * handler.
     */
    public Handler mainHandler;


    public FoodCategoryTreeAdapter(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        items = new ArrayList<>();
        unclassifiedName = TextResources.getString(R.string.retail_product_list_category_item_unclassified);
    }

    private void setCategoryListener(CategorySelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    private void setPositionListener(PositionChangeListener positionListener) {
        this.positionListener = positionListener;
    }

    private List<TagValue> getItems() {
        return items == null ? new ArrayList<TagValue>() : items;
    }

    public final void setItems(List<TagValue> items) {
        // A null list becomes empty; ensureSelection then picks a default or re-points selectedTag
        // at the new list's row with the same id before the refresh.
        this.items = items == null ? new ArrayList<TagValue>() : items;
        ensureSelection();
        notifyDataSetChanged();
    }

    public final void clear() {
        // selectedTag is cleared so the next ensureSelection picks a default, but expandedParentId
        // keeps its old value.
        items = new ArrayList<>();
        selectedTag = null;
        notifyDataSetChanged();
    }

    /**
     * Null is ignored. Setting expandedParentId from the tag's parentId means selecting a child
     * opens its parent, while selecting a parent (parentId 0) collapses every expanded group.
     */
    public final void selectTag(TagValue tag) {
        if (tag == null) {
            return;
        }
        selectedTag = tag;
        expandedParentId = selectedTag.parentId;
        expandSelectedParent();
        if(positionListener != null){
            // The index is taken after expandSelectedParent, so it counts any rows just inserted
            // or removed.
            positionListener.findView(indexOfSelectedTag());
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search by id; when the tag is not among the rows it returns 0, the same as a match on
     * the first row.
     */
    private int indexOfSelectedTag() {
        for (int i = 0; i < items.size(); i++) {
            if (selectedTag.id == items.get(i).id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Only parent rows with children are considered. Example: rows [A(id 1, 2 subs), B(id 2, 1
     * sub)] with expandedParentId 2: A's next row is parent B, and A is not the target, so nothing
     * happens; B is last and matches, so its sub is inserted, giving [A, B, b1]. Inserting at i+1
     * is safe mid-loop because the inserted rows have nonzero parentId and are skipped.
     */
    private void expandSelectedParent() {
        for (int i = 0; i < items.size(); i++) {
            TagValue item = items.get(i);
            if (item.parentId != 0) {
                continue;
            }
            if (item.mSubTagValues == null || item.mSubTagValues.size() <= 0) {
                continue;
            }
            int nextPosition = i + 1;
            if (nextPosition == items.size()) {
                if(item.id == expandedParentId){
                    insertItems(item.mSubTagValues, nextPosition);
                }
            } else {
                if(items.get(nextPosition).parentId == 0){
                    if(item.id == expandedParentId){
                        insertItems(item.mSubTagValues, nextPosition);
                    }
                } else {
                    if(items.get(nextPosition).parentId!=0&&item.id!=expandedParentId){
                        removeItems(nextPosition,item.mSubTagValues.size());
                    }
                }
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both parent and child rows; viewType is not used.
        return inflateViewHolder(parent, viewType);
    }


    private ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.retail_layout_treerecycler_item, parent, false));

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        ViewHolder holder = (ViewHolder) holder_;
        bindViewHolder(holder, position);
    }

    private void bindViewHolder(final ViewHolder holder, final int position) {
        // An empty list or null row leaves the holder as it was.
        if (items == null || items.isEmpty()) {
            return;
        }
        final int parentPosition = position;
        final TagValue tag = items.get(position);
        if (tag == null) {
            return;
        }
        if (selectedTag == null) {
            // When there is no selection, ensureSelection may insert the first parent's children
            // while binding; if nothing can be selected, the row is left unstyled.
            if (!ensureSelection()) {
                return;
            }
        }
        updateTopMark(holder, tag, parentPosition);
        if (tag.parentId == 0) {
            holder.categoryChild.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.VISIBLE);

            TagValue item = items.get(position);
            holder.parent_name.setText(item.name);
            holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
            if (item.mSubTagValues == null || item.mSubTagValues.size() <= 0) {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.VISIBLE);
            }
            if (hasExpandedChildren(parentPosition + 1)) {
                holder.categoryLine.setVisibility(View.GONE);
            } else {
                holder.categoryLine.setVisibility(View.VISIBLE);
            }
            // This block sets the final background, arrow icon and divider for a parent: expanded
            // means the next row is a child.
            if (hasExpandedChildren(position)) {
                holder.itemView.setBackgroundResource(R.color.retail_white_food_background);
                holder.imgArrow.setImageResource(R.drawable.retail_ic_up);
                holder.categoryLine.setVisibility(View.GONE);
            } else {
                holder.itemView.setBackgroundResource(R.color.retail_white);
                holder.imgArrow.setImageResource(R.drawable.retail_ic_down);
                holder.categoryLine.setVisibility(View.VISIBLE);
            }
            // The selected parent gets the flag, the highlighted background and yellow text,
            // overriding the background chosen above.
            if (tag.id == selectedTag.id) {
                holder.viewSeletedFlag.setVisibility(View.VISIBLE);
                if (tag.id == selectedTag.id) {
                    holder.itemView.setBackgroundResource(R.color.retail_white_food_background);
                    holder.parent_name.setTextColor(context.getResources().getColor(R.color.retail_product_normal_text_color_yellow));
                }

            } else {

                holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
                holder.parent_name.setTextColor(context.getResources().getColor(R.color.retail_product_new_edit_left_text_color));
            }

            // The count badge appears only for a nonzero count when
            // RestaurantManager.isDessertPoi() is true.
            if (tag.countOfStatus != 0 && RestaurantManager.isDessertPoi()) {
                holder.tvSuspendedCount.setVisibility(View.VISIBLE);
                holder.tvSuspendedCount.setText(String.valueOf(tag.countOfStatus));
            } else {
                holder.tvSuspendedCount.setVisibility(View.GONE);
            }

        } else {
            // Child rows: the parent section and its badge are hidden and the selected child gets
            // yellow text and a yellow dot.
            holder.tvSuspendedCount.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.GONE);
            holder.categoryChild.setVisibility(View.VISIBLE);

            TagValue item = items.get(position);
            holder.child_name.setText(item.name);
            if (tag.id == selectedTag.id) {
                holder.child_name.setTextColor(context.getResources().getColor(R.color.retail_product_normal_text_color_yellow));
                TextStyleUtils.setCompoundDrawable(holder.child_name,
                        R.drawable.retail_dot_yellow,
                        1);
            } else {
                holder.child_name.setTextColor(context.getResources().getColor(R.color.retail_product_new_edit_left_text_color));
                TextStyleUtils.setCompoundDrawable(holder.child_name,
                        R.drawable.retail_dot_category_tree,
                        1);
            }
            //使背景不变
            holder.itemView.setBackgroundResource(R.color.retail_white_food_background);
            holder.categoryChildLine.setVisibility(View.VISIBLE);
        }

        if (categoryListener != null) {
            // tag is captured at bind time, while onItemClicked reads the row from the holder's
            // current layout position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(holder, tag);
                }
            });
        }
        // The top marker is shown only when topFlag equals 1.
        ViewUtils2.setVisible(holder.ivMarkTop, tag.topFlag == 1);
    }

    /**
     * 更新图标，未分类
     */
    private void updateTopMark(ViewHolder holder, TagValue tag, int position) {
        // The icon shows only on a parent at position 1 whose trimmed name equals the trimmed
        // "unclassified" label.
        if (tag.parentId == 0 && position == 1 && tag.name != null && unclassifiedName != null
                && TextUtils.equals(tag.name.trim(), unclassifiedName.trim())) {
            holder.ivClintTop.setVisibility(View.VISIBLE);
        } else {
            holder.ivClintTop.setVisibility(View.GONE);
        }
    }

    /**
     * A parent with children toggles. If the next row is the end or another parent, the children
     * are inserted and toggleParent updates the selection. If the children are already shown, they
     * are removed and the selection stays. A parent without children, or a child row, notifies the
     * listener and then becomes the selection.
     */
    public final void onItemClicked(ViewHolder holder, TagValue tag) {
        int parentPosition = holder.getLayoutPosition();
        // The layout position can be stale or out of range after rows were removed, so it is
        // checked before use.
        if(!CollectionUtils2.isValidIndex(items,parentPosition)){
            return;
        }
        if (items.get(parentPosition) == null) {
            return;
        }
        if(tag.parentId == 0){
            TagValue item = items.get(parentPosition);
            if (item.mSubTagValues != null && item.mSubTagValues.size() > 0) {
                int nextPosition = parentPosition + 1;
                if (nextPosition == items.size()) {
                    insertItems(item.mSubTagValues, nextPosition);
                    toggleParent(item);
                } else {
                    if(items.get(nextPosition).parentId == 0){
                        insertItems(item.mSubTagValues, nextPosition);
                        toggleParent(item);
                    } else{
                        if(items.get(nextPosition).parentId!=0){
                            removeItems(nextPosition,item.mSubTagValues.size());
                        }
                    }
                }
            } else {
                int spuCount = item.spuCount;
                categoryListener.onCategorySelected(item);
                selectTag(item);
            }
        } else {
            TagValue firstSubItem = items.get(parentPosition);
            categoryListener.onCategorySelected(firstSubItem);
            selectTag(firstSubItem);
        }


    }

    private boolean hasExpandedChildren(int position) {
        // This bound keeps position + 1 inside the list; the last row is never treated as
        // expanded.
        if (position >= items.size() - 1) {
            return false;
        }
        if (items.get(position).parentId != 0) {
            return false;
        }
        if (items.get(position + 1).parentId == 0) {
            return false;
        }
        return true;
    }

    private boolean isGroupEnd(int position) {
        // True for the last row or when the next row starts another parent.
        if (position >= items.size() - 1) {
            return true;
        }
        return items.get(position + 1).parentId == 0;
    }

    /**
     * Opening a different parent selects its first sub-tag, which also closes the previously
     * expanded group. Reopening the same parent reselects the current selectedTag and notifies
     * again.
     */
    private void toggleParent(TagValue tag) {
        if (expandedParentId != tag.id) {
            expandedParentId = tag.id;
            if(CollectionUtils2.isValidIndex(tag.mSubTagValues,0)){
               if(tag.mSubTagValues.get(0)!=null){
                   selectTag(tag.mSubTagValues.get(0));
                   categoryListener.onCategorySelected(tag.mSubTagValues.get(0));
               }
            }
        } else {
            if (selectedTag != null) {
                selectTag(selectedTag);
                categoryListener.onCategorySelected(selectedTag);
            }
        }
    }

    /**
     * Example with no selection and rows [A(subs a1, a2), B]: expandedParentId becomes A's id,
     * selectedTag becomes a1, and the rows become [A, a1, a2, B]. With a selection, it is replaced
     * by the last row with the same id; if no row matches, the old object is kept. Returns whether
     * a selection exists.
     */
    public final boolean ensureSelection() {
        if (items != null && !items.isEmpty()) {
            if (selectedTag == null) {
                TagValue firstItem = items.get(0);
                if (firstItem.mSubTagValues == null || firstItem.mSubTagValues.isEmpty()) {
                    expandedParentId = 0;
                    selectedTag = firstItem;
                } else {
                    expandedParentId = firstItem.id;
                    selectedTag = firstItem.mSubTagValues.get(0);
                    insertItems(firstItem.mSubTagValues, 1);
                }
            }else{
                for (int i = 0; i < items.size(); i++) {
                    if (selectedTag.id == items.get(i).id) {
                        selectedTag = items.get(i);
                    }
                }
            }
        }
        return selectedTag != null;
    }

    /**
     * Gives the same default as ensureSelection without changing any state; returns null for an
     * empty list.
     */
    private TagValue getFirstTag() {
        if (items == null || items.isEmpty()) {
            return null;
        }
        TagValue firstItem = items.get(0);
        if (firstItem.mSubTagValues == null || firstItem.mSubTagValues.isEmpty()) {
            return firstItem;
        } else {
            return firstItem.mSubTagValues.get(0);
        }

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The parameter shadows the field, so this.items is the list being changed; later rows shift
     * right by the inserted count.
     */
    private void insertItems(final List<TagValue> items, final int position) {
        this.items.addAll(position, items);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
    private void removeItems(final int start, final int count) {
            // Each removal shifts the next row into start, so removing at the same index count
            // times deletes a contiguous block; fewer remaining rows cause
            // IndexOutOfBoundsException.
            for(int i=0;i<count;i++){
                this.items.remove(start);
            }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public final TagValue getSelectedTag() {
        // With no selection this returns the default first tag, or null when there are no rows.
        if (selectedTag == null) {
            return getFirstTag();
        }
        // 选中的分类已不在列表中时，回退到第一个分类
        if (RestaurantManager.isDessertPoi() && !containsTag(selectedTag)) {
            return getFirstTag();
        } else {
            return selectedTag;
        }
    }

    /**
     * Searches only the visible rows, so a sub-tag under a collapsed parent is not found.
     */
    private boolean containsTag(TagValue tag) {
        if (CollectionUtil.isEmpty(items)) return false;
        for (int i = 0; i < items.size(); i++) {
            if (tag.id == items.get(i).id) {
                return true;
            }
        }
        return false;
    }

    private void clearSelection() {
        this.selectedTag = null;
    }

    /**
     * Asks each row's getTagVoById in list order and returns the first non-null result, or null
     * when the list is empty.
     */
    @Nullable
    private TagValue findTagById(long tagId) {
        TagValue tagVoById;
        if (!CollectionUtil.isEmpty(items)) {
            for (TagValue value : items) {
                tagVoById = value.getTagVoById(tagId);
                if (tagVoById != null) {
                    return tagVoById;
                }
            }
        }
        return null;
    }

    public interface CategorySelectListener {
        void onCategorySelected(TagValue tagValue);
    }

    public interface PositionChangeListener {
        void findView(int position);
    }

    /**
     * One holder type serves both row kinds; binding switches between categoryParent and
     * categoryChild.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_category_arrow)
        public ImageView imgArrow;
        @BindView(R.id.parent_name)
        public TextView parent_name;
        @BindView(R.id.child_name)
        public TextView child_name;
        @BindView(R.id.category_parent)
        public View categoryParent;
        @BindView(R.id.category_line)
        public View categoryLine;
        @BindView(R.id.category_child)
        public View categoryChild;
        @BindView(R.id.view_select_flag)
        public View viewSeletedFlag;
        @BindView(R.id.category_child_line)
        public View categoryChildLine;
        @BindView(R.id.tv_suspended_count)
        public TextView tvSuspendedCount;
        @BindView(R.id.ivMarkTop)
        public View ivMarkTop;
        @BindView(R.id.iv_client_top)
        public View ivClintTop;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; the binding class for this holder does this with
            // required-view lookups by id.
            ButterKnife.bind(this, itemView);
        }

    }

}
