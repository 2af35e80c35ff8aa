/*
 * Normalizes the box-count field when it loses focus and moves the caret to the end when it gains
 * focus. Each setText here goes through BoxCountTextWatcher, so a value above the cap is clamped
 * there.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.text.TextUtils;
import android.view.View;

import com.sankuai.wme.utils.AppLogger;

final class BoxCountFocusListener implements View.OnFocusChangeListener {

    private final AddFoodItemView owner;

    BoxCountFocusListener(AddFoodItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        AppLogger.logInfo(AddFoodItemView.getLogTag(), "onFocusChange : " + hasFocus);
        if (!hasFocus) {
            // Blank is replaced with "1", not 0; the stepper's floor is 0, so the two can differ.
            String boxCountStr = owner.boxCount.getText().toString();
            if (TextUtils.isEmpty(boxCountStr)) {
                // 份数为空时设为1
                owner.boxCount.setText(String.valueOf(1));
            } else {
                try {
                    int boxCountInt = Integer.parseInt(boxCountStr);
                    // Rewriting the parsed int strips leading zeros: "0150" becomes "150", and the
                    // watcher then clamps that to boxCountMax, for example 100.
                    owner.boxCount.setText(String.valueOf(boxCountInt));
                } catch (NumberFormatException exceptionInfo) {
                    // A lone "." becomes "0". Any other unparsable text is logged and the field is
                    // left as typed but marked as an error.
                    if (AddFoodItemView.DECIMAL_POINT.contentEquals(boxCountStr)) {
                        owner.boxCount.setText(String.valueOf(0));
                    } else {
                        AppLogger.logExceptionTagged(AddFoodItemView.getLogTag(), exceptionInfo);
                        AddFoodItemView.setErrorStateOf(owner, owner.boxCount);
                    }
                }
            }
        } else {
            owner.moveCursorToEnd(owner.boxCount);
        }
    }
}
