/*
 * Carries one text node's prepared spannable and display settings from layout to the view update.
 * Every constructor funnels into the eleven-argument one. The shorter forms fill missing padding
 * and selection with UNSET (-1), and the deprecated form also fixes the break strategy at 1 and
 * justification at 0. The getters return the fields unchanged.
 */
package com.meituan.android.recce.views.text;

import android.annotation.SuppressLint;
import android.text.Spannable;

public class RecceTextUpdate {
    /**
     * Marks padding or selection values that were not supplied; as a padding it is stored as
     * -1.0f.
     */
    public static final int UNSET = -1;
    public Spannable mText;
    public boolean mContainsImages;
    public int mSelectionStart;
    public int mSelectionEnd;
    public float mPaddingLeft;
    public float mPaddingTop;
    public float mPaddingRight;
    public float mPaddingBottom;
    public int mTextAlign;
    public int mTextBreakStrategy;
    public int mJustificationMode;

    public RecceTextUpdate(Spannable spanned,boolean containsImages, int textAlign, int textBreakStrategy, int jmode) {
        // Passes UNSET for all four paddings and both selection bounds.
        this(spanned, containsImages,UNSET, UNSET, UNSET, UNSET, textAlign, textBreakStrategy, jmode, UNSET, UNSET);
    }

    @Deprecated
    @SuppressLint({"InlinedApi"})
    public RecceTextUpdate(Spannable spanned, boolean containsImages,float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, int textAlign) {
        // Uses -1 directly for both selection bounds, the same value as UNSET.
        this(spanned, containsImages, paddingLeft, paddingTop, paddingRight, paddingBottom, textAlign, 1, 0, -1, -1);
    }

    public RecceTextUpdate(Spannable spanned, boolean containsImages,float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, int textAlign, int textBreakStrategy, int jmode) {
        this(spanned, containsImages,paddingLeft, paddingTop, paddingRight, paddingBottom, textAlign, textBreakStrategy, jmode, UNSET, UNSET);
    }

    /**
     * The justification mode comes before the selection bounds in the arguments, and jmod is
     * stored in mJustificationMode last.
     */
    public RecceTextUpdate(Spannable spanned, boolean containsImages,float paddingLeft, float paddingTop, float paddingRight, float paddingBottom, int textAlign, int textBreakStrategy, int jmod, int selectionStart, int selectionEnd) {
        this.mText = spanned;
        this.mContainsImages = containsImages;
        this.mPaddingLeft = paddingLeft;
        this.mPaddingTop = paddingTop;
        this.mPaddingRight = paddingRight;
        this.mPaddingBottom = paddingBottom;
        this.mTextAlign = textAlign;
        this.mTextBreakStrategy = textBreakStrategy;
        this.mSelectionStart = selectionStart;
        this.mSelectionEnd = selectionEnd;
        this.mJustificationMode = jmod;
    }

    public Spannable getText() {
        return this.mText;
    }

    public boolean containsImages() {
        return this.mContainsImages;
    }

    public float getPaddingLeft() {
        return this.mPaddingLeft;
    }

    public float getPaddingTop() {
        return this.mPaddingTop;
    }

    public float getPaddingRight() {
        return this.mPaddingRight;
    }

    public float getPaddingBottom() {
        return this.mPaddingBottom;
    }

    public int getTextAlign() {
        return this.mTextAlign;
    }

    public int getTextBreakStrategy() {
        return this.mTextBreakStrategy;
    }

    public int getJustificationMode() {
        return this.mJustificationMode;
    }

    public int getSelectionStart() {
        return this.mSelectionStart;
    }

    public int getSelectionEnd() {
        return this.mSelectionEnd;
    }
}
