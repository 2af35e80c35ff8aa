/*
 * Static helpers that clean text with regular expressions and limit what can be typed into a
 * TextView. normalizeNumber shortens and adjusts numeric strings around a marker. replaceMatches,
 * stripAndTrim and the strip and extract helpers compile a pattern on each call and remove or
 * collect its matches. applyInputFilter installs InputFilters that route each edit through
 * replaceMatches, optionally followed by a length cap.
 */
package com.sankuai.meituan.retail.common.modules.exfood.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExfoodTextUtils {
    public static final String FIRST_PATTERN = "";
    public static final String SECOND_PATTERN = "";
    public static final String THIRD_PATTERN = "";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FOURTH_PATTERN = "";

    static {
        Paladin.record(-5331895293407605129L);
    }

    /**
     * Only input that StringUtils2.isNumeric accepts is changed; other strings come back
     * untouched. i is the number of characters kept after the first occurrence of the marker.
     */
    public static String normalizeNumber(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "");
        }
        if (StringUtils2.isNumeric(str)) {
            // (length - 1) - indexOf counts the characters after the marker: for length 8 with the
            // marker at index 3, four follow, and with i = 2 the cut keeps indices 0 to 5, a
            // length of 6.
            if (str.contains("") && (str.length() - 1) - str.indexOf("") > i) {
                str = str.subSequence(0, str.indexOf("") + (i + 1)).toString();
            }
            if (str.startsWith("")) {
                str = "" + str;
            }
            // The trimmed length above 1 ensures at least two characters, so substring(1, 2) stays
            // in range; when the second character differs from the given text, only the first
            // character is kept.
            if (str.startsWith("") && str.trim().length() > 1 && !"".equals(str.substring(1, 2))) {
                str = str.subSequence(0, 1).toString();
            }
        }
        return str;
    }

    public static String replaceMatches(String str, String str2, boolean z) {
        // Empty or null text or pattern yields an empty string before any regex work. Otherwise
        // str2 is compiled on every call, so an invalid pattern throws PatternSyntaxException. z
        // decides whether the result is also trimmed.
        return PatchProxy.isSupport(new Object[]{str, str2, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[]{str, str2, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "") : (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) ? "" : z ? Pattern.compile(str2).matcher(str).replaceAll("").trim() : Pattern.compile(str2).matcher(str).replaceAll("");
    }

    public static String stripAndTrim(String str) {
        // Unlike its neighbours it has no PatchProxy check; empty or null input returns an empty
        // string, and the result is trimmed after replacement.
        return !TextUtils.isEmpty(str) ? Pattern.compile("").matcher(str).replaceAll("").trim() : "";
    }

    /**
     * Removes every match of its fixed pattern without trimming; empty or null input gives an
     * empty string.
     */
    public static String stripMatches(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "");
        }
        if (!TextUtils.isEmpty(str)) {
            return Pattern.compile("").matcher(str).replaceAll("");
        }
        return "";
    }

    /**
     * Same steps and empty-input result as stripMatches.
     */
    public static String stripMatchesPublic(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "");
        }
        if (!TextUtils.isEmpty(str)) {
            return Pattern.compile("").matcher(str).replaceAll("");
        }
        return "";
    }

    /**
     * Same steps and empty-input result as stripMatches.
     */
    private static String stripMatchesPrivate(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "");
        }
        if (!TextUtils.isEmpty(str)) {
            return Pattern.compile("").matcher(str).replaceAll("");
        }
        return "";
    }

    /**
     * Concatenates the text of every match in order of appearance, with nothing between them; with
     * no match the result is empty.
     */
    private static String extractMatches(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "");
        }
        Matcher matcher = Pattern.compile("").matcher(str);
        StringBuilder sb = new StringBuilder();
        while (matcher.find()) {
            sb.append(matcher.group());
        }
        return sb.toString();
    }

    /**
     * i is the maximum length: above zero it is enforced by a LengthFilter, otherwise no cap is
     * set. str and z are captured by the filters and passed to replaceMatches on each edit.
     */
    private static void applyInputFilter(final TextView textView, final int i, final String str, final boolean z) {
        if (PatchProxy.isSupport(new Object[]{textView, new Integer(i), str, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), str, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "");
        } else if (i > 0) {
            // setFilters replaces any filters already on the view. Filters run in array order, so
            // the length cap measures the rewritten text, not the raw input.
            textView.setFilters(new InputFilter[]{new InputFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.text.InputFilter
                public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                    if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(i), new Integer(i2), spanned, new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        return (CharSequence) PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(i), new Integer(i2), spanned, new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "");
                    }
                    // Only the inserted text is rewritten; the start and end bounds and the
                    // existing text are ignored. The String result carries no spans from the
                    // input. An empty or null str makes replaceMatches return an empty string, so
                    // each insertion is dropped.
                    return ExfoodTextUtils.replaceMatches(charSequence.toString(), str, z);
                }
            }, new InputFilter.LengthFilter(i)});
        } else {
            textView.setFilters(new InputFilter[]{new InputFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.text.InputFilter
                public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                    // Same rewrite as above, without the length cap and without the PatchProxy
                    // check.
                    return ExfoodTextUtils.replaceMatches(charSequence.toString(), str, z);
                }
            }});
        }
    }
}
