/*
 * Draws its own text with a private Paint as at most a fixed number of lines, where the number
 * comes from the android "lines" attribute. When ellipsize is END and text remains, the last line
 * ends with "...". Line breaks come from Paint.breakText against the view width minus paddings and
 * insets. They are cached as character offsets in lineOffsets and x positions in lineStarts.
 * onDraw builds this cache lazily, and clearLayoutCache drops it, so the text watcher and
 * setMYTextSize make the next draw measure again. Methods guarded by PatchProxy run a registered
 * patch instead of their own body when one is present.
 */
package com.meituan.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WellChineseFormattedTextView extends TextView {
    /**
     * Patch hook read by the PatchProxy guards in this class; while it supports no method, every
     * guarded method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String namespaceUri;
    public int lineCount;
    public float baseTextSize;
    public float lineSpacingMultiplier;
    public int textColor;
    public Paint paint;
    public float leftPadding;
    public float rightPadding;
    public float leftInset;
    public float rightInset;
    /**
     * Offsets of the line ends in the full text: entry 0 stays 0 and entry k is where line k ends.
     * Trailing slots that are never filled stay 0, which the draw loop reads as the end. Null
     * means not yet measured.
     */
    public int lineOffsets[];
    /**
     * X position of each measured line, taken from measureLineStart; it is set alongside
     * lineOffsets and nulled with it.
     */
    public float lineStarts[];
    public TextWatcher textWatcher;

    static {
        Paladin.record(4796980652435072724L);
    }

    public WellChineseFormattedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.namespaceUri = "http://schemas.android.com/apk/res/android";
        this.lineSpacingMultiplier = 1.3F;
        this.paint = new Paint();
        // After every edit this drops the cached breaks, so the next onDraw measures the new text.
        this.textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                WellChineseFormattedTextView.resetLayoutCache(WellChineseFormattedTextView.this);
            }
        };
        // Reads android:lines with 2 as the default; this sets the size of both cache arrays and
        // which line may be ellipsized.
        this.lineCount = attrs.getAttributeIntValue(this.namespaceUri, "lines", 2);
        this.baseTextSize = this.getTextSize();
        this.textColor = this.getTextColors().getDefaultColor();
        // Paddings are read once here, so later padding changes do not reach the measured width or
        // the x positions.
        this.leftPadding = (float)this.getTotalPaddingLeft();
        this.rightPadding = (float)this.getTotalPaddingRight();
        this.leftInset = 0.0F;
        this.rightInset = 0.0F;
        this.paint.setTextSize(this.baseTextSize);
        this.paint.setColor(this.textColor);
        this.paint.setAntiAlias(true);
        // Lines times the truncated text size times the spacing, plus 10: 2 lines at 36px give
        // 2*36*1.3+10 = 93.6, cast to 93.
        this.setHeight((int)((float)(this.lineCount * (int)this.baseTextSize) * this.lineSpacingMultiplier + 10.0F));
        this.addTextChangedListener(this.textWatcher);
    }

    /**
     * Both arrays are nulled together so they stay in step; a null lineOffsets is what triggers
     * measuring again.
     */
    private void clearLayoutCache() {
        this.lineOffsets = null;
        this.lineStarts = null;
    }

    private void computeLineBreaks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "605a0209823c54d953e05b940070d5a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "605a0209823c54d953e05b940070d5a4");
        } else if (this.lineOffsets == null) {
            String text = this.getText().toString();
            // Blank or whitespace-only text, a line count of zero or less, no width left after
            // paddings and insets, or room for no character at all each leave the cache null. In
            // that case nothing is drawn and measuring is tried again on the next pass.
            if (text.length() != 0 && !text.trim().equals("")) {
                if (this.lineCount > 0) {
                    float maxLineWidth = (float) this.getWidth() - this.leftPadding - this.rightPadding - this.leftInset - this.rightInset;
                    if (maxLineWidth > 0.0F) {
                        if (this.paint.breakText(text, 0, text.length(), true, maxLineWidth, (float[])null) > 0) {
                            this.lineOffsets = new int[this.lineCount + 1];
                            this.lineStarts = new float[this.lineCount];
                            int line = 1;

                            while(true) {
                                // breakText counts how many leading characters of the remaining
                                // text fit in maxLineWidth; the line's end offset is the previous
                                // offset plus that count.
                                int numChars = this.paint.breakText(text, 0, text.length(), true, maxLineWidth, (float[])null);
                                if (numChars > text.length()) {
                                    numChars = text.length();
                                }

                                this.lineOffsets[line] = this.lineOffsets[line - 1] + numChars;
                                // Here text is the remainder starting at this line, so
                                // measureLineStart sees the line's own first character.
                                this.lineStarts[line - 1] = this.measureLineStart(line, text);
                                // Stops once the rest fits or the last allowed line is filled. For
                                // example, 30 characters at 12 per line over 2 lines give offsets
                                // [0,12,24] and leave 6 characters unplaced.
                                if (numChars == text.length() || line >= this.lineCount) {
                                    return;
                                }

                                // Removes the placed characters so the next breakText starts at
                                // the following line.
                                text = text.substring(numChars);
                                ++line;
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String text;
        // Runs the same measuring steps as computeLineBreaks, written inline; the drawing below
        // runs after either branch.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "605a0209823c54d953e05b940070d5a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "605a0209823c54d953e05b940070d5a4");
        } else {
            if (this.lineOffsets == null) {
                text = this.getText().toString();
                if (text.length() != 0 && !text.trim().equals("")) {
                    if (this.lineCount > 0) {
                        float maxLineWidth = (float) this.getWidth() - this.leftPadding - this.rightPadding - this.leftInset - this.rightInset;
                        if (maxLineWidth > 0.0F) {
                            if (this.paint.breakText(text, 0, text.length(), true, maxLineWidth, (float[])null) > 0) {
                                this.lineOffsets = new int[this.lineCount + 1];
                                this.lineStarts = new float[this.lineCount];
                                int line = 1;

                                while(true) {
                                    int numChars = this.paint.breakText(text, 0, text.length(), true, maxLineWidth, (float[])null);
                                    if (numChars > text.length()) {
                                        numChars = text.length();
                                    }

                                    this.lineOffsets[line] = this.lineOffsets[line - 1] + numChars;
                                    this.lineStarts[line - 1] = this.measureLineStart(line, text);
                                    if (numChars == text.length() || line >= this.lineCount) {
                                        break;
                                    }

                                    text = text.substring(numChars);
                                    ++line;
                                }
                            }
                        }
                    }

                }
            }
        }

        // With nothing measured, nothing is drawn; this method never calls super.onDraw, so
        // TextView's own text rendering does not appear.
        if (this.lineOffsets == null) {
            return;
        }

        text = this.getText().toString();
        int line = 1;

        // Draws line i from lineOffsets[i] to lineOffsets[i+1] of the full text; line is i+1 and
        // sets the baseline.
        for(int i = 0; i < this.lineOffsets.length - 1; ++line) {
            int start = this.lineOffsets[i];
            int end = this.lineOffsets[i + 1];
            // A zero offset after the first slot marks an unused line. With 3 lines and text that
            // fits in one, the offsets are [0,10,0,0] and the loop stops at i=1.
            if (i != 0 && (start == 0 || end == 0)) {
                break;
            }

            if (line == this.lineCount && end > 0) {
                // Only the last allowed line is ellipsized, and only when text remains beyond its
                // end.
                if (TextUtils.TruncateAt.END == this.getEllipsize() && end < text.length()) {
                    if (start < end) {
                        // Swaps the line's last character for "..." and draws from the new string.
                        // With start 12 and end 24, that is 11 characters plus "...", so start
                        // becomes 0 and end 14.
                        text = text.substring(start, end - 1) + "...";
                        end = end - start + 2;
                        start = 0;
                    } else {
                        // A last line with no characters is drawn as the ellipsis alone.
                        text = "...";
                        start = 0;
                        end = 3;
                    }
                }
            }

            // The baseline of line n sits at n * baseTextSize * lineSpacingMultiplier, so with
            // 36px and 1.3 the first line is at 46.8.
            canvas.drawText(text, start, end, this.lineStarts[i], (float)line * this.baseTextSize * this.lineSpacingMultiplier, this.paint);
            ++i;
        }
    }

    // A first line opening with a full-width bracket is shifted left by a third of the text size.
    private float measureLineStart(int lineNum, String firstLineText) {
        Object[] objArr = new Object[] {new Integer(lineNum), firstLineText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With baseTextSize 36 and leftPadding 20, a first line opening with the bracket starts at
        // x 8 and any other line at 20. The isEmpty check keeps substring(0, 1) from failing on
        // empty text.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e28454cba3b9ec4e51f14066f776fbb", 4611686018427387904L) ? (float)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e28454cba3b9ec4e51f14066f776fbb") : (lineNum == 1 && !TextUtils.isEmpty(firstLineText) && "【".equals(firstLineText.substring(0, 1)) ? this.leftPadding - this.baseTextSize / 3.0F : this.leftPadding);
    }

    @Override
    public void drawableStateChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e1d6922311a09abe87a42a9a38a8e35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e1d6922311a09abe87a42a9a38a8e35");
        } else {
            super.drawableStateChanged();
            // Takes the text color for the current drawable state, falling back to 0 (transparent)
            // when no state matches, then repaints with that color.
            int textColor = this.getTextColors().getColorForState(this.getDrawableState(), 0);
            this.paint.setColor(textColor);
            this.invalidate();
        }

    }

    public float getMYmLineSpacing() {
        return this.lineSpacingMultiplier;
    }

    /**
     * This value is used for baselines at the next draw; the height set in the constructor stays
     * as it was.
     */
    public void setMYmLineSpacing(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public float getMYTextSize() {
        return this.baseTextSize;
    }

    public void setMYTextSize(float baseTextSize) {
        Object[] objArr = new Object[] {new Float(baseTextSize)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf10663490682fe2d77e596d391a78dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf10663490682fe2d77e596d391a78dc");
        } else {
            // Resizes the drawing Paint, drops the cached breaks because character widths change,
            // and requests a redraw that measures again.
            this.baseTextSize = baseTextSize;
            this.paint.setTextSize(this.baseTextSize);
            this.clearLayoutCache();
            this.invalidate();
        }
    }

    /**
     * Static entry that the text watcher uses to clear a view's cached breaks.
     */
    public static void resetLayoutCache(WellChineseFormattedTextView view) {
        view.clearLayoutCache();
    }
}
