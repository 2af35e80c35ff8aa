/*
 * Contract for a shape that is sized by updateShape, then filled and outlined onto a canvas.
 */
package com.sankuai.xm.chatkit.widget.shape;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class AbsShape {

    public abstract void drawBorder(Canvas canvas); //绘制边框内容

    public abstract void drawShape(Canvas canvas); //绘制填充区域

    public abstract void updateShape(RectF bounds); //尺寸更新
}
