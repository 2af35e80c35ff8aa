/*
 * Image view that, when its width is fixed exactly, sets its height to the width divided by a
 * ratio read from the retail_layoutRatio attribute. In every other case it measures like a plain
 * image view.
 */
package com.sankuai.meituan.retail.modules.exfood.fooditem;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRatioImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4572123970312864632L);
    }

    /**
     * Width over height. The default of 0, used when the attribute is absent, turns the rule off.
     */
    public final float ratio;

    public RetailRatioImageView(Context context) {
        this(context, null);
    }

    public RetailRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {R.attr.retail_layoutRatio});
        ratio = array.getFloat(0, 0.f);
        array.recycle();
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modey = MeasureSpec.getMode(widthMeasureSpec);
        int sizey = MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact width with a positive ratio forces the height: 600px wide at ratio 1.5
        // gives 400px, with any fraction truncated.
        if (modey == MeasureSpec.EXACTLY && ratio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(sizey / ratio), MeasureSpec.EXACTLY);
        }
        // Measuring again applies the forced height. When no height was forced, this simply
        // repeats the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
