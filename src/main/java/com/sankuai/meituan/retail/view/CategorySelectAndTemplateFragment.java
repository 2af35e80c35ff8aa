/*
 * Dialog that lets the user pick category tags from a two-level list and from an optional flow
 * layout of suggested tags, then passes the chosen tags to a listener. The arguments Bundle built
 * by newInstance carries all tags, the preselected tags, the suggestions, a title and a status.
 * onCreateView binds the views, reads the source type and product id from the activity's view
 * model, and then fills the lists from the arguments. The list selectedTagValues is the one
 * selection shared by the first-level rows, the second-level rows and the flow-layout callback;
 * each of them edits it, re-renders the lists and updates the submit button. A tip banner chosen
 * by the status can be folded, and that choice is saved in local preferences; exposure and click
 * analytics are sent under a page id picked by the source type.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.view.widgets.RetailShopCategoryFlowLayout;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品类弹窗及模板管理
 */
public class CategorySelectAndTemplateFragment extends DialogFragment
        implements RetailShopCategoryFlowLayout.Callback2 {

    /**
     * Tip-banner states: LESS and MORE come from status 1 and 2, and FOLD means that tip was
     * already folded once. SUGGEST applies when there is no such status but suggestions exist;
     * NONE hides every banner.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LESS_UNFOLD = 1;
    public static final int STATE_LESS_FOLD = 2;
    public static final int STATE_MORE_UNFOLD = 3;
    public static final int STATE_MORE_FOLD = 4;
    public static final int STATE_SUGGEST = 5;

    /**
     * Banner containers switched by showStateView. The unfold container serves both LESS_UNFOLD
     * and MORE_UNFOLD, and the fold container serves both fold states, with only their titles
     * changing.
     */
    @BindView(R.layout.retail_view_edit_food_category_bootomview)
    public View mLlCategorySuggest;
    @BindView(R.layout.retail_view_edit_food_bottom)
    public View mLlCategoryLessUnfold;
    @BindView(R.layout.retail_view_divider_vertical)
    public View mLlCategoryLessFold;
    @BindView(2131497849)
    public TextView mTextViewTitle;
    @BindView(2131498690)
    public View mCategoryDivider;
    @BindView(2131496396)
    public RetailShopCategoryFlowLayout mFlowLayout;
    @BindView(2131496995)
    public RecyclerView mRecyclerViewFirstLevel;
    @BindView(2131497015)
    public RecyclerView mRecyclerViewSecondLevel;
    @BindView(2131496940)
    public RelativeLayout mRlSubmit;
    @BindView(2131498306)
    public TextView mTvSubmit;
    @BindView(2131497959)
    public TextView mTvFoldTitle;
    @BindView(2131498349)
    public TextView mTvUnfoldTitle;

    /**
     * Holds only the level-1 tags from the arguments. secondLevelTags holds the children of the
     * first-level tag opened last and is replaced on every such click.
     */
    private final ArrayList<TagValue> firstLevelTags = new ArrayList<>();
    private final ArrayList<TagValue> secondLevelTags = new ArrayList<>();
    private MultiTypeAdapter2 firstLevelAdapter;
    private MultiTypeAdapter2 secondLevelAdapter;
    /**
     * Converter shared by both adapters. It wraps each non-null TagValue in an Item whose type is
     * the tag's level, so level 1 goes to the delegate registered as 1 and level 2 to the one
     * registered as 2.
     */
    private MultiTypeAdapter2.DataConverter itemClickCallback;
    /**
     * The first-level row clicked last. It sets the arrow direction and the highlighted
     * background; it is separate from the selection itself.
     */
    private TagValue selectedTagValue;
    /**
     * The actual selection. contains and remove depend on TagValue equality, and every add checks
     * for presence first so that no entry appears twice.
     */
    private final List<TagValue> selectedTagValues = new ArrayList<>();
    private CategorySelectListener listener;
    /**
     * Read once when the fragment is constructed. A value of 1 turns on single-select mode:
     * checkboxes are hidden, a tick icon is shown, and a click replaces the selection instead of
     * adding to it.
     */
    private final int maxSelectCount = RetailInfoHelper.getLocalSPForPoi().getMaxTagNum();
    private final List<TagValue> suggestTagValues = new ArrayList<>();
    public static final String KEY_TAG_VALUE = "bundle_key_tag_value";
    public static final String KEY_SELECTED_TAG_VALUES = "bundle_key_tag_value_selected";
    public static final String KEY_SUGGEST_TAG_VALUES = "bundle_key_tag_value_suggest";
    public static final String KEY_TITLE = "bundle_key_title";
    public static final String KEY_POI_STATUS = "bundle_key_poi_status";
    /**
     * A status of 1 or 2 picks the LESS or MORE banner; any other value falls back to the
     * suggestion banner or to no banner.
     */
    private int poiStatus = 0;
    private long spuId;
    /**
     * Stays SOURCE_SECOND unless the view model provides a mode; only SOURCE_FIRST selects the
     * first page id.
     */
    private int sourceType = SOURCE_SECOND;
    public static final int SOURCE_FIRST = 1;
    public static final int SOURCE_SECOND = 2;

    public CategorySelectAndTemplateFragment() {
        //required empty constructor
    }

    /**
     * Each overload fills one default and delegates: an empty selected list, an empty title, no
     * suggestions, then status 0.
     */
    private static CategorySelectAndTemplateFragment newInstance(ArrayList<TagValue> tagValues) {
        ArrayList<TagValue> selectedList = new ArrayList<>();
        return newInstance(tagValues, selectedList);
    }

    private static CategorySelectAndTemplateFragment newInstance(ArrayList<TagValue> tagValues,
            ArrayList<TagValue> selectedList) {
        return newInstance(tagValues, selectedList, "");
    }

    private static CategorySelectAndTemplateFragment newInstance(ArrayList<TagValue> tagValues,
            ArrayList<TagValue> selectedList, String title) {
        return newInstance(tagValues, selectedList, null, title);
    }

    private static CategorySelectAndTemplateFragment newInstance(ArrayList<TagValue> tagValues,
            ArrayList<TagValue> selectedList,
            ArrayList<TagValue> suggestList, String title) {
        return newInstance(tagValues, selectedList, suggestList, title, 0);
    }

    private static CategorySelectAndTemplateFragment newInstance(ArrayList<TagValue> tagValues,
            ArrayList<TagValue> selectedList,
            ArrayList<TagValue> suggestList, String title, int type) {
        CategorySelectAndTemplateFragment fragment = new CategorySelectAndTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_TAG_VALUE, tagValues);
        bundle.putParcelableArrayList(KEY_SELECTED_TAG_VALUES, selectedList);
        // The title and suggestions are stored only when non-empty, so loadArguments reads null
        // for them otherwise; the status is always stored.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(KEY_TITLE, title);
        }
        if (!CollectionUtils2.isEmpty(suggestList)) {
            bundle.putParcelableArrayList(KEY_SUGGEST_TAG_VALUES, suggestList);
        }
        bundle.putInt(KEY_POI_STATUS, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by the flow layout when a suggested tag is toggled. After the shared selection
     * changes, both lists are re-rendered so that row checkmarks and each parent's "has selected
     * child" state follow the change.
     */
    @Override
    public final void onValueSelected(TagValue tagValue, boolean isSelected) {
        if (isSelected) {
            if (!selectedTagValues.contains(tagValue)) {
                selectedTagValues.add(tagValue);
            }
        }
        if (!isSelected) {
            if (selectedTagValues.contains(tagValue)) {
                selectedTagValues.remove(tagValue);
            }
        }
        firstLevelAdapter.setData(firstLevelTags);
        secondLevelAdapter.setData(secondLevelTags);
        updateSubmitEnabled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.retail_product_fragment_category_select_and_template,
                container, false);
        // The order matters: the fields must be bound before the helpers run, and loadViewModel
        // must run before loadArguments, because the exposure tracking reached from there uses
        // spuId and sourceType.
        ButterKnife.bind(this, view);
        // 加载ViewModel
        loadViewModel();
        // 设置窗口
        setupWindow(view);
        // 加载参数
        loadArguments();
        return view;
    }

    /**
     * 加载ViewModel，获取来源类型与商品id
     */
    private void loadViewModel() {
        // With no activity, the defaults remain: sourceType is SOURCE_SECOND and spuId is 0.
        if (getActivity() != null) {
            DynamicProductViewModel dynamicProductViewModel = ViewModelProviders.of(getActivity())
                    .get(DynamicProductViewModel.class);
            if (dynamicProductViewModel != null) {
                sourceType = dynamicProductViewModel.mode;
                spuId = dynamicProductViewModel.productId;
            }
        }
    }

    /**
     * 设置窗口背景、点击监听等
     * @param contentView 内容视图
     */
    private void setupWindow(View contentView) {
        // A half-transparent black window background, with alpha 0x80, dims whatever is behind the
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
        mFlowLayout.setItemClickCallBack(this);
        mFlowLayout.setToastViewDialog(getDialog());
        // Treats a finger lifted above the rl_extra view as a tap outside the panel, which
        // dismisses the dialog and reports a cancel. Returning true consumes every touch on the
        // root view, including taps that land inside the panel.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // The top of rl_extra is compared with the event's y position taken in the root
                // view's coordinates.
                int top = contentView.findViewById(R.id.rl_extra).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismissAndClear();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * 加载参数
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<TagValue> tagValues = bundle.getParcelableArrayList(KEY_TAG_VALUE);
            ArrayList<TagValue> selectList = bundle.getParcelableArrayList(KEY_SELECTED_TAG_VALUES);
            ArrayList<TagValue> suggestList = bundle.getParcelableArrayList(KEY_SUGGEST_TAG_VALUES);
            String title = bundle.getString(KEY_TITLE);
            poiStatus = bundle.getInt(KEY_POI_STATUS, 0);
            if (!TextUtils.isEmpty(title)) {
                mTextViewTitle.setText(title);
            }
            // 检查是否有建议标签数据
            if (!CollectionUtils2.isEmpty(suggestList)) {
                suggestTagValues.addAll(suggestList);
            }
            // Drops nulls and duplicates from the preselected list and keeps the first occurrence
            // of each tag, in order.
            if (!CollectionUtils2.isEmpty(selectList)) {
                for (TagValue tv : selectList) {
                    if (tv != null && selectedTagValues.indexOf(tv) == -1) {
                        selectedTagValues.add(tv);
                    }
                }
            }
            // If there are no tags to show, the dialog is dismissed and an error toast appears on
            // it. dismissAndClear also empties the selection that was just copied in.
            if (CollectionUtil.isEmpty(tagValues)) {
                dismissAndClear();
                ToastUtils2.showDialogToast(getDialog(), TextResources.getString13(R.string.retail_product_sort_category_select_data_init_error));
                return;
            }
            bindTagLists(tagValues);
        } else {
            dismissAndClear();
            ToastUtils2.showDialogToast(getDialog(), TextResources.getString13(R.string.retail_product_sort_category_select_data_init_error));
        }
    }

    /**
     * 绑定标签列表
     * @param tagValues 标签值列表
     */
    private void bindTagLists(List<TagValue> tagValues) {
        // 展示提示并上报
        reportViewState();
        // The flow layout gets the shared selection list and the maximum count; it is filled only
        // when there are suggestions.
        if (!CollectionUtils2.isEmpty(suggestTagValues)) {
            mFlowLayout.setData(suggestTagValues, selectedTagValues, maxSelectCount);
        }
        // 初始化提交按钮状态
        updateSubmitEnabled();
        firstLevelTags.clear();
        secondLevelTags.clear();
        // Only level-1 tags are kept here; level-2 tags reach the second list only as
        // mSubTagValues of a parent that was clicked.
        if (!CollectionUtil.isEmpty(tagValues)) {
            for (TagValue tagValue : tagValues) {
                if (tagValue != null && tagValue.level == 1) {
                    firstLevelTags.add(tagValue);
                }
            }
        }
        itemClickCallback = new MultiTypeAdapter2.DataConverter<TagValue>() {
            @Override
            public List<MultiTypeAdapter2.Item> convert(List<TagValue> data) {
                List<MultiTypeAdapter2.Item> items = new ArrayList<>();
                if (!CollectionUtil.isEmpty(data)) {
                    for (TagValue value : data) {
                        if (value != null) {
                            items.add(new MultiTypeAdapter2.Item(value.level, value));
                        }
                    }
                }
                return items;
            }
        };
        mRecyclerViewFirstLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        firstLevelAdapter = new MultiTypeAdapter2();
        firstLevelAdapter.converter = itemClickCallback;
        // Delegate keys match the Item type set by the converter, which is the tag level: 1 here
        // and 2 for the second list.
        firstLevelAdapter.registerDelegate(1, new TagListAdapter());
        firstLevelAdapter.setData(firstLevelTags);
        mRecyclerViewFirstLevel.setAdapter(firstLevelAdapter);
        mRecyclerViewSecondLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        secondLevelAdapter = new MultiTypeAdapter2();
        secondLevelAdapter.converter = itemClickCallback;
        secondLevelAdapter.registerDelegate(2, new SecondLevelTagAdapter());
        // The second list starts empty and fills only when a parent with children is clicked.
        secondLevelAdapter.setData(secondLevelTags);
        mRecyclerViewSecondLevel.setAdapter(secondLevelAdapter);
    }

    /**
     * 确定提示状态，展示并上报
     */
    private void reportViewState() {
        // Example: status 2 with the MORE tip already folded gives STATE_MORE_FOLD; status 0 with
        // suggestions gives STATE_SUGGEST; status 0 without suggestions stays at STATE_NONE, so
        // every banner is hidden and no exposure is sent.
        int state = STATE_NONE;
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        switch (poiStatus) {
            case 2:
                if (localSP != null && localSP.isHasShowCategoryMoreTip()) {
                    state = STATE_MORE_FOLD;
                } else {
                    state = STATE_MORE_UNFOLD;
                }
                break;
            case 1:
                if (localSP != null && localSP.isHasShowCategoryLessTip()) {
                    state = STATE_LESS_FOLD;
                } else {
                    state = STATE_LESS_UNFOLD;
                }
                break;
            default:
                if (!CollectionUtils2.isEmpty(suggestTagValues)) {
                    state = STATE_SUGGEST;
                }
                break;
        }
        showStateView(state);
        trackExposure(state);
    }

    /**
     * 获取页面CID
     * @return  页面CID
     */
    private String getPageCid() {
        // Picks one of two fixed page ids from the source type; every analytics event in this
        // class uses it.
        return sourceType == SOURCE_FIRST
                ? "c_rqzhovbq"
                : "c_rysx78qa";
    }

    /**
     * 曝光埋点
     * @param state 状态
     */
    private void trackExposure(int state) {
        // Skipped when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        switch (state) {
            // The suggestion exposure carries the product id, while the four banner states share
            // one event with no parameters.
            case STATE_SUGGEST:
                AnalyticsHelper.createBuilder(getPageCid(),
                        "b_ixvoza_online_e_zpzw10jn_mv")
                        .addParam("spu_id", spuId)
                        .sendView();
                break;
            case STATE_LESS_UNFOLD:
            case STATE_LESS_FOLD:
            case STATE_MORE_UNFOLD:
            case STATE_MORE_FOLD:
                AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_cex9pugy_mv")
                        .sendView();
                break;
            default:
                break;
        }
    }

    /**
     * 点击埋点
     * @param type  类型
     */
    private void trackTemplateClick(int type) {
        // type is 0 for folding the banner and 1 for opening templates from the unfolded banner.
        AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_i2byxy7z_mc")
                .addParam("type", type)
                .sendClick();
    }

    /**
     * 提交点击埋点
     * @param type 1：所选品类与建议品类一致；0：不一致
     */
    private void trackSubmitClick(int type) {
        // Sent only when suggestions exist, and always before the dialog is dismissed.
        AnalyticsHelper.createBuilder(getPageCid(), "b_ixvoza_online_e_fcv5xm3n_mc")
                .addParam("type", type)
                .addParam("spu_id", spuId)
                .sendClick();
    }

    /**
     * The listener may stay null, so every call site checks it first.
     */
    private void setListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Binds first-level rows. bindItem runs five binder steps in a fixed order, and
     * SecondLevelTagAdapter overrides each step.
     */
    public class TagListAdapter extends BaseViewHolderAdapter {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
            bindItem((TagViewHolder) holder, (MultiTypeAdapter2.Item) item, position);
        }

        @Override
        @NonNull
        public TagViewHolder onCreateViewHolder(View view) {
            return new TagViewHolder(view);
        }

        @Override
        public int getLayout() {
            return R.layout.retail_layout_item_category_select_and_template;
        }

        public void bindItem(@NonNull TagViewHolder holder, MultiTypeAdapter2.Item item, int position) {
            // Items that do not carry a TagValue are left unbound.
            if (item == null || !(item.data instanceof TagValue)) {
                return;
            }
            TagValue tagValue = (TagValue) item.data;
            bindCheckBox(holder, tagValue);
            bindName(holder, tagValue);
            bindSelectIcon(holder, tagValue);
            bindBackground(holder, tagValue);
            bindClickListener(holder, tagValue);
        }

        /**
         * 绑定复选框
         * @param holder   视图持有者
         * @param tagValue 标签值
         */
        public void bindCheckBox(TagViewHolder holder, TagValue tagValue) {

            // Checkboxes are hidden in single-select mode. A parent shows as checked when it is
            // selected itself or when any direct child is.
            holder.ivCheckBox
                    .setVisibility(
                            maxSelectCount == 1 ? View.GONE : View.VISIBLE);
            //当前标签或其子标签选中时展示选中状态
            holder.ivCheckBox
                    .setSelected(isTagSelected(tagValue) || hasSelectedChild(tagValue));
        }

        /**
         * 绑定名称
         * @param holder   视图持有者
         * @param tagValue 标签值
         */
        public void bindName(TagViewHolder holder, TagValue tagValue) {
            holder.tvTagName.setText(tagValue.name);
            holder.tvTagName.setSelected(isTagSelected(tagValue) || hasSelectedChild(tagValue));
        }

        /**
         * 绑定选择图标
         * @param holder   视图持有者
         * @param tagValue 标签值
         */
        public void bindSelectIcon(TagViewHolder holder, TagValue tagValue) {
            // True only for a non-empty child list; this decides whether a click opens the
            // children or toggles the tag.
            final boolean hasChild =
                    CollectionUtil.isEmpty(tagValue.mSubTagValues) ? false : tagValue.mSubTagValues
                            .size() > 0;
            if (hasChild) {
                // For parents, a left arrow marks the open parent, matched by id, and a right
                // arrow marks the others. For leaves, a tick appears only in single-select mode
                // when the leaf is selected; resource 0 clears the icon.
                if (selectedTagValue != null && selectedTagValue.id == tagValue.id) {
                    holder.ivSelect.setBackgroundResource(
                            R.drawable.retail_icon_category_select_and_template_arrow_left);
                } else {
                    holder.ivSelect.setBackgroundResource(
                            R.drawable.retail_icon_category_select_and_template_arrow_right);
                }
            } else {
                if (maxSelectCount == 1) {
                    holder.ivSelect.setBackgroundResource(
                            isTagSelected(tagValue) ? R.drawable
                                    .retail_icon_category_select_and_template_selected : 0);
                } else {
                    holder.ivSelect.setBackgroundResource(0);
                }
            }
        }

        /**
         * 绑定背景
         * @param holder   视图持有者
         * @param tagValue 标签值
         */
        public void bindBackground(TagViewHolder holder, TagValue tagValue) {
            //判断一级标签是否被选中
            final boolean hasChild =
                    CollectionUtil.isEmpty(tagValue.mSubTagValues) ? false : tagValue.mSubTagValues
                            .size() > 0;
            // Only the open parent with children gets the color that second-level rows always use;
            // every other row is white.
            if (selectedTagValue != null && selectedTagValue.id == tagValue.id && hasChild) {
                holder.llRoot.setBackgroundColor(
                        TextResources.getColor4(R.color.retail_sort_batch_category_list_item_bg_color));
            } else {
                holder.llRoot.setBackgroundColor(TextResources.getColor4(R.color.white));
            }
        }

        /**
         * 绑定点击监听
         * @param holder   视图持有者
         * @param tagValue 标签值
         */
        public void bindClickListener(TagViewHolder holder, final TagValue tagValue) {
            final boolean hasChild =
                    CollectionUtil.isEmpty(tagValue.mSubTagValues) ? false : tagValue.mSubTagValues
                            .size() > 0;
            // Every click records the row as the open tag. For a parent, the row shows its
            // children in the second list and its own selection is not changed. For a leaf, the
            // row toggles the tag's selection and then hides the second list.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    selectedTagValue = tagValue;
                    if (hasChild) {
                        //有子标签，去展示子标签
                        secondLevelTags.clear();
                        secondLevelTags.addAll(tagValue.mSubTagValues);
                        mRecyclerViewSecondLevel.setVisibility(View.VISIBLE);
                        mCategoryDivider.setVisibility(View.VISIBLE);
                        firstLevelAdapter.setData(firstLevelTags);
                        secondLevelAdapter.setData(secondLevelTags);
                    } else {
                        // Example: with maxSelectCount 3 and three tags selected, clicking a
                        // fourth unselected leaf only shows the limit toast and returns before any
                        // refresh; clicking a leaf that is already selected removes it whatever
                        // the limit.
                        if (selectedTagValues.contains(tagValue)) {
                            selectedTagValues.remove(tagValue);
                        } else if (maxSelectCount == 1) {
                            //如果是单选
                            selectedTagValues.clear();
                            selectedTagValues.add(tagValue);
                        } else if (!canSelectMore()) {
                            //已达到最大可选数量
                            ToastUtils2.showDialogToast(getDialog(),
                                    TextResources.getFormattedString(R.string.retail_max_support_mul_tag_str,
                                    maxSelectCount));
                            return;
                        } else {
                            selectedTagValues.add(tagValue);
                        }
                        mRecyclerViewSecondLevel.setVisibility(View.GONE);
                        mCategoryDivider.setVisibility(View.GONE);
                        // Only the first list is refreshed here because the second list was just
                        // hidden.
                        firstLevelAdapter.setData(firstLevelTags);
                    }
                    // Refreshes the flow layout so that suggested chips match changes made through
                    // the lists.
                    mFlowLayout.refreshSelectedState();
                    updateSubmitEnabled();
                }
            });
        }

        /**
         * 只要有一个选择就认为是选中
         */
        private boolean hasSelectedChild(@NonNull TagValue tagValue) {
            // Checks direct children only, so a selected grandchild would not mark this row.
            if (!CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
                for (TagValue subTag : tagValue.mSubTagValues) {
                    if (isTagSelected(subTag)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public final boolean isTagSelected(TagValue tagValue) {
            if (selectedTagValues == null) {
                return false;
            }
            // Membership is decided by TagValue equality, not by object identity.
            return selectedTagValues.contains(tagValue);
        }

        public final boolean canSelectMore() {
            // The comparison is strict. Example: with a limit of 2 and two tags selected, 2 < 2 is
            // false and the toast appears; with a limit of 0 in multi-select mode, nothing can
            // ever be added.
            return selectedTagValues.size() < maxSelectCount;
        }
    }

    /**
     * The row views are assigned by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.layout.retail_pop_product_style)
        public ImageView ivCheckBox;
        @BindView(2131498315)
        public TextView tvTagName;
        @BindView(R.layout.retail_product_dynamic_section_layout)
        public ImageView ivSelect;
        @BindView(R.layout.titans_loading_item)
        public LinearLayout llRoot;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds child rows. These have no children of their own, so the arrow, highlight and "has
     * selected child" logic are replaced by the tag's own state.
     */
    public final class SecondLevelTagAdapter extends TagListAdapter {
        @Override
        public final void bindItem(@NonNull TagViewHolder holder, MultiTypeAdapter2.Item item, int position) {
            // Applies an 8dp start and 14dp end padding and keeps the vertical padding. This is
            // reset on every bind because holders are reused.
            int startPadding = ViewUtils2.dpToPx(8.0F);
            int paddingTop = holder.llRoot.getPaddingTop();
            int endPadding = ViewUtils2.dpToPx(14.0F);
            int paddingBottom = holder.llRoot.getPaddingBottom();
            holder.llRoot.setPadding(startPadding, paddingTop, endPadding, paddingBottom);
            super.bindItem(holder, item, position);
        }

        @Override
        public final void bindCheckBox(TagViewHolder holder, TagValue tagValue) {
            holder.ivCheckBox.setVisibility(maxSelectCount == 1 ? View.GONE : View.VISIBLE);
            //当前标签选中时展示选中状态
            holder.ivCheckBox.setSelected(isTagSelected(tagValue));
        }

        @Override
        public final void bindName(TagViewHolder holder, TagValue tagValue) {
            holder.tvTagName.setText(tagValue.name);
            holder.tvTagName.setSelected(isTagSelected(tagValue));
        }

        @Override
        public final void bindSelectIcon(TagViewHolder holder, TagValue tagValue) {
            if (maxSelectCount == 1) {
                holder.ivSelect.setBackgroundResource(isTagSelected(tagValue) ? R.drawable
                        .retail_icon_category_select_and_template_selected : 0);
            } else {
                holder.ivSelect.setBackgroundResource(0);
            }
        }

        @Override
        public final void bindBackground(TagViewHolder holder, TagValue tagValue) {
            // Every child row uses the same background regardless of the selection.
            holder.llRoot.setBackgroundColor(TextResources.getColor4(R.color.retail_sort_batch_category_list_item_bg_color));
        }

        @Override
        public final void bindClickListener(TagViewHolder holder, final TagValue tagValue) {
            // Uses the same toggle rules as a first-level leaf but keeps the second list visible.
            // Both lists are refreshed so the parent row picks up its "has selected child" state.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (selectedTagValues.contains(tagValue)) {
                        selectedTagValues.remove(tagValue);
                    } else if (maxSelectCount == 1) {
                        //如果是单选
                        selectedTagValues.clear();
                        selectedTagValues.add(tagValue);
                    } else if (!canSelectMore()) {
                        //已达到最大可选数量
                        ToastUtils2.showDialogToast(getDialog(),
                                TextResources.getFormattedString(R.string.retail_max_support_mul_tag_str,
                                maxSelectCount));
                        return;
                    } else {
                        selectedTagValues.add(tagValue);
                    }
                    firstLevelAdapter.setData(firstLevelTags);
                    secondLevelAdapter.setData(secondLevelTags);
                    mFlowLayout.refreshSelectedState();
                    updateSubmitEnabled();
                }
            });
        }
    }

    /**
     * onCancel is called after a tap outside the panel; onSubmit receives a null-free,
     * duplicate-free copy of the selection.
     */
    public interface CategorySelectListener {
        void onCancel();

        void onSubmit(List<TagValue> tagValues);
    }

    /**
     * Saves which tip was folded and clears the other flag, so a store whose status later changes
     * sees the other tip unfolded again. The click is tracked with type 0 for any status.
     */
    @OnClick(2131498348)
    public void foldExtraView() {
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        if (poiStatus == 1) {
            showStateView(STATE_LESS_FOLD);
            localSP.setHasShowCategoryLessTip(true);
            localSP.setHasShowCategoryMoreTip(false);
            localSP.apply();
        } else if (poiStatus == 2) {
            showStateView(STATE_MORE_FOLD);
            localSP.setHasShowCategoryMoreTip(true);
            localSP.setHasShowCategoryLessTip(false);
            localSP.apply();
        }
        trackTemplateClick(0);
    }

    @OnClick({2131498350, 2131497960})
    public void click2ViewTemplate(View view) {
        // The dialog is dismissed before the category-management screen is opened with arguments 0
        // and 1; only a click on the unfold-template view is tracked, with type 1.
        dismissAndClear();
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        if (getActivity() != null && localSP != null) {
            RetailRouter.openCategoryManagement(getActivity(), 0, 1);
        }
        if (view.getId() == R.id.tv_unfold_view_template) {
            trackTemplateClick(1);
        }
    }

    @OnClick({2131498306, 2131496940})
    public void clickSubmit() {
        // Normally the submit controls are already disabled in this case; the toast covers the
        // handler being reached anyway.
        if (CollectionUtil.isEmpty(selectedTagValues)) {
            ToastUtils2.showDialogToast(getDialog(), TextResources.getString13(R.string.retail_product_tagvalue_check_selected));
            return;
        }
        // The copy is required because dismissAndClear empties selectedTagValues before the
        // listener runs.
        List<TagValue> result = new ArrayList<>();
        for (TagValue tv : selectedTagValues) {
            if (tv != null && result.indexOf(tv) == -1) {
                result.add(tv);
            }
        }
        if (!CollectionUtils2.isEmpty(suggestTagValues)) {
            boolean isSame = isSameTagSet(suggestTagValues, selectedTagValues);
            trackSubmitClick(isSame ? 1 : 0);
        }
        dismissAndClear();
        if (listener != null) {
            listener.onSubmit(result);
        }
    }

    /**
     * Returns false when either list is empty. Example: source [A,B] and target [B,A] have the
     * same size and each target is found, giving true; target [A] fails the size check.
     */
    private boolean isSameTagSet(List<TagValue> source, List<TagValue> target) {
        if (CollectionUtils2.isEmpty(source) || CollectionUtils2.isEmpty(target)) {
            return false;
        }
        if (source.size() != target.size()) {
            return false;
        }
        for (TagValue t : target) {
            if (!source.contains(t)) {
                return false;
            }
        }
        return true;
    }

    public final void updateSubmitEnabled() {
        // Both the container and its text are toggled so that they look disabled together.
        boolean enabled = !CollectionUtils2.isEmpty(selectedTagValues);
        mRlSubmit.setEnabled(enabled);
        mTvSubmit.setEnabled(enabled);
    }

    public final void dismissAndClear() {
        dismissAllowingStateLoss();
        // The selection is cleared on every dismissal, so any caller that needs it afterwards must
        // copy it first.
        selectedTagValues.clear();
    }

    private void showStateView(int state) {
        // Every banner is hidden first so that at most one shows; STATE_NONE and unknown states
        // leave all of them hidden.
        mLlCategoryLessUnfold.setVisibility(View.GONE);
        mLlCategoryLessFold.setVisibility(View.GONE);
        mLlCategorySuggest.setVisibility(View.GONE);
        switch (state) {
            case STATE_LESS_UNFOLD:
                mLlCategoryLessUnfold.setVisibility(View.VISIBLE);
                mTvUnfoldTitle.setText(TextResources.getString13(R.string.retail_category_select_and_template_less_unfold_title));
                break;
            case STATE_LESS_FOLD:
                mLlCategoryLessFold.setVisibility(View.VISIBLE);
                mTvFoldTitle.setText(TextResources.getString13(R.string.retail_category_select_and_template_category_less_fold_prompt));
                break;
            case STATE_MORE_UNFOLD:
                mLlCategoryLessUnfold.setVisibility(View.VISIBLE);
                mTvUnfoldTitle.setText(TextResources.getString13(R.string.retail_category_select_and_template_more_unfold_title));
                break;
            case STATE_MORE_FOLD:
                mLlCategoryLessFold.setVisibility(View.VISIBLE);
                mTvFoldTitle.setText(TextResources.getString13(R.string.retail_category_select_and_template_category_more_fold_prompt));
                break;
            case STATE_SUGGEST:
                mLlCategorySuggest.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
