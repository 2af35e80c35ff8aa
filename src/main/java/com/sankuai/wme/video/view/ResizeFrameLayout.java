/*
 * FrameLayout that forces one dimension to follow the other at a widthScale:heightScale ratio. All
 * three settings come from layout attributes. onMeasure rewrites the dependent MeasureSpec to
 * EXACTLY and then hands both specs to FrameLayout. The ratio is computed from the size kept by
 * the previous measure pass, so it only applies after the view has once been measured with a
 * non-zero size.
 */
package com.sankuai.wme.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * This layout can resize its width or height to the specified ratio by {@link #widthScale} and {@link #heightScale}.
 */

public class ResizeFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5401581504157695020L);
    }

    /**
     * In RESIZE_TYPE_WIDTH the width drives the height; in RESIZE_TYPE_HEIGHT the height drives
     * the width.
     */
    public static final int RESIZE_TYPE_WIDTH = 0;

    public static final int RESIZE_TYPE_HEIGHT = 1;

    public int heightScale;

    public int widthScale;

    public int resizeType;

    public ResizeFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public ResizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.frameHeightScale,
                R.attr.frameResizeType,
                R.attr.frameWidthScale});

        // Attribute indices follow the array order above: 0 is the height scale, 1 the resize type
        // and 2 the width scale. A scale left at 0 turns resizing off.
        heightScale = typedArray.getInt(0, 0);
        widthScale = typedArray.getInt(2, 0);
        resizeType = typedArray.getInt(1, 0);

        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthScale > 0 && heightScale > 0) {
            // This uses getMeasuredWidth from the prior pass, not the incoming spec: 720 px wide
            // at 16:9 gives 720*9/16 = 405 px high. Integer division truncates, so 100 px at 3:2
            // gives 66.
            if (resizeType == RESIZE_TYPE_WIDTH && getMeasuredWidth() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() * heightScale / widthScale, MeasureSpec.EXACTLY);
            } else if (resizeType == RESIZE_TYPE_HEIGHT && getMeasuredHeight() > 0) {
                // Mirror case: 1280 px high with a width scale of 9 and a height scale of 16 gives
                // 1280*9/16 = 720 px wide.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() * widthScale / heightScale, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
