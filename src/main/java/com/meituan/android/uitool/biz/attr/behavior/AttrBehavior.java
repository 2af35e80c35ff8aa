package com.meituan.android.uitool.biz.attr.behavior;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.meituan.android.uitool.base.behavior.BaseBehavior2;
import com.meituan.android.uitool.base.painter.BasePainter;
import com.meituan.android.uitool.helper.ViewPicker;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.plugin.PxeFunctionView;
import com.meituan.android.uitool.utils.ActivityUtils2;

/**
 * Picks the top-most view under a tap on the overlay, outlines it and hands it to resultListener.
 */
public class AttrBehavior extends BaseBehavior2 {

    /** Told when a tap picked a node, so a mode can reset what it shows. */
    public interface ResetListener {
        void reset();
    }

    public Context context;
    public PxeFunctionView functionView;
    public ResultListener2 resultListener;
    public ResetListener listener;
    /** The node the last tap picked; null before the first pick and after reset. */
    public ViewNode2 touchedNode;

    public AttrBehavior(BasePainter basePainter) {
        super(basePainter);
    }

    public AttrBehavior(Context context, BasePainter basePainter) {
        super(basePainter);
        this.context = context;
    }

    @Override
    public void attach() {
        ViewPicker.getInstance().collectViews(ActivityUtils2.getCurrentActivity());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        ViewNode2[] hit = ViewPicker.getInstance().hitTestChain(event.getRawX(), event.getRawY(), null, null);
        touchedNode = hit == null ? null : hit[0];
        if (resultListener != null) {
            resultListener.onSelectionChanged(touchedNode);
        }
        requestRedraw();
        return touchedNode != null;
    }

    @Override
    public void reset() {
        touchedNode = null;
        super.reset();
    }

    @Override
    public void release() {
        touchedNode = null;
        ViewPicker.getInstance().clearViewNodes();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (touchedNode != null) {
            canvas.drawRect(touchedNode.screenBounds, basePainter.borderPaint);
        }
    }
}
