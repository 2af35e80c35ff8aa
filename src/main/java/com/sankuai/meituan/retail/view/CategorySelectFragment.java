/*
 * Shows a two-level tag picker in a dialog and reports the chosen tags to a listener. The left
 * list shows the level-1 tags from the arguments. Tapping a tag that has sub-tags fills and shows
 * the right list with them, while tapping a tag without sub-tags toggles it, in either list. Both
 * adapters read the shared selectedItems and selectedTag to set name colours, counts and icons,
 * and each handled click re-sets adapter data to redraw. Submit hands a de-duplicated copy of the
 * selection to the listener, and cancel, submit and bad arguments close the dialog and clear the
 * selection.
 */
package com.sankuai.meituan.retail.view;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategorySelectFragment extends DialogFragment {
    public static final String BUNDLE_KEY_TAG_VALUE = "bundle_key_tag_value";
    public static final String BUNDLE_KEY_TAG_VALUE_SELECTED = "bundle_key_tag_value_selected";
    public static final String BUNDLE_KEY_LISTENER = "bundle_key_listener";
    public static final String BUNDLE_KEY_TITLE = "bundle_key_title";
    public static final int STYLE_NO_TITLE = 1;
    /**
     * View type under which second-list rows are registered; first-list rows use 1.
     */
    public static final int LEVEL_SECOND = 2;

    static {
        Paladin.record(-1443691924311277998L);
    }

    /**
     * Only the level-1 tags from the arguments. The list object is kept and refilled, and it is
     * passed to setData again after clicks so rows redraw with the current selection.
     */
    public final ArrayList<TagValue> firstLevelItems = new ArrayList<>();
    /**
     * Children of the last tapped expandable level-1 tag, replaced on each such tap and empty
     * until then.
     */
    public final ArrayList<TagValue> secondLevelItems = new ArrayList<>();
    /**
     * Selection shared by both lists, in tap order. Membership is tested with indexOf, so it
     * follows TagValue's equals. It is seeded from the arguments and emptied by
     * dismissAndClearSelection.
     */
    public final List<TagValue> selectedItems = new ArrayList<>();
    /**
     * Read once, when the fragment is constructed. A value of 1 makes a new tap replace the
     * current pick; any other value caps the selection size, and at zero or below nothing can be
     * added.
     */
    public final int maxSelectCount = RetailInfoHelper.getLocalSPForPoi().getMaxTagNum();
    @BindView(R.id.recycler_view_first_level)
    public RecyclerView mRecyclerViewFirstLevel;
    @BindView(R.id.recycler_view_second_level)
    public RecyclerView mRecyclerViewSecondLevel;
    @BindView(R.id.tv_title)
    public TextView mTextViewTitle;
    public CategorySelectFragment.ICategorySelectListener listener;
    public MultiTypeAdapter2 firstLevelAdapter;
    public MultiTypeAdapter2 secondLevelAdapter;
    public MultiTypeAdapter2.DataConverter itemConverter;
    /**
     * Last tapped level-1 tag, set on every first-list tap; rows compare it by id to shade and
     * highlight the expanded parent.
     */
    public TagValue selectedTag;

    /**
     * Passes an empty preselection and an empty title, so the title view is left unchanged.
     */
    public static CategorySelectFragment newInstance(ArrayList<TagValue> tagValues) {
        ArrayList<TagValue> selectedValues = new ArrayList<>();
        return newInstanceWithSelected(tagValues, selectedValues);
    }

    private static CategorySelectFragment newInstanceWithSelected(ArrayList<TagValue> tagValues, ArrayList<TagValue> selectedValues) {
        return newInstanceWithTitle(tagValues, selectedValues, "");
    }

    private static CategorySelectFragment newInstanceWithTitle(
            ArrayList<TagValue> tagValues, ArrayList<TagValue> selectedValues, String title) {
        CategorySelectFragment fragment = new CategorySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_KEY_TAG_VALUE, tagValues);
        bundle.putParcelableArrayList(BUNDLE_KEY_TAG_VALUE_SELECTED, selectedValues);
        // An empty title is left out of the bundle, and initData also skips a missing title.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(BUNDLE_KEY_TITLE, title);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here because DialogFragment applies the style when it builds the dialog, after
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_product_fragment_category_select), container, false);
        // Views must be bound before initData, which writes the title and configures both recycler
        // views.
        ButterKnife.bind(this, view);
        setupWindow(view);
        initData();
        return view;
    }

    private void setupWindow(View contentView) {
        // Relies on the fragment being shown as a dialog, since getDialog supplies the window; the
        // window gets a translucent black background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
        // consumes every touch on the content view
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                View content = contentView.findViewById(R.id.ll_content);
                int top = content.getTop();
                float y = event.getY();
                int action = event.getAction();
                return true;
            }
        });
    }

    /**
     * Reads tags, preselection and title from the arguments. With no arguments or an empty tag
     * list, it closes the dialog and shows an error toast instead of building the lists.
     */
    private void initData() {
        Bundle arguments = getArguments();
        List<TagValue> tagValues = null;
        ArrayList<TagValue> selectedValues = null;
        if (arguments != null) {
            tagValues = arguments.getParcelableArrayList(BUNDLE_KEY_TAG_VALUE);
            selectedValues = arguments.getParcelableArrayList(BUNDLE_KEY_TAG_VALUE_SELECTED);
            String title = arguments.getString(BUNDLE_KEY_TITLE);
            if (!TextUtils.isEmpty(title)) {
                mTextViewTitle.setText(title);
            }
        }
        if (!CollectionUtil.isEmpty(selectedValues)) {
            for (TagValue tag : selectedValues) {
                // Nulls and repeats are dropped from the preselection, so [A, null, A, B] seeds
                // [A, B].
                if (tag != null && selectedItems.indexOf(tag) == -1) {
                    selectedItems.add(tag);
                }
            }
        }

        if (!CollectionUtil.isEmpty(tagValues)) {
            setupLists(tagValues);
            return;
        }

        dismissAndClearSelection();
        ToastUtils2.showDialogToast(getDialog(),
                TextResources.getString(R.string.retail_product_sort_category_select_data_init_error));
    }

    /**
     * Fills firstLevelItems with the level-1 tags and gives each recycler view its own adapter;
     * the second list starts with the empty secondLevelItems.
     */
    private void setupLists(List<TagValue> items) {
        firstLevelItems.clear();
        secondLevelItems.clear();

        if (!CollectionUtil.isEmpty(items)) {
            for (TagValue tag : items) {
                if (tag != null && tag.level == 1) {
                    firstLevelItems.add(tag);
                }
            }
        }

        // Turns each non-null tag into an adapter item whose view type is the tag's level. The
        // adapters match that type against the delegates registered below: 1 for the first list,
        // LEVEL_SECOND for the second.
        itemConverter = new MultiTypeAdapter2.DataConverter<TagValue>() {
            @Override
            public List<MultiTypeAdapter2.Item> convert(List<TagValue> source) {
                List<MultiTypeAdapter2.Item> items = new ArrayList<>();
                if (!CollectionUtil.isEmpty(source)) {
                    for (TagValue tag : source) {
                        if (tag != null) {
                            items.add(new MultiTypeAdapter2.Item(tag.level, tag));
                        }
                    }
                }
                return items;
            }
        };

        mRecyclerViewFirstLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        firstLevelAdapter = new MultiTypeAdapter2();
        firstLevelAdapter.converter = itemConverter;
        firstLevelAdapter.registerDelegate(1, new TagAdapter());
        firstLevelAdapter.setData(firstLevelItems);
        mRecyclerViewFirstLevel.setAdapter(firstLevelAdapter);

        mRecyclerViewSecondLevel.setLayoutManager(new LinearLayoutManager(getContext()));
        secondLevelAdapter = new MultiTypeAdapter2();
        secondLevelAdapter.converter = itemConverter;
        secondLevelAdapter.registerDelegate(LEVEL_SECOND, new CategorySelectFragment.SecondLevelTagAdapter());
        secondLevelAdapter.setData(secondLevelItems);
        mRecyclerViewSecondLevel.setAdapter(secondLevelAdapter);
    }

    public final void setListener(ICategorySelectListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        System.out.println("robust fix --kestrel");
        dismissAndClearSelection();
        if (listener != null) {
            listener.clickCancel();
        }
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        // With nothing selected the dialog stays open and only a toast is shown.
        if (CollectionUtil.isEmpty(selectedItems)) {
            ToastUtils2.showDialogToast(getDialog(),
                    TextResources.getString(R.string.retail_product_tagvalue_check_selected));
            return;
        }

        // The copy is built before dismissAndClearSelection empties selectedItems, so the listener
        // still receives the picks; nulls and repeats are dropped on the way.
        List<TagValue> selectedTags = new ArrayList<>();

        for (TagValue selectedItem : selectedItems) {
            if (selectedItem != null && selectedTags.indexOf(selectedItem) == -1) {
                selectedTags.add(selectedItem);
            }
        }

        dismissAndClearSelection();
        if (listener != null) {
            listener.clickSubmit(selectedTags);
        }
    }

    /**
     * Dismisses first and then clears, so every close path also drops the selection.
     */
    private void dismissAndClearSelection() {
        dismiss();
        selectedItems.clear();
    }

    /**
     * Callbacks for the two buttons; clickSubmit gets a list with no nulls or repeats. Because it
     * extends Serializable, an implementation can be written into a Bundle.
     */
    public interface ICategorySelectListener extends Serializable {
        /**
         * 取消
         */
        void clickCancel();

        /**
         * 确认
         */
        void clickSubmit(List<TagValue> tags);
    }

    /**
     * Binds first-list rows; its helpers isSelected, canSelectMore and countSelected also serve
     * SecondLevelTagAdapter.
     */
    public class TagAdapter extends BaseViewHolderAdapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object itemObj, int position) {
            bindTagItem((CategorySelectFragment.TagViewHolder) holder, (MultiTypeAdapter2.Item) itemObj, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return createViewHolder(view);
        }

        @NonNull
        private CategorySelectFragment.TagViewHolder createViewHolder(View view) {
            return new CategorySelectFragment.TagViewHolder(view);
        }

        @Override
        public int getLayout() {
            return Paladin.trace(R.layout.retail_layout_item_category_select);
        }

        /**
         * A row whose item is null or holds no TagValue is left as it was.
         */
        public void bindTagItem(@NonNull CategorySelectFragment.TagViewHolder holder, MultiTypeAdapter2.Item item, int position) {
            if (item == null || !(item.data instanceof TagValue)) {
                return;
            }

            final TagValue tagValue = (TagValue) item.data;

            holder.tvTagName.setText(tagValue.name);
            holder.tvTagName.setTextColor(TextResources.getColor(isHighlighted(tagValue) ?
                    R.color.retail_sort_batch_category_item_name_selected_color :
                    R.color.retail_sort_batch_category_item_name_normal_color));

            // A tag is expandable when it has at least one sub-tag. It then shows an arrow, and a
            // tap opens its children instead of toggling the tag.
            int count = CollectionUtil.isEmpty(tagValue.mSubTagValues) ? 0 : tagValue.mSubTagValues.size();
            boolean expandable = count > 0;

            //set 被选中的数目
            int subSelectedCount = countSelected(tagValue.mSubTagValues);
            // For a parent with sub-tags A, B and C where A and C are selected, this shows 2; a
            // count of zero shows nothing.
            holder.tvNum.setText(subSelectedCount > 0 ? String.valueOf(subSelectedCount) : "");
            //设置item位置是否显示箭头
            holder.ivSelect.setBackgroundResource(expandable ? Paladin.trace(R.drawable.retail_icon_arrow_right) : (isSelected(tagValue) ? Paladin.trace(R.drawable.retail_icon_city_selected) : 0));

            // Only an expandable tag that is the current selectedTag gets the shaded background,
            // marking whose children fill the second list; every other row is reset to white.
            if (selectedTag != null && selectedTag.id == tagValue.id && expandable) {
                holder.llRoot.setBackgroundColor(TextResources.getColor(R.color.retail_sort_batch_category_list_item_bg_color));
            } else {
                holder.llRoot.setBackgroundColor(TextResources.getColor(R.color.white));
            }

            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedTag changes even on a leaf tap, so on the next redraw the previously
                    // shaded parent returns to white.
                    selectedTag = tagValue;
                    if (!expandable) {
                        int index = selectedItems.indexOf(tagValue);
                        if (index >= 0 && index < selectedItems.size()) {
                            selectedItems.remove(tagValue);
                        } else {
                            // With a limit of 1 the new tag replaces any earlier pick, including a
                            // second-level one. With a larger limit the tap is refused with a
                            // toast once the limit is reached, for example limit 3 with 3 picked.
                            if (maxSelectCount == 1) {
                                selectedItems.clear();
                                selectedItems.add(tagValue);
                            } else {
                                if (!canSelectMore()) {
                                    ToastUtils2.showDialogToast(getDialog(),
                                            TextResources.getFormattedString(R.string.retail_max_support_mul_tag_str, maxSelectCount));
                                    return;
                                }
                                selectedItems.add(tagValue);
                            }

                        }
                        // A leaf tap hides the second list and redraws only the first.
                        mRecyclerViewSecondLevel.setVisibility(View.GONE);
                        firstLevelAdapter.setData(firstLevelItems);
                    } else {
                        // Because the tag is expandable, mSubTagValues is non-empty here. Its
                        // children replace the previous ones, and both lists redraw so the shading
                        // moves.
                        secondLevelItems.clear();
                        secondLevelItems.addAll(tagValue.mSubTagValues);
                        mRecyclerViewSecondLevel.setVisibility(View.VISIBLE);
                        firstLevelAdapter.setData(firstLevelItems);
                        secondLevelAdapter.setData(secondLevelItems);
                    }
                }
            });
        }


        /**
         * A name is highlighted when the tag itself is selected, when it is the current
         * selectedTag and has sub-tags, or when any of its sub-tags is selected.
         */
        private boolean isHighlighted(@NonNull TagValue tagValue) {
            return isSelected(tagValue) || (!CollectionUtil.isEmpty(tagValue.mSubTagValues) && selectedTag != null &&
                    tagValue.id == selectedTag.id) || hasSelectedChild(tagValue);
        }

        private boolean hasSelectedChild(@NonNull TagValue tagValue) {
            if (!CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
                for (TagValue value : tagValue.mSubTagValues) {
                    if (isSelected(value)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * indexOf returns -1 when the tag is absent, so a found index means selected.
         */
        public final boolean isSelected(TagValue tag) {
            int index = selectedItems.indexOf(tag);
            return index >= 0 && index < selectedItems.size();
        }

        //是否还能继续选择（未达到最大数目）
        public final boolean canSelectMore() {
            // Strictly less than the limit: with a limit of 3, two picks allow a third and three
            // picks block a fourth.
            return selectedItems.size() < maxSelectCount;
        }

        //计算子类中被选中的数目
        private int countSelected(List<TagValue> subTagValues) {
            // A null or empty sub-tag list counts 0; otherwise each entry found in selectedItems
            // adds one.
            if (CollectionUtil.isEmpty(subTagValues)) {
                return 0;
            }

            int count = 0;
            for (TagValue tagValue : subTagValues) {
                int index = selectedItems.indexOf(tagValue);
                if (index >= 0 && index < selectedItems.size()) {
                    ++count;
                }
            }

            return count;
        }
    }

    /**
     * Binds second-list rows: no count and no arrow, only a check icon for selected tags. A tap
     * never changes selectedTag or either list's visibility.
     */
    public final class SecondLevelTagAdapter extends TagAdapter {

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
            bindTagItem((CategorySelectFragment.TagViewHolder) holder, (MultiTypeAdapter2.Item) item, position);
        }

        @Override
        public final void bindTagItem(@NonNull CategorySelectFragment.TagViewHolder holder, MultiTypeAdapter2.Item item, int position) {
            if (item == null || !(item.data instanceof TagValue)) {
                return;
            }

            final TagValue tagValue = (TagValue) item.data;

            holder.tvTagName.setText(tagValue.name);
            holder.tvTagName.setTextColor(TextResources.getColor(isSelected(tagValue) ?
                    R.color.retail_sort_batch_category_item_name_selected_color :
                    R.color.retail_sort_batch_category_item_name_normal_color));

            // The count text is always blank for sub-tags.
            holder.tvNum.setText("");
            holder.ivSelect.setBackgroundResource((isSelected(tagValue) ? Paladin.trace(R.drawable.retail_icon_city_selected) : 0));
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle and limit rules as a leaf in the first list.
                    int index = selectedItems.indexOf(tagValue);
                    if (index >= 0 && index < selectedItems.size()) {
                        selectedItems.remove(tagValue);
                    } else {
                        if (maxSelectCount == 1) {
                            selectedItems.clear();
                            selectedItems.add(tagValue);
                        } else {
                            if (!canSelectMore()) {
                                ToastUtils2.showDialogToast(getDialog(),
                                        TextResources.getFormattedString(R.string.retail_max_support_mul_tag_str, maxSelectCount));
                                return;
                            }
                            selectedItems.add(tagValue);
                        }
                    }
                    // Both lists redraw so the parent row's selected count and name colour follow
                    // the change.
                    firstLevelAdapter.setData(firstLevelItems);
                    secondLevelAdapter.setData(secondLevelItems);
                }
            });
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        public TextView tvTagName;
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.iv_select)
        public ImageView ivSelect;
        @BindView(R.id.ll_root)
        public LinearLayout llRoot;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
