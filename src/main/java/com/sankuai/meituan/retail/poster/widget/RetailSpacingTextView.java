/*
 * Displays widened letter gaps by rewriting the text instead of using the platform letter spacing.
 * setText keeps the raw text in a field, and applySpacing rebuilds the shown text from it: each
 * character is lowercased and a horizontally scaled no-break space goes between neighbours. Both
 * setters end in applySpacing, and getText returns the raw text rather than the spaced copy.
 */
package com.sankuai.meituan.retail.poster.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;

/**
 * 可以设置字间距的TextView
 */

public class RetailSpacingTextView extends AppCompatTextView {

    static {
        Paladin.record(8383261684699437559L);
    }

    /**
     * These values feed the gap scale (letterSpacing + 1) / 10; LARGE_SPACING 0.2, for example,
     * makes each gap 0.12 of a normal space width.
     */
    public final class SpacingConstants {
        private SpacingConstants() {
        }

        public static final float NO_SPACING = 0.0f;
        public static final float SMALL_SPACING = 0.025f;
        public static final float MEDIUM_SPACING = 0.05f;
        public static final float LARGE_SPACING = 0.2f;
    }

    /**
     * 设置字间距并重新排版当前文本
     * @param letterSpacing
     */
    @Override
    public void setLetterSpacing(float letterSpacing) {
        // Only the field changes and the platform spacing is untouched, so the value acts only
        // through the gap spans.
        this.letterSpacing = letterSpacing;
        applySpacing();
    }

    /**
     * 返回自定义的字间距
     */
    @Override
    public float getLetterSpacing() {
        return letterSpacing;
    }

    public float letterSpacing = SpacingConstants.NO_SPACING;//无间距为默认字间距

    /**
     * Raw text as last given, without separators; applySpacing reads it and getText returns it.
     */
    public CharSequence text;

    public RetailSpacingTextView(final Context context) {
        super(context);
    }

    public RetailSpacingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // text has no initializer, so it keeps the raw text that super() passed to setText.
        applySpacing();
        invalidate();
    }

    public RetailSpacingTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextAndLetterSpacing(CharSequence text, float letterSpacing) {
        this.text = text;
        this.letterSpacing = letterSpacing;
        applySpacing();
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // The buffer type argument is ignored; the result is always set as SPANNABLE.
        this.text = text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    private void applySpacing() {
        // With no stored text the display is left unchanged; empty text still gets an empty string
        // set.
        if (text == null) return;
        final StringBuilder builder = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            //每个字符转小写后用不换行空格分开
            builder.append(Character.toString(text.charAt(i)).toLowerCase());
            //最后一个字符后不增加空格
            if (i + 1 < text.length()) {
                builder.append("\u00A0");
            }
        }
        final SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            //按字间距横向缩放字符之间的空格
            for (int i = 1; i < builder.toString().length(); i += 2) {
                // For "abc" the builder holds a, gap, b, gap, c, so spans go on indices 1 and 3;
                // at spacing 0 each gap is scaled to 0.1.
                finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);
    }

}
