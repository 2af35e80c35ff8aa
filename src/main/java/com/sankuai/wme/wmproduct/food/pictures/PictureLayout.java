/*
 * RelativeLayout that takes its width from the parent's measure spec and forces a height of three
 * quarters of that width before measuring its children.
 */
package com.sankuai.wme.wmproduct.food.pictures;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PictureLayout extends RelativeLayout {

    public PictureLayout(Context context) {
        super(context);
    }

    public PictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for AT_MOST and EXACTLY, and 0 for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        // 高度为宽度的3/4
        int childHeightSize = getMeasuredHeight();
        // The division runs first: width 1080 gives 810, but width 10 gives 10/4*3 = 6 rather than
        // 7. The measured height read above is discarded.
        childHeightSize = childWidthSize / 4 * 3;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
