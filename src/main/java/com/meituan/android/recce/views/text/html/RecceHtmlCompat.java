/*
 * Turns an HTML string into an Android Spannable. The source is encoded with BinWriter and handed
 * to native code, and the binary reply is decoded back into text plus spans. The reply holds the
 * plain text, then a node count, then for each node a container type, a start and end offset, a
 * list of style entries and a list of attribute entries. All parsing methods advance one shared
 * BinReader, so they must run in that fixed order. Each node's loop index becomes its span
 * priority through getSpanPriority.
 */
package com.meituan.android.recce.views.text.html;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.host.binary.BinWriter;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.utils.FloatUtils;
import com.meituan.android.recce.utils.TextDirection;
import com.meituan.android.recce.views.text.RecceAbsoluteSizeSpan;
import com.meituan.android.recce.views.text.RecceAlignmentSpan;
import com.meituan.android.recce.views.text.RecceCustomLineHeightSpan;
import com.meituan.android.recce.views.text.RecceCustomStyleSpan;
import com.meituan.android.recce.views.text.RecceForegroundColorSpan;
import com.meituan.android.recce.views.text.RecceStrikethroughSpan;
import com.meituan.android.recce.views.text.RecceUnderlineSpan;
import com.meituan.android.recce.views.text.TextAttributes;
import com.meituan.android.recce.views.text.TextTransform;
import com.meituan.robust.ChangeQuickRedirect;

public class RecceHtmlCompat {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8034790896956963L);
    }

    /**
     * Null or empty input returns an empty SpannableString without calling native code. Otherwise
     * the source is written as a single BinWriter string, sent to nHtmlToSpan, and the returned
     * bytes are decoded by parseHtmlFromHost.
     */
    public static Spannable HtmlToSpan(RecceContext2 recceContext, String htmlSource, TextAttributes textAttributes) {
        if (TextUtils.isEmpty(htmlSource)) {
            return new SpannableString("");
        }
        BinWriter writer = new BinWriter();
        writer.putString(htmlSource);
        byte[] resultBytes = nHtmlToSpan(writer.asBytes());
        return parseHtmlFromHost(recceContext, resultBytes, textAttributes);
    }

    //<editor-fold desc="Recce Binary Parser">
    public static Spannable parseHtmlFromHost(RecceContext2 recceContext,byte[] payload, TextAttributes textAttributes) {
        // The builder is returned empty, never null, when the payload is null or empty or the
        // decoded text is empty. On any Throwable during decoding it is returned with whatever
        // text and spans were already set.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (payload == null || payload.length == 0) {
            return spannableString;
        }
        try {
            BinReader reader = new BinReader(payload);
            String contentText = reader.getString();
            if (TextUtils.isEmpty(contentText)) {
                return spannableString;
            }
            // A null textAttributes leaves the decoded text untransformed; otherwise its text
            // transform is applied before any spans are placed.
            spannableString.append(textAttributes == null ? contentText : TextTransform.apply(contentText, textAttributes.getTextTransform()));

            // The loop index counts down, so the first node read gets the highest number. For
            // example, with three nodes they get priorities 2, 1 and 0 in reading order.
            int countSpans = reader.getInt();
            // nodes are numbered in reverse; the number is used as the span priority
            for (int i = countSpans - 1; i >= 0; --i) {
                int containerType = reader.getInt();
                int spanStart = reader.getInt();
                int spanEnd = reader.getInt();
                // Order matters. parseNodeType reads nothing from the reader, while the two calls
                // after it consume the rest of this node's fields, leaving the reader at the next
                // node's container type.
                parseNodeType(containerType, spannableString, spanStart, spanEnd, recceContext, i);
                parseStyleAttributes(reader, spannableString, spanStart, spanEnd, textAttributes, recceContext, i);
                parseTextAttributes(reader, spannableString, spanStart, spanEnd, i);
            }
        } catch (Throwable ignored) {
        }
        // Reached both after a normal finish and after the catch, so a truncated or malformed
        // payload still yields the spans built before the failure.
        return spannableString;
    }

    private static void parseNodeType(int containerType, SpannableStringBuilder spannableStringBuilder,
                                      int spanStart, int spanEnd, RecceContext2 recceContext, int nodePriority) {
        // Container type 3 adds a bold RecceCustomStyleSpan and type 6 an italic one; any other
        // type adds nothing. Both are skipped when the context or its assets are missing, because
        // the span is built with the context's assets.
        int spanPriority = getSpanPriority(nodePriority);
        if (containerType == 3) {
            if (recceContext == null || recceContext.getAssets() == null) {
                return;
            }
            spannableStringBuilder.setSpan(new RecceCustomStyleSpan(-1,
                            android.graphics.Typeface.BOLD, null, null, recceContext.getAssets()),
                    spanStart, spanEnd, spanPriority);
        } else if (containerType == 6) {
            if (recceContext == null || recceContext.getAssets() == null) {
                return;
            }
            spannableStringBuilder.setSpan(new RecceCustomStyleSpan(android.graphics.Typeface.ITALIC, -1, null, null, recceContext.getAssets()),
                    spanStart, spanEnd, spanPriority);
        }

    }

    @SuppressLint("RtlHardcoded")
    private static void parseStyleAttributes(BinReader reader, SpannableStringBuilder spannableStringBuilder,
                                             int spanStart, int spanEnd, TextAttributes textAttributes,
                                             RecceContext2 recceContext, int nodePriority) {
        // styleCount entries follow, each a type tag and a payload whose shape depends on the tag.
        // fontSize and lineHeightMultiplier persist across entries, so a multiplicative line
        // height is resolved only after every entry is read, whichever came first.
        int spanPriority = getSpanPriority(nodePriority);
        int styleCount = reader.getInt();
        int fontSize = -1;
        float lineHeightMultiplier = 0;

        for (int i = 0; i < styleCount; i++) {
            int styleType = reader.getInt();
            switch (styleType) {
                case 7: { // lineheight
                    // Both the unit and the float are always read, keeping the reader aligned even
                    // for an unknown unit. Px sets a line-height span at once, while
                    // multiplicative only records the factor for the step after the loop.
                    int valueType = reader.getInt();
                    float value = reader.getFloat();
                    switch (valueType){
                        case 1: { // px
                            spannableStringBuilder.setSpan(new RecceCustomLineHeightSpan(value), spanStart, spanEnd, spanPriority);
                            break;
                        }
                        case 2 : { // multiplicative
                            lineHeightMultiplier = value;
                            break;
                        }
                    }
                    break;
                }
                case 0: { //color
                    spannableStringBuilder.setSpan(new RecceForegroundColorSpan(reader.getInt()), spanStart, spanEnd, spanPriority);
                    break;
                }
                case 1: { //text align
                    // Codes 0 to 4 map to START, END, LEFT, RIGHT and CENTER. Code 5 and any other
                    // value map to 0, meaning no gravity bits. The span also receives the RTL flag
                    // that TextDirection reports for this context.
                    int textAlign = reader.getInt();

                    int effectiveTextAlign;
                    switch (textAlign) {
                        case 0:
                            effectiveTextAlign = Gravity.START;
                            break;
                        case 1:
                            effectiveTextAlign = Gravity.END;
                            break;
                        case 2:
                            effectiveTextAlign = Gravity.LEFT;
                            break;
                        case 3:
                            effectiveTextAlign = Gravity.RIGHT;
                            break;
                        case 4:
                            effectiveTextAlign = Gravity.CENTER;
                            break;
                        case 5:
                            effectiveTextAlign = 0;
                            break;
                        default:
                            effectiveTextAlign = 0;
                            break;
                    }
                    boolean isRtl = TextDirection.getInstance().isRtl(recceContext);
                    spannableStringBuilder.setSpan(new RecceAlignmentSpan(effectiveTextAlign,isRtl),
                            spanStart, spanEnd, spanPriority);
                    break;
                }
                case 2: // no break
                case 3: { // underline/line-through
                    // Tags 2 and 3 share one payload, a bit set where bit 1 adds an underline and
                    // bit 4 a strikethrough. For example, flags 5 add both spans, and flags 2 add
                    // neither.
                    int textDecorationLineFlags = reader.getInt();
                    if ((textDecorationLineFlags & 1) != 0) {
                        spannableStringBuilder.setSpan(new RecceUnderlineSpan(), spanStart, spanEnd, spanPriority);
                    }
                    if ((textDecorationLineFlags & 4) != 0) {
                        spannableStringBuilder.setSpan(new RecceStrikethroughSpan(), spanStart, spanEnd, spanPriority);
                    }
                    break;
                }
                case 5: { //font weight
                    // The weight is read before the context check so the reader stays aligned even
                    // when no span is set. Values outside 100 to 900 become 0.
                    int fontWeight = reader.getInt();
                    if (fontWeight < 100 || fontWeight > 900) {
                        fontWeight = 0;
                    }
                    if (recceContext == null || recceContext.getAssets() == null) {
                        break;
                    }
                    spannableStringBuilder.setSpan(new RecceCustomStyleSpan(
                                    -1, fontWeight, null, null, recceContext.getAssets()),
                            spanStart, spanEnd, spanPriority);
                    break;
                }
                case 6: { //font size
                    // For em units, the value is multiplied by textAttributes' effective font size
                    // and rounded, so 1.5 em at size 14 gives 21. This path needs non-null
                    // textAttributes, or the exception ends parsing. For px units, the value goes
                    // through DensityUtils2.dpToPx and is rounded up. Other unit types are read
                    // and ignored.
                    int fontSizeType = reader.getInt();
                    float fontSizeValue = reader.getFloat();
                    switch(fontSizeType) {
                        case 0: //em
                            fontSize = Math.round(fontSizeValue * textAttributes.getEffectiveFontSize());
                            spannableStringBuilder.setSpan(new RecceAbsoluteSizeSpan(fontSize), spanStart, spanEnd, spanPriority);
                            break;
                        case 1: //px
                            fontSize = (int) Math.ceil(DensityUtils2.dpToPx(fontSizeValue));
                            spannableStringBuilder.setSpan(new RecceAbsoluteSizeSpan(fontSize), spanStart, spanEnd, spanPriority);
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
        // A nonzero multiplier becomes an absolute line height equal to fontSize times the
        // multiplier. fontSize is this node's own size if one was set, else the last
        // RecceAbsoluteSizeSpan found over the range, else the effective font size. For example, a
        // factor of 1.5 over an existing 20 span gives 30.
        if (!FloatUtils.isFloatEqual(lineHeightMultiplier, 0.0f)) {
            if (fontSize == -1) { //fontsize has not been set, fallback to old font size
                RecceAbsoluteSizeSpan[] sizeSpans = spannableStringBuilder.getSpans(spanStart, spanEnd, RecceAbsoluteSizeSpan.class);
                if (sizeSpans == null || sizeSpans.length <= 0) { //no previous font size spans found
                    // Needs non-null textAttributes when no size span covers the range.
                    fontSize=textAttributes.getEffectiveFontSize();
                } else {
                    fontSize=sizeSpans[sizeSpans.length-1].getSize();
                }
            }
            spannableStringBuilder.setSpan(new RecceCustomLineHeightSpan(fontSize * lineHeightMultiplier), spanStart, spanEnd,spanPriority);
        }
    }

    // text attributes are read and skipped
    private static void parseTextAttributes(BinReader reader, SpannableStringBuilder spannableStringBuilder,
                                            int spanStart, int spanEnd, int nodePriority) {
        // Each attribute entry is a single int that is read and discarded, only advancing the
        // reader to the next node. The builder and range arguments are not used.
        int attrCount = reader.getInt();
        for (int i = 0; i < attrCount; i++) {
            reader.getInt();
        }
    }

    private static int getSpanPriority(int nodePriority){
        // The node number is shifted into the 8 priority bits above SPAN_EXCLUSIVE_INCLUSIVE.
        // Numbers above 255 lose their high bits to the mask, so 256 gives priority 0 and 257
        // gives 1.
        return Spanned.SPAN_EXCLUSIVE_INCLUSIVE | ((nodePriority << 16) & Spanned.SPAN_PRIORITY);
    }
    //</editor-fold>

    public static native byte[] nHtmlToSpan(byte[] input);
}
