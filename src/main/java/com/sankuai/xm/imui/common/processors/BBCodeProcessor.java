/*
 * Turns simple bracket tags in message text into Android spans: "[color=#xxxxxx]text[/color]"
 * becomes text with a ForegroundColorSpan, and "[size=n]text[/size]" becomes text with an
 * AbsoluteSizeSpan. Both tag forms are removed from the output. process copies the input into a
 * SpannableStringBuilder, runs the colour pass, then runs the size pass on the already shortened
 * text. Each pass tracks how many characters its earlier replacements removed so that match
 * positions stay in step with the shrinking builder. getInstance hands out one shared instance,
 * created lazily.
 */
package com.sankuai.xm.imui.common.processors;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BBCodeProcessor implements Processor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared instance; because the constructor is public, other instances can still
     * be made.
     */
    private static BBCodeProcessor processor;
    private String COLOR_PEGEX;
    private String SIZE_PEGEX;
    private Pattern colorPattern;
    private Pattern sizePattern;

    public static synchronized BBCodeProcessor getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e0093354105252250918ac0b73d3d04", 6917529027641081856L)) {
            BBCodeProcessor bBCodeProcessor = (BBCodeProcessor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e0093354105252250918ac0b73d3d04");
            return bBCodeProcessor;
        }
        if (processor != null) {
            return processor;
        }
        BBCodeProcessor bBCodeProcessor2 = new BBCodeProcessor();
        processor = bBCodeProcessor2;
        return bBCodeProcessor2;
    }

    public BBCodeProcessor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd86ff170065bab548db61ae5b98d787", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd86ff170065bab548db61ae5b98d787");
            return;
        }
        // Group 1 captures the colour. [\s\S]*? lets the body span line breaks and stops at the
        // first closing tag. Both patterns use flag 2, which is Pattern.CASE_INSENSITIVE.
        this.COLOR_PEGEX = "\\[color=(#[0-f]{6})\\][\\s\\S]*?\\[/color\\]";
        this.SIZE_PEGEX = "\\[size=([0-9]{1,})\\][\\s\\S]*?\\[/size\\]";
        this.colorPattern = Pattern.compile(this.COLOR_PEGEX, 2);
        this.sizePattern = Pattern.compile(this.SIZE_PEGEX, 2);
    }

    @Override
    public CharSequence process(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea68e36afd7d4648a0c43441debd437a", 6917529027641081856L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ea68e36afd7d4648a0c43441debd437a");
        } else if (TextUtils.isEmpty(charSequence)) {
            return "";
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            // The colour pass reads the original text. The size pass reads the builder afterwards,
            // so its offsets already account for colour tags that were removed.
            parseColor(spannableStringBuilder, charSequence.toString());
            parseSize(spannableStringBuilder, spannableStringBuilder.toString());
            return spannableStringBuilder;
        }
    }

    private void parseColor(SpannableStringBuilder spannableStringBuilder, String str) {
        Object[] objArr = {spannableStringBuilder, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41bc5632ce0001bb20804a4461db4240", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41bc5632ce0001bb20804a4461db4240");
            return;
        }
        Matcher matcher = this.colorPattern.matcher(str);
        // how many characters the builder has shrunk by after earlier replacements
        int i = 0;
        while (matcher.find()) {
            String trim = matcher.group().trim();
            // 61 is '=', so the value runs from just after '=' to the first ']'.
            int indexOf = trim.indexOf(61);
            int indexOf2 = trim.indexOf("]");
            // matcher offsets refer to the unchanged str. Subtracting i maps them into the
            // builder. In "[color=#ff0000]hi[/color] [color=#00ff00]yo[/color]" the first match
            // 0..25 becomes "hi", making i 23, so the second match 26..51 maps to 3..28.
            int start = matcher.start() - i;
            int end = matcher.end() - i;
            if (indexOf >= 0 && indexOf2 > 0 && indexOf < trim.length()) {
                String substring = trim.substring(indexOf + 1, indexOf2);
                int indexOf3 = trim.indexOf("[/");
                // This requires at least one character between the last ']' and "[/".
                // "[color=#ff0000][/color]" (14 < 14 fails) and a body ending in ']' are left
                // untouched.
                int lastIndexOf = trim.substring(0, indexOf3).lastIndexOf("]");
                if (indexOf3 > 0 && lastIndexOf >= 0 && lastIndexOf < indexOf3 - 1) {
                    int color;
                    try {
                        // When parseColor rejects the value, this match is skipped: its tags stay
                        // in the text and i is not changed.
                        color = Color.parseColor(substring);
                    } catch (IllegalArgumentException e) {
                        continue;
                    }
                    // The body is the text between the first ']' and the last "[/" of the match.
                    String substring2 = trim.substring(trim.indexOf("]") + 1, trim.lastIndexOf("[/"));
                    spannableStringBuilder.replace(start, end, substring2);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge later
                    // does not take the colour.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, substring2.length() + start, 33);
                    // This adds the number of tag characters removed; it is 25 - 2 = 23 in the
                    // example above.
                    i += (end - start) - substring2.length();
                }
            }
        }
    }

    private void parseSize(SpannableStringBuilder spannableStringBuilder, String str) {
        Object[] objArr = {spannableStringBuilder, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14ddfaa1d21914b3c30bd6f679e21864", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "14ddfaa1d21914b3c30bd6f679e21864");
            return;
        }
        // Matches on the builder's current text, which is the same string process passed in as
        // str.
        Matcher matcher = this.sizePattern.matcher(spannableStringBuilder.toString());
        // Same role as in parseColor: characters removed by earlier size replacements.
        int i = 0;
        while (matcher.find()) {
            String trim = matcher.group().trim();
            int indexOf = trim.indexOf(61);
            int indexOf2 = trim.indexOf("]");
            int start = matcher.start() - i;
            int end = matcher.end() - i;
            if (indexOf >= 0 && indexOf2 > 0 && indexOf < trim.length()) {
                String substring = trim.substring(indexOf + 1, indexOf2);
                int size;
                try {
                    // The pattern accepts any digit run, so a value too large for an int, such as
                    // 99999999999, throws here and that tag is left in place.
                    size = Integer.parseInt(substring);
                } catch (NumberFormatException e) {
                    continue;
                }
                // Unlike parseColor, this pass has no check that the body is non-empty.
                String substring2 = trim.substring(trim.indexOf("]") + 1, trim.lastIndexOf("[/"));
                spannableStringBuilder.replace(start, end, substring2);
                // The true flag makes the size count in dip rather than pixels; the span covers
                // exactly the inserted body.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size, true), start, start + substring2.length(), 33);
                // For example, "[size=12]ab[/size]" is 18 characters and becomes "ab", so later
                // matches shift left by 16.
                i += (end - start) - substring2.length();
            }
        }
    }
}
