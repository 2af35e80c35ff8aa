/*
 * Measures the gap between two views picked by successive taps and draws it over the screen. Each
 * tap handled by onTouchEvent moves the last picked node into previousMode and stores the new one
 * in currentMode, so the pair holds the two most recent picks. onDraw renders the pair with the
 * RelativePainter passed to the constructor: grid lines and a border around the latest pick, a
 * border around the earlier one, and distance markers between them. Until two nodes are picked it
 * falls back to the base class drawing, and reset and release both clear the pair.
 */
package com.meituan.android.uitool.biz.relative.behavior;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.attr.behavior.AttrBehavior;
import com.meituan.android.uitool.biz.relative.painter.RelativePainter;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.utils.ResourceUtils;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 依次点击两个节点后，绘制二者之间的相对距离
 */
public final class RelativeBehavior extends AttrBehavior {

    static {
        Paladin.record(4523713374994961836L);
    }

    /**
     * The earlier of the two picked nodes; null until a second tap, and null again after reset or
     * release.
     */
    public ViewNode2 previousMode;
    public ViewNode2 currentMode;
    /**
     * Kept typed as RelativePainter so onDraw can reach its screen size, paints, context and
     * gapSize.
     */
    public RelativePainter painter;

    public RelativeBehavior(RelativePainter painter) {
        super(painter);
        this.painter = painter;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // touchedNode is read only after the base handling of the event has run.
        super.onTouchEvent(motionEvent);
        if(null != touchedNode) {
            // Taps on A then B give previous A and current B; a third tap on C gives previous B
            // and current C.
            previousMode = currentMode;
            currentMode = touchedNode;
            if (null != listener) {
                MeishiEventReporter.reportClick("b_meishi_hkq1i2xo_mc");
                listener.reset();
            }
        }

        // The base result is discarded; this method always returns false.
        return false;
    }

    /**
     * 重置
     */
    @Override
    public final void reset() {
        super.reset();
        previousMode = null;
        currentMode = null;
    }

    /**
     * 退出
     */
    @Override
    public final void release() {
        super.release();
        previousMode = null;
        currentMode = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(null != previousMode && null != currentMode) {//画两个边框
            //绘制当前节点：网格线和边框
            Rect currentFrame = currentMode.screenBounds;
            canvas.drawLine(0.0F, currentFrame.top, painter.screenWidth, currentFrame.top, painter.dashPaint);
            canvas.drawLine(0.0F, currentFrame.bottom, painter.screenWidth, currentFrame.bottom, painter.dashPaint);
            canvas.drawLine(currentFrame.left, 0.0F, currentFrame.left, painter.screenHeight, painter.dashPaint);
            canvas.drawLine(currentFrame.right, 0.0F, currentFrame.right, painter.screenHeight, painter.dashPaint);
            // borderPaint is recolored for each rectangle, so the color set here is replaced
            // before the previous node is drawn.
            painter.borderPaint.setColor(painter.context.getResources().getColor(R.color.pxe_007EFF));
            canvas.drawRect(currentFrame, painter.borderPaint);
            //绘制上一个点击节点的边框
            Rect previousFrame = previousMode.screenBounds;
            painter.borderPaint.setColor(painter.context.getResources().getColor(R.color.pxe_theme_color));
            canvas.drawRect(previousFrame, painter.borderPaint);
            //绘制相对位置
            Rect currentBounds = currentMode.screenBounds;
            Rect previousBounds = previousMode.screenBounds;
            // Center of the previous node, despite the variable names; every gap line between
            // separated nodes runs along this column or row.
            float currentCenterX = previousBounds.left + previousBounds.width() / 2f;
            float currentCenterY = previousBounds.top + previousBounds.height() / 2f;
            //以上一个节点的中心线为基准，绘制两个节点之间的间距

            if (previousBounds.top > currentBounds.bottom) {
                painter.drawDistance(canvas, currentCenterX, currentBounds.bottom, currentCenterX, previousBounds.top, painter.gapSize);
            }
            if (currentBounds.top > previousBounds.bottom) {
                painter.drawDistance(canvas, currentCenterX, previousBounds.bottom, currentCenterX, currentBounds.top, painter.gapSize);
            }
            if (previousBounds.left > currentBounds.right) {
                painter.drawDistance(canvas, previousBounds.left, currentCenterY, currentBounds.right, currentCenterY, painter.gapSize);
            }
            if (currentBounds.left > previousBounds.right) {
                painter.drawDistance(canvas, previousBounds.right, currentCenterY, currentBounds.left, currentCenterY, painter.gapSize);
            }

            //一个节点包含另一个节点时，绘制内部四边的距离
            painter.drawDistance(canvas, currentBounds, previousBounds);
            painter.drawDistance(canvas, previousBounds, currentBounds);


        } else {//画一个边框
            // Single-node case, such as after the first tap or a reset: the base drawing is used
            // with the theme border color.
            this.basePainter.borderPaint.setColor(ResourceUtils.getResources2().getColor(R.color.pxe_theme_color));
            super.onDraw(canvas);
        }
    }
}
