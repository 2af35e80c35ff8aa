package com.sankuai.wme.machpro.canvas.view;

import android.content.Context;
import android.graphics.Canvas;

import com.sankuai.wme.machpro.canvas.data.DataCallback;

/**
 * Canvas view that redraws on each render request and reports the finished render to its render
 * callback with the canvas id.
 */
public class INFEView extends AbsINFEView {
    public DataCallback renderCallback;
    public boolean renderPending;

    public INFEView(Context context, String canvasId) {
        super(context, canvasId);
    }

    public void setRenderCallback(DataCallback callback) {
        this.renderCallback = callback;
    }

    @Override
    public void requestRender() {
        renderPending = true;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderPending) {
            renderPending = false;
            if (renderCallback != null) {
                renderCallback.process(canvasId);
            }
        }
    }
}
