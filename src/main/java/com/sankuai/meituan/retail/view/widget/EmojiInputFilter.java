/*
 * Blocks text input that contains surrogate chars, as in emoji outside the basic plane, or
 * OTHER_SYMBOL chars.
 */
package com.sankuai.meituan.retail.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EmojiInputFilter implements InputFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5584297215002403087L);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                // Returning "" drops the whole inserted chunk, not just the offending char, so
                // pasting "ab" plus an emoji inserts nothing. Null keeps the source unchanged, and
                // deletions pass because start equals end.
                return "";
            }
        }
        return null;
    }
}
