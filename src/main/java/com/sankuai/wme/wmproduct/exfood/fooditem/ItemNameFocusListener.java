/*
 * On blur, marks the name field and shows a toast when it is empty, or clears its error mark when
 * it isn't; on focus, it moves the caret to the end.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;

final class ItemNameFocusListener implements View.OnFocusChangeListener {

    private final AddFoodItemView owner;

    ItemNameFocusListener(AddFoodItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (TextUtils.isEmpty(owner.itemName.getText())) {
                // Sets the selected flag and shows the add_food_item_view_empty string as a toast.
                AddFoodItemView.showErrorResOf(owner, owner.itemName, R.string.add_food_item_view_empty);
            } else {
                AddFoodItemView.clearErrorStateOf(owner, owner.itemName);
            }
        } else {
            owner.moveCursorToEnd(owner.itemName);
        }
    }
}
