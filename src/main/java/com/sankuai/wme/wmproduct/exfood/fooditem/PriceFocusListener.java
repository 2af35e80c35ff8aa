/*
 * Checks and reformats the price when its field loses focus, and moves the caret to the end when
 * it gains focus. Blank text gets an error toast. A parsable price above the view's itemPriceMax
 * gets an overflow toast, but the text is reformatted either way, and that setText runs
 * PriceTextWatcher.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NumberFormatUtils;

final class PriceFocusListener implements View.OnFocusChangeListener {

    private final AddFoodItemView owner;

    PriceFocusListener(AddFoodItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String itemPriceStr = owner.itemPrice.getText().toString();
            if (TextUtils.isEmpty(itemPriceStr)) {
                AddFoodItemView.showErrorResOf(owner, owner.itemPrice, R.string.add_food_item_view_empty);
            } else {
                try {
                    // Double.parseDouble accepts forms such as "12." or "1e2", so these reach the
                    // checks below as numbers.
                    double itempriceDouble = Double.parseDouble(itemPriceStr);
                    // The overflow message is formatted with the cap itself, so the toast names
                    // the limit that was exceeded.
                    if (AddFoodItemView.getItemPriceMax(owner) < itempriceDouble) {
                        AddFoodItemView.showErrorMessageOf(
                                owner,
                                owner.itemPrice,
                                owner.getContext().getString(R.string.add_food_item_price_overflow_msg,
                                        String.valueOf(AddFoodItemView.getItemPriceMax(owner))));
                    } else {
                        AddFoodItemView.clearErrorStateOf(owner, owner.itemPrice);
                    }

                    // This runs after both branches above, so even an over-limit price is
                    // rewritten in NumberFormatUtils' format and stays on screen, marked as an
                    // error.
                    String itemPriceStrClean = NumberFormatUtils.formatNumber(Double.valueOf(itempriceDouble));
                    owner.itemPrice.setText(itemPriceStrClean);
                } catch (NumberFormatException exceptionInfo) {
                    // A lone "." becomes "0"; other unparsable text is logged and marked without
                    // being changed.
                    if (".".equals(itemPriceStr)) {
                        owner.itemPrice.setText(String.valueOf(0));
                    } else {
                        AppLogger.logExceptionTagged(AddFoodItemView.getLogTag(), exceptionInfo);
                        AddFoodItemView.setErrorStateOf(owner, owner.itemPrice);
                    }
                }
            }
        } else {
            owner.moveCursorToEnd(owner.itemPrice);
        }
    }
}
