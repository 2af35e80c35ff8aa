package com.meituan.android.uitool.base.behavior;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.meituan.android.uitool.base.painter.BasePainter;
import com.meituan.android.uitool.helper.mode.ViewNode2;

/**
 * A behavior that draws with a painter and asks its overlay to redraw through actionListener.
 * Every touch phase goes to onTouchEvent and draw goes to onDraw; detach releases the state.
 */
public abstract class BaseBehavior2 implements Behavior {

    /** The overlay that shows this behavior. */
    public interface ActionListener {
        void requestRedraw();
    }

    /** Told which view node the user picked (null when nothing is picked). */
    public interface ResultListener2 {
        void onSelectionChanged(ViewNode2 node);
    }

    public ActionListener actionListener;
    public BasePainter basePainter;

    public BaseBehavior2(BasePainter basePainter) {
        this.basePainter = basePainter;
    }

    public void requestRedraw() {
        if (actionListener != null) {
            actionListener.requestRedraw();
        }
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
        release();
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    public void onTouchMove(MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        onDraw(canvas);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** Clears what the behavior has picked, keeping it attached. */
    public void reset() {
        requestRedraw();
    }

    /** Drops the behavior's state when it leaves the overlay. */
    public void release() {
    }

    public void onDraw(Canvas canvas) {
    }
}
