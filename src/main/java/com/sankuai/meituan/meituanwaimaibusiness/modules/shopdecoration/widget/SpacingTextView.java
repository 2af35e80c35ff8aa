/*
 * TextView that widens the gaps between characters by inserting a non-breaking space between each
 * pair of characters and setting the width of each inserted space with a ScaleXSpan. It keeps the
 * unspaced text and the spacing value in its own fields. setText and setLetterSpacing store them
 * and call applySpacing, which rebuilds the displayed text through super.setText, while getText
 * and getLetterSpacing return the stored values.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SpacingTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Changes only the width of the inserted spaces, through the scale (letterSpacing + 1) / 10.
     */
    private float letterSpacing;
    /**
     * Text as passed to setText, without the inserted spaces. Neither field has an initializer, so
     * a value stored by setText while TextView's constructor runs is still there when the subclass
     * constructor body starts.
     */
    private CharSequence text;

    /**
     * Presets for setLetterSpacing; through the scale formula, NONE, SMALL, MEDIUM and LARGE give
     * spaces at 0.1, 0.1025, 0.105 and 0.12 of normal width.
     */
    public static final class SpacingLevel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final float LARGE = 0.2f;
        public static final float MEDIUM = 0.05f;
        public static final float NONE = 0.0f;
        public static final float SMALL = 0.025f;

        /**
         * Not instantiable; only the constants are meant for use.
         */
        private SpacingLevel() {
        }
    }

    public SpacingTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d6220b77a8a5a8b462407dacc91ee00e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d6220b77a8a5a8b462407dacc91ee00e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Resets the stored text to empty without rebuilding what TextView's constructor
        // displayed.
        this.letterSpacing = 0.0f;
        this.text = "";
    }

    public SpacingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "24a1c8a83c9f5411ebc62ccc6763f59b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "24a1c8a83c9f5411ebc62ccc6763f59b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.letterSpacing = 0.0f;
        // Keeps text stored during TextView's constructor through the overridden setText, such as
        // an XML text value, and falls back to empty only when it is null; the display is then
        // rebuilt with spacing 0.
        this.text = this.text != null ? this.text : "";
        applySpacing();
        invalidate();
    }

    public SpacingTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "10992a088bff626bff52c1cf99339b17", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "10992a088bff626bff52c1cf99339b17", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.letterSpacing = 0.0f;
        this.text = this.text != null ? this.text : "";
        applySpacing();
        invalidate();
    }

    /**
     * Returns the stored value, not TextView's own letter spacing.
     */
    @Override
    public float getLetterSpacing() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return this.letterSpacing;
    }

    /**
     * Does not call TextView's setLetterSpacing; the value takes effect only through the span
     * scale when applySpacing rebuilds the text.
     */
    @Override
    public void setLetterSpacing(float spacing) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(spacing)}, this, changeQuickRedirect, false, "0eb94f4eb0dcb02a2d00e27d5a7b47da", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Float.valueOf(spacing)}, this, changeQuickRedirect, false, "0eb94f4eb0dcb02a2d00e27d5a7b47da", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        this.letterSpacing = spacing;
        applySpacing();
    }

    /**
     * TextView's other setText overloads end up here, so every text change stores the raw text and
     * displays the spaced copy.
     */
    @Override
    public void setText(CharSequence charSequence, BufferType bufferType) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{charSequence, bufferType}, this, changeQuickRedirect, false, "cc9cde746a20ac5d25c647a910acde02", 4611686018427387904L, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence, bufferType}, this, changeQuickRedirect, false, "cc9cde746a20ac5d25c647a910acde02", new Class[]{CharSequence.class, BufferType.class}, Void.TYPE);
            return;
        }
        // Must be stored before the rebuild, because applySpacing reads this field.
        this.text = charSequence;
        applySpacing();
    }

    /**
     * Callers get the text they set: for AB, that is AB rather than the displayed A, non-breaking
     * space, B.
     */
    @Override
    public CharSequence getText() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        return this.text;
    }

    // Puts a non-breaking space between characters and scales each one by the letter spacing.
    private void applySpacing() {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e81efe6b9fa38e3c5a405e9cd2a1e45c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e81efe6b9fa38e3c5a405e9cd2a1e45c", new Class[0], Void.TYPE);
        } else if (this != null && this.text != null) {
            // For example, ABC of length 3 becomes length 5 with spaces at indexes 1 and 3; empty
            // text stays empty.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.text.length(); i++) {
                sb.append(this.text.charAt(i));
                if (i + 1 < this.text.length()) {
                    sb.append("\u00a0");
                }
            }
            SpannableString spannableString = new SpannableString(sb.toString());
            // Odd indexes hold exactly the inserted spaces, so only they are scaled and the
            // characters keep their normal width; one-character text has no space and gets no
            // span.
            if (sb.toString().length() > 1) {
                for (int i2 = 1; i2 < sb.toString().length(); i2 += 2) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. With letterSpacing 0.2, the
                    // scale is 1.2 / 10 = 0.12.
                    spannableString.setSpan(new ScaleXSpan((this.letterSpacing + 1.0f) / 10.0f), i2, i2 + 1, 33);
                }
            }
            // Calls TextView's setText directly, so the override is not re-entered and the text
            // field keeps the unspaced version.
            super.setText(spannableString, BufferType.SPANNABLE);
        }
    }
}
