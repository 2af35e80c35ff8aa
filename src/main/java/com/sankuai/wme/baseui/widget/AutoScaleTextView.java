/*
 * Single-line TextView that shrinks its text in 2-pixel steps until the laid-out text fits the
 * view's content box, and if the text still overflows at the minimum size, cuts it and appends
 * "...". Text changes and size changes set needsLayout, and onLayout then runs fitTextToSize. That
 * method tries candidate sizes through measureTextHeight, which uses a copied paint, and then
 * applies the chosen size. Each text change first restores the size captured at construction, so
 * every new text is fitted from that size. setResizeText sets the text and fits it at once against
 * the current width and height.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoScaleTextView extends TextView {

    /**
     * defaultScale is the default minTextSize, so text can shrink down to 1 px unless
     * setMinTextSize raises the floor.
     */
    public static final float defaultScale = 1.0f;
    public static final String ellipsis = "...";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by text and size changes and cleared at the end of a completed fit; onLayout refits when
     * it is true even if the bounds did not change.
     */
    public boolean needsLayout = false;
    /**
     * Pixel size read from getTextSize in the constructors; resetTextSize returns to it on each
     * text change.
     */
    public float originalTextSize;

    public float minTextSize = defaultScale, maxTextSize = 112;
    /**
     * Starting size in pixels for the next fit. The setTextSize overrides keep it in step with the
     * view, so after a shrink it holds the smaller size until a text change resets it.
     */
    public float currentTextSize;
    /**
     * Copies of the values passed to setLineSpacing, so the measuring layouts use the same spacing
     * as the view itself.
     */
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    public boolean addEllipsis = true;

    static {
        Paladin.record(4758554540162958695L);
    }

    /**
     * Forces single-line mode and records the inflated text size as both the current and the
     * original size; the two shorter constructors delegate here and then repeat the same steps.
     */
    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine();
        currentTextSize = getTextSize();
        originalTextSize = currentTextSize;
    }

    public AutoScaleTextView(Context context) {
        this(context, null);
        setSingleLine();
        currentTextSize = getTextSize();
        originalTextSize = currentTextSize;
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setSingleLine();
        currentTextSize = getTextSize();
        originalTextSize = currentTextSize;
    }

    /**
     * Also runs for the setText calls that fitTextToSize makes when it adds the ellipsis, which is
     * why fitTextToSize must apply its size after those calls.
     */
    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        needsLayout = true;
        resetTextSize();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh){
            needsLayout = true;
        }
    }

    @Override
    public void setTextSize(float size) {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes through
        // accessDispatch and the body below is skipped; the other guarded methods follow the same
        // pattern.
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "4f813f5dfd0ae5d093b7386cba85bb97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "4f813f5dfd0ae5d093b7386cba85bb97");
            return;
        }
        super.setTextSize(size);
        // getTextSize returns pixels, so currentTextSize is stored in px whatever unit the caller
        // used.
        currentTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        // fitTextToSize applies its result through this override, which is how currentTextSize
        // picks up the shrunken size.
        super.setTextSize(unit, size);
        currentTextSize = getTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    public void setMaxTextSize(float maxTextSize) {
        if (PatchProxy.isSupport(new Object[]{maxTextSize}, this, changeQuickRedirect, false, "c96fd41b2ccfb59d2c3c7dc902c5ca7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{maxTextSize}, this, changeQuickRedirect, false, "c96fd41b2ccfb59d2c3c7dc902c5ca7f");
            return;
        }
        this.maxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * fitTextToSize reads the new floor, but requestLayout alone refits only if the bounds change
     * or needsLayout is already set.
     */
    public void setMinTextSize(float minTextSize) {
        if (PatchProxy.isSupport(new Object[]{minTextSize}, this, changeQuickRedirect, false, "607d212a2c5285b7a5583660e017af6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{minTextSize}, this, changeQuickRedirect, false, "607d212a2c5285b7a5583660e017af6a");
            return;
        }
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setAddEllipsis(boolean addEllipsize){
        addEllipsis = addEllipsize;
    }

    public boolean getAddEllipsis(){
        return addEllipsis;
    }

    /**
     * Restores originalTextSize and sets maxTextSize and currentTextSize to it, so the next fit
     * starts from the full size. The positive check skips the reset while originalTextSize is
     * still zero, its value before a constructor assigns it.
     */
    private void resetTextSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0296b6ef0e1e02a5fb202a5db33af50b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0296b6ef0e1e02a5fb202a5db33af50b");
            return;
        }
        if (originalTextSize > 0) {
            // Use default size
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
            currentTextSize = maxTextSize;
        }
    }

    /**
     * super.setText marks needsLayout through onTextChanged; before the first layout, width and
     * height are zero, so the immediate fit returns early and onLayout does the fitting later.
     */
    public void setResizeText(String text){
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "218ca228dfb3a44c32783f58141c1595", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "218ca228dfb3a44c32783f58141c1595");
            return;
        }
        super.setText(text);
        fitTextToView();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The available box is the new bounds minus the compound paddings, which include any
        // compound drawables. Fitting before super.onLayout sets the size before the text is laid
        // out.
        if (changed || needsLayout) {
            fitTextToSize(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void fitTextToView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4212fb96ecf51f2ef0cca7f8d6997b7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4212fb96ecf51f2ef0cca7f8d6997b7d");
            return;
        }
        // Uses plain padding, unlike onLayout, which subtracts compound padding.
        int curViewHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        fitTextToSize(getWidth() - getPaddingLeft() - getPaddingRight(), curViewHeight);
    }

    private void fitTextToSize(final int textWidth, final int textHeight) {
        if (PatchProxy.isSupport(new Object[]{textWidth, textHeight}, this, changeQuickRedirect, false, "81ef6e95baacf64924d364226e0357cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textWidth, textHeight}, this, changeQuickRedirect, false, "81ef6e95baacf64924d364226e0357cb");
            return;
        }
        //不知道为什么textview会有负数height
        if (textHeight <= 0 || textWidth <= 0 || currentTextSize == 0) {
            return;
        }
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        // Measures the text as the view will display it, after its transformation method.
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }
        TextPaint textPaint = getPaint();
        textPaint.getTextSize();
        float adjustedTextSize = currentTextSize;
        int textLinesCount = measureTextHeight(text, textPaint, textWidth, adjustedTextSize);
        // textLinesCount holds a pixel height, not a line count. Example: current size 13, min 10,
        // text too tall at every size: 13 becomes 11, then max(9, 10) gives 10, and the next pass
        // breaks out.
        while (textLinesCount > textHeight) {
            if (adjustedTextSize > minTextSize) {
                adjustedTextSize = Math.max(adjustedTextSize - 2, minTextSize);
            } else {
                break;
            }
            textLinesCount = measureTextHeight(text, textPaint, textWidth, adjustedTextSize);
        }
        // Ellipsizes only when addEllipsis is on, the floor has been reached and the text still
        // overflows.
        if (addEllipsis && adjustedTextSize == minTextSize && textLinesCount > textHeight) {
            TextPaint textPaintCopy = new TextPaint(textPaint);
            textPaintCopy.setTextSize(adjustedTextSize);
            // This layout uses includepad false, while measureTextHeight uses true.
            StaticLayout staticLayout = new StaticLayout(text, textPaintCopy,
                textWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingExtra, false);
            if (staticLayout.getLineCount() > 0) {
                // getLineForVertical(textHeight) is the line containing the box's bottom edge, and
                // the line above it is the last one kept. If that edge falls in the first line,
                // the result is -1 and the text is cleared.
                int lastLine = staticLayout.getLineForVertical(textHeight) - 1;
                if (lastLine < 0) {
                    setText("");
                } else {
                    int start = staticLayout.getLineStart(lastLine);
                    int end = staticLayout.getLineEnd(lastLine);
                    float lineWidth = staticLayout.getLineWidth(lastLine);
                    float ellipseWidth = textPaintCopy.measureText(ellipsis);

                    // Drops one character at a time from the end of the kept line, remeasuring
                    // start to end, until the line plus "..." fits in textWidth.
                    while (textWidth < lineWidth + ellipseWidth) {
                        lineWidth = textPaintCopy.measureText(
                            text.subSequence(start, --end + 1).toString());
                    }
                    // setText triggers onTextChanged, which resets the size to originalTextSize,
                    // so the fitted size must be applied after this call.
                    setText(text.subSequence(0, end) + ellipsis);
                }
            }
        }
        // Applied last so it overrides that reset. It goes through the override, so
        // currentTextSize becomes adjustedTextSize.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedTextSize);
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        // Cleared only here, after any setText above has set it again.
        needsLayout = false;

    }

    /**
     * Returns the pixel height of the text wrapped to textWidth at textSize with the stored
     * spacing. It works on a copy of the paint, so trial sizes never change the view's own paint.
     */
    private int measureTextHeight(final CharSequence text,
                                  final TextPaint textPaint,
                                  final int textWidth,
                                  final float textSize) {
        if (PatchProxy.isSupport(new Object[]{text, textPaint, textWidth, textSize}, this, changeQuickRedirect, false, "36ad3a68447d70d8770f3f9586d7c923", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{text, textPaint, textWidth, textSize}, this, changeQuickRedirect, false, "36ad3a68447d70d8770f3f9586d7c923");
        }
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSize);
        StaticLayout staticLayout = new StaticLayout(text, paint,
            textWidth, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, true);
        return staticLayout.getHeight();
    }
}
