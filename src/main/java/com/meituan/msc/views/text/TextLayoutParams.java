package com.meituan.msc.views.text;

import android.text.Spannable;

/**
 * What a text view needs to show a measured text: the text with its spans, its paddings in px
 * and its layout settings (gravity, break strategy, justification mode).
 */
public class TextLayoutParams {

    public final Spannable text;
    public final int jsEventCounter;
    public final boolean containsImages;
    public final float paddingLeft;
    public final float paddingTop;
    public final float paddingRight;
    public final float paddingBottom;
    public final int textAlign;
    public final int textBreakStrategy;
    public final int justificationMode;

    public TextLayoutParams(Spannable text, int jsEventCounter, boolean containsImages, float paddingLeft, float paddingTop,
                            float paddingRight, float paddingBottom, int textAlign, int textBreakStrategy, int justificationMode) {
        this.text = text;
        this.jsEventCounter = jsEventCounter;
        this.containsImages = containsImages;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.textAlign = textAlign;
        this.textBreakStrategy = textBreakStrategy;
        this.justificationMode = justificationMode;
    }
}
