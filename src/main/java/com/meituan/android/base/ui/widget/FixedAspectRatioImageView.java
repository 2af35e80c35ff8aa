/*
 * An ImageView whose measured height follows its width by a fixed ratio, read from XML attributes
 * with defaults from integer resources; the constructors chain so that every path reads the ratio.
 */
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FixedAspectRatioImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int aspectRatioWidth;
    public int aspectRatioHeight;

    static{
        Paladin.record(-4844903641859187526L);
    }
    public FixedAspectRatioImageView(Context context) {
        this(context, null);
    }

    public FixedAspectRatioImageView(Context context, AttributeSet attrs) {
        // The third argument is used as the default style attribute.
        this(context, attrs, R.attr.fixedAspectRatioImage);
    }

    public FixedAspectRatioImageView(Context context, AttributeSet attrs, int aspectRatio) {
        super(context, attrs, aspectRatio);

        Resources resources = getResources();
        int defaultAspectRatioWidth = resources.getInteger(R.integer.default_aspect_ratio_width);
        int defaultAspectRatioHeight = resources.getInteger(R.integer.default_aspect_ratio_height);

        // Attributes are requested height first, so index 0 below is the height and index 1 is the
        // width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[] { R.attr.aspectRatioHeight, R.attr.aspectRatioWidth },
                aspectRatio,
                0);

        aspectRatioWidth = typedArray.getInt(1, defaultAspectRatioWidth);
        aspectRatioHeight = typedArray.getInt(0, defaultAspectRatioHeight);

        // Recycling hands the array back to the system, so it must not be read after this.
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width constraint the view measures itself as 0x0 instead of deriving a height.
        if (mode == MeasureSpec.UNSPECIFIED){
            setMeasuredDimension(0, 0);
            return;
        }

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math: width 300 with ratio 16:9 gives 300 * 9 / 16 = 168, the remainder dropped;
        // the height spec and the width mode are not consulted.
        int height = width * aspectRatioHeight / aspectRatioWidth;
        setMeasuredDimension(width, height);
    }
}
