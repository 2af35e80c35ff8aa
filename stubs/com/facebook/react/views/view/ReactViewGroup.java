// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.facebook.react.uimanager.PointerEvents;

/**
 * The native view of a JS <View>. Its children are placed by React's layout, which does not run
 * here, so onLayout leaves them where they are; pointer events decide who takes touches.
 */
public class ReactViewGroup extends ViewGroup {

    private PointerEvents mPointerEvents = PointerEvents.AUTO;

    public ReactViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public PointerEvents getPointerEvents() {
        return mPointerEvents;
    }

    public void setPointerEvents(PointerEvents pointerEvents) {
        mPointerEvents = pointerEvents;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPointerEvents == PointerEvents.NONE || mPointerEvents == PointerEvents.BOX_ONLY) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPointerEvents == PointerEvents.NONE || mPointerEvents == PointerEvents.BOX_NONE) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
