/*
 * Shows a two-level tag tree as one vertical RecyclerView list, in which each first-level tag can
 * be unfolded to show its second-level tags directly beneath it. The view owns a flat dataList.
 * Clicks on rows insert or remove child tags in that list, update each parent's fold flag and the
 * shared selectedTagValue, and then hand the whole list back to the adapter, which rebuilds the
 * rows using each tag's level as its view type. Two delegates draw the rows and highlight the row
 * holding the selected object. Callers seed the list and the first selection through
 * setDefaultData. Selecting a tag scrolls its first-level row toward the top, and when the target
 * starts below the visible rows the scroll finishes in a second step.
 */
package com.sankuai.meituan.retail.view.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.SmoothScrollLayoutManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RetailTagCategoryView extends LinearLayout {

    /**
     * These are the TagValue.level values. The converter uses the level directly as the adapter
     * view type, so they also serve as the delegate keys.
     */
    public static final int TYPE_FIRST_CATEGORY = 1;
    public static final int TYPE_SECOND_CATEGORY = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The flattened list shown on screen: first-level tags in order, each unfolded parent followed
     * directly by its children. Refresh, expand and collapse all edit this list in place and then
     * pass it to the adapter again.
     */
    public List<TagValue> dataList = new ArrayList<>();

    public RecyclerView recyclerView;
    public MultiTypeAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Shared by both delegates. Rows are highlighted by reference identity with this object, while
     * the click logic compares ids against it.
     */
    public TagValue selectedTagValue;
    public int scrollPosition;//recycler处于滚动中的目标移动位置
    public boolean pendingScroll;//是否等待recycler处于滚动中的目标移动位置

    static {
        Paladin.record(3527335440928895874L);
    }

    public RetailTagCategoryView(Context context) {
        this(context, null);
    }

    public RetailTagCategoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so every instance builds its list in initView
     * unless a patch redirect takes the call.
     */
    public RetailTagCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aacda0321c5ac1e9925c94feb6bf4176", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aacda0321c5ac1e9925c94feb6bf4176");
            return;
        }
        initView();
    }

    /**
     * Builds the view's only child: a full-size RecyclerView with a SmoothScrollLayoutManager, the
     * pending-scroll listener, and an adapter whose converter and delegates turn TagValue entries
     * into the two row types.
     */
    private void initView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutManager = new SmoothScrollLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //滑动状态改变后,继续滑动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the second half of a two-step scroll. smoothScrollToCategory sets
                // pendingScroll when the target lies below the visible rows. Once that scroll
                // settles the target is on screen, so this call aligns its top. The flag is
                // cleared first, so the step repeats only if the target is again past the last
                // visible row.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    smoothScrollToCategory(RetailTagCategoryView.this.recyclerView, scrollPosition);
                }
            }
        });

        adapter = new MultiTypeAdapter2();
        adapter.converter = new MultiTypeAdapter2.DataConverter<TagValue>() {
            @Override
            public List<MultiTypeAdapter2.Item> convert(@Nullable List<TagValue> data) {
                List<MultiTypeAdapter2.Item> newData = new ArrayList<>();
                if (!CollectionUtil.isEmpty(data)) {
                    for (final TagValue tagValue : data) {
                        if (tagValue == null) {
                            continue;
                        }
                        newData.add(new MultiTypeAdapter2.Item(tagValue.level, tagValue));
                    }
                }
                return newData;
            }
        };
        //注册委托
        adapter.registerDelegate(1, new FirstCategoryVH());
        // Keys 1 and 2 equal TYPE_FIRST_CATEGORY and TYPE_SECOND_CATEGORY, which are the level
        // values the converter emits.
        adapter.registerDelegate(2, new SecondCategoryVH());
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    /**
     * Seeds the view. With no default, the selection becomes the first non-null entry's first
     * child, or the entry itself when it has no children; a given default is used as it is. The
     * list is then copied into dataList, and no scroll happens here.
     */
    public void setDefaultData(List<TagValue> selectedItemIndex, @Nullable TagValue defaultTagValue) {
        if (PatchProxy.isSupport(new Object[]{selectedItemIndex, defaultTagValue}, this, changeQuickRedirect, false, "f36b2ab65afb3976f64a8fbc3d576e5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{selectedItemIndex, defaultTagValue}, this, changeQuickRedirect, false, "f36b2ab65afb3976f64a8fbc3d576e5d");
            return;
        }
        if (defaultTagValue == null) {
            setDefaultSelectedTagValue(selectedItemIndex);
        } else {
            selectedTagValue = defaultTagValue;
        }
        // Reached with no selection when, for example, the list is empty or all null on the first
        // call. A selection left by an earlier call still passes this check, because
        // setDefaultSelectedTagValue returns early on empty input.
        if (selectedTagValue == null) {
            throw new IllegalArgumentException("select data is null!");
        }
        refreshData(selectedItemIndex);
    }

    private void refreshData(List<TagValue> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f4bf1f2337b6ee13bbdfc3811ab00f19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f4bf1f2337b6ee13bbdfc3811ab00f19");
            return;
        }
        // A null list leaves the current rows unchanged rather than clearing them.
        if (data == null) {
            return;
        }
        // Copying keeps the caller's list untouched by later expand and collapse edits, which work
        // on dataList only.
        dataList.clear();
        dataList.addAll(data);
        // Passes dataList itself. Every later edit to the list is shown only after setData is
        // called again.
        adapter.setData(dataList);
    }


    private void setDefaultSelectedTagValue(List<TagValue> data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0f8bb51e035312cb1e7511affcafbc64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0f8bb51e035312cb1e7511affcafbc64");
            return;
        }
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        //获取默认选中的标签
        for (TagValue tagValue : data) {
            if (tagValue == null) {
                continue;
            }
            // Example: for [null, A with children a1 and a2, B], the null is skipped and a1 is
            // chosen. The loop always stops at the first non-null entry.
            if (!CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
                selectedTagValue = tagValue.mSubTagValues.get(0);//找到第一个一级分类的第一个二级分类
            } else {
                selectedTagValue = tagValue;
            }
            break;
        }
    }

    /**
     * Scrolls so that the first-level row owning the selection moves to the top of the list.
     */
    private void scrollToSelectedTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed5b7fd91270de09d13bfce008682bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed5b7fd91270de09d13bfce008682bc8");
            return;
        }
        // Nothing happens before the list is seeded or while there is no selection.
        if (selectedTagValue == null || recyclerView == null || CollectionUtil.isEmpty(dataList)) {
            return;
        }
        int scrollPosition = 0;
        // A first-level selection is its own anchor. For a child, a probe TagValue holding only
        // parentId is looked up with indexOf, which matches through TagValue.equals. Example: with
        // [A, B, b1, b2, C] and b1 selected under B, the probe finds index 1, and B scrolls up
        // with its children below it.
        if (selectedTagValue.level == TYPE_FIRST_CATEGORY) {
            scrollPosition = dataList.indexOf(selectedTagValue);
        } else {
            TagValue firstCategory = new TagValue();
            firstCategory.id = selectedTagValue.parentId;
            scrollPosition = dataList.indexOf(firstCategory);
        }
        // indexOf returns -1 when the anchor is absent, and that value skips the scroll.
        if (scrollPosition >= 0 && scrollPosition < adapter.getItemCount()) {
            // Stored for the pending second step in the scroll listener.
            this.scrollPosition = scrollPosition;
            smoothScrollToCategory(recyclerView, scrollPosition);
        }
    }

    /**
     * Chooses a scroll by where the target sits relative to the attached children. If the target
     * is above the first visible row, it uses smoothScrollToPosition. If it is among the visible
     * rows, it scrolls by that child's top offset so the row lands at the top. If it is below the
     * last visible row, it scrolls the target into view and sets pendingScroll, so the listener
     * finishes the alignment once the list is idle.
     */
    private void smoothScrollToCategory(RecyclerView mRecyclerView, final int index) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (index < firstItem) {
            mRecyclerView.smoothScrollToPosition(index);
        } else if (index <= lastItem) {
            // Children are indexed from the first visible row, so the target's child index is its
            // position minus firstItem. Example: with rows 3 to 10 visible, index 6 gives child 3;
            // if that child's top is 240 px, the list scrolls up by 240.
            int itemIndex = index - firstItem;
            if (itemIndex >= 0 && itemIndex < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(itemIndex).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(index);
            scrollPosition = index;
            pendingScroll = true;
        }
    }


    /**
     * 一级分类委托
     */
    public final class FirstCategoryVH extends BaseViewHolderAdapter {

        /**
         * Holds the views of one first-level row. ButterKnife.bind fills the annotated fields from
         * the row layout.
         */
        public class FirstCategoryViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_dot)
            public TextView tvDot;
            @BindView(R.id.view_select_flag)
            public View viewSelectFlag;
            @BindView(R.id.ivMarkTop)
            public ImageView ivMarkTop;
            @BindView(R.id.parent_name)
            public TextView parentName;
            @BindView(R.id.img_category_arrow)
            public ImageView imgCategoryArrow;
            @BindView(R.id.category_line)
            public View categoryLine;
            @BindView(R.id.category_parent)
            public LinearLayout categoryParent;
            @BindView(R.id.fl_itemview)
            public FrameLayout itemRoot;

            public FirstCategoryViewHolder(View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{FirstCategoryVH.this, itemView}, this, changeQuickRedirect, false, "b6b1ef04277f2f42f980a1c96ed872d0", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{FirstCategoryVH.this, itemView}, this, changeQuickRedirect, false, "b6b1ef04277f2f42f980a1c96ed872d0");
                    return;
                }
                ButterKnife.bind(this, itemView);


            }

        }


        /**
         * As an inner class, this delegate reads and edits the outer view's dataList,
         * selectedTagValue and adapter directly. Its constructor sets no state.
         */
        public FirstCategoryVH() {
            if (PatchProxy.isSupport(new Object[]{RetailTagCategoryView.this}, this,
                    changeQuickRedirect, false, "0f458cc2906fea047dc6432fd790efaf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailTagCategoryView.this}, this,
                        changeQuickRedirect, false, "0f458cc2906fea047dc6432fd790efaf");
                return;
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(View layoutView) {
            if (PatchProxy.isSupport(new Object[]{layoutView}, this,
                    changeQuickRedirect, false, "86c0a088bf389de504080f20e0a02fe1",
                    4611686018427387904L) ) {
                return (FirstCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{layoutView}, this,
                        changeQuickRedirect, false,
                        "86c0a088bf389de504080f20e0a02fe1");
            } else {
                return createViewHolder(layoutView);
            }
        }

        /**
         * 创建个ViewHolder
         */
        @NonNull
        private FirstCategoryViewHolder createViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this,
                    changeQuickRedirect, false, "86c0a088bf389de504080f20e0a02fe1",
                    4611686018427387904L)) {
                return (FirstCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this,
                        changeQuickRedirect, false,
                        "86c0a088bf389de504080f20e0a02fe1");
            } else {
                return new FirstCategoryViewHolder(itemView);
            }
        }

        @Override
        public final int getLayout() {
            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, false, "a58c721c6c7e41341b081d0bd86df321",
                    4611686018427387904L ) ) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false, "a58c721c6c7e41341b081d0bd86df321");
            } else {
                return Paladin.trace(R.layout.retail_layout_first_category_item);
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, data, position}, this,
                    changeQuickRedirect, false, "8c2d6e2bc081876d7d45e89d67abd579",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, data, position}, this,
                        changeQuickRedirect, false,
                        "8c2d6e2bc081876d7d45e89d67abd579");
            } else {
                bindFirstCategory((FirstCategoryViewHolder) holder, (MultiTypeAdapter2.Item) data, position);
            }

        }

        private void bindFirstCategory(@NonNull FirstCategoryViewHolder holder, MultiTypeAdapter2.Item data, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, data, position}, this,
                    changeQuickRedirect, false, "8c2d6e2bc081876d7d45e89d67abd579",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, data, position}, this,
                        changeQuickRedirect, false,
                        "8c2d6e2bc081876d7d45e89d67abd579");
            } else {
                // Anything other than an Item wrapping a TagValue leaves the row as it was.
                if (data != null && data.data instanceof TagValue) {
                    TagValue parentTagValue = (TagValue) data.data;
                    holder.parentName.setText(parentTagValue.name);
                    // This is a reference comparison: only the exact selected instance is
                    // highlighted, so a child selection leaves its parent row plain.
                    if (selectedTagValue == parentTagValue){
                        holder.parentName.setTextColor(TextResources.getColor4(R.color.retail_product_normal_text_color_yellow));
                        holder.viewSelectFlag.setVisibility(View.VISIBLE);
                    } else {
                        holder.parentName.setTextColor(TextResources.getColor4(R.color.retail_product_new_edit_left_text_color));
                        holder.viewSelectFlag.setVisibility(View.INVISIBLE);
                    }

                    // The arrow shows only for parents that have children. Leaf parents keep the
                    // arrow's space but hide it.
                    holder.imgCategoryArrow.setVisibility(CollectionUtil.isEmpty(parentTagValue.mSubTagValues) ?
                            View.INVISIBLE : View.VISIBLE);

                    // A flag of 1 means folded, and any other value is drawn as unfolded.
                    if (parentTagValue.isFisrtCategoryFold == 1){
                        //收起状态
                        holder.itemRoot.setBackgroundResource(R.color.retail_white);
                        holder.imgCategoryArrow.setImageResource(Paladin.trace(R.drawable.retail_ic_down));
                        holder.categoryLine.setVisibility(View.VISIBLE);
                    } else {
                        //展开状态
                        holder.itemRoot.setBackgroundResource(R.color.retail_white_food_background);
                        holder.imgCategoryArrow.setImageResource(Paladin.trace(R.drawable.retail_ic_up));
                        holder.categoryLine.setVisibility(View.GONE);
                    }
                    //不显示一级分类红点
                    holder.tvDot.setVisibility(View.INVISIBLE);

                    // The listener is replaced on every bind, so it always captures the tag
                    // currently shown in this recycled row.
                    setItemClickListener(holder, parentTagValue);
                }
            }
        }

        /**
         * A leaf parent selects itself directly. A parent with children toggles those children in
         * dataList.
         */
        private void setItemClickListener(@NonNull final FirstCategoryViewHolder holder, final TagValue tagValue) {
            if (PatchProxy.isSupport(new Object[]{holder, tagValue}, this,
                    changeQuickRedirect, false, "cdb39258ac03414986db3af1cc131ae1",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, tagValue}, this,
                        changeQuickRedirect, false,
                        "cdb39258ac03414986db3af1cc131ae1");
            } else {
                if (CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
                    holder.itemRoot.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This must run before the selection changes, because collapseCategory
                            // uses the current selection to find which group to fold.
                            collapseCategory();
                            selectedTagValue = tagValue;

                            // The fold done by collapseCategory appears only once setData rebuilds
                            // the rows.
                            adapter.setData(dataList);

                            scrollToSelectedTag();
                        }
                    });
                } else {
                    //点击事件
                    holder.itemRoot.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 有子节点，展开或收起
                            if (tagValue.isFisrtCategoryFold == 1) { //展开
                                // Children are inserted right after the clicked row. Example: with
                                // [A, B, C], opening B at position 1 with b1 and b2 gives [A, B,
                                // b1, b2, C]. Opening C at position 2 appends instead, since 3 is
                                // not below the size.
                                int pos = holder.getAdapterPosition() ;
                                if (pos + 1 < dataList.size()){
                                    dataList.addAll(pos + 1, tagValue.mSubTagValues);
                                } else {
                                    dataList.addAll(tagValue.mSubTagValues);
                                }

                                // Another group is folded only when the old selection is neither
                                // this parent nor one of its children, compared by id. This
                                // happens after the insert and before the selection moves.
                                if (selectedTagValue.id != tagValue.id && selectedTagValue.parentId != tagValue.id) {
                                    collapseCategory();
                                }
                                // Opening a parent always selects its first child.
                                selectedTagValue = tagValue.mSubTagValues.get(0);

                                //设置状态为展开状态
                                setFoldState(tagValue, 0);

                                adapter.setData(dataList);
                                scrollToSelectedTag();
                            } else { //收起
                                // removeAll drops every entry equal to any child. Folding leaves
                                // the selection as it is and does not scroll.
                                dataList.removeAll(tagValue.mSubTagValues);

                                //设置状态为收起状态
                                setFoldState(tagValue, 1);

                                adapter.setData(dataList);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Sets the fold flag on the dataList element equal to tagValue. A tag not in the list is
         * ignored, since indexOf returns -1.
         */
        public final void setFoldState(TagValue tagValue, int state) {
            if (PatchProxy.isSupport(new Object[]{tagValue, state}, this,
                    changeQuickRedirect, false, "2d452fa22db1cea60ef256f0e8b22659",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tagValue, state}, this,
                        changeQuickRedirect, false,
                        "2d452fa22db1cea60ef256f0e8b22659");
            } else {
                int index = dataList.indexOf(tagValue);
                if (index >= 0 && index < dataList.size()) {
                    dataList.get(index).isFisrtCategoryFold = state;
                }
            }
        }

        //折叠分类
        public final void collapseCategory() {
            // Folds the group holding the current selection. For a first-level selection, its own
            // children are removed. For a child, the parent found by a parentId probe loses its
            // children and gets flag 1. It does nothing when there is no selection, and it does
            // not refresh the adapter, so callers must call setData afterwards.
            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, false, "8d7bd7d5a00d725e27f58bcd82f8b8fa",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false,
                        "8d7bd7d5a00d725e27f58bcd82f8b8fa");
            } else {
                //折叠重置一级分类
                if (selectedTagValue != null) {
                    // Any level other than TYPE_FIRST_CATEGORY is handled as a child.
                    if (selectedTagValue.level == TYPE_FIRST_CATEGORY) { //选中一级分类
                        if (!CollectionUtil.isEmpty(selectedTagValue.mSubTagValues)) {
                            dataList.removeAll(selectedTagValue.mSubTagValues);
                        }
                        setFoldState(selectedTagValue, 1);
                    } else { //选中二级分类
                        TagValue firstCategory = new TagValue();
                        firstCategory.id = selectedTagValue.parentId;
                        // The probe finds the parent through TagValue.equals. When no parent is
                        // found, nothing is removed or folded.
                        int pos = dataList.indexOf(firstCategory);
                        if (pos >= 0 && pos < dataList.size()) {
                            TagValue parentTagValue = dataList.get(pos);
                            if (!CollectionUtil.isEmpty(parentTagValue.mSubTagValues)) {
                                dataList.removeAll(parentTagValue.mSubTagValues);
                            }
                            // Here the flag is set directly on the element taken from dataList
                            // rather than through setFoldState.
                            parentTagValue.isFisrtCategoryFold = 1;
                        }
                    }
                }
            }
        }
    }


    /**
     * 二级分类委托
     */
    public final class SecondCategoryVH extends BaseViewHolderAdapter {

        /**
         * Holds the five views of a second-level row, which ButterKnife binds from the row layout.
         */
        public class SecondCategoryViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_dot)
            public TextView tvDot;
            @BindView(R.id.child_name)
            public TextView childName;
            @BindView(R.id.category_child_line)
            public View categoryChildLine;
            @BindView(R.id.category_child)
            public LinearLayout categoryChild;
            @BindView(R.id.fl_itemview)
            public FrameLayout itemRoot;

            public SecondCategoryViewHolder(View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{SecondCategoryVH.this, itemView}, this, changeQuickRedirect, false, "f095277eaeec067375d96cfdf9d51af9", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[]{SecondCategoryVH.this, itemView}, this, changeQuickRedirect, false, "f095277eaeec067375d96cfdf9d51af9");
                    return;
                }
                ButterKnife.bind(this, itemView);
            }

        }

        /**
         * Like the first-level delegate, this one works on the outer view's shared state and keeps
         * none of its own.
         */
        public SecondCategoryVH() {
            if (PatchProxy.isSupport(new Object[]{RetailTagCategoryView.this}, this,
                    changeQuickRedirect, false, "a06db8e906e9bbc082244a9607afce22", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailTagCategoryView.this}, this,
                        changeQuickRedirect, false, "a06db8e906e9bbc082244a9607afce22");
                return;
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(View layoutView) {
            if (PatchProxy.isSupport(new Object[]{layoutView}, this,
                    changeQuickRedirect, false, "e8fa132ccfc583a8817a9768e8d9d440",
                    4611686018427387904L)) {
                return (SecondCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{layoutView}, this,
                        changeQuickRedirect, false,
                        "e8fa132ccfc583a8817a9768e8d9d440");
            } else {
                return createViewHolder(layoutView);
            }
        }

        /**
         * 创建个ViewHolder
         */
        @NonNull
        private SecondCategoryViewHolder createViewHolder(View itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this,
                    changeQuickRedirect, false, "e8fa132ccfc583a8817a9768e8d9d440",
                    4611686018427387904L)) {
                return (SecondCategoryViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this,
                        changeQuickRedirect, false,
                        "e8fa132ccfc583a8817a9768e8d9d440");
            } else {
                return new SecondCategoryViewHolder(itemView);
            }
        }

        @Override
        public final int getLayout() {
            if (PatchProxy.isSupport(new Object[0], this,
                    changeQuickRedirect, false, "48cdd16e5fed46d4df917db319c18642",
                    4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false, "48cdd16e5fed46d4df917db319c18642");
            } else {
                return Paladin.trace(R.layout.retail_layout_second_category_item);
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, data, position}, this,
                    changeQuickRedirect, false, "f6e85b8b55e565f39fdcd824bbe09e7a",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, data, position}, this,
                        changeQuickRedirect, false,
                        "f6e85b8b55e565f39fdcd824bbe09e7a");
            } else {
                bindSecondCategory((SecondCategoryViewHolder) holder, (MultiTypeAdapter2.Item) data, position);
            }
        }

        /**
         * Draws a child row: its name, yellow text and a yellow dot when this exact instance is
         * selected, the tree dot otherwise, and a hidden tvDot.
         */
        private void bindSecondCategory(@NonNull SecondCategoryViewHolder holder, MultiTypeAdapter2.Item data, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, data, position}, this, changeQuickRedirect, false, "f6e85b8b55e565f39fdcd824bbe09e7a",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, data, position}, this, changeQuickRedirect, false,
                        "f6e85b8b55e565f39fdcd824bbe09e7a");
            } else {
                if (data != null && data.data instanceof TagValue) {
                    final TagValue tagValue = (TagValue) data.data;
                    holder.childName.setText(tagValue.name);
                    if (selectedTagValue == tagValue) {
                        holder.childName.setTextColor(TextResources.getColor4(R.color.retail_product_normal_text_color_yellow));
                        TextStyleUtils.setCompoundDrawable(holder.childName, Paladin.trace(R.drawable.retail_dot_yellow), 1);
                    } else {
                        holder.childName.setTextColor(TextResources.getColor4(R.color.retail_product_new_edit_left_text_color));
                        TextStyleUtils.setCompoundDrawable(holder.childName, Paladin.trace(R.drawable.retail_dot_category_tree), 1);
                    }
                    holder.tvDot.setVisibility(View.INVISIBLE);
                    holder.itemRoot.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking the already selected row does nothing. Otherwise the
                            // selection moves and the rows are rebuilt, with no folding and no
                            // scroll, so the child's group stays open.
                            if (tagValue != selectedTagValue) {
                                selectedTagValue = tagValue;
                                //更新数据
                                adapter.setData(dataList);
                            }
                        }
                    });
                }
            }
        }
    }

}
