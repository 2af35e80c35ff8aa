/*
 * Taiwan variant that sets both the minimum and maximum length to 9, so the inherited formatNumber
 * cuts input to nine characters and groups it as "123 456 789". It keeps the same
 * GroupingPhoneTextWatcher as the default controller.
 */
package com.meituan.passport.country.phonecontroler;

import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.country.textwatcher.GroupingPhoneTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;

public final class TaiwanPhoneController extends DefaultPhoneController {

    static {
        Paladin.record(-5090100766587989414L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final TextWatcher createTextWatcher(EditText editText) {
        return new GroupingPhoneTextWatcher(editText, this);
    }


    @Override
    public final int getMinLength() {
        return 9;
    }


    @Override
    public final int getMaxLength() {
        return 9;
    }
}
