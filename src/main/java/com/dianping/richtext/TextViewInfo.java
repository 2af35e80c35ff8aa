/*
 * Mutable holder for a rich-text view's settings: text, font, size, spacing, line and width
 * limits, ellipsizing, start and end icons, background, and the conversion and update callbacks.
 * It has only public fields and an empty constructor, so whoever builds it must fill in every
 * value.
 */
package com.dianping.richtext;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.dianping.richtext.model.ImageModel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TextViewInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GradientDrawable backgroundDrawable;
    public TextUtils.TruncateAt ellipsize;
    public ImageModel endIcon;
    /**
     * Being an Integer rather than an int, this field can hold null, unlike the other numeric
     * settings here.
     */
    public Integer firstLineHeadIndent;
    public String fontName;
    public int fontStyle;
    public float lastLineRightPadding;
    public float lineSpacing;
    public int maxLines;
    public float maxWidth;
    public boolean needChangeStyle;
    public boolean needEllipsize;
    public ImageModel startIcon;
    public String text;
    public float textSize;
    public BaseRichTextView.SpannableConvertor transformListener;
    public Typeface typeface;
    public TextUpdateListener updateListener;

    static {
        Paladin.record(7057636866315235393L);
    }

    public TextViewInfo() {
    }
}
