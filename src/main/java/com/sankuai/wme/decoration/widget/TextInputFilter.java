package com.sankuai.wme.decoration.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Input filter of poster/signboard title fields: an inserted chunk holding emoji (surrogate
 * pairs or other symbols) is dropped, other text is kept as typed.
 */
public final class TextInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
