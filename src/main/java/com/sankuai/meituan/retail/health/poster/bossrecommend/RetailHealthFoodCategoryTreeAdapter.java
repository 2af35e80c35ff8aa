/*
 * Drives a RecyclerView of product categories as one flat list, in which a top-level row (parentId
 * 0) is followed by its sub-tags only while its group is open. tagVos is that visible list and is
 * edited in place: insertTags and removeChildren splice sub-tags in or out and post a full refresh
 * to the main thread. One selection is kept in selectedTag, with selectedTagId naming the group to
 * keep open. selectTag records a choice, and rebuildChildren reshapes the list so that group is
 * open and the others are closed. bindItem styles each row from this state, and its click handler
 * performs expand, collapse and selection. ensureSelectedTag and getSelectedTagOrFallback supply a
 * default when no selection is held or the held one is gone.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductTagVo;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class RetailHealthFoodCategoryTreeAdapter extends RecyclerView.Adapter {
    static {
        Paladin.record(-4214367476960388971L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper in the constructor, so refreshes posted by insertTags and
     * removeChildren run on the UI thread after the current call returns.
     */
    public Handler handler;
    public Context context;
    /**
     * Holds the visible rows, not just the top-level tags: parents with parentId 0 and, right
     * after an open parent, its sub-tags. The list passed in is stored as is, so insertions and
     * removals also change the caller's list.
     */
    public List<RetailWmProductTagVo> tagVos;
    public List<RetailWmProductSpuVo> spuVos;
    @Nullable
    public OnPositionSelectedListener positionListener;
    public OnTagSelectedListener tagListener;
    /**
     * Id of the parent whose sub-tags should be shown; it is 0 when the selection is itself a
     * top-level tag.
     */
    public long selectedTagId;
    public RetailWmProductTagVo selectedTag;
    /**
     * Last row index at which findSelectedIndex matched selectedTag. It is written only on a
     * match, so it keeps its previous value (0 initially) when the tag is not found.
     * getSelectedTagOrFallback uses it to pick a replacement.
     */
    public int selectedIndex;

    public RetailHealthFoodCategoryTreeAdapter(Context context, List<RetailWmProductTagVo> tags) {
        // Each method here first asks PatchProxy whether a replacement is registered through
        // changeQuickRedirect. If one is, the arguments go to accessDispatch and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{context, tags}, this, changeQuickRedirect, false, "907463c8fcf4ad248eaf63254a551ece", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, tags}, this, changeQuickRedirect, false, "907463c8fcf4ad248eaf63254a551ece");
            return;
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        // A null list becomes an empty one, so getItemCount and the loops start from a non-null
        // list.
        this.tagVos = tags != null ? tags : new ArrayList<>();
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    public interface OnTagSelectedListener {
        void onTagSelected(RetailWmProductTagVo tag);
    }

    public void setTagListener(OnTagSelectedListener tagListener) {
        this.tagListener = tagListener;
    }

    public void setPositionListener(OnPositionSelectedListener positionListener) {
        this.positionListener = positionListener;
    }

    private List<RetailWmProductTagVo> getTagVos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85c3da9de349a1a24295fe60205201db", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85c3da9de349a1a24295fe60205201db");
        }
        return tagVos == null ? new ArrayList<>() : tagVos;
    }

    /**
     * Replaces the visible rows. ensureSelectedTag then either re-points a kept selection at the
     * matching new row object or picks a default, which can insert the first group's sub-tags. The
     * full refresh comes after that.
     */
    public void setTagVos(List<RetailWmProductTagVo> spuTagVos, List<RetailWmProductSpuVo> spuVos) {
        if (PatchProxy.isSupport(new Object[]{spuTagVos, spuVos}, this, changeQuickRedirect, false, "01594f4b7deccec392c3d9a2948ec1e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuTagVos, spuVos}, this, changeQuickRedirect, false, "01594f4b7deccec392c3d9a2948ec1e4");
            return;
        }
        this.tagVos =  spuTagVos == null ? new ArrayList<>() : spuTagVos;
        this.spuVos = spuVos;
        ensureSelectedTag();
        notifyDataSetChanged();
    }

    /**
     * The steps run in this order so the reported position refers to the list after
     * rebuildChildren has opened and closed groups. Selecting a top-level tag sets selectedTagId
     * to 0, so rebuildChildren closes every open group whose id is not 0.
     */
    public final void selectTag(RetailWmProductTagVo tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "f6a346c4d4cd04b5f135b75a1a9b568c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "f6a346c4d4cd04b5f135b75a1a9b568c");
            return;
        }
        selectedTag = tag;
        selectedTagId = tag.parentId;
        rebuildChildren();
        if (positionListener != null) {
            positionListener.onPositionSelected(findSelectedIndex());
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search by id that expects selectedTag to be non-null. It returns -1 when the list is
     * empty or no row has that id.
     */
    private int findSelectedIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e7df79c81c267ff5bd3ba48dff50c41", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e7df79c81c267ff5bd3ba48dff50c41");
        }
        if (CollectionUtil.isEmpty(tagVos)) {
            return -1;
        }
        for (int i = 0, size = tagVos.size(); i < size; i++) {
            if (selectedTag.id == tagVos.get(i).id) {
                selectedIndex = i;
                return selectedIndex;
            }
        }
        return -1;
    }

    /**
     * For each parent with sub-tags, opens it if it is the selected group and closed, and closes
     * it if it is another group and open; a close removes as many rows as the parent has sub-tags.
     * The list changes during the walk. Inserted rows have a non-zero parentId and are skipped.
     * Example: rows [A, a1, a2, B] with selectedTagId equal to B's id. At i=0, A is open but not
     * selected, so two rows go, leaving [A, B]. At i=1, B is last and selected, so b1 is appended,
     * giving [A, B, b1].
     */
    private void rebuildChildren() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74da3c13f4d9678bba9be2c6974ca8c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74da3c13f4d9678bba9be2c6974ca8c5");
            return;
        }
        for (int i = 0; i < tagVos.size(); i++) {
            RetailWmProductTagVo tagVo = tagVos.get(i);
            if (tagVo.parentId == 0 && tagVo.subWmProductTagVos != null && tagVo.subWmProductTagVos.size() > 0) {
                int nextIndex = (i + 1);  //父类是一级的下一个位置
                if (nextIndex == tagVos.size()) {
                    //最后一个，只要是被点选的情况考虑新增加
                    if (tagVo.id == selectedTagId) {
                        insertTags(tagVo.subWmProductTagVos, nextIndex);
                    }
                } else {
                    if (tagVos.get(nextIndex).parentId == 0 && tagVo.id == selectedTagId) {
                        insertTags(tagVo.subWmProductTagVos, nextIndex);
                    } else if (tagVos.get(nextIndex).parentId != 0 && tagVo.id != selectedTagId) {
                        removeChildren(nextIndex, tagVo.subWmProductTagVos.size());  //所有的下级品类
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Inflates without attaching (false) so RecyclerView can add the row itself; the parent is
     * passed only for its layout params.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8b90d544a4cdea2cab08301498b57611", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "8b90d544a4cdea2cab08301498b57611");
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_health_shoplayout_treerecycler_item), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        bindItem((ViewHolder) holder, i);
    }

    public void bindItem(final ViewHolder holder, final int i) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "db2e9461e6319e614938a9b70231b2ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, "db2e9461e6319e614938a9b70231b2ca");
            return;
        }
        // With an empty list or a null entry, the recycled row is returned without any styling
        // changes.
        if (CollectionUtil.isEmpty(tagVos))
            return;
        final RetailWmProductTagVo tag = tagVos.get(i);
        if (tag == null) {
            return;
        }
        // The selection is resolved lazily here, and if ensureSelectedTag cannot produce one the
        // row is left unstyled. When it does produce one, it may insert the first group's
        // sub-tags, and their refresh is posted rather than run during binding.
        if (selectedTag == null && !ensureSelectedTag()) {
            return;
        }

        if (tag.parentId == 0) {
            //一级品类
            holder.categoryChild.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.VISIBLE);
            RetailWmProductTagVo tagVo = tagVos.get(i);

            holder.parent_name.setText(tagVo.name);
            holder.viewSeletedFlag.setVisibility(View.INVISIBLE);

            if (tagVo.subWmProductTagVos != null && tagVo.subWmProductTagVos.size() > 0) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }

            // A parent counts as open when the next row is a sub-tag. Open parents get a white
            // background and the up arrow.
            if (isExpanded(i)) {
                holder.itemView.setBackgroundResource(R.color.white);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.retail_shop_category_arrow_up));
            } else {
                holder.itemView.setBackgroundResource(R.color.white_background);
                holder.imgArrow.setImageResource(Paladin.trace(R.drawable.retail_shop_category_arrow_down));
            }

            // isExpanded(i + 1) asks whether the next row is itself an open parent, and the
            // divider under this row is hidden in that case. For the last row and the one before
            // it, isExpanded returns false, so the divider shows.
            holder.categoryLine.setVisibility(isExpanded(i + 1) ? View.GONE : View.VISIBLE);
            // The marker shows on the selected parent and on the parent of a selected sub-tag.
            // Only the selected row itself gets the highlight colour and the white background.
            if (tag.id == selectedTag.parentId || tag.id == selectedTag.id) {
                holder.viewSeletedFlag.setVisibility(View.VISIBLE);
                if (tag.id == selectedTag.id) {
                    holder.itemView.setBackgroundResource(R.color.white);
                    holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_shop_sign_list_nice_case_text_color));
                } else {
                    holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_category_parent_name_color));
                }
            } else {
                holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
                holder.parent_name.setTextColor(TextResources.getColor4(R.color.retail_category_parent_name_color));
            }
            // The count appears only for a dessert shop with a non-zero countOfStatus.
            if (tag.countOfStatus == 0 || RestaurantManager.isDessertPoi() == false) {
                holder.tvSuspendedCount.setVisibility(View.GONE);
            } else {
                holder.tvSuspendedCount.setVisibility(View.VISIBLE);
                holder.tvSuspendedCount.setText(String.valueOf(tag.countOfStatus));
            }


        } else {
            //二级品类
            holder.tvSuspendedCount.setVisibility(View.GONE);
            holder.categoryParent.setVisibility(View.GONE);
            holder.categoryChild.setVisibility(View.VISIBLE);

            RetailWmProductTagVo childTag = tagVos.get(i);
            holder.child_name.setText(childTag.name);

            if (tag.id == selectedTag.id) {
                holder.child_name.setTextColor(TextResources.getColor4(R.color.theme_color));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.retail_dot_yellow), 1);
            } else {
                holder.child_name.setTextColor(TextResources.getColor4(R.color.text_color_gray_light));
                TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.retail_dot_category_tree), 1);
            }

            holder.itemView.setBackgroundResource(R.color.white);
            // isLastInGroup is true for the final row or for a row followed by a parent, so the
            // divider under the last sub-tag of a group is hidden.
            holder.categoryChildLine.setVisibility(isLastInGroup(i) ? View.GONE : View.VISIBLE);
        }
        // Clicks are wired only if a tag listener is set when the row binds. Without one, the row
        // keeps whatever click listener it had before being recycled.
        if (tagListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The position is read at click time because inserts and removals since
                    // binding can move the row. tag was captured at bind time and only decides
                    // which branch runs.
                    int pos = holder.getLayoutPosition();
                    if (pos >= tagVos.size()) {
                        return;
                    }

                    if (tag.parentId == 0) {
                        //点击的是一级品类
                        final RetailWmProductTagVo tagVoItem = tagVos.get(pos);
                        // An open parent is closed by removing as many rows as it has sub-tags;
                        // this changes no selection and notifies no listener. A closed parent is
                        // opened, and then handleTagClick selects within it.
                        if (tagVoItem.subWmProductTagVos != null && tagVoItem.subWmProductTagVos.size() > 0) {
                            int nextIndex = (pos + 1); //下一级是否是子类
                            if (nextIndex != tagVos.size() && tagVos.get(nextIndex).parentId != 0) {
                                if (tagVos.get(nextIndex).parentId != 0) {
                                    removeChildren(nextIndex, tagVoItem.subWmProductTagVos.size());
                                }
                            } else {
                                insertTags(tagVoItem.subWmProductTagVos, nextIndex);

                                handleTagClick(tagVoItem);
                            }
                        } else {
                            // A parent without sub-tags is itself selectable: the listener hears
                            // of it first, then selectTag updates the state and the list.
                            int spuCount = tagVoItem.spuCount;
                            tagListener.onTagSelected(tagVoItem);
                            selectTag(tagVoItem);

                        }
                    } else {
                        //点击的是二级品类
                        final RetailWmProductTagVo tagVoItem = tagVos.get(pos);
                        tagListener.onTagSelected(tagVoItem);
                        selectTag(tagVoItem);
                    }
                }
            });
        }
    }

    private boolean isExpanded(int i) {
        if (PatchProxy.isSupport(new Object[]{i}, this, changeQuickRedirect, false, "8defcce241a5201c206baab120101c60", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{i}, this, changeQuickRedirect, false, "8defcce241a5201c206baab120101c60");
        }
        if (i >= tagVos.size() - 1) return false;

        if (tagVos.get(i).parentId == 0) {
            return tagVos.get(i + 1).parentId != 0;
        }
        return false;
    }

    private boolean isLastInGroup(int i) {
        if (PatchProxy.isSupport(new Object[]{i}, this, changeQuickRedirect, false, "beb35f67cbf175963a549794d6a7d2ab", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{i}, this, changeQuickRedirect, false, "beb35f67cbf175963a549794d6a7d2ab");
        }
        return i >= tagVos.size() - 1 || tagVos.get(i + 1).parentId == 0;
    }

    /**
     * Runs right after the group was opened, so it has at least one sub-tag. Switching to a new
     * group selects that group's first sub-tag, while reopening the group that holds the selection
     * reselects the same tag. selectedTagId is set first so the rebuildChildren inside selectTag
     * keeps this group open and closes the others.
     */
    private void handleTagClick(RetailWmProductTagVo tagVoItem) {
        if (PatchProxy.isSupport(new Object[]{tagVoItem}, this, changeQuickRedirect, false, "48a25c3b9ec586c549d60b6240f22280", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagVoItem}, this, changeQuickRedirect, false, "48a25c3b9ec586c549d60b6240f22280");
            return;
        }
        if (selectedTagId != tagVoItem.id) {
            selectedTagId = tagVoItem.id;
            selectTag(tagVoItem.subWmProductTagVos.get(0));
            tagListener.onTagSelected(tagVoItem.subWmProductTagVos.get(0));
        } else {
            selectTag(selectedTag);
            tagListener.onTagSelected(selectedTag);
        }
    }

    /**
     * Returns whether a selection exists afterwards. With none held, row 0 decides. If row 0 has
     * sub-tags, its first sub-tag is selected and they are inserted at index 1, which expects row
     * 0 to be closed. Otherwise row 0 itself is selected, with selectedTagId 0. With a selection
     * held, the loop swaps in the list object with the same id (the last such row if several
     * match), so later reads see the new data. With no match, the old object stays.
     */
    public final boolean ensureSelectedTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e1d89e26468a8e220591be11cee9144", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e1d89e26468a8e220591be11cee9144");
        }
        // On an empty list nothing is chosen; the result only reports whether an earlier selection
        // exists.
        if (CollectionUtil.isEmpty(tagVos)) {
            return selectedTag != null;
        }
        if (selectedTag == null) {
            final RetailWmProductTagVo tagVo = tagVos.get(0);
            if (tagVo.subWmProductTagVos != null && tagVo.subWmProductTagVos.size() > 0) {
                selectedTagId = tagVo.id;
                selectedTag = tagVo.subWmProductTagVos.get(0);
                insertTags(tagVo.subWmProductTagVos, 1);
            } else {
                selectedTagId = 0;
                selectedTag = tagVo;
                return selectedTag != null;
            }
        } else {
            for (int i = 0; i < tagVos.size(); i++) {
                if (selectedTag.id == tagVos.get(i).id) {
                    selectedTag = tagVos.get(i);
                }
            }
        }
        return selectedTag != null;
    }

    /**
     * Clamps an index past the end to the last row, then returns that row, or its first sub-tag
     * when it has any. Example: with 3 rows, index 5 reads row 2, and if row 2 has sub-tags [x,
     * y], x is returned. It returns null only for an empty list.
     */
    @Nullable
    private RetailWmProductTagVo resolveTagAt(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "d1567d2586a09815b1e73da2f721f703", 4611686018427387904L)) {
            return (RetailWmProductTagVo) PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "d1567d2586a09815b1e73da2f721f703");
        }
        if (CollectionUtil.isEmpty(tagVos)) {
            return null;
        }
        int fallback = index >= tagVos.size() ? tagVos.size() - 1 : index;
        RetailWmProductTagVo fallbackTag = tagVos.get(fallback);
        return CollectionUtil.isEmpty(fallbackTag.subWmProductTagVos) ? fallbackTag : fallbackTag.subWmProductTagVos.get(0);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e1f87066351c0da0401033f7571b1ba", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e1f87066351c0da0401033f7571b1ba");
        }
        return tagVos.size();
    }

    /**
     * The list is spliced at once, but the refresh is posted to the main looper so it runs after
     * the current bind or click returns rather than while RecyclerView is laying out.
     */
    private void insertTags(final List<RetailWmProductTagVo> tags, int fromIndex) {
        if (PatchProxy.isSupport(new Object[]{tags, new Integer(fromIndex)}, this, changeQuickRedirect, false, "5f9aff9c1f6e48424440b7f0a703574c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tags, new Integer(fromIndex)}, this, changeQuickRedirect, false, "5f9aff9c1f6e48424440b7f0a703574c");
            return;
        }
        tagVos.addAll(fromIndex, tags);
        handler.post(new Runnable() {
            @Override
            public final void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Removing at the same index itemCount times deletes the block from position to position +
     * itemCount - 1, because each removal shifts the following rows up. Example: position 1 and
     * itemCount 2 on [A, a1, a2, B] leaves [A, B]. The refresh is posted as in insertTags.
     */
    public final void removeChildren(int position, int itemCount) {
        if (PatchProxy.isSupport(new Object[]{position, itemCount}, this, changeQuickRedirect, false, "3735ebcd5ab832f329f79464c3062f93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position, itemCount}, this, changeQuickRedirect, false, "3735ebcd5ab832f329f79464c3062f93");
            return;
        }
        for (int i = 0; i < itemCount; i++) {
            tagVos.remove(position);
        }
        handler.post(new Runnable() {
            @Override
            public final void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Without a selection, this falls back to row 0 through resolveTagAt. For a dessert shop, a
     * selection whose id is no longer among the rows is replaced by the tag at selectedIndex,
     * clamped by resolveTagAt. Other shops get selectedTag even if it has left the list.
     */
    @Nullable
    public final RetailWmProductTagVo getSelectedTagOrFallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b26a08cccf5b07a58804efbc11690ed5", 4611686018427387904L)) {
            return (RetailWmProductTagVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b26a08cccf5b07a58804efbc11690ed5");
        }
        if (this.selectedTag == null) {
            return this.resolveTagAt(0);
        }
        if (RestaurantManager.isDessertPoi()) {
            if (containsTag(selectedTag)) {
                return this.selectedTag;
            }
            return this.resolveTagAt(this.selectedIndex);
        }
        return this.selectedTag;
    }

    /**
     * Matches by id among the visible rows only, so a sub-tag of a closed group is not found.
     */
    private boolean containsTag(RetailWmProductTagVo tagVo) {
        if (PatchProxy.isSupport(new Object[]{tagVo}, this, changeQuickRedirect, false, "84fe4f9a5265ed57c2f4f4352329c6fe", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tagVo}, this, changeQuickRedirect, false, "84fe4f9a5265ed57c2f4f4352329c6fe");
        }
        if (CollectionUtil.isEmpty(tagVos)) {
            return false;
        }
        for (int i = 0; i < tagVos.size(); i++) {
            if (tagVo.id == tagVos.get(i).id) {
                return true;
            }
        }
        return false;
    }

    private void clearSelectedTag() {
        selectedTag = null;
    }

    /**
     * Each row is asked through getTagVoById and the first non-null answer wins, so lookups follow
     * row order. It returns null for an empty list or when no row answers.
     */
    @Nullable
    public final RetailWmProductTagVo findTagById(long tagId) {
        if (PatchProxy.isSupport(new Object[]{tagId}, this, changeQuickRedirect, false, "32bdf6a56bbde8b690dc938d6c9fd3b1", 4611686018427387904L)) {
            return (RetailWmProductTagVo) PatchProxy.accessDispatch(new Object[]{tagId}, this, changeQuickRedirect, false, "32bdf6a56bbde8b690dc938d6c9fd3b1");
        }
        if (!CollectionUtil.isEmpty(tagVos)) {
            for (RetailWmProductTagVo item : tagVos) {
                RetailWmProductTagVo result = item.getTagVoById(tagId);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Holds the views of one row, and ButterKnife.bind in the constructor locates the generated
     * ViewBinding class, which fills these fields. Because bindItem types holder as this class,
     * holder.itemView there means the field declared here, not the base class's root view.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
