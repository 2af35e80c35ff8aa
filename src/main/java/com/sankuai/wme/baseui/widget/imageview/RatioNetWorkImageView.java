/*
 * Sizes an image view's height from its width using a ratio attribute. Only the two-argument
 * constructor reads that attribute. Views built through the other constructors keep a ratio of 0
 * unless the public field is assigned. Measuring applies the ratio only when the width is exact
 * and the ratio is positive.
 */
package com.sankuai.wme.baseui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 读取ratio属性（宽/高），当宽度为EXACTLY时，按 宽度 / ratio 求出高度
 */
public class RatioNetWorkImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9082640350056614845L);
    }

    /**
     * Width divided by height. Any value of 0 or less leaves the measurement unchanged.
     */
    public float ratio;

    public RatioNetWorkImageView(Context context) {
        super(context);
    }

    public RatioNetWorkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RatioNetWorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the constructor inflation uses, so the ratio read here is the one set from XML.
        readRatioAttributes(context, attrs);
    }

    private void readRatioAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ratio});
        ratio =  typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: an exact width of 400 with a ratio of 2 gives an exact height of 200. An
        // AT_MOST width, such as one from wrap_content, skips the ratio.
        if (widthMode == MeasureSpec.EXACTLY && ratio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
