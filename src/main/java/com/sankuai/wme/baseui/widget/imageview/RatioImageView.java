/*
 * Gives an image view a height derived from its width. The ratio is read once from the layoutRatio
 * attribute. When the parent fixes the width and the ratio is positive, the height becomes that
 * width divided by the ratio. In every other case the normal measurement stands.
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
 * 读取layoutRatio属性（宽/高），当宽度为EXACTLY时，按 宽度 / layoutRatio 求出高度
 */
public class RatioImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8101107395791104065L);
    }

    public final float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.layoutRatio});
        // Defaults to 0 when the attribute is absent, and 0 turns the ratio sizing off.
        ratio = typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This measurement is repeated below with the same specs when the condition fails, and
        // replaced when it holds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY && ratio > 0) {
            // Example: an exact width of 300 with a ratio of 1.5 gives an exact height of 200. The
            // cast truncates, so a width of 301 also gives 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
