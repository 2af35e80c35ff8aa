/*
 * A frame layout that shows one faded error-tip icon, sized by PixelUtil.a(48f) on each side. All
 * three constructors run the same setup, so the icon is present however the view is built.
 */
package com.meituan.android.mrn.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.react.uimanager.PixelUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CircleErrorView extends FrameLayout {

    private static final int iconSize = (int) PixelUtil.a(48f);

    public CircleErrorView(Context context) {
        super(context);
        initView(context);
    }

    public CircleErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(iconSize, iconSize));
        imageView.setBackgroundResource(R.drawable.mrn_error_tip_internal);
        // Alpha runs from 0 to 255, so 80 leaves the background about 31% opaque; the background
        // is non-null here because it was set on the line before.
        imageView.getBackground().setAlpha(80);
        this.addView(imageView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never takes a gesture away from child views.
        return false;
    }


}
