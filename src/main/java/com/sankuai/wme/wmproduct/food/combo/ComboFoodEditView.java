package com.sankuai.wme.wmproduct.food.combo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproduct.food.data.CheckComboSensitiveWord;
import com.sankuai.wme.wmproduct.food.edit.detail.combo.EditFoodComboItem;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;

import java.util.ArrayList;

/**
 * The combo contents editor used by EditComboFoodActivity: one EditFoodComboItem row per combo
 * item, placed in the anchor view (or, when the anchor is no container, in its parent). Rows are
 * read and checked the same way as in edit.detail.combo.EditFoodComboActivity: empty rows are
 * skipped, and the k-th non-empty row is paired with the k-th sensitive-word result.
 */
public class ComboFoodEditView {

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final ArrayList<EditFoodComboItem> mItems = new ArrayList<>();
    private boolean mHasError;

    public ComboFoodEditView(Activity activity, View anchor) {
        mActivity = activity;
        mContainer = anchor instanceof ViewGroup ? (ViewGroup) anchor : (ViewGroup) anchor.getParent();
    }

    /**
     * Replaces the rows with one row per value. A null or empty list leaves one empty row to
     * type into.
     */
    public void setComboData(ArrayList<WmProductPropertiesValue> comboData) {
        for (EditFoodComboItem item : mItems) {
            mContainer.removeView(item);
        }
        mItems.clear();
        mHasError = false;
        if (CollectionUtils2.isEmpty(comboData)) {
            addItem(null);
            return;
        }
        for (WmProductPropertiesValue value : comboData) {
            addItem(value == null ? null : value.value);
        }
    }

    private void addItem(String text) {
        EditFoodComboItem item = new EditFoodComboItem(mActivity);
        if (text != null) {
            item.setEditText(text);
        }
        item.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContainer.removeView(v);
                mItems.remove(v);
            }
        });
        mItems.add(item);
        mContainer.addView(item);
    }

    /**
     * The non-empty rows as values; the index is the row position, as in EditFoodComboActivity.
     */
    public ArrayList<WmProductPropertiesValue> getComboData() {
        ArrayList<WmProductPropertiesValue> values = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            String inputText = mItems.get(i).getInputText();
            if (!TextUtils.isEmpty(inputText)) {
                values.add(WmProductPropertiesValue.create(inputText, i));
            }
        }
        return values;
    }

    /**
     * One check parameter per non-empty row, in row order.
     */
    public ArrayList<CheckComboSensitiveWord> getSensitiveWordParams() {
        ArrayList<CheckComboSensitiveWord> words = new ArrayList<>();
        for (EditFoodComboItem item : mItems) {
            String inputText = item.getInputText();
            if (!TextUtils.isEmpty(inputText)) {
                words.add(CheckComboSensitiveWord.createByName(inputText));
            }
        }
        return words;
    }

    /**
     * Shows each result's exception on its row and hides it where there is none. Rows beyond the
     * results keep their state. A null list counts as no errors.
     */
    public void applySensitiveWords(ArrayList<CheckComboSensitiveWord> results) {
        mHasError = false;
        if (results == null) {
            return;
        }
        int wordIndex = 0;
        for (EditFoodComboItem item : mItems) {
            if (TextUtils.isEmpty(item.getInputText())) {
                continue;
            }
            if (wordIndex >= results.size()) {
                break;
            }
            CheckComboSensitiveWord result = results.get(wordIndex);
            if (result == null || TextUtils.isEmpty(result.exception)) {
                item.hideErrorMsg();
            } else {
                item.setErrorMsg(result.exception);
                mHasError = true;
            }
            wordIndex++;
        }
    }

    /**
     * True when the last applied check marked any row.
     */
    public boolean hasError() {
        return mHasError;
    }
}
