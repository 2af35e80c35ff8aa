package com.meituan.msc.views;

import android.content.Context;
import android.graphics.Canvas;

import com.meituan.msc.dev.aop.RootViewAop;

/**
 * The root view that MSC pages render into. Its draw and layout passes are traced through
 * {@link RootViewAop}; a subclass that overrides onMeasure traces its own measure pass.
 */
public class RNRootView extends ReactRootView {

    public RNRootView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        RootViewAop.beginDraw(this, canvas);
        super.draw(canvas);
        RootViewAop.endDraw(this, canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        RootViewAop.beginLayout(this, changed, left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
        RootViewAop.endLayout(this, changed, left, top, right, bottom);
    }
}
