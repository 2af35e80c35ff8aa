/*
 * Builds EditText input filters that allow only ASCII letters, digits and underscores and limit
 * the text length.
 */
package com.meituan.epassport.base.extra;

import android.text.InputFilter;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextFilter {

    static {
        Paladin.record(-6426268587977335948L);
    }

    /**
     * 特殊字符过滤
     */
    public static InputFilter getFilterSpecialText() {
        // The whole inserted chunk must match, so pasting "ab-c" fails and the returned "" drops
        // all of it, while null keeps the chunk as typed. Deletions have an empty source, which
        // fails the match and returns "", so they still delete.
        return (source, start, end, dest, dstart, dend) -> {
            String speString = "[0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_]+";
            Pattern pattern = Pattern.compile(speString);
            Matcher matcher = pattern.matcher(source.toString());
            if (!matcher.matches()) {
                return "";
            } else {
                return null;
            }
        };
    }


    /**
     * limit the max length of editText and filter special characters.
     */
    public static void setFilter(EditText editText, int length) {
        if (editText == null) {
            return;
        }
        editText.setFilters(new InputFilter[]{getFilterSpecialText(), new InputFilter.LengthFilter(length)});
    }
}
