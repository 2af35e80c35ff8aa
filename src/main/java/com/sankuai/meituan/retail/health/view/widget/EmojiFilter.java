/*
 * Input filter that rejects an edit outright if any inserted character is a surrogate half or an
 * other-symbol character.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EmojiFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1569755246524935226L);
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            // 19 and 28 are Character.SURROGATE and Character.OTHER_SYMBOL; returning an empty
            // string drops the whole inserted range, so pasting two letters plus an emoji inserts
            // nothing.
            if (type == 19 || type == 28) {
                return "";
            }
        }
        // null tells the framework to accept the source unchanged.
        return null;
    }
}
