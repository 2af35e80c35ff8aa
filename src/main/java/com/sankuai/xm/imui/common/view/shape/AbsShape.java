/*
 * Abstract shape contract: rebuild geometry from bounds, fill the shape, then draw its border.
 */
package com.sankuai.xm.imui.common.view.shape;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class AbsShape {

    public abstract void updateShape(RectF bounds);

    public abstract void drawShape(Canvas canvas);

    public abstract void drawBorder(Canvas canvas);
}
