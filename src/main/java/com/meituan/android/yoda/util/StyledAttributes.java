package com.meituan.android.yoda.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * The styled attributes a custom view reads from its XML attributes and theme style: a thin
 * wrapper over {@link TypedArray}, recycled by the caller.
 */
public final class StyledAttributes {

    private final TypedArray array;

    private StyledAttributes(TypedArray array) {
        this.array = array;
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] attributes) {
        return new StyledAttributes(context.obtainStyledAttributes(attrs, attributes));
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes));
    }

    public int getColor(int index, int defValue) {
        return array.getColor(index, defValue);
    }

    public float getDimension(int index, float defValue) {
        return array.getDimension(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return array.getDimensionPixelSize(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return array.getBoolean(index, defValue);
    }

    public void recycle() {
        array.recycle();
    }
}
