package com.meituan.android.recce.views.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Theme default text colors, used when a color prop is reset to transparent. */
public final class DefaultStyleValuesUtil {

    private DefaultStyleValuesUtil() {
    }

    public static ColorStateList getDefaultTextColorHint(Context context) {
        return getDefaultTextAttribute(context, android.R.attr.textColorHint);
    }

    public static ColorStateList getDefaultTextColor(Context context) {
        return getDefaultTextAttribute(context, android.R.attr.textColor);
    }

    public static int getDefaultTextColorHighlight(Context context) {
        return getDefaultTextAttribute(context, android.R.attr.textColorHighlight).getDefaultColor();
    }

    private static ColorStateList getDefaultTextAttribute(Context context, int attribute) {
        TypedArray textAppearances = null;
        try {
            textAppearances = context.getTheme().obtainStyledAttributes(new int[]{attribute});
            return textAppearances.getColorStateList(0);
        } finally {
            if (textAppearances != null) {
                textAppearances.recycle();
            }
        }
    }
}
