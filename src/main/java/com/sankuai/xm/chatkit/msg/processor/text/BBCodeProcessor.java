/*
 * Turns BBCode-style [color=#rrggbb]...[/color] and [size=N]...[/size] tags into Android spans.
 * Each matched tag is replaced by its inner text, and that text gets a ForegroundColorSpan or an
 * AbsoluteSizeSpan. process runs the color pass first and then the size pass on the text the color
 * pass left behind. Both passes match against a fixed String snapshot while editing the builder,
 * and keep a running count of removed characters to map snapshot positions to builder positions.
 */
package com.sankuai.xm.chatkit.msg.processor.text;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BBCodeProcessor implements Processor {
    /*匹配Color Pegex */
    private String COLOR_PEGEX = "\\[color=(#[0-f]{6})\\][\\s\\S]*?\\[/color\\]";
    /*匹配Size Pegex*/
    private String SIZE_PEGEX  = "\\[size=([0-9]{1,})\\][\\s\\S]*?\\[/size\\]";
    /*匹配Color*/
    private Pattern colorPattern;
    /*匹配Size*/
    private Pattern sizePattern;
    private static BBCodeProcessor processor;

    public BBCodeProcessor() {
        colorPattern = Pattern.compile(COLOR_PEGEX, Pattern.CASE_INSENSITIVE);
        sizePattern = Pattern.compile(SIZE_PEGEX, Pattern.CASE_INSENSITIVE);
    }

    /**
     * Lazily creates one shared instance under the class lock; the constructor stays public, so
     * separate instances can still be built.
     */
    public static BBCodeProcessor getInstance() {
        synchronized (BBCodeProcessor.class) {
            if (processor == null) {
                processor = new BBCodeProcessor();
            }
            return processor;
        }
    }

    @Override
    public CharSequence process(CharSequence text) {
        // TextUtils.isEmpty covers both null and zero length, so either returns a plain empty
        // string with no spans.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        String orgStr = text.toString();
        parseColor(spannableStringBuilder, orgStr);
        parseSize(spannableStringBuilder, spannableStringBuilder.toString());
        return spannableStringBuilder;
    }

    private void parseColor(SpannableStringBuilder builder, String orgStr) {
        // [\s\S] 包括空字符和非空字符 [\s\S]*? 表示最小匹配
        Matcher colorMatcher = colorPattern.matcher(orgStr);
        // Characters removed from the builder so far; a match at snapshot offset s sits at s minus
        // this total. Example: in "a[color=#ff0000]hi[/color]b" the match spans 1..26 and is
        // replaced by "hi", so the total becomes 25 - 2 = 23, and a later match at snapshot offset
        // 27 maps to builder offset 4.
        int replacedMarkupTotalLength = 0;
        while (colorMatcher.find()) {
            String markupMatch = colorMatcher.group().trim();
            int colorIndex = markupMatch.indexOf('=');
            int colorEndIndex = markupMatch.indexOf("]");
            int matchStart = colorMatcher.start();
            int matchEnd = colorMatcher.end();
            int startInStr = matchStart - replacedMarkupTotalLength;
            int endInStr = matchEnd - replacedMarkupTotalLength;
            if (colorIndex >= 0 && colorEndIndex > 0 && colorIndex < markupMatch.length()) {

                String colorString = markupMatch.substring(colorIndex + 1, colorEndIndex);
                int markupEndIndex = markupMatch.indexOf("[/");
                int prevStartIndex = markupMatch.substring(0, markupEndIndex).lastIndexOf("]");
                // Applies only when text sits between the opening tag's ']' and the first '[/'; an
                // empty tag such as [color=#ff0000][/color] stays in the text and adds nothing to
                // the total.
                if (markupEndIndex > 0 && prevStartIndex >= 0 && prevStartIndex < markupEndIndex - 1) {

                    int color;
                    try {
                        color = Color.parseColor(colorString);
                    } catch (IllegalArgumentException e) {
                        // An unparseable color leaves the tag as literal text, and because nothing
                        // was replaced the offset total stays unchanged.
                        continue;
                    }
                    int textStartPos = markupMatch.indexOf("]");
                    int textEndPos = markupMatch.lastIndexOf("[/");
                    String markupReplacement = markupMatch.substring(textStartPos + 1, textEndPos);
                    builder.replace(startInStr, endInStr, markupReplacement);
                    ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                    builder.setSpan(fcs, startInStr, startInStr + markupReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int markupLength = endInStr - startInStr;
                    replacedMarkupTotalLength += markupLength - markupReplacement.length();
                }
            }
        }
    }

    private void parseSize(SpannableStringBuilder builder, String orgStr) {
        int replacedMarkupTotalLength = 0;
        // Re-reads the builder, so matching sees the text after parseColor removed its tags, and
        // offsets restart at zero.
        Matcher sizeMatcher = sizePattern.matcher(orgStr = builder.toString());
        while (sizeMatcher.find()) {
            String markupMatch = sizeMatcher.group().trim();
            int sizeIndex = markupMatch.indexOf('=');
            int sizeEndIndex = markupMatch.indexOf("]");
            int matchStart = sizeMatcher.start();
            int matchEnd = sizeMatcher.end();
            int startInStr = matchStart - replacedMarkupTotalLength;
            int endInStr = matchEnd - replacedMarkupTotalLength;

            // Unlike the color pass, this does not check for empty inner text, so an empty size
            // tag is removed and leaves a zero-length span.
            if (sizeIndex >= 0 && sizeEndIndex > 0 && sizeIndex < markupMatch.length()) {
                String sizeString = markupMatch.substring(sizeIndex + 1, sizeEndIndex);
                int size;
                try {
                    size = Integer.parseInt(sizeString);
                } catch (NumberFormatException e) {
                    // A digit run too long for an int throws here, so that tag is left as literal
                    // text.
                    continue;
                }

                int textStartPos = markupMatch.indexOf("]");
                int textEndPos = markupMatch.lastIndexOf("[/");
                String markupReplacement = markupMatch.substring(textStartPos + 1, textEndPos);
                builder.replace(startInStr, endInStr, markupReplacement);
                // The true flag makes the size density-independent pixels rather than raw pixels.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
                builder.setSpan(absoluteSizeSpan, startInStr, startInStr + markupReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int markupLength = endInStr - startInStr;
                replacedMarkupTotalLength += markupLength - markupReplacement.length();
            }
        }
    }

}
