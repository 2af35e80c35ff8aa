/*
 * Shows one or more category choices in an analysis dialog item and turns the user's pick into
 * category-id callbacks. setData stores the list of CategoryValueData and passes its size to the
 * base class's showSelectionGroup. The ready callbacks label the single check box or fill the
 * radio group from that same list. The check, radio and clear callbacks map the choice back to an
 * entry and forward its id to the registered OnCategoryItemClickListener. getSelectedTitle reads
 * the current choice from the views rather than from stored state.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.dialog.RetailPicAnalyseItem;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;

import java.util.List;

public class ProductCategoryItem extends RetailPicAnalyseItem {

    /**
     * Receives the id of the chosen category, or a notice that the choice was cleared.
     */
    public interface OnCategoryItemClickListener {
        void onCategorySelected(long categoryId);

        void onCleared();
    }

    public OnCategoryItemClickListener listener;

    /**
     * Set by setData and read by the callbacks and getSelectedTitle, which do nothing or return
     * null while it is null or empty.
     */
    public List<CategoryValueData> categoryValues;

    static {
        Paladin.record(2880596208290001242L);
    }

    public ProductCategoryItem(@NonNull Context context) {
        super(context);
    }

    public ProductCategoryItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductCategoryItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onSelectionCleared() {
        if (listener != null) {
            listener.onCleared();
        }
    }

    /**
     * With a single entry only index 0 can be picked, so checking reports that entry's id and
     * unchecking reports a clear; a null entry or value drops the event.
     */
    @Override
    public final void onCheckChanged(boolean isChecked) {
        if (listener != null) {
            if (isChecked) {
                if (CollectionUtils2.isEmpty(categoryValues)) return;
                CategoryValueData valueData = categoryValues.get(0);
                if (valueData == null || valueData.getValue() == null) return;
                listener.onCategorySelected(valueData.getValue().id);
            } else {
                listener.onCleared();
            }
        }
    }

    /**
     * checkedId is used directly as a position in categoryValues, and ids outside 0..size-1 are
     * ignored; for example, checkedId 3 with three entries sends nothing.
     */
    @Override
    public final void onRadioChecked(int checkedId) {
        if (listener != null && checkedId >= 0 &&
                !CollectionUtils2.isEmpty(categoryValues) && checkedId < categoryValues.size()) {
            CategoryValueData valueData = categoryValues.get(checkedId);
            if (valueData == null || valueData.getValue() == null) return;
            listener.onCategorySelected(valueData.getValue().id);
        }
    }

    /**
     * categoryValues must not be null, because size() is called on it directly.
     */
    public void setData(List<CategoryValueData> categoryValues) {
        this.categoryValues = categoryValues;
        showSelectionGroup(categoryValues.size());
    }

    /**
     * One entry counts as selected only while cb_check is checked. With more entries, the radio
     * group's checked id is taken as the index, and -1 when nothing is checked yields null.
     */
    public CategoryValueData getSelectedTitle() {
        if (CollectionUtils2.isEmpty(categoryValues)) return null;
        int size = categoryValues.size();
        if (size == 1) {
            CheckBox checkBox = findViewById(R.id.cb_check);
            if (checkBox != null && checkBox.isChecked()) {
                return categoryValues.get(0);
            }
            return null;
        } else {
            RadioGroup radioGroup = findViewById(R.id.rg_single);
            if (radioGroup != null) {
                int index = radioGroup.getCheckedRadioButtonId();
                if (index >= 0 && index < size) {
                    return categoryValues.get(index);
                }
            }
        }
        return null;
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Labels the box with the first entry's namePath, with its comma-separated levels joined by
     * '>' (for example "a,b" becomes "a>b"). An empty path leaves the text unchanged.
     */
    @Override
    public final void onCheckBoxReady(CheckBox checkBox) {
        if (!CollectionUtils2.isEmpty(categoryValues)) {
            CategoryValueData valueData = categoryValues.get(0);

            if (valueData != null &&
                    valueData.getValue() != null &&
                    !TextUtils.isEmpty(valueData.getValue().namePath)) {
                final String displayText = valueData.getValue().namePath;
                checkBox.setText(displayText.replace(",", ">"));
            }
        }
    }

    /**
     * Adds one option per entry with its position as the index, matching how onRadioChecked reads
     * the list. An entry without a path still gets an empty option, so later positions don't
     * shift.
     */
    @Override
    public final void onRadioGroupReady(RadioGroup radioGroup) {
        if (radioGroup == null || CollectionUtils2.isEmpty(categoryValues)) return;
        int size = categoryValues.size();
        for (int i = 0; i < size; i++) {
            CategoryValueData valueData = categoryValues.get(i);
            if (valueData != null &&
                    valueData.getValue() != null &&
                    !TextUtils.isEmpty(valueData.getValue().namePath)) {
                final String displayText = valueData.getValue().namePath;
                addRadioOption(i, displayText.replace(",", ">"), radioGroup
                );
            } else {
                addRadioOption(i, "", radioGroup);
            }
        }
    }
}
