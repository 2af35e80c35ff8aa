/*
 * After each edit, shows the name clear button only when there is text, then revalidates the name
 * with type code 3.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.wme.utils.text.SimpleTextWatcher;

final class ItemNameTextWatcher extends SimpleTextWatcher {

    private final AddFoodItemView owner;

    ItemNameTextWatcher(AddFoodItemView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (null == s || TextUtils.isEmpty(s.toString())) {
            owner.itemNameClear.setVisibility(View.GONE);
        } else {
            owner.itemNameClear.setVisibility(View.VISIBLE);
        }
        // Runs on empty text too, so clearing the name leaves it marked as an error.
        AddFoodItemView.validateInputOf(owner, owner.itemName, 3);
    }
}
