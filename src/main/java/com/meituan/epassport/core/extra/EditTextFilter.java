/*
 * Builds an input filter that accepts a typed or pasted chunk only when all its characters are
 * ASCII letters, digits or underscores, and installs it on an EditText together with a length cap.
 * Each method, and the filter itself, starts with a PatchProxy check: when isSupport reports a
 * replacement, accessDispatch runs it and the body below is skipped.
 */
package com.meituan.epassport.core.extra;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

public class EditTextFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f632212d692fae5613522a3adeba3a7f");
    }

    private static final String NAME_REGEX_WORDS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_";

    public static InputFilter getFilterSpecialText() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = EditTextFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8ff0515422224112178a5fdb95a1e493", 4611686018427387904L)) {
            return (InputFilter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8ff0515422224112178a5fdb95a1e493");
        }
        // 只允许输入数字、字母和下划线，其余输入被替换为空
        return (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            Object[] objArr2 = {source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)};
            ChangeQuickRedirect changeQuickRedirect2 = EditTextFilter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, true, "3ff85002d796a7e269dbf8f60447ed43", 4611686018427387904L)) {
                return (CharSequence) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, true, "3ff85002d796a7e269dbf8f60447ed43");
            }
            // The pattern is compiled again on every edit. Since '+' needs at least one character,
            // a deletion (an empty source) gets "" back, which replaces nothing with nothing and
            // leaves the delete intact.
            Pattern pattern = Pattern.compile("[" + NAME_REGEX_WORDS + "]+");
            // All of source is tested and kept or dropped as one unit, not just the start..end
            // range: pasting "ab-c" inserts nothing.
            boolean matches = pattern.matcher(source.toString()).matches();

            return matches ? null : "";
        };
    }

    public static void setFilter(EditText editText, int simpleLengh) {
        Object[] objArr = {editText, Integer.valueOf(simpleLengh)};
        ChangeQuickRedirect changeQuickRedirect = EditTextFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "727b6aa7f597409d941265df12a4ed33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "727b6aa7f597409d941265df12a4ed33");
            return;
        }
        if (editText == null) return;
        InputFilter[] filters = new InputFilter[2];
        filters[0] = getFilterSpecialText();
        // setFilters replaces any earlier filters on the view. The character filter runs first, so
        // the length cap counts only accepted text.
        filters[1] = new InputFilter.LengthFilter(simpleLengh);
        editText.setFilters(filters);
    }
}
