/*
 * Shows a two-level category tree as one flat RecyclerView list: top-level tags (parentId 0) are
 * always present, and a group is expanded by inserting its child tags directly after its row.
 * selectTag records the chosen tag and its parent id, then expandSelectedCategory inserts the
 * children of the selected parent and removes those of any other open group. Row clicks either
 * toggle a group or select a tag, and they report choices through OnTagSelectedListener and the
 * optional OnPositionSelectedListener. Inserts and removals change tags in place and post
 * notifyDataSetChanged to the main thread, so list positions shift while selection is tracked by
 * id.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class RetailFoodCategoryTreeAdapter extends RecyclerView.Adapter<RetailFoodCategoryTreeAdapter.ViewHolder> {

    static {
        Paladin.record(7156597807207911724L);
    }

    public Context context;
    public List<RetailWmProductTagVo> tags;
    public OnTagSelectedListener tagSelectedListener;
    @Nullable
    public OnPositionSelectedListener positionListener;
    public List<RetailWmProductSpuVo> spuList;
    /**
     * Main-thread handler that delays the refresh after inserts and removals until a later
     * message.
     */
    public Handler handler;
    /**
     * Id of the group that should stay expanded; 0 when the selection is a top-level tag with no
     * children.
     */
    public long selectedParentId;
    public RetailWmProductTagVo selectedTag;
    /**
     * Last index that findSelectedIndex matched; it keeps its old value when no row matches, and
     * getCurrentTag falls back to it.
     */
    public int selectedPosition;

    public RetailFoodCategoryTreeAdapter(Context context, List<RetailWmProductTagVo> tags) {
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        // A null list becomes an empty list, so getItemCount and the loops never see null tags.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        this.tags = tags;
    }

    private void setTagSelectedListener(OnTagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    private void setPositionListener(OnPositionSelectedListener positionListener) {
        this.positionListener = positionListener;
    }

    private List<RetailWmProductTagVo> getTags() {
        if (tags == null) {
            return new ArrayList<>();
        }
        return tags;
    }

    public void updateData(List<RetailWmProductTagVo> tags, List<RetailWmProductSpuVo> spuList) {
        this.tags = tags == null ? new ArrayList<>() : tags;
        this.spuList = spuList;
        // Re-resolves the current selection against the new list, or picks a default, before the
        // full refresh.
        ensureSelectedTag();
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null tag. For a child tag, selectedParentId becomes its group, so that group
     * opens and any other open group closes; for a top-level tag it becomes 0 and every open group
     * closes.
     */
    public final void selectTag(RetailWmProductTagVo selectedTag) {
        this.selectedTag = selectedTag;
        this.selectedParentId = selectedTag.parentId;
        expandSelectedCategory();
        if (positionListener != null) {
            // findSelectedIndex also stores the matched index in selectedPosition, and the
            // listener receives -1 when the tag is not currently a row.
            positionListener.onPositionSelected(findSelectedIndex());
        }
        notifyDataSetChanged();
    }

    /**
     * Compares ids rather than references, so a tag from an older list still matches its current
     * row.
     */
    private int findSelectedIndex() {
        if (CollectionUtil.isEmpty(tags)) {
            return -1;
        }
        for (int i = 0, size = tags.size(); i < size; ++i) {
            if (selectedTag.id == tags.get(i).id) {
                selectedPosition = i;
                return selectedPosition;
            }
        }
        return -1;
    }

    /**
     * A group counts as open when the row after it is a child. Example with tags [A, a1, B] where
     * B is selected: A is open but not selected, so its a1 row is removed, and then B, now last,
     * gets its children appended.
     */
    private void expandSelectedCategory() {
        for (int i = 0; i < tags.size(); i++) {
            RetailWmProductTagVo item = tags.get(i);
            if (item.parentId == 0) {
                if (item.subWmProductTagVos != null && item.subWmProductTagVos.size() > 0) {
                    int nextPosition = i + 1;
                    // A parent in the last row cannot already be open, so it only ever needs an
                    // insert.
                    if (nextPosition == tags.size()) {
                        if (item.id == selectedParentId) {
                            insertChildTags(item.subWmProductTagVos, nextPosition);
                        }
                    } else if (tags.get(nextPosition).parentId == 0 && item.id == selectedParentId) {
                        insertChildTags(item.subWmProductTagVos, nextPosition);
                    } else if (tags.get(nextPosition).parentId == 0 || item.id == selectedParentId) {
                        // no-op
                    } else {
                        // Assumes the open group's children are the contiguous rows after it and
                        // that their number still equals subWmProductTagVos.size().
                        removeChildTags(nextPosition, item.subWmProductTagVos.size());
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout serves both levels; onBindViewHolder shows the parent or the child
        // part of it.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_shoplayout_treerecycler_item),
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (CollectionUtil.isEmpty(tags)) {
            return;
        }
        final RetailWmProductTagVo item = tags.get(position);
        if (item == null) {
            return;
        }
        // Binding is skipped when no selection can be established, because the styling below reads
        // selectedTag.
        if (selectedTag == null && !ensureSelectedTag()) {
            return;
        }
        if (item.parentId == 0) {
            holder.categoryChild.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.VISIBLE);

            final RetailWmProductTagVo parent = tags.get(position);
            holder.parent_name.setText(parent.name);
            holder.viewSeletedFlag.setVisibility(View.INVISIBLE);

            if (parent.subWmProductTagVos != null && parent.subWmProductTagVos.size() > 0) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }

            // An open parent gets a white background and an up arrow; a closed one gets the other
            // background and a down arrow.
            if (isExpanded(position)) {
                holder.itemView.setBackgroundResource(R.color.white);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.retail_shop_category_arrow_up));
            } else {
                holder.itemView.setBackgroundResource(R.color.white_background);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.retail_shop_category_arrow_down));
            }

            // Hides this row's divider when the next row is an open parent. Example: with [A, B,
            // b1], A's line is gone because B is expanded.
            holder.categoryLine.setVisibility(isExpanded(position + 1) ? View.GONE : View.VISIBLE);

            // selected state handling
            if (parent.id == selectedTag.parentId || parent.id == selectedTag.id) {
                // The flag marks the selected top-level tag or the parent of the selected child;
                // only a selected top-level tag also gets the white background and highlight text
                // color.
                holder.viewSeletedFlag.setVisibility(View.VISIBLE);

                if (parent.id == selectedTag.id) {
                    holder.itemView.setBackgroundResource(R.color.white);
                    holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_shop_sign_list_nice_case_text_color));
                } else {
                    holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_category_parent_name_color));
                }
            } else {
                holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
                holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_category_parent_name_color));
            }

            // suspended count handling
            if (parent.countOfStatus == 0 || !RestaurantManager.isDessertPoi()) {
                // The count appears only when it is nonzero and RestaurantManager.isDessertPoi()
                // is true.
                holder.tvSuspendedCount.setVisibility(View.GONE);
            } else {
                holder.tvSuspendedCount.setVisibility(View.VISIBLE);
                holder.tvSuspendedCount.setText(String.valueOf(parent.countOfStatus));
            }
        } else {
            // 隐藏挂起的Count
            holder.tvSuspendedCount.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.GONE);
            holder.categoryChild.setVisibility(View.VISIBLE);
            final RetailWmProductTagVo itemTag = tags.get(position);
            holder.child_name.setText(itemTag.name);
            // 子节点选中样式
            if (item.id == selectedTag.id) {
                // The selected child gets the theme color and a different dot drawable in
                // compound-drawable slot 1.
                holder.child_name.setTextColor(TextResources.getColor4(R.color.theme_color));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.retail_dot_yellow), 1);
            } else {
                holder.child_name.setTextColor(TextResources.getColor4(R.color.text_color_gray_light));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.retail_dot_category_tree), 1);
            }
            holder.itemView.setBackgroundResource(R.color.white);
            // The last child of a group hides its divider, because the next row is a parent or the
            // list ends.
            holder.categoryChildLine.setVisibility(isLastInGroup(position) ? View.GONE : View.VISIBLE);
        }

        // No click listener is attached while tagSelectedListener is null.
        if (tagSelectedListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // Reads the holder's position at click time, because inserts and removals may have
                // moved rows since binding; positions past the end are ignored.
                int pos = holder.getLayoutPosition();
                if (pos >= tags.size()) {
                    return;
                }
                if (item.parentId == 0) {
                    final RetailWmProductTagVo parent = tags.get(pos);
                    if (parent.subWmProductTagVos != null && parent.subWmProductTagVos.size() > 0) {
                        int nextPosition = pos + 1;
                        // A closed group with children is opened, and onTagClick then chooses
                        // which tag to select; clicking an open group only removes its children
                        // and leaves the selection unchanged.
                        if (nextPosition == tags.size() || tags.get(nextPosition).parentId == 0) {
                            insertChildTags(parent.subWmProductTagVos, nextPosition);
                            RetailFoodCategoryTreeAdapter.this.onTagClick(parent);
                        } else if (tags.get(nextPosition).parentId == 0) {
                        } else {
                            removeChildTags(nextPosition, parent.subWmProductTagVos.size());
                        }
                    } else {
                        int spuCount = parent.spuCount;

                        // A top-level tag without children is reported to the listener before it
                        // becomes the selection.
                        tagSelectedListener.onTagSelected(parent);
                        RetailFoodCategoryTreeAdapter.this.selectTag(parent);
                    }
                } else {
                    final RetailWmProductTagVo childTag = tags.get(pos);
                    tagSelectedListener.onTagSelected(childTag);
                    RetailFoodCategoryTreeAdapter.this.selectTag(childTag);
                }
            });
        }
    }

    /**
     * True only for a top-level row that has a following row, where that row is a child; the last
     * row is never expanded.
     */
    private boolean isExpanded(int adapterPosition) {
        if (adapterPosition >= tags.size() - 1) {
            return false;
        }
        if (tags.get(adapterPosition).parentId != 0) {
            return false;
        }
        if (tags.get(adapterPosition + 1).parentId == 0) {
            return false;
        }
        return true;
    }

    /**
     * 当前view是否是该组内容的最后一个
     */
    private boolean isLastInGroup(int adapterPosition) {
        // True when this row is the last in the list or the next row is a top-level tag.
        if (adapterPosition < tags.size() - 1) {
            if (tags.get(adapterPosition + 1).parentId == 0) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Called right after a group was opened, so its child list is non-empty. Opening a different
     * group selects and reports its first child; reopening the current group reselects and
     * re-reports the current tag.
     */
    private void onTagClick(RetailWmProductTagVo item) {
        if (selectedParentId != item.id) {
            selectedParentId = item.id;
            selectTag(item.subWmProductTagVos.get(0));
            tagSelectedListener.onTagSelected(item.subWmProductTagVos.get(0));
        } else {
            selectTag(selectedTag);
            tagSelectedListener.onTagSelected(selectedTag);
        }
    }


    /**
     * Returns whether a selection exists afterwards; on a non-empty list it always assigns one.
     */
    public final boolean ensureSelectedTag() {
        if (CollectionUtil.isEmpty(tags)) {
            // With no rows there is nothing to choose, so an earlier selection, if any, is kept as
            // it is.
            return selectedTag != null;
        }
        if (selectedTag == null) {
            // The default is the first row; if it has children, its first child is selected and
            // the group is expanded at index 1, which assumes the group was closed.
            final RetailWmProductTagVo parent = tags.get(0);
            if (parent.subWmProductTagVos != null && parent.subWmProductTagVos.size() > 0) {
                selectedParentId = parent.id;
                selectedTag = parent.subWmProductTagVos.get(0);
                insertChildTags(parent.subWmProductTagVos, 1);
            } else {
                selectedParentId = 0;
                selectedTag = parent;
            }
        } else {
            // Swaps the held tag for the list's object with the same id so fields from new data
            // are used; with duplicates the last match wins, and with no match the old object
            // stays.
            for (int i = 0; i < tags.size(); ++i) {
                if (selectedTag.id == tags.get(i).id) {
                    selectedTag = tags.get(i);
                }
            }
        }
        return selectedTag != null;
    }

    /**
     * @param index 从0开始
     */
    @Nullable
    private RetailWmProductTagVo getTagAtOrFirstChild(int index) {
        if (CollectionUtil.isEmpty(tags)) {
            return null;
        }
        int size = tags.size();
        // Clamps an index past the end to the last row; for example, index 5 in a three-row list
        // reads row 2.
        if (index >= size) {
            index = size - 1;
        }
        RetailWmProductTagVo tag = tags.get(index);
        if (!CollectionUtil.isEmpty(tag.subWmProductTagVos)) {
            return tag.subWmProductTagVos.get(0);
        }
        return tag;
    }

    @Override
    public int getItemCount() {
        // tags is never null here, since both the constructor and updateData substitute an empty
        // list.
        return tags.size();
    }

    /**
     * Children go in directly after their parent; the refresh is posted instead of called so it
     * does not run while a caller such as onBindViewHolder is still executing.
     */
    private void insertChildTags(List<RetailWmProductTagVo> childTags, int afterIndex) {
        tags.addAll(afterIndex, childTags);
        handler.post( () -> notifyDataSetChanged());
    }

    /**
     * 默认需要删除的子节点都是挨着的
     */
    public final void removeChildTags(int startIndex, int count) {
        // Removing repeatedly at startIndex shifts each following row into that index, so count
        // adjacent rows are dropped.
        for (int i = 0; i < count; i++) {
            tags.remove(startIndex);
        }
        handler.post(() -> notifyDataSetChanged());

    }

    @Nullable
    public final RetailWmProductTagVo getCurrentTag() {
        // With no selection, the default is the first row or its first child.
        if (selectedTag == null) {
            return getTagAtOrFirstChild(0);
        }
        // Only for dessert POIs, a selection whose id no longer appears among the rows is replaced
        // by the row at the last known selectedPosition, or that row's first child.
        if (RestaurantManager.isDessertPoi()) {
            if (containsTag(selectedTag)) {
                return selectedTag;
            } else {
                return getTagAtOrFirstChild(selectedPosition);
            }
        }
        return selectedTag;
    }

    /**
     * Checks only the flat rows, so a child inside a closed group is not found.
     */
    private boolean containsTag(RetailWmProductTagVo tag) {
        if (CollectionUtil.isEmpty(tags)) {
            return false;
        }
        for (int i = 0; i < tags.size(); ++i) {
            if (tag.id == tags.get(i).id) {
                return true;
            }
        }
        return false;
    }

    private void clearSelection() {
        // The next ensureSelectedTag call will choose the default selection again.
        selectedTag = null;
    }

    @Nullable
    public final RetailWmProductTagVo findTagById(long tagId) {
        if (CollectionUtil.isEmpty(tags)) {
            return null;
        }
        // Returns the first non-null result of each row's getTagVoById lookup, in list order.
        for (RetailWmProductTagVo category : tags) {
            RetailWmProductTagVo selectedTag = category.getTagVoById(tagId);
            if (selectedTag != null) {
                return selectedTag;
            }
        }
        return null;
    }

    public interface OnTagSelectedListener {
        void onTagSelected(RetailWmProductTagVo tag);
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    /**
     * Its view fields are filled by the matching ViewBinding class when ButterKnife.bind runs in
     * the constructor.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.retail_fragment_picture_choice)
        public View itemView;
        @BindView(R.layout.retail_order_cycle_buy_refund_expand_item)
        public ImageView imgArrow;
        @BindView(2131495746)
        public TextView parent_name;
        @BindView(R.layout.knb_fragment_titans_web)
        public View categoryParent;
        @BindView(R.layout.knb_base_activity)
        public View categoryChild;
        @BindView(R.layout.layout_scan_mask_view)
        public TextView child_name;
        @BindView(2131498697)
        public View viewSeletedFlag;
        @BindView(R.layout.knb_error_page)
        public View categoryLine;
        @BindView(R.layout.knb_comment_actionbar)
        public View categoryChildLine;
        @BindView(R.layout.retail_im_pub_title_bar_right_layout)
        public TextView goodsRecommendCount;
        @BindView(2131498311)
        public TextView tvSuspendedCount;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
