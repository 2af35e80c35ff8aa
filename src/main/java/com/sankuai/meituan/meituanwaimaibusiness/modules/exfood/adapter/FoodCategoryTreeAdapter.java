/*
 * Shows a two-level category list in a RecyclerView by keeping one flat list of rows: top-level
 * tags (parentId 0), each followed by its sub tags only while that parent is expanded. The
 * selection lives in selectedTag and expandedParentId, which setSelectedTag, row clicks and
 * ensureSelectedTag change; updateExpandedTags, insertSubTags and removeSubTags then add or drop
 * child rows so the list matches. bindItemViewHolder styles each row from its kind, the expansion
 * state and the selection, and the click handler reports picks through OnTagSelectedListener and
 * scroll targets through OnScrollToPositionListener. Many methods first ask PatchProxy whether a
 * patch replaces them and, if so, forward the call and skip their body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FoodCategoryTreeAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * selectTagOf and selectParentTag call this without a null check, so it has to be set before
     * they run; rows only get click handlers if it is set when they are bound.
     */
    private OnTagSelectedListener tagSelectedListener;
    /**
     * Optional; setSelectedTag passes it the new selection's row index, which is -1 when that tag
     * is not currently a row.
     */
    @Nullable
    private OnScrollToPositionListener scrollListener;

    protected Context context;

    /**
     * The list passed in is kept as is, not copied, so inserting and removing child rows also
     * changes the caller's list.
     */
    protected List<WmProductTagVo> tags;

    /**
     * Index last found by findSelectedPosition, starting at 0; getSelectedTag falls back to the
     * row at this index when the selection is no longer in the list.
     */
    private int selectedPosition;

    /**
     * Bound to the main looper; used to post notifyDataSetChanged after rows are inserted or
     * removed.
     */
    private Handler handler;

    /**
     * Id of the parent whose children should be shown. setSelectedTag sets it to the selection's
     * parentId, so selecting a top-level tag sets it to 0.
     */
    public long expandedParentId;

    /**
     * May be a parent that has no children or a child row; bind treats a null value by calling
     * ensureSelectedTag.
     */
    public WmProductTagVo selectedTag;

    /**
     * A single layout serves both row kinds; bind shows either the parent block or the child block
     * and hides the other.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.scroller)
        public View categoryChild;
        @BindView(com.sankuai.meituan.shell.R.id.ed_food_record)
        public View categoryChildLine;
        @BindView(com.sankuai.meituan.shell.R.id.offline_long_description)
        public View categoryLine;
        @BindView(com.sankuai.meituan.shell.R.id.ll_add_new)
        public View categoryParent;
        @BindView(com.sankuai.meituan.shell.R.id.ed_food_name)
        public TextView child_name;
        @BindView(com.sankuai.meituan.shell.R.id.ll_food_format_view)
        public TextView goodsRecommendCount;
        @BindView(com.sankuai.meituan.shell.R.id.ll_edit_layout)
        public ImageView imgArrow;
        @BindView(com.sankuai.meituan.shell.R.id.sr_formats)
        public View itemView;
        @BindView(com.sankuai.meituan.shell.R.id.tv_add_attr)
        public TextView parent_name;
        @BindView(com.sankuai.meituan.shell.R.id.rcv_tag)
        public TextView tvSuspendedCount;
        @BindView(com.sankuai.meituan.shell.R.id.pull_to_load_poster)
        public View viewSeletedFlag;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates the generated ViewHolder_ViewBinding class, whose
            // constructor fills the fields above from this row.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnScrollToPositionListener {
        /**
         * The index is -1 when the selected tag is not among the rows.
         */
        void onScrollToPosition(int i);
    }

    public interface OnTagSelectedListener {
        void onTagSelected(WmProductTagVo wmProductTagVo);
    }

    /**
     * Static accessor that lets the anonymous click handler reach the private listener.
     */
    public static OnTagSelectedListener getTagSelectedListener(FoodCategoryTreeAdapter foodCategoryTreeAdapter) {
        return foodCategoryTreeAdapter.tagSelectedListener;
    }

    /**
     * Handles a click on a parent that has children. Example: with expandedParentId 5, clicking
     * parent 7 sets it to 7, selects 7's first child and reports that child; clicking parent 5
     * instead re-selects and re-reports the current selection.
     */
    public static void selectTagOf(FoodCategoryTreeAdapter foodCategoryTreeAdapter, WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, foodCategoryTreeAdapter, changeQuickRedirect, false, "b4f4aa095984665252d6f94a78f68ccd", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, foodCategoryTreeAdapter, changeQuickRedirect, false, "b4f4aa095984665252d6f94a78f68ccd", new Class[]{WmProductTagVo.class}, Void.TYPE);
        } else if (foodCategoryTreeAdapter.expandedParentId != wmProductTagVo.id) {
            foodCategoryTreeAdapter.expandedParentId = wmProductTagVo.id;
            // Needs a non-empty child list. setSelectedTag sets expandedParentId again from the
            // child's parentId and runs updateExpandedTags, which collapses any other open parent.
            foodCategoryTreeAdapter.setSelectedTag(wmProductTagVo.subWmProductTagVos.get(0));
            foodCategoryTreeAdapter.tagSelectedListener.onTagSelected(wmProductTagVo.subWmProductTagVos.get(0));
        } else {
            // Reached when this parent is already marked expanded, for example when it is reopened
            // after a collapse. Collapsing leaves expandedParentId unchanged, so this keeps the
            // current selection and re-applies expansion and scrolling.
            foodCategoryTreeAdapter.setSelectedTag(foodCategoryTreeAdapter.selectedTag);
            foodCategoryTreeAdapter.tagSelectedListener.onTagSelected(foodCategoryTreeAdapter.selectedTag);
        }
    }

    /**
     * Static bridge to the private insertSubTags for the click handler.
     */
    public static void accessInsertSubTags(FoodCategoryTreeAdapter foodCategoryTreeAdapter, List list, int i) {
        foodCategoryTreeAdapter.insertSubTags(list, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because createItemViewHolder creates every holder this adapter gets.
        bindItemViewHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; every row uses the same layout.
        return createItemViewHolder(viewGroup, i);
    }

    public FoodCategoryTreeAdapter(Context context, List<WmProductTagVo> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "a177c1dc4a9cff0845a383506ec97f4b", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "a177c1dc4a9cff0845a383506ec97f4b", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        // A null list becomes an empty one so size checks elsewhere don't fail.
        this.tags = list == null ? new ArrayList<>() : list;
    }

    public final void setTagSelectedListener(OnTagSelectedListener onTagSelectedListener) {
        this.tagSelectedListener = onTagSelectedListener;
    }

    public final void setScrollListener(OnScrollToPositionListener onScrollToPositionListener) {
        this.scrollListener = onScrollToPositionListener;
    }

    public final List<WmProductTagVo> getTags() {
        // Returns the live list, so changes the caller makes show up in the adapter.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "711891030b492de8c386a73f378ca42f", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "711891030b492de8c386a73f378ca42f", new Class[0], List.class) : this.tags == null ? new ArrayList() : this.tags;
    }

    public final void setTags(List<WmProductTagVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1744860a4f770842dde0ec51df129bb9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1744860a4f770842dde0ec51df129bb9", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // When a selection already exists, ensureSelectedTag only swaps it for the new list's
        // object with the same id; it does not insert or remove child rows.
        this.tags = list == null ? new ArrayList() : list;
        ensureSelectedTag();
        // The selection is settled before notifying, so the first bind already finds one.
        notifyDataSetChanged();
    }

    public final void setSelectedTag(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "d6fd0282887443c2a9ce400a488ff501", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "d6fd0282887443c2a9ce400a488ff501", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        // Needs a non-null tag, because its parentId is read next.
        this.selectedTag = wmProductTagVo;
        this.expandedParentId = wmProductTagVo.parentId;
        // Child rows are expanded before the position lookup, so a child's row already exists when
        // its index is searched.
        updateExpandedTags();
        if (this.scrollListener != null) {
            this.scrollListener.onScrollToPosition(findSelectedPosition());
        }
        notifyDataSetChanged();
    }

    /**
     * Scans the rows by id and caches the match in selectedPosition. It needs selectedTag to be
     * non-null when rows exist. It returns -1 when the list is empty or nothing matches, and
     * leaves selectedPosition unchanged in that case.
     */
    private int findSelectedPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b40d1abee923ad4c70a438b0be7d6a0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b40d1abee923ad4c70a438b0be7d6a0", new Class[0], Integer.TYPE)).intValue();
        }
        if (!CollectionUtils.isEmpty(this.tags)) {
            int size = this.tags.size();
            for (int i = 0; i < size; i++) {
                if (this.selectedTag.id == this.tags.get(i).id) {
                    this.selectedPosition = i;
                    return this.selectedPosition;
                }
            }
        }
        return -1;
    }

    /**
     * Expands the sub tags of the parent matching expandedParentId and collapses every other expanded parent.
     */
    private void updateExpandedTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a902b4a279129fca3914a5831b53ddf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a902b4a279129fca3914a5831b53ddf", new Class[0], Void.TYPE);
            return;
        }
        // The size is read again on every pass, so rows inserted during the loop are visited too;
        // they are children, so the parentId check skips them. Example: with [A, a1, a2, B] and
        // expandedParentId set to B, pass 0 removes a1 and a2, and pass 1 finds B as the last row
        // and appends B's children.
        for (int i = 0; i < this.tags.size(); i++) {
            WmProductTagVo wmProductTagVo = this.tags.get(i);
            if (wmProductTagVo.parentId == 0 && wmProductTagVo.subWmProductTagVos != null && wmProductTagVo.subWmProductTagVos.size() > 0) {
                // A last-row parent can only be collapsed, since no child row follows it, so it is
                // only ever expanded here.
                if (i + 1 == this.tags.size()) {
                    if (wmProductTagVo.id == this.expandedParentId) {
                        insertSubTags(wmProductTagVo.subWmProductTagVos, i + 1);
                    }
                } else if (this.tags.get(i + 1).parentId == 0 && wmProductTagVo.id == this.expandedParentId) {
                    insertSubTags(wmProductTagVo.subWmProductTagVos, i + 1);
                } else if (this.tags.get(i + 1).parentId != 0 && wmProductTagVo.id != this.expandedParentId) {
                    removeSubTags(i + 1, wmProductTagVo.subWmProductTagVos.size());
                }
            }
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "96e9648ef1e557ec0818b636e8a16d94", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "96e9648ef1e557ec0818b636e8a16d94", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_treerecycler_item, viewGroup, false));
    }

    public void bindItemViewHolder(final ViewHolder holder, int i) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "019c1b2c01c591b9a8637d75e3caf0b8", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "019c1b2c01c591b9a8637d75e3caf0b8", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // An empty list leaves the holder untouched.
        if (this.tags == null || this.tags.size() == 0) {
            return;
        }
        final WmProductTagVo tag = this.tags.get(i);
        // ensureSelectedTag may insert child rows while a bind is running; insertSubTags posts its
        // notification instead of sending it at once.
        if (tag == null || (this.selectedTag == null && !ensureSelectedTag())) {
            return;
        }
        // A top-level row.
        if (tag.parentId == 0L) {
            holder.categoryChild.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.VISIBLE);
            WmProductTagVo parentTag = this.tags.get(i);
            holder.parent_name.setText(parentTag.name);
            holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
            if (parentTag.subWmProductTagVos != null && parentTag.subWmProductTagVos.size() > 0) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
            // The open parent gets a white background and an up arrow; a closed one keeps the list
            // background and a down arrow.
            if (isExpanded(i)) {
                holder.itemView.setBackgroundResource(R.color.white);
                holder.imgArrow.setImageResource(R.drawable.category_arrow_up);
            } else {
                holder.itemView.setBackgroundResource(R.color.white_background);
                holder.imgArrow.setImageResource(R.drawable.category_arrow_down);
            }
            // Hides this parent's bottom divider when the next row is an expanded parent. For the
            // last row, isExpanded(size) is false, so the divider shows.
            holder.categoryLine.setVisibility(isExpanded(i + 1) ? View.GONE : View.VISIBLE);
            // The selection flag shows when this parent is the selected tag or its parent; the
            // theme text colour and white background apply only when the parent itself is
            // selected.
            if (tag.id != this.selectedTag.parentId && tag.id != this.selectedTag.id) {
                holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
                holder.parent_name.setTextColor(this.context.getResources().getColor(R.color.category_parent_name_color));
            } else {
                holder.viewSeletedFlag.setVisibility(View.VISIBLE);
                if (tag.id == this.selectedTag.id) {
                    holder.itemView.setBackgroundResource(R.color.white);
                    holder.parent_name.setTextColor(this.context.getResources().getColor(R.color.theme_color));
                } else {
                    holder.parent_name.setTextColor(this.context.getResources().getColor(R.color.category_parent_name_color));
                }
            }
            // The suspended count shows only when it is non-zero and RestaurantHelper.isEnabled()
            // returns true.
            if (tag.countOfStatus != 0L && RestaurantHelper.isEnabled()) {
                holder.tvSuspendedCount.setVisibility(View.VISIBLE);
                holder.tvSuspendedCount.setText(String.valueOf(tag.countOfStatus));
            } else {
                holder.tvSuspendedCount.setVisibility(View.GONE);
            }
        } else {
            // A child row never shows the suspended count.
            holder.tvSuspendedCount.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.GONE);
            holder.categoryChild.setVisibility(View.VISIBLE);
            WmProductTagVo childTag = this.tags.get(i);
            holder.child_name.setText(childTag.name);
            // The selected child gets the theme colour and a green dot; the others get gray text
            // and the tree dot.
            if (tag.id == this.selectedTag.id) {
                holder.child_name.setTextColor(this.context.getResources().getColor(R.color.theme_color));
                StringUtils.setDrawable(holder.child_name, R.drawable.dot_green, 1);
            } else {
                holder.child_name.setTextColor(this.context.getResources().getColor(R.color.text_color_gray_light));
                StringUtils.setDrawable(holder.child_name, R.drawable.dot_category_tree, 1);
            }
            holder.itemView.setBackgroundResource(R.color.white);
            // The last child before the next parent, or at the end of the list, has no divider.
            holder.categoryChildLine.setVisibility(isLastInGroup(i) ? View.GONE : View.VISIBLE);
        }
        if (this.tagSelectedListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "10a368e1409c87c7ebf269b6369a7a5a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "10a368e1409c87c7ebf269b6369a7a5a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Reads the position at click time, since rows may have shifted after this
                    // holder was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    // A stale position past the end is only logged.
                    if (layoutPosition >= FoodCategoryTreeAdapter.this.tags.size()) {
                        LogUtils.log("FoodCategoryTreeAdapter", "out of index of List.");
                    } else if (tag.parentId == 0L) {
                        WmProductTagVo wmProductTagVo = FoodCategoryTreeAdapter.this.tags.get(layoutPosition);
                        if (wmProductTagVo.subWmProductTagVos != null && wmProductTagVo.subWmProductTagVos.size() > 0) {
                            // The next row is a child, so this parent is open and the click
                            // collapses it. The selection and expandedParentId stay as they are.
                            if (layoutPosition + 1 != FoodCategoryTreeAdapter.this.tags.size()
                                    && FoodCategoryTreeAdapter.this.tags.get(layoutPosition + 1).parentId != 0L) {
                                // the parent is expanded: collapse it
                                if (FoodCategoryTreeAdapter.this.tags.get(layoutPosition + 1).parentId != 0L) {
                                    FoodCategoryTreeAdapter adapter = FoodCategoryTreeAdapter.this;
                                    layoutPosition++;
                                    adapter.removeSubTags(layoutPosition, wmProductTagVo.subWmProductTagVos.size());
                                }
                            } else {
                                // The parent is collapsed: its children are inserted right after
                                // it, then selectTagOf picks which child is selected.
                                FoodCategoryTreeAdapter adapter = FoodCategoryTreeAdapter.this;
                                List<WmProductTagVo> subWmProductTagVos = wmProductTagVo.subWmProductTagVos;
                                layoutPosition++;
                                FoodCategoryTreeAdapter.accessInsertSubTags(adapter, subWmProductTagVos, layoutPosition);
                                FoodCategoryTreeAdapter.selectTagOf(FoodCategoryTreeAdapter.this, wmProductTagVo);
                            }
                        } else {
                            int spuCount = wmProductTagVo.spuCount;
                            // For a parent without children, the listener hears about the pick
                            // before setSelectedTag updates the rows; for parents with children,
                            // selectTagOf does these in the reverse order.
                            FoodCategoryTreeAdapter.getTagSelectedListener(FoodCategoryTreeAdapter.this).onTagSelected(wmProductTagVo);
                            FoodCategoryTreeAdapter.this.setSelectedTag(wmProductTagVo);
                        }
                    } else {
                        WmProductTagVo wmProductTagVo = FoodCategoryTreeAdapter.this.tags.get(layoutPosition);
                        // Child rows are picked the same way.
                        FoodCategoryTreeAdapter.getTagSelectedListener(FoodCategoryTreeAdapter.this).onTagSelected(wmProductTagVo);
                        FoodCategoryTreeAdapter.this.setSelectedTag(wmProductTagVo);
                    }
                }
            });
        }
    }

    /**
     * True only when row i is a parent and row i+1 is a child; false for the last index or any
     * index beyond it, which lets callers pass i+1 without a bounds check.
     */
    private boolean isExpanded(int i) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6217d0fb4233cedae81daffdcfce52b3", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6217d0fb4233cedae81daffdcfce52b3", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (i < this.tags.size() - 1 && this.tags.get(i).parentId == 0 && this.tags.get(i + 1).parentId != 0) {
            z = true;
        }
        return z;
    }

    /**
     * True for the last row or when the next row is top-level, meaning row i ends its group.
     */
    private boolean isLastInGroup(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c1152c583dc194eafadfe7c10f7d4d50", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c1152c583dc194eafadfe7c10f7d4d50", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (i >= this.tags.size() - 1) {
            return true;
        } else {
            if (this.tags.get(i + 1).parentId == 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Instance version of selectTagOf with the same steps and the same preconditions: a non-empty
     * child list and a set listener.
     */
    private void selectParentTag(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "b4f4aa095984665252d6f94a78f68ccd", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "b4f4aa095984665252d6f94a78f68ccd", new Class[]{WmProductTagVo.class}, Void.TYPE);
        } else if (this.expandedParentId != wmProductTagVo.id) {
            this.expandedParentId = wmProductTagVo.id;
            setSelectedTag(wmProductTagVo.subWmProductTagVos.get(0));
            this.tagSelectedListener.onTagSelected(wmProductTagVo.subWmProductTagVos.get(0));
        } else {
            setSelectedTag(this.selectedTag);
            this.tagSelectedListener.onTagSelected(this.selectedTag);
        }
    }

    /**
     * Makes sure a selection exists and returns whether one does. For an empty list it changes
     * nothing and just reports the current state.
     */
    private boolean ensureSelectedTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f68266fe4d1d9c130a0b8d451676307", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f68266fe4d1d9c130a0b8d451676307", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.tags == null || this.tags.size() == 0) {
            return this.selectedTag != null;
        } else {
            if (this.selectedTag == null) {
                WmProductTagVo wmProductTagVo = this.tags.get(0);
                // If the first row has no children it becomes the selection, and no parent is
                // expanded.
                if (wmProductTagVo.subWmProductTagVos == null || wmProductTagVo.subWmProductTagVos.size() <= 0) {
                    this.expandedParentId = 0;
                    this.selectedTag = wmProductTagVo;
                    if (this.selectedTag != null) {
                        return true;
                    }
                } else {
                    this.expandedParentId = wmProductTagVo.id;
                    this.selectedTag = wmProductTagVo.subWmProductTagVos.get(0);
                    // Otherwise the first row is expanded by inserting its children at index 1,
                    // and its first child is selected. Example: [A(a1, a2), B] becomes [A, a1, a2,
                    // B] with a1 selected.
                    insertSubTags(wmProductTagVo.subWmProductTagVos, 1);
                    if (this.selectedTag != null) {
                        return true;
                    }
                }
            } else {
                // With a selection already set, this swaps it for the list's object that has the
                // same id; if several rows match, the last one wins. If none match, the old object
                // is kept.
                for (int i = 0; i < this.tags.size(); i++) {
                    if (this.selectedTag.id == this.tags.get(i).id) {
                        this.selectedTag = this.tags.get(i);
                    }
                }
                if (this.selectedTag != null) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Picks a fallback selection: the row at i, clamped to the last row, or that row's first child
     * if it has one. For a 3-row list, i = 5 reads row 2. i must not be negative. Returns null for
     * an empty list.
     */
    @Nullable
    private WmProductTagVo getDefaultTagAt(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8fa6b91ea168026109effc05a3eb4797", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductTagVo.class)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8fa6b91ea168026109effc05a3eb4797", new Class[]{Integer.TYPE}, WmProductTagVo.class);
        } else if (CollectionUtils.isEmpty(this.tags)) {
            return null;
        } else {
            int size = this.tags.size();
            if (i >= size) {
                i = size - 1;
            }
            WmProductTagVo wmProductTagVo = this.tags.get(i);
            if (!CollectionUtils.isEmpty(wmProductTagVo.subWmProductTagVos)) {
                wmProductTagVo = wmProductTagVo.subWmProductTagVos.get(0);
            }
            return wmProductTagVo;
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the visible rows, so children of collapsed parents are not included.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77cf624f7ed9626e36c118abbe02c19a", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77cf624f7ed9626e36c118abbe02c19a", new Class[0], Integer.TYPE)).intValue() : this.tags.size();
    }

    /**
     * Inserts the given sub tags at index i; i may equal the list size, which appends them.
     */
    private void insertSubTags(List<WmProductTagVo> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "606992227e0869b697f0b6d536a85c1e", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, Integer.valueOf(i)}, this, changeQuickRedirect, false, "606992227e0869b697f0b6d536a85c1e", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.tags.addAll(i, list);
        // Posting to the handler delays the change notification until the current main-thread work
        // finishes, so this can run inside a bind or a click.
        this.handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad704309b019a97b7a32bfbfe78232c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    FoodCategoryTreeAdapter.this.notifyDataSetChanged();
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad704309b019a97b7a32bfbfe78232c7", new Class[0], Void.TYPE);
                }
            }
        });
    }

    /**
     * Removes i2 rows starting at index i. Each remove(i) shifts the next row into place, so [A,
     * a1, a2, B] with (1, 2) becomes [A, B]. It throws if fewer than i2 rows follow.
     */
    public final void removeSubTags(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "1e279aabdc3c5bf556ae6c1c18d67b57", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "1e279aabdc3c5bf556ae6c1c18d67b57", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int i3 = 0;
        while (i3 < i2) {
            this.tags.remove(i);
            i3++;
        }
        this.handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2c6e5140738e50cbc1294407bce5073", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    FoodCategoryTreeAdapter.this.notifyDataSetChanged();
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2c6e5140738e50cbc1294407bce5073", new Class[0], Void.TYPE);
                }
            }
        });
    }

    @Nullable
    public final WmProductTagVo getSelectedTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da3dcd26f8d3e01f60173a8be4ad2b1d", 4611686018427387904L, new Class[0], WmProductTagVo.class)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da3dcd26f8d3e01f60173a8be4ad2b1d", new Class[0], WmProductTagVo.class);
        }
        // With no selection yet, the default is the first row, or its first child.
        if (this.selectedTag == null) {
            return getDefaultTagAt(0);
        }
        // While RestaurantHelper.isEnabled() returns false, the stored selection is returned even
        // if it is no longer a row.
        if (!RestaurantHelper.isEnabled()) {
            return this.selectedTag;
        }
        // containsTag only sees visible rows, so a child whose parent is collapsed counts as
        // absent here.
        if (containsTag(this.selectedTag)) {
            return this.selectedTag;
        }
        // Falls back to the row at the last index found, clamped to the list size by
        // getDefaultTagAt.
        return getDefaultTagAt(this.selectedPosition);
    }

    /**
     * Matches by id across the current rows; returns false for an empty list. Needs a non-null
     * argument.
     */
    private boolean containsTag(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "406ca9fd685cf38e53a8ee7b03f41a1c", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "406ca9fd685cf38e53a8ee7b03f41a1c", new Class[]{WmProductTagVo.class}, Boolean.TYPE)).booleanValue();
        } else if (!CollectionUtils.isEmpty(this.tags)) {
            for (int i = 0; i < this.tags.size(); i++) {
                if (wmProductTagVo.id == this.tags.get(i).id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Afterwards, the next bind or setTags runs ensureSelectedTag and picks the default again.
     */
    private void clearSelectedTag() {
        this.selectedTag = null;
    }

    /**
     * Looks up an id through each row's getTagVoById and returns the first non-null result, or
     * null when the list is empty or nothing matches.
     */
    @Nullable
    public final WmProductTagVo findTagById(long id) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(id)}, this, changeQuickRedirect, false, "351b771557d21330333d214018d20dc8", 4611686018427387904L, new Class[]{Long.TYPE}, WmProductTagVo.class)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(new Object[]{Long.valueOf(id)}, this, changeQuickRedirect, false, "351b771557d21330333d214018d20dc8", new Class[]{Long.TYPE}, WmProductTagVo.class);
        }
        if (!CollectionUtils.isEmpty(this.tags)) {
            Iterator<WmProductTagVo> iterator = this.tags.iterator();
            while (iterator.hasNext()) {
                WmProductTagVo wmProductTagVo = iterator.next().getTagVoById(id);
                if (wmProductTagVo != null) {
                    return wmProductTagVo;
                }
            }
        }
        return null;
    }
}
