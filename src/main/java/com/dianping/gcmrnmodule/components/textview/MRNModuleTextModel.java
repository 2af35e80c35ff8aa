/*
 * Holds the raw style properties of a module text view and, through updateMode, turns them into
 * values an Android TextView can use: a parsed color, Gravity flags, a line-break mode, pixel
 * sizes and a Typeface. Static tables built when the class loads translate the small integer codes
 * in the raw fields into Android constants. updateMode passes the text and its limits to
 * RichTextPicassoUtils.stringParseSpan, then lets any non-null values in the returned
 * RichTextModel override line spacing, padding, size, style and alignment. The Typeface cache is
 * static, so every instance shares it, and it is filled on the first updateMode call.
 */
package com.dianping.gcmrnmodule.components.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.dianping.richtext.RichTextModel;
import com.dianping.richtext.RichTextPicassoUtils;
import com.dianping.richtext.TextViewInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class MRNModuleTextModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These tables are keyed by the integer codes stored in textAlignment,
     * contentVerticalAlignment, lineBreakMode and fontStyle; the static block fills them once.
     */
    public static HashMap<Integer, Integer> textAlignmentMap = new HashMap<>();
    public static HashMap<Integer, Integer> verticalTextAlignmentMap = new HashMap<>();
    public static HashMap<Integer, TextViewLineBreakMode> textLineBreakModeMap = new HashMap<>();
    public static HashMap<Integer, Integer> typefaceIntMap = new HashMap<>();
    /**
     * Maps each fontStyle code to a Typeface built from defaultTypeFace in updateMode; it stays
     * empty until the first call.
     */
    public static HashMap<Integer, Typeface> typefaceModeMap = new HashMap<>();
    public static Typeface defaultTypeFace;

    static {
        Paladin.record(-1811396089348720549L);
        textAlignmentMap.put(0, Gravity.LEFT);
        textAlignmentMap.put(1, Gravity.CENTER_HORIZONTAL);
        textAlignmentMap.put(2, Gravity.RIGHT);
        verticalTextAlignmentMap.put(0, Gravity.CENTER_VERTICAL);
        verticalTextAlignmentMap.put(1, Gravity.TOP);
        verticalTextAlignmentMap.put(2, Gravity.BOTTOM);
        // Codes 0 and 1 both give breakStrategy 1 with no truncation; code 2 has no entry, so
        // updateMode treats it like any unknown code and truncates at the end.
        textLineBreakModeMap.put(0, new TextViewLineBreakMode(1));//word wrap
        textLineBreakModeMap.put(1, new TextViewLineBreakMode(1));//char wrap
        textLineBreakModeMap.put(3, new TextViewLineBreakMode(TextUtils.TruncateAt.START));
        textLineBreakModeMap.put(4, new TextViewLineBreakMode(TextUtils.TruncateAt.END));
        textLineBreakModeMap.put(5, new TextViewLineBreakMode(TextUtils.TruncateAt.MIDDLE));

        typefaceIntMap.put(0, Typeface.NORMAL);
        typefaceIntMap.put(1, Typeface.BOLD);
        typefaceIntMap.put(2, Typeface.ITALIC);
        typefaceIntMap.put(3, Typeface.BOLD_ITALIC);
    }

    public String text = "";
    public float height;
    public float width;
    public String textColor = "";
    public boolean disableBold;
    public String fontName = "";
    /**
     * These defaults apply when the caller sets nothing: size 14, and lineBreakMode 4, which the
     * table maps to truncation at the end.
     */
    public float textSize = 14;
    public int fontStyle;
    public int lineBreakMode = 4;
    public boolean strikethrough;
    public boolean underline;
    public boolean adjustsFitWidth;
    public int numberOfLines;
    public float lineSpacing;
    /**
     * The origin fields hold dp values; updateMode converts them to pixels and stores the results
     * in lineSpacing and the shadow fields, so callers should write only the origin fields.
     */
    public float originLineSpacing;

    //padding
    public int padding;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int paddingLeft;

    //text shadow
    public String textShadowColor = "";
    public float textShadowOffsetX;
    public float textShadowOffsetY;
    public float textShadowRadius;
    public float originTextShadowOffsetX;
    public float originTextShadowOffsetY;
    public float originTextShadowRadius;

    // text position
    public int contentVerticalAlignment;
    public int textAlignment;

    //resolved values
    public SpannableStringBuilder textStringBuilder;
    public Typeface textTypeface;
    public int finalTextColor;
    public TextViewLineBreakMode finalLineBreakMode;
    public int finalTextShadowColor;

    //whether text is a json type string
    public boolean isJsonText;

    /**
     * The order of steps matters: finalLineBreakMode must exist before its truncateAt is copied
     * into TextViewInfo, and contentVerticalAlignment must be mapped before it is OR-ed into
     * textAlignment.
     */
    public void updateMode(Context context) {
        // When PatchProxy reports support, the call goes to accessDispatch and none of the fields
        // below change.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e6c5984f9df4aef03c764dbd15f7e219", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e6c5984f9df4aef03c764dbd15f7e219");
            return;
        }
        finalTextColor = MRNModuleTextViewUtils.isValidColor(textColor) ? Color.parseColor(textColor) :
                Color.BLACK;
        // Both alignment fields are overwritten in place: they come in as codes 0 to 2 and leave
        // as Gravity flags, and any other code becomes CENTER_VERTICAL or LEFT.
        contentVerticalAlignment = verticalTextAlignmentMap.containsKey(contentVerticalAlignment) ? verticalTextAlignmentMap.get(contentVerticalAlignment) :
                Gravity.CENTER_VERTICAL;
        textAlignment = textAlignmentMap.containsKey(textAlignment) ? textAlignmentMap.get(textAlignment) :
                Gravity.LEFT;
        finalLineBreakMode = textLineBreakModeMap.containsKey(lineBreakMode) ? textLineBreakModeMap.get(lineBreakMode) :
                new TextViewLineBreakMode(TextUtils.TruncateAt.END);
        lineSpacing = MRNModuleTextViewUtils.dip2px(context, originLineSpacing);
        // An invalid or empty shadow color falls back to a fixed default color, not to black.
        finalTextShadowColor = Color.parseColor(MRNModuleTextViewUtils.isValidColor(textShadowColor) ? textShadowColor : "#55000000");
        textShadowOffsetX = MRNModuleTextViewUtils.dip2px(context, originTextShadowOffsetX);
        textShadowOffsetY = MRNModuleTextViewUtils.dip2px(context, originTextShadowOffsetY);
        textShadowRadius = MRNModuleTextViewUtils.dip2px(context, originTextShadowRadius);

        // A shadow with an offset but no blur, such as offset (2, 0) with radius 0, gets radius 1;
        // with no offset, a radius of 0 stays 0.
        if (textShadowRadius == 0 && (textShadowOffsetX != 0 || textShadowOffsetY != 0)) {
            textShadowRadius = 1;
        }
        // Zero or a negative count means no line limit, so numberOfLines 0 becomes
        // Integer.MAX_VALUE.
        numberOfLines = numberOfLines <= 0 ? Integer.MAX_VALUE : numberOfLines;

        TextViewInfo textViewInfo = new TextViewInfo();
        textViewInfo.text = text;
        textViewInfo.fontName = fontName;
        textViewInfo.textSize = textSize;
        textViewInfo.fontStyle = fontStyle;
        textViewInfo.maxWidth = width;
        textViewInfo.maxLines = numberOfLines;
        textViewInfo.typeface = textTypeface;
        textViewInfo.lineSpacing = lineSpacing;
        // For the wrap modes, codes 0 and 1, truncateAt is null, so no ellipsis is requested.
        textViewInfo.ellipsize = finalLineBreakMode.truncateAt;
        textViewInfo.needChangeStyle = disableBold;

        RichTextModel richTextModel = RichTextPicassoUtils.stringParseSpan(context, textViewInfo);

        // Each non-null value in the parsed result overrides the current field and a null keeps
        // it; the rich-text values are used as given, with no dp conversion.
        lineSpacing = richTextModel.mLineSpacing == null ? lineSpacing : richTextModel.mLineSpacing;
        padding = richTextModel.mPadding == null ? padding : richTextModel.mPadding;
        paddingTop = richTextModel.mPaddingTop == null ? paddingTop : richTextModel.mPaddingTop;
        paddingRight = richTextModel.mPaddingRight == null ? paddingRight : richTextModel.mPaddingRight;
        paddingBottom = richTextModel.mPaddingBottom == null ? paddingBottom : richTextModel.mPaddingBottom;
        paddingLeft = richTextModel.mPaddingLeft == null ? paddingLeft : richTextModel.mPaddingLeft;
        textSize = richTextModel.mTextSize == null ? textSize : richTextModel.mTextSize;
        fontStyle = richTextModel.mFontStyle == null ? fontStyle : richTextModel.mFontStyle;
        // Horizontal and vertical gravity are combined, so code 1 with vertical code 1 gives
        // CENTER_HORIZONTAL | TOP; a horizontal value from the rich text replaces the mapped one
        // but still gets the vertical bits.
        textAlignment = (richTextModel.mTextAlignment == null ? textAlignment : richTextModel.mTextAlignment) | contentVerticalAlignment;

        textStringBuilder = richTextModel.mStringBuilder;
        isJsonText = richTextModel.isJsonText;

        // Runs once per process: a throwaway TextView supplies the default typeface, and each of
        // the four style codes gets a variant derived from it.
        if (defaultTypeFace == null) {
            TextView v = new TextView(context);
            v.getPaint().setTypeface(Typeface.DEFAULT);
            defaultTypeFace = v.getTypeface();
            for (Map.Entry<Integer, Integer> typefaceIntMapElesEntry : typefaceIntMap.entrySet()) {
                Integer fontStyle = typefaceIntMapElesEntry.getKey();
                Integer typeface = typefaceIntMapElesEntry.getValue();
                typefaceModeMap.put(fontStyle, Typeface.create(defaultTypeFace, typeface));
            }
        }
        // Uses fontStyle after any rich-text override; a code outside 0 to 3 finds nothing here
        // and falls back to defaultTypeFace.
        Typeface typeface = typefaceModeMap.get(fontStyle);
        textTypeface = typeface == null ? defaultTypeFace : typeface;
    }

    /**
     * Holds one of two exclusive settings: a truncation position with breakStrategy -1, or a break
     * strategy with truncateAt null.
     */
    public static class TextViewLineBreakMode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TextUtils.TruncateAt truncateAt;
        public final int breakStrategy;

        public TextViewLineBreakMode(TextUtils.TruncateAt truncateAt) {
            this.truncateAt = truncateAt;
            this.breakStrategy = -1;
        }

        public TextViewLineBreakMode(int breakStrategy) {
            this.breakStrategy = breakStrategy;
            this.truncateAt = null;
        }
    }

}
