/*
 * Shows one attribute's analysed values as a choice list and reads back the user's picks. setData
 * stores the values and builds the view at once through showSelectionGroup, so setInputType and
 * setMaxSelect must be called before it. Input types 1 and 3 use the parent's single-choice
 * rendering, one checkbox or a radio group filled by onCheckBoxReady and onRadioGroupReady, while
 * type 2 inflates one checkbox per value into llRoot. In multi mode, selectedCount is shared by
 * the rendering pass, every checkbox listener and onSelectionCleared, and it drives the cancel
 * button and the maxSelect lock. getSelectedTitle walks the same views to collect the chosen
 * values.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.dialog.RetailPicAnalyseItem;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectItem extends RetailPicAnalyseItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Count of checked boxes in multi mode, kept in step by the checkbox listeners; it decides
     * whether the cancel button shows and when unchecked boxes are locked.
     */
    public int selectedCount;
    /**
     * Upper limit on checked boxes in multi mode; 0 means no limit.
     */
    public int maxSelect;
    /**
     * Chooses the layout: 1 or 3 is single choice and 2 is multiple choice; showSelectionGroup and
     * getSelectedTitle both read it.
     */
    public int inputType;
    public List<ExtendAttrValue> attrValues;
    public List<RetailEditProductValueDataNew> editValues;
    static {
        Paladin.record(6937292164045103161L);
    }

    public MultiSelectItem(@NonNull Context context) {
        super(context);
    }

    public MultiSelectItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSelectItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        tvTitleName.setText(title);
    }

    public void setData(List<ExtendAttrValue> attrValues) {
        // If PatchProxy reports a replacement for this method, the call is forwarded there and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{attrValues}, this, changeQuickRedirect, false, "148427090e21393f8739139757f23af1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrValues}, this, changeQuickRedirect, false, "148427090e21393f8739139757f23af1");
            return;
        }

        // Stored before building so showSelectionGroup and the ready callbacks can read it; a null
        // list fails on size().
        this.attrValues = attrValues;
        showSelectionGroup(attrValues.size());
    }

    public void setMaxSelect(int count) {
        maxSelect = count;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    /**
     * Reads the choices straight from the views rather than from selectedCount, marks each chosen
     * value as selected and returns them; it returns an empty list when there are no values, and
     * it never clears selected on values left unchosen.
     */
    public List<ExtendAttrValue> getSelectedTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b43397e8a6dc72a3b5621bc552c26db", 4611686018427387904L)) {
            return (List<ExtendAttrValue>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b43397e8a6dc72a3b5621bc552c26db");
        }

        List<ExtendAttrValue> valueList = new ArrayList<>();
        if (CollectionUtils2.isEmpty(attrValues)) {
            return valueList;
        }
        int size = attrValues.size();
        // Single choice: with one value the lone checkbox decides; otherwise the checked radio
        // button's id is used directly as the index into attrValues, and an id of -1 or one at or
        // beyond the list size yields nothing.
        if (inputType == 1 || inputType == 3) {
            // 单选
            if (size == 1) {
                CheckBox checkBox = (CheckBox) findViewById(R.id.cb_check);
                if (checkBox != null && checkBox.isChecked()) {
                    ExtendAttrValue attrValue = attrValues.get(0);
                    if (attrValue != null) {
                        attrValue.setSelected(true);
                        valueList.add(attrValue);
                    }
                }
            } else {
                RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_single);
                if (radioGroup != null && radioGroup.getCheckedRadioButtonId() != -1) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    if (id < attrValues.size()) {
                        ExtendAttrValue attrValue = attrValues.get(id);
                        if (attrValue != null) {
                            attrValue.setSelected(true);
                            valueList.add(attrValue);
                        }
                    }
                }
            }
        } else {
            // 多选
            int count = llRoot.getChildCount();
            // Any other input type is read as multi-select; dividers are skipped by the instanceof
            // test, and each checkbox's id equals its value's index as set in showSelectionGroup.
            for (int i = 0; i < count; i++) {
                View view = llRoot.getChildAt(i);
                if (view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    if (checkBox.isChecked()) {
                        ExtendAttrValue attrValue = attrValues.get(view.getId());
                        if (attrValue != null) {
                            attrValue.setSelected(true);
                            valueList.add(attrValue);
                        }
                    }
                }
            }
        }
        return valueList;
    }

    @Override
    public final void showSelectionGroup(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "a175950e356e32c84720fb94d79b61b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "a175950e356e32c84720fb94d79b61b5");
            return;
        }

        if (inputType == 1 || inputType == 3) {
            // 单选不变
            super.showSelectionGroup(size);
        } else if (inputType == 2) {
            // 多选
            tvMulti.setVisibility(VISIBLE);
            // With maxSelect 0 the plain hint is shown; otherwise the hint carries the limit.
            if (maxSelect == 0) {
                tvMulti.setText(TextResources.getString(R.string.retail_analyse_multi_select));
            } else {
                tvMulti.setText(TextResources.getFormattedString(R.string.retail_analyse_multi_max, maxSelect));
            }

            // 回显
            for (int i = 0; i < size; i++) {
                // Counts the preselected values but stops once the limit is reached; for example,
                // maxSelect 2 with three preselected values raises selectedCount by 2 and stops.
                if (attrValues.get(i).isSelected()) {
                    selectedCount++;
                    if (maxSelect != 0 && selectedCount >= maxSelect) {
                        break;
                    }
                }
            }

            tvCancel.setVisibility(selectedCount > 0 ? VISIBLE : GONE);
            int curSelectedCount = 0;
            for (int i = 0; i < size; i++) {
                ExtendAttrValue attrValue = attrValues.get(i);
                CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_view_analyse_result_check), llRoot, false);
                // The id is the value's index, which getSelectedTitle uses to map a checked box
                // back to attrValues.
                checkBox.setId(i);
                checkBox.setText(attrValue.value);
                // Only the first maxSelect preselected values are checked, and once the limit is
                // reached every other box is disabled; in the example above, the third preselected
                // value and all unselected ones render unchecked and disabled.
                if (attrValue.isSelected() && (maxSelect == 0 || curSelectedCount < maxSelect)) {
                    curSelectedCount++;
                    checkBox.setChecked(attrValue.isSelected());
                } else if (maxSelect != 0 && selectedCount >= maxSelect) {
                    checkBox.setEnabled(false);
                }
                // The listener is attached after the initial setChecked, so rendering a
                // preselected box does not count it a second time.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking drops the count below any limit, so every disabled box is
                        // enabled again; the cancel button hides when the count reaches zero.
                        if (!isChecked) {
                            selectedCount--;
                            if (selectedCount == 0) {
                                tvCancel.setVisibility(GONE);
                            }
                            for (int i = 0; i < llRoot.getChildCount(); i++) {
                                View view = llRoot.getChildAt(i);
                                if (view instanceof CheckBox && !view.isEnabled()) {
                                    view.setEnabled(true);
                                }
                            }
                        } else {
                            selectedCount++;
                            tvCancel.setVisibility(VISIBLE);
                            // Reaching the limit locks every unchecked box and leaves the checked
                            // ones free to be unchecked.
                            if (maxSelect != 0 && selectedCount >= maxSelect) {
                                // 大于可选的最大值, 其余的全部不可点击
                                for (int i = 0; i < llRoot.getChildCount(); i++) {
                                    View view = llRoot.getChildAt(i);
                                    if (view instanceof CheckBox) {
                                        if (!((CheckBox) view).isChecked()) {
                                            view.setEnabled(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                llRoot.addView(checkBox);
                // A divider follows every checkbox in llRoot, so child indexes are not value
                // indexes.
                View divider = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_product_analyse_divider), llRoot, false);
                llRoot.addView(divider);
            }

        }

    }

    @Override
    public final void onSelectionCleared() {
        // Unchecking each box fires its listener, which lowers selectedCount and re-enables locked
        // boxes; boxes that are already unchecked do not fire.
        tvCancel.setVisibility(GONE);
        int count = llRoot.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = llRoot.getChildAt(i);
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(false);
            }
        }
    }

    @Override
    public final void onCheckBoxReady(CheckBox checkBox) {
        // Fills the single checkbox with the first value's text and checks it when that value is
        // preselected.
        if (checkBox == null || CollectionUtils2.isEmpty(attrValues)) {
            return;
        }
        ExtendAttrValue attrValue = attrValues.get(0);
        if (attrValue != null) {
            checkBox.setText(attrValue.value);
            if (attrValue.isSelected()) {
                checkBox.setChecked(true);
            }
        }
    }

    @Override
    public final void onRadioGroupReady(RadioGroup radioGroup) {
        if (radioGroup == null || CollectionUtils2.isEmpty(attrValues)) {
            return;
        }

        int size = attrValues.size();
        // Passes each value's index, so a null entry still takes its position as an empty,
        // unchecked option.
        for (int i = 0; i < size; i++) {
            ExtendAttrValue attrValue = attrValues.get(i);
            if (attrValue != null) {
                addRadioOptionChecked(i, attrValue.value, radioGroup, attrValue.isSelected());
            } else {
                addRadioOptionChecked(i, "", radioGroup, false);
            }
        }

    }

    /**
     * No action: the selection is read from the views when getSelectedTitle runs.
     */
    @Override
    public final void onCheckChanged(boolean isChecked) {

    }

    @Override
    public final void onRadioChecked(int radioButtonId) {

    }
}
