/*
 * Runs after every edit of the box-count field. It keeps the stepper buttons enabled or disabled
 * to match the count, and clamps typed values into 0 through boxCountMax. It then always
 * revalidates the field with type code 13.
 */
package com.sankuai.wme.wmproduct.exfood.fooditem;

import android.text.Editable;
import android.text.TextUtils;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.SimpleTextWatcher;

final class BoxCountTextWatcher extends SimpleTextWatcher {

    private final AddFoodItemView owner;

    BoxCountTextWatcher(AddFoodItemView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AppLogger.logInfo(AddFoodItemView.getLogTag(), "afterTextChanged : " + s);
        // Blank or unparsable text changes no button; blank text still reaches the validation at
        // the end.
        if (null == s || TextUtils.isEmpty(s.toString())) {
            // do nothing
        } else {
            int sNumber;
            try {
                sNumber = Integer.parseInt(s.toString());
            } catch (NumberFormatException exceptionInfo) {
                AppLogger.logExceptionTagged(AddFoodItemView.getLogTag(), exceptionInfo);
                return;
            }

            // Writing the cap back re-enters this watcher, and the second pass takes the equal
            // branch and stops. With a cap of 100, typing "150" leaves "100" and a disabled
            // increase button.
            if (sNumber > AddFoodItemView.getBoxCountMax(owner)) {
                owner.increaseBox.setEnabled(false);
                owner.boxCount.setText(String.valueOf(AddFoodItemView.getBoxCountMax(owner)));
                owner.moveCursorToEnd(owner.boxCount);
            } else if (sNumber == AddFoodItemView.getBoxCountMax(owner)) {
                owner.increaseBox.setEnabled(false);
            } else {
                owner.increaseBox.setEnabled(true);
            }

            // The floor works the same way: "-3" is rewritten to "0", and the re-entered pass
            // disables the decrease button.
            if (sNumber < 0) {
                owner.decreaseBox.setEnabled(false);
                owner.boxCount.setText(String.valueOf(0));
                owner.moveCursorToEnd(owner.boxCount);
            } else if (sNumber == 0) {
                owner.decreaseBox.setEnabled(false);
            } else {
                owner.decreaseBox.setEnabled(true);
            }
        }
        // Empty text also reaches this call and is marked as an error by validateInputLegal.
        AddFoodItemView.validateInputOf(owner, owner.boxCount, 13);
    }
}
