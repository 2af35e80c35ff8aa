package com.meituan.android.recce.views.text;

import android.graphics.Typeface;
import android.os.Build;

/**
 * A typeface style (NORMAL, BOLD, ITALIC or BOLD_ITALIC) together with a font weight (100-1000,
 * or -1 when unset). apply derives the matching typeface from a base typeface.
 */
public class TypefaceStyle {

    public static final int BOLD = 700;
    public static final int NORMAL = 400;
    public static final int UNSET = -1;

    private static final int MIN_WEIGHT = 1;
    private static final int MAX_WEIGHT = 1000;

    private final boolean mItalic;
    private final int mWeight;

    public TypefaceStyle(int style, int weight) {
        if (style == UNSET) {
            style = Typeface.NORMAL;
        }
        mItalic = (style & Typeface.ITALIC) != 0;
        mWeight = weight == UNSET ? ((style & Typeface.BOLD) != 0 ? BOLD : NORMAL) : weight;
    }

    public TypefaceStyle(int style) {
        this(style, UNSET);
    }

    public int getNearestStyle() {
        if (mWeight < BOLD) {
            return mItalic ? Typeface.ITALIC : Typeface.NORMAL;
        } else {
            return mItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD;
        }
    }

    public Typeface apply(Typeface typeface) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return Typeface.create(typeface, getNearestStyle());
        } else {
            return Typeface.create(typeface, Math.max(MIN_WEIGHT, Math.min(mWeight, MAX_WEIGHT)), mItalic);
        }
    }
}
