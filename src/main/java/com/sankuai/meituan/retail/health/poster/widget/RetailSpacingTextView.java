/*
 * TextView that imitates letter spacing by putting a non-breaking space between characters and
 * narrowing each space with a ScaleXSpan. The raw text is kept in the text field and returned by
 * getText, while the widget displays the spaced, lower-cased copy built by applySpacing. Every
 * setter that changes text or spacing rebuilds that copy.
 */
package com.sankuai.meituan.retail.health.poster.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetailSpacingTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unspaced source text; getText returns this rather than the string on screen.
     */
    public CharSequence text;
    /**
     * Extra width factor for the gaps: 0 gives spaces at a tenth of their normal width.
     */
    public float letterSpacing;

    static {
        Paladin.record(1364632414795105290L);
    }

    public RetailSpacingTextView(Context context) {
        super(context);
        this.letterSpacing = 0f;
        this.text = "";
    }

    public RetailSpacingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // this.text keeps what the super constructor passed to setText.
        this.letterSpacing = 0f;
        applySpacing();
        invalidate();
    }

    public RetailSpacingTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.letterSpacing = 0f;
        this.text = "";
    }

    @Override
    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    @Override
    public void setLetterSpacing(float f) {
        this.letterSpacing = f;
        applySpacing();
    }

    /**
     * Sets both values before a single rebuild, avoiding the extra render that separate setText
     * and setLetterSpacing calls would cause.
     */
    public void setTextAndLetterSpacing(CharSequence charSequence, float f) {
        this.text = charSequence;
        this.letterSpacing = f;
        applySpacing();
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        this.text = charSequence;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }

    // puts a scaled non-breaking space between characters to simulate letter spacing
    private void applySpacing() {
        CharSequence charSequence = this.text;
        // Null text leaves the displayed content unchanged.
        if (charSequence == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Each character is lower-cased and followed by a space, except the last. Example: "AB"
        // becomes a, non-breaking space, b, length 3, with the space at index 1.
        for (int i = 0; i < this.text.length(); i++) {
            sb.append(Character.toString(charSequence.charAt(i)).toLowerCase());
            if (i + 1 < this.text.length()) {
                sb.append("\u00a0");
            }
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        if (sb.toString().length() > 1) {
            // The inserted spaces fall at the odd indices 1, 3, 5 and so on. The scale is
            // (letterSpacing + 1) / 10: NONE gives 0.1 and LARGE (0.2) gives 0.12. The flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            for (int i2 = 1; i2 < sb.toString().length(); i2 += 2) {
                spannableString.setSpan(new ScaleXSpan((this.letterSpacing + 1.0f) / 10.0f), i2, i2 + 1, 33);
            }
        }
        // Calls the superclass setText directly, because this class's override would overwrite
        // text with the spaced copy.
        super.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Preset spacing values for setLetterSpacing; the private constructor keeps the holder from
     * being created.
     */
    public final class SpacingLevel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final float NONE = 0.0f;
        public static final float SMALL = 0.025f;
        public static final float MEDIUM = 0.05f;
        public static final float LARGE = 0.2f;

        private SpacingLevel() {
        }
    }
}
