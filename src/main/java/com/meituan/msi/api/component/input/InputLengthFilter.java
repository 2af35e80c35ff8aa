/*
 * Limits input to a maximum length like the standard length filter, and also tells the owning
 * input field about the current text when no room is left.
 */
package com.meituan.msi.api.component.input;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.meituan.android.paladin.Paladin;

public final class InputLengthFilter extends InputFilter.LengthFilter {
    static {
        Paladin.record(7131042543794918852L);
    }

    public MSIBaseInput input;

    public InputLengthFilter(int max, MSIBaseInput input) {
        super(max);
        this.input = input;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is max minus the text that stays after the replacement. Example: max 10 with
        // dest length 10 and nothing replaced gives 0, so the input is notified, and replacing 3
        // characters gives 10 - (10 - 3) = 3.
        int canInput = getMax() - (dest.length() - (dend - dstart));
        if (canInput <= 0) {
            // 已达最大长度时通知输入框内容变化
            input.afterTextChanged(SpannableStringBuilder.valueOf(dest));
        }
        // The base filter still does the truncation or rejection.
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
