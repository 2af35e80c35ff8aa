package com.sankuai.wme.machpro.canvas.view;

import android.content.Context;
import android.view.View;

/**
 * Canvas view with its own canvas id.
 */
public abstract class AbsINFEView extends View {
    public final String canvasId;

    public AbsINFEView(Context context, String canvasId) {
        super(context);
        this.canvasId = canvasId;
    }

    public String getCanvasId() {
        return canvasId;
    }

    /**
     * Asks the view to draw the latest render.
     */
    public abstract void requestRender();
}
