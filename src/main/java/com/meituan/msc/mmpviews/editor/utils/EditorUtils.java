/*
 * Static helpers for the editor: a null-safe length, null-aware map equality, a loose truthiness
 * test and camelCase-to-kebab-case conversion. HtmlConstants adds fixed tables of style names,
 * their HTML tag names, block style keys and image attribute names. Every helper except
 * toKebabCase first asks PatchProxy whether a replacement is registered on changeQuickRedirect. If
 * one is, the helper returns the dispatched result instead of running its own body.
 */
package com.meituan.msc.mmpviews.editor.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EditorUtils {
    static {
        Paladin.record(-8495865922789184767L);
    }

    public static final String IMAGE = "image";
    public static ChangeQuickRedirect changeQuickRedirect;

    private static int safeLength(String text) {
        Object[] args = {text};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support, the body below is skipped and the dispatched value is
        // unboxed as the result.
        if (PatchProxy.isSupport(args, null, redirect, true, "65f6cf9bae6a9369e820691957b016cf",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "65f6cf9bae6a9369e820691957b016cf");
        }
        // Null and empty text both give 0.
        return TextUtils.isEmpty(text) ? 0 : text.length();
    }

    public static boolean mapsEqual(Map a, Map b) {
        Object[] args = {a, b};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9b4fb56778110b3c6ca9cd095143a632",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9b4fb56778110b3c6ca9cd095143a632");
        }
        // Two nulls are equal, and a null a with a non-null b is unequal. Otherwise a's equals
        // decides, so a non-null a with a null b is unequal under the Map contract.
        return (a == null && b == null) || (a != null && a.equals(b));
    }

    public static boolean isTruthy(Object value) {
        Object[] args = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1c544aa60754dc80f0abfa480e20a313",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "1c544aa60754dc80f0abfa480e20a313");
        }
        boolean result = value != null;
        if (result) {
            String text = value.toString();
            // Only null, an empty string form and the exact text "false" are falsy; the comparison
            // is case-sensitive, so "False" and "0" are both truthy.
            result = !TextUtils.isEmpty(text) && !TextUtils.equals(text, Boolean.FALSE.toString());
        }
        return result;
    }

    /**
     * Replaces each uppercase letter with a hyphen plus its lowercase form, so "textAlign" becomes
     * "text-align". A leading capital gives a leading hyphen ("Bold" becomes "-bold"), and a null
     * str throws NullPointerException.
     */
    public static String toKebabCase(String str) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        int length = str.length();

        while (index < length) {
            char ch = str.charAt(index);
            if (Character.isUpperCase(ch)) {
                builder.append('-').append(Character.toLowerCase(ch));
            } else {
                builder.append(ch);
            }
            index++;
        }

        return builder.toString();
    }

    public static final class HtmlConstants {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String BOLD = "bold";
        public static final String ITALIC = "italic";
        public static final String STRIKE = "strike";
        public static final String UNDERLINE = "underline";
        public static final String INS = "ins";

        /**
         * Double-brace initialization fills an anonymous HashSet subclass in its instance
         * initializer, and the set stays mutable.
         */
        public static final Set<String> BLOCK_STYLE_PROPS = new HashSet<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                add("lineHeight");
                add("textIndent");
                add("align");
                add("textAlign");
            }
        };

        /**
         * LinkedHashMap keeps insertion order, so iteration visits bold, italic, strike,
         * underline, ins; e.g. italic maps to "em".
         */
        public static final Map<String, String> TAG_MAP = new LinkedHashMap<String, String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                put(BOLD, "b");
                put(ITALIC, "em");
                put(STRIKE, "s");
                put(UNDERLINE, "u");
                put(INS, "ins");
            }
        };

        public static final Set<String> IMAGE_ATTRS = new HashSet<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                add("width");
                add("height");
                add("alt");
                add("noWrap");
            }
        };
    }
}
