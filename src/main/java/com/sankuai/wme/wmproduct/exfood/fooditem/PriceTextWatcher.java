/*
 * After each edit, toggles the price clear button, replaces a negative price with "0" and
 * revalidates the price with type code 11.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

final class PriceTextWatcher extends SimpleTextWatcher {

    private final AddFoodItemView owner;

    PriceTextWatcher(AddFoodItemView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (null == s || TextUtils.isEmpty(s.toString())) {
            owner.itemPriceClear.setVisibility(View.GONE);
        } else {
            owner.itemPriceClear.setVisibility(View.VISIBLE);
            try {
                double priceNumber = Double.parseDouble(s.toString());
                // Writing "0" re-enters this watcher, which then finds a non-negative value and
                // stops.
                if (priceNumber < 0) {
                    owner.itemPrice.setText(String.valueOf(0));
                }
            } catch (NumberFormatException exceptionInfo) {
                // Partial input that can't be parsed yet, such as ".", is only logged here; the
                // focus listener deals with it on blur.
                AppLogger.logExceptionTagged(AddFoodItemView.getLogTag(), exceptionInfo);
            }
        }
        // Runs for empty text as well, so a cleared price is marked as an error until it is filled
        // in.
        AddFoodItemView.validateInputOf(owner, owner.itemPrice, 11);
    }
}
