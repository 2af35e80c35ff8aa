/*
 * Shows a list of TagValue entries as clickable text chips in a flow layout and reports selection
 * changes through Callback2. setData rebuilds every child from the given lists and keeps the
 * caller's selected list by reference; isValueSelected reads that list to set each chip's selected
 * state, and refreshSelectedState applies it again after the list changes. A click only flips the
 * chip's own selected state and notifies the callback: neither click path adds to or removes from
 * the selected list, so whoever handles the callback must keep that list current. maxSelectCount
 * switches between replacing the one selection and a capped multi-select that shows a dialog toast
 * when the cap is reached.
 */
package com.sankuai.meituan.retail.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class RetailShopCategoryFlowLayout extends FlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2774120469455034720L);
    }

    /**
     * May be null; every notification checks it before calling.
     */
    public Callback2 itemClickListener;
    /**
     * A value of 1 means a click replaces the current selection; any other value is a cap. For
     * example, 0 makes every click on an unselected chip go to the limit toast, because size() >=
     * 0 always holds.
     */
    public int maxSelectCount;

    /**
     * The caller's list itself, not a copy, so changes the caller makes are seen by
     * isValueSelected. It is null until setData runs.
     */
    public List<TagValue> selectedValues;
    /**
     * Own copy of allValues, filled with addAll. Chips are built in this list's order, and clicks
     * look up positions in it with indexOf.
     */
    public List<TagValue> tagValues = new ArrayList<>();

    /**
     * Without a dialog, the cap-reached message is skipped and the click does nothing.
     */
    public Dialog toastViewDialog;

    public RetailShopCategoryFlowLayout(Context context) {
        this(context, null);
    }

    public RetailShopCategoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setItemClickCallBack(Callback2 callback2) {
        this.itemClickListener = callback2;
    }

    public void setToastViewDialog(Dialog dialog) {
        this.toastViewDialog = dialog;
    }

    /**
     * 设置标签。此方法会覆盖之前的所有 View 然后执行绑定
     */
    public final void setData(@NonNull List<TagValue> allValues, @NonNull List<TagValue> selectedValues, int maxSelectCount) {
        Object[] objArr = {allValues, selectedValues, Integer.valueOf(maxSelectCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the call is handed to it and
        // nothing below runs. The same guard opens the other methods.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9877de05901bfd426726e73e40623562", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9877de05901bfd426726e73e40623562");
            return;
        }
        // Stored before the chips are built; the listeners read this field when clicked rather
        // than a captured copy.
        this.maxSelectCount = maxSelectCount;
        // Old chips and values are dropped first, so the rebuild always starts from an empty
        // layout.
        removeAllViews();
        this.tagValues.clear();
        // A null list hides the whole layout. An empty list keeps it visible with no chips.
        if (allValues != null) {
            this.tagValues.addAll(allValues);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        // A null selection becomes a new empty list, so later checks and clicks always have a
        // list. Otherwise the caller's list is kept as is.
        this.selectedValues = selectedValues == null ? new ArrayList<>() : selectedValues;

        for (int i = 0; i < tagValues.size(); i++) {
            View view = null;
            Object[] objArr2 = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            // Each chip can come from a patched dispatch. Otherwise it is built inline the same
            // way createTagView builds it, and a null entry adds no child.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "39ebbe0ac5a6364f2f9f9e73526dbad6", 4611686018427387904L)) {
                view = (View) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "39ebbe0ac5a6364f2f9f9e73526dbad6");
            } else if (CollectionUtils2.isValidIndex(tagValues, i)) {
                final TagValue value = tagValues.get(i);
                if (value != null) {
                    final TextView tagView = new TextView(getContext());
                    tagView.setBackgroundResource(Paladin.trace(R.drawable.retail_selector_category_select_and_template_item_bg));
                    tagView.setTextColor(getResources().getColorStateList(R.color.retail_selector_category_select_and_template_suggest_item));
                    tagView.setTextSize(14);
                    tagView.setPadding(ViewUtils2.dpToPx(8), ViewUtils2.dpToPx(2), ViewUtils2.dpToPx(8), ViewUtils2.dpToPx(2));


                    // Level 2 and above shows "parent>name" (see getTagLabel).
                    String tagViewStr = getTagLabel(value);
                    tagView.setText(tagViewStr);

                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ViewUtils2.dpToPx(12);
                    layoutParams.topMargin = ViewUtils2.dpToPx(6);
                    layoutParams.bottomMargin = ViewUtils2.dpToPx(6);
                    tagView.setLayoutParams(layoutParams);
                    // The initial state comes from the selected list, so chips for already
                    // selected values appear selected at once.
                    tagView.setSelected(isValueSelected(value));
                    tagView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read from the field at click time, so it reflects the list from the
                            // latest setData.
                            List<TagValue> currentSelected = RetailShopCategoryFlowLayout.this.selectedValues;
                            if (currentSelected == null) {
                                return;
                            }
                            // Clicking a selected chip only deselects it and reports false. No cap
                            // or single-select rule applies here.
                            if (isValueSelected(value)) {
                                tagView.setSelected(false);
                                if (itemClickListener != null) {
                                    itemClickListener.onValueSelected(value, false);
                                }
                            } else {
                                // Single-select example: A is selected and B is clicked. A's chip
                                // is found through indexOf and cleared, the callback gets (A,
                                // false), then B is marked and the callback gets (B, true).
                                if (RetailShopCategoryFlowLayout.this.maxSelectCount == 1) {
                                    if (currentSelected.size() == 1) {
                                        View view1;
                                        // indexOf matches with TagValue.equals. The result is used
                                        // as a child index, and only a position inside tagValues
                                        // is used.
                                        int selectedPosition = tagValues.indexOf(currentSelected.get(0));
                                        if (selectedPosition >= 0 && selectedPosition < tagValues.size()) {
                                            view1 = getChildAt(selectedPosition);

                                            if (view1 != null) {
                                                view1.setSelected(false);
                                            }
                                        }
                                        if (itemClickListener != null && currentSelected.get(0) != null) {
                                            itemClickListener.onValueSelected(currentSelected.get(0), false);
                                        }
                                    }
                                    tagView.setSelected(true);
                                    if (itemClickListener != null) {
                                        itemClickListener.onValueSelected(value, true);
                                    }
                                } else if (currentSelected.size() >= RetailShopCategoryFlowLayout.this.maxSelectCount) {
                                    if (toastViewDialog != null) {
                                        ToastUtils2.showDialogToast(toastViewDialog, TextResources.getFormattedString(R.string.retail_max_support_mul_tag_str, RetailShopCategoryFlowLayout.this.maxSelectCount));
                                    }
                                } else {
                                    tagView.setSelected(true);
                                    if (itemClickListener != null) {
                                        itemClickListener.onValueSelected(value, true);
                                    }
                                }
                            }
                        }
                    });
                    view = tagView;
                }
            }
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * 按当前已选列表刷新各标签的选中状态
     */
    public final void refreshSelectedState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe7ee0aab345d3303c06424b8bbe7d95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe7ee0aab345d3303c06424b8bbe7d95");
            return;
        }
        // Pairs child i with tagValues entry i and sets each chip's selected state from
        // isValueSelected. Call it after the caller has changed the selected list.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            TagValue value = tagValues.get(i);
            if (child != null && value != null) {
                child.setSelected(isValueSelected(value));
            }
        }
    }

    /**
     * 二级及以上的类目显示为 父类目>类目
     */
    private String getTagLabel(@NonNull TagValue value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89ccc9db791e612a791739085fe86296", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89ccc9db791e612a791739085fe86296");
        }
        // Example: level 2, parentName "Fruit", name "Apple" gives "Fruit>Apple". Levels 0 and 1
        // give just "Apple".
        return value.level >= 2 ? value.parentName + ">" + value.name : value.name;
    }

    /**
     * 创建指定位置的标签 View，位置无效或值为空时返回 null
     */
    private View createTagView(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39ebbe0ac5a6364f2f9f9e73526dbad6", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39ebbe0ac5a6364f2f9f9e73526dbad6");
        }
        // An index outside tagValues, or a null entry, gives null, and the caller then adds
        // nothing.
        if (!CollectionUtils2.isValidIndex(tagValues, position)) {
            return null;
        }
        final TagValue value = tagValues.get(position);
        if (value == null) {
            return null;
        }
        final TextView tagView = new TextView(getContext());
        tagView.setBackgroundResource(Paladin.trace(R.drawable.retail_selector_category_select_and_template_item_bg));
        tagView.setTextColor(getResources().getColorStateList(R.color.retail_selector_category_select_and_template_suggest_item));
        tagView.setTextSize(14);
        tagView.setPadding(ViewUtils2.dpToPx(8), ViewUtils2.dpToPx(2), ViewUtils2.dpToPx(8), ViewUtils2.dpToPx(2));

        tagView.setText(getTagLabel(value));

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ViewUtils2.dpToPx(12);
        layoutParams.topMargin = ViewUtils2.dpToPx(6);
        layoutParams.bottomMargin = ViewUtils2.dpToPx(6);
        tagView.setLayoutParams(layoutParams);
        tagView.setSelected(isValueSelected(value));
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields when clicked, as the inline listener in setData does. Here v is
                // the clicked chip, the same object as tagView.
                if (selectedValues == null) {
                    return;
                }
                if (isValueSelected(value)) {
                    v.setSelected(false);
                    if (itemClickListener != null) {
                        itemClickListener.onValueSelected(value, false);
                    }
                } else {
                    if (maxSelectCount == 1) {
                        if (selectedValues.size() == 1) {
                            // Finds the chip of the previous single selection by its position in
                            // tagValues, so it can be cleared before the new one is marked.
                            int selectedPosition = tagValues.indexOf(selectedValues.get(0));
                            if (selectedPosition >= 0 && selectedPosition < tagValues.size()) {
                                View selectedView = getChildAt(selectedPosition);
                                if (selectedView != null) {
                                    selectedView.setSelected(false);
                                }
                            }
                            if (itemClickListener != null && selectedValues.get(0) != null) {
                                itemClickListener.onValueSelected(selectedValues.get(0), false);
                            }
                        }
                        v.setSelected(true);
                        if (itemClickListener != null) {
                            itemClickListener.onValueSelected(value, true);
                        }
                    } else if (selectedValues.size() >= maxSelectCount) {
                        if (toastViewDialog != null) {
                            ToastUtils2.showDialogToast(toastViewDialog, TextResources.getFormattedString(R.string.retail_max_support_mul_tag_str, maxSelectCount));
                        }
                    } else {
                        v.setSelected(true);
                        if (itemClickListener != null) {
                            itemClickListener.onValueSelected(value, true);
                        }
                    }
                }
            }
        });
        return tagView;
    }


    /**
     * 通过 TagValue 校验当前值是否已经被选择
     *
     * @param value 待校验的值
     * @return 如果已经被选择则返回 true
     */
    public final boolean isValueSelected(@NonNull TagValue value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5ce66bd46a21e9df712543048f628e2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5ce66bd46a21e9df712543048f628e2")).booleanValue();
        } else if (this.selectedValues == null) {
            return false;
        } else {
            // Matching follows TagValue.equals through List.contains.
            return this.selectedValues.contains(value);
        }
    }

    /**
     * 回调到外层去处理
     */
    public interface Callback2 {
        /**
         * Called once for each state change. A single-select replacement calls it twice: first the
         * old value with false, then the new value with true.
         */
        void onValueSelected(TagValue value, boolean selected);
    }
}
