/*
 * A TextView that imitates letter spacing by keeping the caller's text in originalText and showing
 * a widened copy of it. Each setText or setLetterSpacing call rebuilds the shown text through
 * applyLetterSpacing. That method puts a no-break space after every character except the last and
 * scales those spaces horizontally by the spacing value. getText returns the unspaced original, so
 * reading and writing text never sees the inserted spaces.
 */
package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpacingTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0 or below shows the text unchanged. The overrides below store this value instead of passing
     * it to the platform letter spacing.
     */
    public float letterSpacing;
    public CharSequence originalText;

    /**
     * Presets for setLetterSpacing. NONE turns spacing off, and any other value v scales the
     * inserted spaces by (v + 1) / 10; for LARGE that is 1.2 / 10 = 0.12.
     */
    public static final class LetterSpacing {
        public static final float NONE = 0.0F;
        public static final float SMALL = 0.025F;
        public static final float MEDIUM = 0.05F;
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final float LARGE = 0.2F;

        private LetterSpacing() {
        }
    }

    static {
        Paladin.record(9194220535092276750L);
    }

    @Override
    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    public SpacingTextView(Context context) {
        super(context);
        this.letterSpacing = 0.0f;
        this.originalText = "";
    }

    public SpacingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.letterSpacing = 0.0f;
        this.originalText = "";
        // Captures any text set from XML, then re-renders it through the spacing logic.
        this.originalText = super.getText();
        applyLetterSpacing();
        invalidate();
    }

    public SpacingTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.letterSpacing = 0.0f;
        this.originalText = super.getText();
        applyLetterSpacing();
        invalidate();
    }

    @Override // android.widget.TextView
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // The buffer type argument is dropped; applyLetterSpacing sets the shown text as
        // SPANNABLE.
        this.originalText = charSequence;
        applyLetterSpacing();
    }

    @Override // android.widget.TextView
    public CharSequence getText() {
        return this.originalText;
    }

    @Override // android.widget.TextView
    public void setLetterSpacing(float f) {
        this.letterSpacing = f;
        applyLetterSpacing();
    }

    // Puts a no-break space between characters and scales those spaces by the spacing
    private void applyLetterSpacing() {
        CharSequence charSequence;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b04356b9f95c37b4ee9bf01dd9d6e85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b04356b9f95c37b4ee9bf01dd9d6e85");
        } else if (this.originalText != null) {
            if (this.letterSpacing <= 0.0f) {
                super.setText(this.originalText, TextView.BufferType.SPANNABLE);
                return;
            }
            StringBuilder sb = new StringBuilder();
            int i = 0;
            // For "abc" this builds a, space, b, space, c, so characters sit at even indices and
            // spaces at odd ones.
            while (i < this.originalText.length()) {
                sb.append(this.originalText.charAt(i));
                i++;
                if (i < this.originalText.length()) {
                    charSequence = "\u00a0";
                    sb.append(charSequence);
                }
            }
            SpannableString spannableString = new SpannableString(sb.toString());
            if (sb.toString().length() > 1) {
                // Steps over the odd indices, which are the inserted spaces; with spacing 0.2 each
                // space is drawn at 0.12 of its normal width.
                for (int i2 = 1; i2 < sb.toString().length(); i2 += 2) {
                    spannableString.setSpan(new ScaleXSpan((this.letterSpacing + 1.0f) / 10.0f), i2, i2 + 1, 33);
                }
            }
            super.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }
}
