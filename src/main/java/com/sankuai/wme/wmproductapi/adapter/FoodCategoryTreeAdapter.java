/*
 * Shows product categories as a two-level collapsible list in a RecyclerView and tracks which
 * category is selected. All rows live in one flat list, tags, where a top-level category (parentId
 * 0) may be followed by its children when its group is open. insertTags and removeTags splice
 * children in and out, and binding reads each row's kind and its neighbours from that same list. A
 * click goes through selectTag, which records the selection, calls expandSubTags to keep only the
 * selected parent's group open, reports the row index and refreshes. setTags and onBindViewHolder
 * call ensureSelection, so a selection exists before rows are styled.
 */
package com.sankuai.wme.wmproductapi.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView container adapted for category tree display.
 */
public final class FoodCategoryTreeAdapter extends RecyclerView.Adapter<FoodCategoryTreeAdapter.ViewHolder> {

    /**
     * Shared by every instance. PatchProxy consults it at the top of the methods below to decide
     * whether to dispatch the call instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1140527718427597747L);
    }

    /**
     * Flat display list of top-level rows, each optionally followed by its children. The list
     * passed to the constructor or setTags is kept, not copied, so opening or closing groups also
     * changes the caller's list.
     */
    public List<WmProductTagVo> tags;
    /**
     * Null until ensureSelection or selectTag sets it. onBindViewHolder compares its id and
     * parentId with each row to style that row.
     */
    public WmProductTagVo selectedTag;
    /**
     * Id of the group that expandSubTags keeps open. It is set to the selected tag's parentId, so
     * selecting a top-level tag gives 0, and then every expanded group with a non-zero id closes.
     */
    public long selectedParentId;
    /**
     * Index last found by findSelectedPosition. A failed search does not reset it.
     * getSelectedTagOrDefault uses it as a fallback position.
     */
    public int selectedPosition;
    /**
     * A row gets a click listener only if it is bound while this field is set.
     */
    public OnTagSelectedListener tagSelectedListener;
    @Nullable
    public OnPositionSelectedListener positionListener;
    public Context context;
    // 主线程 handler
    public Handler mainHandler;

    public FoodCategoryTreeAdapter(Context context, List<WmProductTagVo> tags) {
        // Each method below opens with the same PatchProxy check. If a redirect accepts the call,
        // the arguments go to accessDispatch, and its result, if any, is returned instead of
        // running the body. Here that also leaves mainHandler and tags unset.
        if (PatchProxy.isSupport(new Object[]{context, tags}, this, changeQuickRedirect, false, "d134d788bcc5f9377d596a902088616e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, tags}, this, changeQuickRedirect, false, "d134d788bcc5f9377d596a902088616e");
            return;
        }
        // Tied to the main looper, so posted refreshes run on the UI thread after the current call
        // returns.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        // A null input becomes an empty list, so later size() and get() calls never see null.
        this.tags = tags == null ? new ArrayList<>() : tags;
    }

    private void setTagSelectedListener(OnTagSelectedListener listener) {
        this.tagSelectedListener = listener;
    }

    private void setPositionListener(OnPositionSelectedListener listener) {
        this.positionListener = listener;
    }

    /**
     * 获取数据集合
     *
     * @return {@link List<WmProductTagVo>}
     */
    private List<WmProductTagVo> getTags() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ab49a8bfeb9041d804b4dbd3eab707f3", 4611686018427387904L)) {
            return (List<WmProductTagVo>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ab49a8bfeb9041d804b4dbd3eab707f3");
        }
        return tags == null ? new ArrayList<>() : tags;
    }

    /**
     * 修改数据集合
     *
     * @param tags {@link List<WmProductTagVo>}
     */
    public void setTags(List<WmProductTagVo> tags) {
        if (PatchProxy.isSupport(new Object[]{tags}, this, changeQuickRedirect, false, "d5c5fdc0ee0d5d748ace19dbaed41b81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tags}, this, changeQuickRedirect, false, "d5c5fdc0ee0d5d748ace19dbaed41b81");
            return;
        }
        this.tags = tags == null ? new ArrayList<>() : tags;
        // Runs before the refresh. It fills a missing selection, or swaps an existing one for the
        // new list's object with the same id.
        ensureSelection();
        notifyDataSetChanged();
    }

    /**
     * 选中分类
     *
     * @param tag 被选中的分类
     */
    public void selectTag(WmProductTagVo tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "f3ecfc059d99e812b4895d56647daee4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "f3ecfc059d99e812b4895d56647daee4");
            return;
        }

        // tag must not be null, since its parentId is read at once.
        this.selectedTag = tag;
        selectedParentId = tag.parentId;

        // Runs before the position lookup, so the reported index reflects the list after groups
        // open or close.
        expandSubTags();

        if (positionListener != null) {
            // Receives -1 when no visible row has the tag's id.
            positionListener.onPositionSelected(findSelectedPosition());
        }

        notifyDataSetChanged();
    }

    /**
     * 找出被选择分类ID对应在list里面的位置
     *
     * @return position 分类ID成员变量的位置，未找到为-1
     */
    private int findSelectedPosition() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d772467c8d63ffc43d6af050fc1fb366", 4611686018427387904L)) {
            int selectedPosition = (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d772467c8d63ffc43d6af050fc1fb366");
            return selectedPosition;
        }
        if (CollectionUtil.isEmpty(tags)) {
            return -1;
        }

        // Linear search by id. The first match wins and is also stored in selectedPosition as a
        // side effect.
        for (int i = 0, size = tags.size(); i < size; i++) {
            if (selectedTag.id == tags.get(i).id) {
                selectedPosition = i;
                return selectedPosition;
            }
        }

        return -1;
    }

    /**
     * Opens or closes each top-level group that has children so that only the group matching
     * selectedParentId is open. A group counts as open when the row after it has a non-zero
     * parentId.
     */
    private void expandSubTags() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b9c90b600fd6d36f40b68491afe1972a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b9c90b600fd6d36f40b68491afe1972a");
            return;
        }
        // tags.size() is re-read on every pass because inserts and removes change the list
        // mid-loop. Example with selectedParentId 2 and rows [A(id 1; a1, a2), a1, a2, B(id 2;
        // b1)]: at i 0 the next row is a child and 1 differs from 2, so two rows are removed at
        // index 1, giving [A, B]. At i 1, B is the last row and its id matches, so b1 is inserted
        // at index 2, giving [A, B, b1].
        for (int i = 0; i < tags.size(); i++) {
            WmProductTagVo tag = tags.get(i);
            if (tag.parentId == 0 && tag.subWmProductTagVos != null && tag.subWmProductTagVos.size() > 0) {
                // On the last row there is no next row to test, so the group can only be opened.
                if (i + 1 == tags.size()) {
                    if (tag.id == selectedParentId) {
                        insertTags(tag.subWmProductTagVos, i + 1);
                    }
                } else if (tags.get(i + 1).parentId == 0 && tag.id == selectedParentId) {
                    insertTags(tag.subWmProductTagVos, i + 1);
                } else if (tags.get(i + 1).parentId != 0 && tag.id != selectedParentId) {
                    // Removes as many rows as the group has children, which assumes the visible
                    // children are exactly that list.
                    removeTags(i + 1, tag.subWmProductTagVos.size());
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "c004d4bbefe83e8e261089bf1234605f", 4611686018427387904L)) {
            ViewHolder viewHolder = (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "c004d4bbefe83e8e261089bf1234605f");
            return viewHolder;
        }
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.product_layout_treerecycler_item), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "884a1d3c5a2cbff72b5f8697341f5d44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "884a1d3c5a2cbff72b5f8697341f5d44");
            return;
        }
        if (tags == null || tags.size() == 0) {
            return;
        }
        final WmProductTagVo wmProductTagVo = tags.get(position);
        if (wmProductTagVo == null) {
            return;
        }
        // Rows are styled against selectedTag, so binding stops when no selection can be made.
        // ensureSelection may insert the first group's children here, which is why insertTags
        // defers its refresh.
        if (selectedTag == null && !ensureSelection()) {
            return;
        }
        //分二级显示和应用
        //一级分类
        if (wmProductTagVo.parentId == 0) {
            holder.categoryChild.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.VISIBLE);
            WmProductTagVo tag = tags.get(position);
            holder.parent_name.setText(tag.name);
            if (tag.subWmProductTagVos != null && tag.subWmProductTagVos.size() > 0) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
            // An open group (next row is a child) gets a white background and the up arrow. A
            // closed group gets grey and the down arrow.
            if (isParentFollowedByChild(position)) {
                holder.itemView.setBackgroundResource(R.color.white);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.category_arrow_up));
            } else {
                holder.itemView.setBackgroundResource(R.color.gray_F4F4F5);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.category_arrow_down));
            }
            // Selected effect
            if (wmProductTagVo.id == this.selectedTag.parentId || wmProductTagVo.id == this.selectedTag.id) {
                holder.viewSeletedFlag.setVisibility(View.VISIBLE);
                if (wmProductTagVo.id == this.selectedTag.id) {
                    holder.itemView.setBackgroundResource(R.color.white);
                    holder.parent_name.setTextColor(context.getResources().getColor(R.color.gray_36394D));
                    holder.parent_name.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    holder.parent_name.setTextColor(context.getResources().getColor(R.color.gray_91949E));
                    holder.parent_name.setTypeface(Typeface.DEFAULT);
                }
            } else {
                holder.parent_name.setTextColor(context.getResources().getColor(R.color.gray_91949E));
                holder.parent_name.setTypeface(Typeface.DEFAULT);
                holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
            }

            // The count badge shows only when countOfStatus is non-zero and
            // PoiLicenseHelper.isDessertPoi() is true. Child rows always hide it.
            if (wmProductTagVo.countOfStatus != 0 && PoiLicenseHelper.isDessertPoi()) {
                holder.tvSuspendedCount.setVisibility(View.VISIBLE);
                holder.tvSuspendedCount.setText(String.valueOf(wmProductTagVo.countOfStatus));
            } else {
                holder.tvSuspendedCount.setVisibility(View.GONE);
            }
        } else { //二级分类
            holder.tvSuspendedCount.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.GONE);
            holder.categoryChild.setVisibility(View.VISIBLE);
            //二级分类选择后的处理
            WmProductTagVo tag = tags.get(position);
            holder.child_name.setText(tag.name);
            // The selected child gets dark text and the green dot at compound-drawable index 1.
            // Every other child gets light grey text and the plain dot.
            if (wmProductTagVo.id == this.selectedTag.id) {
                holder.child_name.setTextColor(context.getResources().getColor(R.color.gray_36394D));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.dot_green), 1);
            } else {
                // 未点击
                holder.child_name.setTextColor(context.getResources().getColor(R.color.gray_CBCCD1));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.dot_category_tree), 1);

            }
            holder.itemView.setBackgroundResource(R.color.white);
            // Hides the divider under the last child of a group. The row after it is a parent, or
            // there is no next row.
            holder.categoryChildLine.setVisibility(isLastInGroup(position) ? View.GONE : View.VISIBLE);
        }

        if (tagSelectedListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position at click time, because rows may have moved since
                    // binding. Positions at or past the list end are logged and ignored.
                    final int layoutPosition = holder.getLayoutPosition();
                    if (layoutPosition >= tags.size()) {
                        AppLogger.logError("FoodCategoryTreeAdapter", "out of index of List.", new Object[0]);
                        return;
                    }
                    // The row kind comes from the item captured when this row was bound. The tag
                    // acted on is read fresh at layoutPosition.
                    if (wmProductTagVo.parentId == 0) {  // 父节点
                        WmProductTagVo tag = tags.get(layoutPosition);
                        //一级分类点击，二级分类显示和应用
                        if (tag.subWmProductTagVos != null && tag.subWmProductTagVos.size() > 0) {
                            //如果下一个结点还是父节点，则插入子结点在当前点击的父类下。
                            if (layoutPosition + 1 == tags.size() || tags.get(layoutPosition + 1).parentId == 0) {
                                // Closed group (last row, or next row is another parent): the
                                // children open at the next index, then handleTagClick picks the
                                // selection.
                                insertTags(tag.subWmProductTagVos, layoutPosition + 1);
                                handleTagClick(tag);
                            } else {
                                if (tags.get(layoutPosition + 1).parentId != 0) {
                                    // Open group: its children are removed, without changing the
                                    // selection or calling the listener.
                                    removeTags(layoutPosition + 1, tag.subWmProductTagVos.size());
                                }
                            }
                        } else {
                            int size = tag.spuCount;
                            // A top-level tag without children is selected itself. The listener
                            // hears of it before selectTag opens or closes groups.
                            tagSelectedListener.onTagSelected(tag);
                            selectTag(tag);
                        }
                    } else { //分类为子结点，触发点击事件处理
                        //获取location对应的分类
                        WmProductTagVo tag = tags.get(layoutPosition);
                        // A child row is always a leaf, so it is reported and selected directly.
                        tagSelectedListener.onTagSelected(tag);
                        selectTag(tag);
                    }
                }
            });
        }
    }

    /**
     * Called right after a group is opened, and needs that group to have at least one child.
     * Switching to another parent selects its first child. Reopening the parent that already holds
     * the selection keeps the current child. Unlike the leaf paths, selectTag runs here before the
     * listener.
     */
    private void handleTagClick(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "86ff98c07621f81f21b610834ac9df6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "86ff98c07621f81f21b610834ac9df6b");
            return;
        }
        if (selectedParentId != wmProductTagVo.id) {
            this.selectedParentId = wmProductTagVo.id;
            //点击一级分类后将子分类的第一个设为选中
            selectTag(wmProductTagVo.subWmProductTagVos.get(0));
            tagSelectedListener.onTagSelected(wmProductTagVo.subWmProductTagVos.get(0));
        } else {
            selectTag(selectedTag);
            tagSelectedListener.onTagSelected(selectedTag);
        }
    }

    private boolean isLastInGroup(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "09acd008797034af1cac62e6ea9be0a2", 4611686018427387904L)) {
            boolean lastInGroup = (boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "09acd008797034af1cac62e6ea9be0a2");
            return lastInGroup;
        }
        // True for the last row, or when the next row is a parent. Example: in [A, a1, a2, B],
        // position 2 gives true and position 1 gives false.
        return (position >= tags.size() - 1) || (tags.get(position + 1).parentId == 0);
    }

    /**
     * 判断该parent是否后续跟随child结点？
     *
     * @param position 列表中的位置
     * @return 该位置为一级分类且下一项为子分类时为 true
     */
    private boolean isParentFollowedByChild(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "bcf660dface9a0fa1f65e328a35c42b3", 4611686018427387904L)) {
            boolean followedByChild = (boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "bcf660dface9a0fa1f65e328a35c42b3");
            return followedByChild;
        }
        // Example: in [A, a1, B], position 0 gives true. B at position 2 gives false because no
        // row follows it.
        return (position < tags.size() - 1) && (tags.get(position).parentId == 0) && (tags.get(position + 1).parentId != 0);
    }

    /**
     * 确保有选中的分类：未选中时默认选择第一个，否则用列表中的最新数据更新
     *
     * @return 选中分类不为空时为 true
     */
    private boolean ensureSelection() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d12e94eaffae0da8db75eeb79aba533a", 4611686018427387904L)) {
            boolean exists = (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d12e94eaffae0da8db75eeb79aba533a");
            return exists;
        }
        if (tags == null || tags.size() == 0) {
            // With no rows nothing can be picked, so the result only reports whether an earlier
            // selection remains.
            return selectedTag != null;
        }

        // 默认选择第一个
        if (selectedTag == null) {
            // The default is the first child of the first row, with that group opened at index 1
            // so the child is visible. A first row without children is selected itself, with
            // selectedParentId 0.
            WmProductTagVo firstGroupTag = tags.get(0);

            if (firstGroupTag.subWmProductTagVos != null && firstGroupTag.subWmProductTagVos.size() > 0) {
                selectedParentId = firstGroupTag.id;
                selectedTag = firstGroupTag.subWmProductTagVos.get(0);
                insertTags(firstGroupTag.subWmProductTagVos, 1);
            } else {
                selectedParentId = 0;
                selectedTag = firstGroupTag;
            }
        } else {
            // 保证selectedTag取到的数据为最新数据
            for (int i = 0; i < tags.size(); i++) {
                // There is no break, so if several rows share the id, the last one wins. A
                // selection missing from the new list keeps its old object.
                if (selectedTag.id == tags.get(i).id) {
                    selectedTag = tags.get(i);
                }
            }
        }
        return selectedTag != null;
    }

    /**
     * 获取 position 位置（越界时取最后一个）的分类，有子分类时返回第一个子分类
     *
     * @param position 列表中的位置
     * @return 对应的分类，列表为空时为 null
     */
    @Nullable
    private WmProductTagVo getDefaultTagAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "8ca9bcf32543278c73237582d2493f48", 4611686018427387904L)) {
            WmProductTagVo tagAt = (WmProductTagVo) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "8ca9bcf32543278c73237582d2493f48");
            return tagAt;
        }
        if (CollectionUtil.isEmpty(tags)) {
            return null;
        }
        WmProductTagVo wmProductTagVo = null;
        int size = tags.size();
        // Out-of-range positions clamp to the last row. For example, size 3 and position 5 read
        // index 2.
        int pos = position >= size ? (size - 1) : position;
            wmProductTagVo = tags.get(pos);
        // 子类优先
        if (!CollectionUtil.isEmpty(wmProductTagVo.subWmProductTagVos)) {
            // A row with children yields its first child instead of itself.
            return wmProductTagVo.subWmProductTagVos.get(0);
        }
        return wmProductTagVo;
    }

    /**
     * 清除选择项
     */
    private void clearSelection() {
        this.selectedTag = null;
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "27a862b655c53238158dd3ea12d497a5", 4611686018427387904L)) {
            int itemCount = (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "27a862b655c53238158dd3ea12d497a5");
            return itemCount;
        }
        // Counts visible rows only, so children of closed groups are not included.
        return tags.size();
    }

    /**
     * 找出某个分类ID对应的分类
     *
     * @param id target id of the category
     */
    @Nullable
    public WmProductTagVo findTagById(long id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "e18963c8688ac80ba10c82704e5ccb99", 4611686018427387904L)) {
            WmProductTagVo wmProductTagVo = (WmProductTagVo) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "e18963c8688ac80ba10c82704e5ccb99");
            return wmProductTagVo;
        }
        if (!CollectionUtil.isEmpty(tags)) {
            for (WmProductTagVo tagVo : tags) {
                // Asks each visible row in order and returns the first non-null result from that
                // row's getTagVoById.
                WmProductTagVo targetTag = tagVo.getTagVoById(id);
                if (targetTag != null) {
                    return targetTag;
                }
            }
        }
        return null;
    }

    /**
     * 是否包含
     *
     * @param wmProductTagVo {@link WmProductTagVo}
     * @return 是否包含该分类
     */
    private boolean containsTag(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "72c131b5af21162ff1b2abe8275ca423", 4611686018427387904L)) {
            boolean containsSelectedCategory = (boolean) PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "72c131b5af21162ff1b2abe8275ca423");
            return containsSelectedCategory;
        }
        if (CollectionUtil.isEmpty(tags)) {
            return false;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Matches by id against visible rows only, so a child of a closed group is not found.
            if (wmProductTagVo.id == tags.get(i).id) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加更多的tags到当前tag数据集
     *
     * @param wmProductTagVos 需添加的数据集
     * @param position        插入位置
     */
    private void insertTags(final List<WmProductTagVo> wmProductTagVos, int position) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVos, position}, this, changeQuickRedirect, false, "817ea534365833b757f118c01aedfbd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVos, position}, this, changeQuickRedirect, false, "817ea534365833b757f118c01aedfbd2");
            return;
        }
        // The child objects themselves are inserted, so any change to one shows both in its
        // parent's child list and in the rows.
        tags.addAll(position, wmProductTagVos);

        // The refresh is posted rather than called, so a call made from inside onBindViewHolder
        // does not notify while RecyclerView is still laying out.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 移除tags
     *
     * @param position 被移除的位置
     * @param size     移除项数量
     */
    public void removeTags(int position, int size) {
        if (PatchProxy.isSupport(new Object[]{position, size}, this, changeQuickRedirect, false, "eb7c291562358afcbb61d11588cc110d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position, size}, this, changeQuickRedirect, false, "eb7c291562358afcbb61d11588cc110d");
            return;
        }
        for (int i = 0; i < size; i++) {
            // Each removal shifts the later rows up, so removing at the same index size times
            // deletes a contiguous block. Position 1 and size 2 turn [A, a1, a2, B] into [A, B].
            tags.remove(position);
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取当前选中或默认选中分类
     *
     * @return {@link WmProductTagVo}
     */
    @Nullable
    private WmProductTagVo getSelectedTagOrDefault() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e139ef2abe186ae2c8ed2cd70ab8e698", 4611686018427387904L)) {
            WmProductTagVo tag = (WmProductTagVo) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e139ef2abe186ae2c8ed2cd70ab8e698");
            return tag;
        }

        // With no selection, it falls back to the first row, or to that row's first child.
        if (this.selectedTag == null) {
            return getDefaultTagAt(0);
        }
        // Only for dessert stores is the selection checked against the visible rows. If it is
        // absent, the row at the last found index (clamped to the list end) is used in its place.
        if (PoiLicenseHelper.isDessertPoi()) {
            if (containsTag(this.selectedTag)) {
                return this.selectedTag;
            }
            return getDefaultTagAt(selectedPosition);
        }
        return this.selectedTag;
    }

    /** setTags under the name the screens call. */
    public void setData(List<WmProductTagVo> tags) {
        setTags(tags);
    }

    /** The selected tag, or the default one when nothing valid is selected. */
    public WmProductTagVo getSelectedCategory() {
        return getSelectedTagOrDefault();
    }

    /**
     * Returns the same result as getSelectedCategory.
     */
    public WmProductTagVo getSelectedTag() {
        return getSelectedTagOrDefault();
    }

    public void setSelectedCategory(WmProductTagVo tag) {
        // tag must not be null. The selection is applied and the position listener notified, but
        // the tag listener is not called.
        selectTag(tag);
    }

    public void setSelectedTag(WmProductTagVo tag) {
        selectTag(tag);
    }

    public void setOnCategorySelectedListener(final OnCategorySelectedListener listener) {
        // Wraps the listener as an OnTagSelectedListener, and null clears it. Rows get click
        // handling only when bound while a listener is set, so set it before the list is shown.
        setTagSelectedListener(listener == null ? null : new OnTagSelectedListener() {
            @Override
            public void onTagSelected(WmProductTagVo selectedTag) {
                listener.onCategorySelected(selectedTag);
            }
        });
    }

    public void setOnScrollToPositionListener(final OnScrollToPositionListener listener) {
        // Wraps the listener as the one selectTag calls with the selected row's index, or -1 when
        // that tag has no visible row.
        setPositionListener(listener == null ? null : new OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                listener.onScrollToPosition(position);
            }
        });
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(WmProductTagVo tag);
    }

    public interface OnScrollToPositionListener {
        void onScrollToPosition(int categoryIndex);
    }

    public interface OnTagSelectedListener {
        void onTagSelected(WmProductTagVo selectedTag);
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    /**
     * Holds one row's views, with the parent and child layouts kept side by side. onBindViewHolder
     * shows one of them and hides the other.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This field hides RecyclerView.ViewHolder.itemView. It holds the bound fl_itemview view,
         * which is where backgrounds and the click listener are set.
         */
        @BindView(R.id.fl_itemview)
        public View itemView;
        @BindView(R.id.img_category_arrow)
        public ImageView imgArrow;
        @BindView(R.id.parent_name)
        public TextView parent_name;
        @BindView(R.id.category_parent)
        public View categoryParent;
        @BindView(R.id.category_child)
        public View categoryChild;
        @BindView(R.id.child_name)
        public TextView child_name;
        @BindView(R.id.view_select_flag)
        public View viewSeletedFlag;
        @BindView(R.id.category_line)
        public View categoryLine;
        @BindView(R.id.category_child_line)
        public View categoryChildLine;
        @BindView(R.id.goods_recommend_count)
        public TextView goodsRecommendCount;
        @BindView(R.id.tv_suspended_count)
        public TextView tvSuspendedCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, which throws if
            // a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
