package com.sankuai.xm.imui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Message content layout whose width can be held to a share of the screen width (70%), so a
 * bubble does not span the whole row.
 */
public class ContentRelativeLayout extends RelativeLayout {
    private static final float MAX_WIDTH_RATE = 0.7f;
    private boolean mMaxWidthRateEnabled = true;

    public ContentRelativeLayout(Context context) {
        super(context);
    }

    public ContentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableMaxWidthRate(boolean enabled) {
        if (mMaxWidthRateEnabled != enabled) {
            mMaxWidthRateEnabled = enabled;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxWidthRateEnabled) {
            int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * MAX_WIDTH_RATE);
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);
            if (mode == View.MeasureSpec.UNSPECIFIED || size > maxWidth) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth,
                        mode == View.MeasureSpec.EXACTLY ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
