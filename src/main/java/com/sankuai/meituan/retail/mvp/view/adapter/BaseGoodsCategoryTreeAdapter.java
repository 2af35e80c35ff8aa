/*
 * A RecyclerView adapter that shows a two-level tag tree as one flat list. Top-level tags have
 * parentId 0, and the sub-tags of an open group are spliced into tagValues right after their
 * parent. Opening a group inserts its mSubTagValues and closing it removes that many rows, so the
 * list itself holds the open/closed state, and isParentExpanded reads that state back from the
 * next row. Selection is held in selectedTag and selectedParentId; selectTag updates both, makes
 * the open groups match, reports the new index and refreshes. Most methods first ask
 * PatchProxy.isSupport and, when it reports a redirect, pass their arguments to
 * PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.retail.mvp.view.adapter;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class BaseGoodsCategoryTreeAdapter extends RecyclerView.Adapter<BaseGoodsCategoryTreeAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the main looper by the constructor. insertSubTags and removeSubTags post their
     * refresh through it.
     */
    public Handler mainHandler;
    /**
     * Receives the row index of the selection after each selectTag, or -1 when that tag is not a
     * visible row.
     */
    @Nullable
    public OnIndexChangedListener indexListener;

    /**
     * The flat list of visible rows. It is the same list object passed to updateTagValues, and
     * insertSubTags and removeSubTags change it in place, so the caller's list grows and shrinks
     * with it.
     */
    public List<TagValue> tagValues;
    /**
     * Either a top-level tag with no children or a sub-tag. bindHolder compares rows with it by
     * id.
     */
    public TagValue selectedTag;
    /**
     * Id of the group that toggleSubTags keeps open. It is 0 when a childless top-level tag is
     * selected, and then every group closes.
     */
    public long selectedParentId;
    public Context context;
    /**
     * Row click handlers are only installed if this is non-null when the row is bound.
     */
    public OnTagSelectedListener tagSelectedListener;
    /**
     * Last index found by findSelectedIndex. getSelectedOrDefaultTag falls back to this position
     * once the selected tag has left the list.
     */
    public int selectedIndex;

    static {
        Paladin.record(1095858853240359408L);
    }

    /**
     * Each row holds both a parent layout and a child layout. bindHolder shows one of them and
     * hides the other, depending on the tag's parentId.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.layout.retail_fragment_picture_choice)
        public View itemView;
        @BindView(R.layout.retail_order_cycle_buy_refund_expand_item)
        public ImageView imgArrow;
        @BindView(R.id.parent_name)
        public TextView parent_name;
        @BindView(R.layout.knb_fragment_titans_web)
        public View categoryParent;
        @BindView(R.layout.knb_base_activity)
        public View categoryChild;
        @BindView(R.layout.layout_scan_mask_view)
        public TextView child_name;
        @BindView(R.id.view_select_flag)
        public View viewSeletedFlag;
        @BindView(R.layout.knb_error_page)
        public View categoryLine;
        @BindView(R.layout.knb_comment_actionbar)
        public View categoryChildLine;
        @BindView(R.layout.retail_im_pub_title_bar_right_layout)
        public TextView goodsRecommendCount;
        @BindView(R.id.tv_suspended_count)
        public TextView tvSuspendedCount;

        public ViewHolder(View v) {
            super(v);
            // Fills the annotated fields through the matching ViewBinding class, which throws if
            // the inflated row lacks any of the required ids.
            ButterKnife.bind(this, v);
        }
    }

    public BaseGoodsCategoryTreeAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9d90ada2f95e07dd8dc410f3cc0918e1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9d90ada2f95e07dd8dc410f3cc0918e1");
            return;
        }
        // Because this handler uses the main looper, posted refreshes run on the UI thread
        // whichever thread changed the list.
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    private void setTagSelectedListener(OnTagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    private void setIndexListener(OnIndexChangedListener indexListener) {
        this.indexListener = indexListener;
    }

    private List<TagValue> getTagValues() {
        return tagValues;
    }

    /**
     * spuVos is not read here. The new list replaces the old one by reference.
     */
    public void updateTagValues(List<TagValue> values, List<WmProductSpuVo> spuVos) {
        if (PatchProxy.isSupport(new Object[]{values, spuVos}, this, changeQuickRedirect, false, "2051832b09a122c7fe170a78eee57c92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{values, spuVos}, this, changeQuickRedirect, false, "2051832b09a122c7fe170a78eee57c92");
            return;
        }
        tagValues = values;
        // Must run before the refresh, because picking a default selection can insert the first
        // group's children at index 1.
        ensureSelectedTag();
        notifyDataSetChanged();
    }

    ////////////////////////////
    ///////  选择标签 ////////////
    ///////////////////////////
    public void selectTag(TagValue tagValue) {
        // The caller must pass a non-null tag, since its parentId is read at once. For a sub-tag,
        // parentId is the id of its group: choosing sub-tag 12 with parentId 5 leaves
        // selectedParentId at 5, so group 5 stays open.
        if (PatchProxy.isSupport(new Object[]{tagValue}, this, changeQuickRedirect, false, "e254b4ce879dcdee0451ef795070563f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue}, this, changeQuickRedirect, false, "e254b4ce879dcdee0451ef795070563f");
            return;
        }
        selectedTag = tagValue;
        selectedParentId = tagValue.parentId;
        // Groups are opened and closed before the index lookup, because inserting or removing rows
        // shifts the index the selection ends up at.
        toggleSubTags();
        if (indexListener != null) {
            indexListener.onIndexChanged(findSelectedIndex());
        }
        this.notifyDataSetChanged();
    }

    //匹配当前选中的标签 在列表中的索引
    private int findSelectedIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fc7a1fe15c985c1b94b872ea9fa1e58", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fc7a1fe15c985c1b94b872ea9fa1e58")).intValue();
        }
        // Returns -1 for an empty list and for a selection that is not a visible row, such as a
        // sub-tag whose group is closed.
        if (CollectionUtil.isEmpty(tagValues)) return -1;
        for (int i = 0, size = tagValues.size(); i < size; i++) {
            // Rows match by id, not by object identity.
            if (selectedTag.id == tagValues.get(i).id) {
                selectedIndex = i;
                return i;
            }
        }
        return -1;
    }

    private void toggleSubTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b696b0bb4054090ecfa81730ae097c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b696b0bb4054090ecfa81730ae097c4");
            return;
        }
        // The size is read again on every pass, because inserts and removals change the list
        // during the walk. Example: with [A(id 1, children x,y), B] and selectedParentId 1, i=0
        // sees B next and inserts x,y, giving [A,x,y,B]. The child rows x and y are then skipped
        // because their parentId is nonzero.
        for (int i = 0; i < tagValues.size(); i++) {
            TagValue parentTag = tagValues.get(i);
            // Only top-level rows that have children can open or close.
            if (parentTag.parentId != 0) continue;
            if (parentTag.mSubTagValues == null || parentTag.mSubTagValues.size() <= 0) continue;
            int nextIndex = i + 1;
            // A parent in the last row has nothing after it, so its group is closed, and it is
            // opened only if it is the selected group.
            if (nextIndex == tagValues.size()) {
                //是最后一项
                if (parentTag.id == selectedParentId) {
                    insertSubTags(parentTag.mSubTagValues, nextIndex);
                }
            } else {
                // A top-level row next means this group is closed. A child row next means it is
                // open.
                if (tagValues.get(nextIndex).parentId == 0) {
                    //后面的一级
                    if (parentTag.id == selectedParentId) {
                        insertSubTags(parentTag.mSubTagValues, nextIndex);
                    }
                } else {
                    //后面的二级
                    if (parentTag.id != selectedParentId) {
                        //要删除
                        removeSubTags(nextIndex, parentTag.mSubTagValues.size());
                    }
                }
            }
        }
    }

    ////////////////////////////
    ///////  基本实现 ////////////
    ///////////////////////////

    @Override
    public BaseGoodsCategoryTreeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewgroup, new Integer(i)}, this, changeQuickRedirect, false, "ab78d088d43704c40a25c12fcbd79f21", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewgroup, new Integer(i)}, this, changeQuickRedirect, false, "ab78d088d43704c40a25c12fcbd79f21");
        }
        // Every view type uses the same layout. attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_list_item_base_food_relation_category_tree), viewgroup, false));
    }

    @Override
    public void onBindViewHolder(BaseGoodsCategoryTreeAdapter.ViewHolder viewHolder, final int i) {
        // The real work is in bindHolder, so clicks and counts share one path.
        bindHolder(viewHolder, i);
    }

    /**
     * Builds the same holder as onCreateViewHolder, from the same layout.
     */
    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ab78d088d43704c40a25c12fcbd79f21", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "ab78d088d43704c40a25c12fcbd79f21");
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_list_item_base_food_relation_category_tree), parent, false));
    }

    private void bindHolder(final ViewHolder holder, final int pos) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(pos)}, this, changeQuickRedirect, false, "c0efd64d3fd4c71565e37bc1362557df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(pos)}, this, changeQuickRedirect, false, "c0efd64d3fd4c71565e37bc1362557df");
            return;
        }
        TagValue tag;
        // An empty list or a null entry leaves the row as it is.
        if (CollectionUtil.isEmpty(tagValues) || (tag = tagValues.get(pos)) == null) return;
        // Picks a default selection lazily. This can insert rows while binding, which is one
        // reason list changes post their refresh instead of notifying at once.
        if (selectedTag == null && !ensureSelectedTag()) return;

        if (tag.parentId == 0) {
            holder.categoryChild.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.VISIBLE);
            TagValue unfoldTag = tagValues.get(pos);
            holder.parent_name.setText(unfoldTag.name);
            holder.viewSeletedFlag.setVisibility(View.INVISIBLE);

            // The arrow shows only for parents that have children. Childless parents keep its
            // space with INVISIBLE.
            if (unfoldTag.mSubTagValues != null && unfoldTag.mSubTagValues.size() > 0) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
            holder.categoryLine.setVisibility(isParentExpanded(pos + 1) ? View.GONE : View.VISIBLE);
            // A parent counts as open when the next row is a child. It then gets the tinted
            // background, the up arrow and no divider, so it joins visually with its children.
            if (isParentExpanded(pos)) {
                holder.itemView.setBackgroundResource(R.color.retail_white_food_background);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.retail_shop_category_arrow_up));
                holder.categoryLine.setVisibility(View.GONE);

            } else {
                holder.itemView.setBackgroundResource(R.color.retail_white);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.retail_shop_category_arrow_down));
                holder.categoryLine.setVisibility(View.VISIBLE);
            }


            // A selected parent shows the flag and the highlighted text colour and background.
            // Only a childless parent can be selected, because selecting a group selects one of
            // its children.
            if (tag.id == selectedTag.id) {
                holder.viewSeletedFlag.setVisibility(View.VISIBLE);
                if (tag.id == selectedTag.id) {
                    holder.itemView.setBackgroundResource(R.color.retail_white_food_background);
                    holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_product_normal_text_color_yellow));
                }
            } else {
                holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
                holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_product_new_edit_left_text_color));
            }

            // Shows the suspended count only when it is nonzero and
            // RestaurantManager.isDessertPoi() is true. bindRecommendCount applies the same rule
            // again.
            if (tag.countOfStatus != 0 && RestaurantManager.isDessertPoi()) {
                holder.tvSuspendedCount.setVisibility(View.VISIBLE);
                holder.tvSuspendedCount.setText(String.valueOf(tag.countOfStatus));
            } else {
                holder.tvSuspendedCount.setVisibility(View.GONE);
            }
        } else {
            // Child rows never show the suspended count.
            holder.tvSuspendedCount.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.GONE);
            holder.categoryChild.setVisibility(View.VISIBLE);
            TagValue subTag = tagValues.get(pos);
            holder.child_name.setText(subTag.name);

            // The selected child gets yellow text and the yellow dot. Other children get the
            // default colour and the tree dot.
            if (tag.id == selectedTag.id) {
                holder.child_name.setTextColor(TextResources.getColor4(R.color.retail_product_normal_text_color_yellow));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.retail_dot_yellow), 1);
            } else {
                holder.child_name.setTextColor(TextResources.getColor4(R.color.retail_product_new_edit_left_text_color));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.retail_dot_category_tree), 1);
            }
            holder.itemView.setBackgroundResource(R.color.retail_white_food_background);
            // The divider is hidden under the last child of a group, so the group ends on the
            // parent row's divider style.
            holder.categoryChildLine.setVisibility(isLastChildInGroup(pos) ? View.GONE : View.VISIBLE);
        }
        // bindRecommendCount runs last and first hides both badges, so a recycled row never keeps
        // a badge from an earlier position.
        bindClickListener(holder, tag);
        bindRecommendCount(holder, pos);
    }

    private void bindClickListener(final ViewHolder holder, final TagValue tag) {
        if (PatchProxy.isSupport(new Object[]{holder, tag}, this, changeQuickRedirect, false, "148657cae9784459657624a653a69098", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, tag}, this, changeQuickRedirect, false, "148657cae9784459657624a653a69098");
            return;
        }
        // With no listener nothing is set, so a recycled holder keeps any handler it got in an
        // earlier bind.
        if (tagSelectedListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current layout position instead of the bound pos, because rows
                    // shift as groups open and close after binding.
                    int p = holder.getLayoutPosition();
                    if (p >= tagValues.size()) return; //安全防护

                    // Branches on the parentId of the tag captured at bind time, but acts on the
                    // row now at p.
                    if (tag.parentId == 0) {
                        //一级标签
                        TagValue tagValue = tagValues.get(p);
                        if (tagValue.mSubTagValues == null || tagValue.mSubTagValues.size() <= 0) {
                            //没有子标签 直接选中该一级标签
                            int spuCount = tagValue.spuCount;
                            // The listener is told before selectTag updates the adapter's state.
                            tagSelectedListener.onTagSelected(tagValue);
                            selectTag(tagValue);
                        } else {
                            //有子标签 要展开或者收起
                            int nextIndex = p + 1;
                            // The group counts as closed when the parent is last or is followed by
                            // another parent. Then its children are inserted at p+1 and a
                            // selection inside the group follows.
                            if (nextIndex == tagValues.size() || tagValues.get(nextIndex).parentId == 0) {
                                //某级标签的子列表没展开
                                insertSubTags(tagValue.mSubTagValues, nextIndex);
                                handleTagSelection(tagValue);
                            } else if (tagValues.get(nextIndex).parentId != 0) {
                                //某级标签的子列表展开了
                                if (tagValues.get(nextIndex).parentId != 0) {
                                    // Closing a group removes its rows but does not change the
                                    // selection or call the listener.
                                    removeSubTags(nextIndex, tagValue.mSubTagValues.size());
                                }
                            }
                        }
                    } else {
                        //二级标签
                        TagValue tagValue = tagValues.get(p);
                        // Tapping a child reports it and selects it, which also closes every other
                        // open group.
                        tagSelectedListener.onTagSelected(tagValue);
                        selectTag(tagValue);
                    }
                }
            });
        }
    }

    private void bindRecommendCount(final ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9921c3216398a621cbee1d2e6ddd5e9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9921c3216398a621cbee1d2e6ddd5e9d");
            return;
        }
        // Both badges are hidden first, so each later branch only has to turn them back on.
        holder.goodsRecommendCount.setVisibility(View.GONE);
        holder.tvSuspendedCount.setVisibility(View.GONE);

        // Guards the position in case the list shrank after this bind was scheduled.
        if (tagValues == null || tagValues.size() <= position) return;
        TagValue tagValue = tagValues.get(position);
        if (tagValue == null) return;

        int goodsRecommendCount = tagValue.getRecommendSpuCount();
        if (tagValue.parentId == 0) {
            // Top-level rows show the suspended badge under the same rule as bindHolder, and the
            // recommend badge only for a count above 0.
            holder.tvSuspendedCount.setVisibility(tagValue.countOfStatus != 0 && RestaurantManager.isDessertPoi() ? View.VISIBLE : View.GONE);
            if (goodsRecommendCount > 0) {
                holder.goodsRecommendCount.setVisibility(View.VISIBLE);
                holder.goodsRecommendCount.setText(String.valueOf(goodsRecommendCount));
            } else {
                holder.goodsRecommendCount.setVisibility(View.GONE);
            }
        } else {
            // Child rows always receive the count text, but the badge is visible only when the
            // count is above 0.
            holder.goodsRecommendCount.setVisibility(View.GONE);
            holder.goodsRecommendCount.setText(String.valueOf(goodsRecommendCount));
            holder.goodsRecommendCount.setVisibility(goodsRecommendCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True only for a top-level row that is not last and is followed by a child. Example: in [A,
     * a1, B], pos 0 is true, pos 1 is false because a1 is a child, and pos 2 is false because it
     * is last.
     */
    private boolean isParentExpanded(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "ef7bce9aa00094f70d09caf16fdedee2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "ef7bce9aa00094f70d09caf16fdedee2")).booleanValue();
        }
        if (pos >= tagValues.size() - 1) return false;
        if (tagValues.get(pos).parentId != 0) return false;
        int nextIndex = pos + 1;
        return tagValues.get(nextIndex).parentId != 0;
    }

    /**
     * True when pos is the last row or the next row is top-level. Example: in [A, a1, a2, B], pos
     * 2 is true and pos 1 is false.
     */
    private boolean isLastChildInGroup(int pos) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "af30487f91fb131392fc2cbe5636a909", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, "af30487f91fb131392fc2cbe5636a909")).booleanValue();
        }
        return pos >= tagValues.size() - 1 || tagValues.get(pos + 1).parentId == 0;
    }

    /**
     * Reached only after a tap has opened a group that has children, so mSubTagValues.get(0)
     * exists. A different group selects and reports its first child. The current group re-selects
     * selectedTag, so toggleSubTags runs again and the listener hears it again.
     */
    private void handleTagSelection(TagValue tagValue) {
        if (PatchProxy.isSupport(new Object[]{tagValue}, this, changeQuickRedirect, false, "9f7a869639ee99b88d1a5806c18f3d5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValue}, this, changeQuickRedirect, false, "9f7a869639ee99b88d1a5806c18f3d5d");
            return;
        }
        if (selectedParentId != tagValue.id) {
            //如果是选中了新展开的一级标签 我们将该一级标签的第一个二级标签设为选中状态
            //否则 重新选中当前标签
            selectedParentId = tagValue.id;
            // Here selectTag runs before the listener, the reverse of the order used on the
            // direct-tap paths.
            selectTag(tagValue.mSubTagValues.get(0));
            tagSelectedListener.onTagSelected(tagValue.mSubTagValues.get(0));
        } else {
            selectTag(selectedTag);
            tagSelectedListener.onTagSelected(selectedTag);
        }
    }

    /**
     * With an empty list, reports only whether a selection already exists. With no selection, it
     * defaults to the first row: a childless row becomes the selection with selectedParentId 0,
     * otherwise its first child is selected and its children are inserted at index 1. With an
     * existing selection, it swaps selectedTag for the list's row with the same id, so newer data
     * replaces the stale object.
     */
    public boolean ensureSelectedTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17514db801d6d749800c3e17bc3d6cd6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17514db801d6d749800c3e17bc3d6cd6")).booleanValue();
        }
        if (CollectionUtil.isEmpty(tagValues)) return selectedTag != null;
        if (selectedTag == null) {
            TagValue parentTag = tagValues.get(0);
            if (parentTag.mSubTagValues == null || parentTag.mSubTagValues.size() <= 0) {
                //设置一级标签为默认tag
                selectedParentId = 0;
                selectedTag = parentTag;
            } else {
                //设定其二级标签为默认tag
                selectedParentId = parentTag.id;
                selectedTag = parentTag.mSubTagValues.get(0);
                //插进去一级标签的二级标签 且让其显示
                insertSubTags(parentTag.mSubTagValues, 1);
            }
        } else {
            //在数据源中找到与选中标签匹配的项
            for (int i = 0; i < tagValues.size(); i++) {
                // The loop does not stop at a match, so the last row with that id wins. A sub-tag
                // in a closed group is not found, and the old object is kept.
                if (selectedTag.id == tagValues.get(i).id) {
                    selectedTag = tagValues.get(i);
                }
            }
        }
        return selectedTag != null;
    }

    @Nullable
    private TagValue getTagAt(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "687756dbe3692fbe02f8bfc3d1e149ac", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "687756dbe3692fbe02f8bfc3d1e149ac");
        }
        if (CollectionUtil.isEmpty(tagValues)) return null;
        int size = tagValues.size();
        if (index >= size) {
            index = size - 1;
        }
        TagValue tagValue = tagValues.get(index);
        if (CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
            return tagValue;
        } else {
            return tagValue.mSubTagValues.get(0);
        }
    }

    @Nullable
    public TagValue getSelectedOrDefaultTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8f5914cef5071ccab99bb45640a1557", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8f5914cef5071ccab99bb45640a1557");
        }
        if (selectedTag == null) {
            return getTagAt(0);
        }
        // Only for dessert shops: a selection whose id is no longer a visible row is replaced by
        // the tag at the last known selectedIndex, with its index clamped by getTagAt.
        if (RestaurantManager.isDessertPoi()) {
            if (!containsTag(selectedTag)) {
                return getTagAt(selectedIndex);
            }
        }
        return selectedTag;
    }

    /**
     * Compares ids against visible rows only, so a sub-tag of a closed group is reported as
     * absent.
     */
    private boolean containsTag(TagValue tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "58f3ec4f7c3b13cd4730f9805a17e48f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "58f3ec4f7c3b13cd4730f9805a17e48f")).booleanValue();
        }
        if (CollectionUtil.isEmpty(tagValues)) return false;
        for (int i = 0, size = tagValues.size(); i < size; i++) {
            if (tag.id == tagValues.get(i).id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next bind or list update then picks a default through ensureSelectedTag.
     */
    private void clearSelectedTag() {
        selectedTag = null;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daed444f74ee3c8e798fb7bc1e42d7eb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daed444f74ee3c8e798fb7bc1e42d7eb")).intValue();
        }
        // Reads tagValues directly, so updateTagValues must supply a list before the RecyclerView
        // asks for the count.
        return tagValues.size();
    }

    private void insertSubTags(final List<TagValue> subTags, final int atIndex) {
        if (PatchProxy.isSupport(new Object[]{subTags, new Integer(atIndex)}, this, changeQuickRedirect, false, "aa0e8f12d2b33bccdf3834099b22655d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subTags, new Integer(atIndex)}, this, changeQuickRedirect, false, "aa0e8f12d2b33bccdf3834099b22655d");
            return;
        }
        // The list changes immediately, but the refresh is posted. This keeps notifyDataSetChanged
        // out of the current callback, which matters because bindHolder can reach this method
        // during layout, and RecyclerView throws if notified then.
        tagValues.addAll(atIndex, subTags);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void removeSubTags(int startIndex, final int rmCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startIndex), new Integer(rmCount)}, this, changeQuickRedirect, false, "9ecf0739f486cde5c6d8ce7c5cdd294b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(startIndex), new Integer(rmCount)}, this, changeQuickRedirect, false, "9ecf0739f486cde5c6d8ce7c5cdd294b");
            return;
        }
        // Each removal shifts the following rows left, so removing at the same index rmCount times
        // deletes a contiguous block. Example: start 3 and count 2 remove the old rows 3 and 4.
        for (int i = 0; i < rmCount; i++) {
            tagValues.remove(startIndex);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Nullable
    public TagValue findTagById(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a0ac00aed07869e2a765326f4f2e36b0", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a0ac00aed07869e2a765326f4f2e36b0");
        }
        if (!CollectionUtil.isEmpty(tagValues)) {
            for (TagValue value : tagValues) {
                TagValue matched = value.getTagVoById(id);
                if (matched != null) {
                    return matched;
                }
            }
        }
        return null;
    }

    /**
     * The index comes from findSelectedIndex and is -1 when the selected tag is not a visible row.
     */
    public interface OnIndexChangedListener {
        void onIndexChanged(int index);
    }

    /**
     * Fired by row taps and by handleTagSelection after a group opens.
     */
    public interface OnTagSelectedListener {
        void onTagSelected(TagValue tagValue);
    }


}
