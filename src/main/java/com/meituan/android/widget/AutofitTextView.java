package com.meituan.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * This class resizes the text size so the text fits in the available width
 * of the view, between a minimum and the initial (maximum) text size.
 */
public class AutofitTextView extends TextView {

    public static final String TAG = "AutoFitTextView";

    public static final boolean DEBUG = false;

    // Minimum text size for this text view
    public static final int DEFAULT_MIN_TEXT_SIZE = 8;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final float DEFAULT_PRECISION = 0.5f;

    public float minTextSize;

    public float maxTextSize;

    // Precision to use when calculating appropriate text size
    public float precision;

    // Holds a cached Paint object to avoid allocations...
    public Paint textPaint;
    static {
        Paladin.record(-1203605914603714808L);
    }

    public AutofitTextView(Context context) {
        super(context);

        initialize();
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    private void initialize() {
        minTextSize = DEFAULT_MIN_TEXT_SIZE;
        // Captured once, in pixels, because autofitText later changes the size through
        // setTextSize; re-reading getTextSize would lower the upper bound on every fit.
        maxTextSize = getTextSize();
        precision = DEFAULT_PRECISION;
        textPaint = new Paint();
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * @param minTextSize
     *            min size of text
     */
    public void setMinTextSize(int minTextSize) {
        // Treated as pixels, like the default of 8, since the final size is applied with
        // COMPLEX_UNIT_PX.
        this.minTextSize = minTextSize;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public float getPrecision() {
        return precision;
    }

    public void setPrecision(float precision) {
        this.precision = precision;
    }

    private void autofitText(String text, int viewWidth) {
    	if (PatchProxy.isSupport(new Object[] { text, new Integer(viewWidth) }, this, changeQuickRedirect, false, "c29dc2b4585ea7c439856daa6a596003", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { text, new Integer(viewWidth) }, this, changeQuickRedirect, false, "c29dc2b4585ea7c439856daa6a596003");
            return;
        }
        // Nothing to fit until the view has a width
        if (viewWidth <= 0) {
            return;
        }

        Context context = getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        // Get the desired width for the resize text view
        int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();

        // Start from the maximum text size
        float targetTextSize = maxTextSize;

        // Measure the text at the maximum size
        textPaint.set(this.getPaint());
        // Copying the view's paint keeps typeface and style so measurements match drawing, while
        // resizing only this cached copy leaves the displayed paint untouched.
        textPaint.setTextSize(targetTextSize);

        if (textPaint.measureText(text) > availableWidth) {
            // Search between 0 and the maximum size for a size that fits
            targetTextSize = binarySearchTextSize(r, text, availableWidth, 0f, targetTextSize);
            // The search can reach 0, so after clamping the text may still overflow when even the
            // minimum size is too wide.
            if (targetTextSize < this.minTextSize) {
                targetTextSize = this.minTextSize;
            }
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
    }

    /**
     * Binary search for a text size whose text width fits the available width.
     */
    private float binarySearchTextSize(Resources r, String text, float availableWidth, float lowerTextSize, float higherTextSize) {
    	if (PatchProxy.isSupport(new Object[] { r, text, new Float(availableWidth), new Float(lowerTextSize), new Float(higherTextSize) }, this, changeQuickRedirect, false, "dc426d4ddbf9f27442f6e3e531701a40", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[] { r, text, new Float(availableWidth), new Float(lowerTextSize), new Float(higherTextSize) }, this, changeQuickRedirect, false, "dc426d4ddbf9f27442f6e3e531701a40")).floatValue();
        }
        float avgTextSize = (lowerTextSize + higherTextSize) / 2;
        float avgTextWidth;

        // Converting from PX returns the value unchanged, so sizes stay in pixels throughout.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, avgTextSize, r.getDisplayMetrics()));
        avgTextWidth = textPaint.measureText(text);

        // The range halves on each call: a 40px maximum with 0.5 precision stops on the eighth
        // call. The lower bound is returned because it is the last size that fit, or 0.
        if ((higherTextSize - lowerTextSize) < precision) {
            return lowerTextSize;
        }

        if (avgTextWidth > availableWidth) {
            return binarySearchTextSize(r, text, availableWidth, lowerTextSize, avgTextSize);
        } else if (avgTextWidth < availableWidth) { return binarySearchTextSize(r, text, availableWidth, avgTextSize,
                higherTextSize); }

        return avgTextSize;
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);

        autofitText(text.toString(), getWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height-only changes cannot affect the fit, so refitting is skipped.
        if (w != oldw) {
            autofitText(getText().toString(), w);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec size still includes padding, which autofitText subtracts. It may be 0, in which
        // case fitting is skipped.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        autofitText(getText().toString(), width);
    }
}
