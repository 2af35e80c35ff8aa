/*
 * An ImageView that is always as tall as it is wide, taking its height from the width produced by
 * the normal measure pass.
 */
package com.sankuai.waimai.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 正方形 显示控件
 */
public class SquareImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6632128259979702940L);
    }

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure normally first so getMeasuredWidth holds a value, then replace the height with
        // it; a cell measured 120 px wide becomes 120 × 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); //Snap to width
    }
}
