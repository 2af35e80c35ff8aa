/*
 * Draws inspection overlays on a Canvas: filled leaf areas of a view hierarchy, frames, dashed
 * guides to the screen edges, lines from a view to the screen edge or between nested views, and
 * labelled dp rulers between a selected view and a nearby one. Most entry points read rectangles
 * from ViewNode2.screenBounds and draw straight onto the given canvas, using paints, screen size,
 * offset, gap and drawLine from BasePainter. Tree filling goes through the shared viewList, so a
 * leaf already drawn is skipped until a caller empties that list. areaPaint and textPaint are
 * changed by several methods, so their colour depends on which method ran last.
 */
package com.meituan.android.uitool.biz.hotspot

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import com.meituan.android.uitool.base.painter.BasePainter
import com.meituan.android.uitool.biz.mark.MarkDirection
import com.meituan.android.uitool.biz.mark.MarkItemModel
import com.meituan.android.uitool.helper.mode.ViewNode2
import com.meituan.android.uitool.utils.DimensionUtils
import com.meituan.android.uitool.utils.getDipStringByPx
import com.meituan.android.uitool.utils.DisplayUtils
import com.meituan.android.uitool.utils.LoadingHelper
import com.meituan.android.uitool.utils.ResourceUtils
import com.sankuai.meituan.meituanwaimaibusiness.R

/**
 * 层级边界绘制工具
 */
class HotspotPainter(private val context: Context) : BasePainter() {
    /**
     * Fill for leaf view areas when drawViewRecursive is called with isSelected true;
     * normalFillPaint below is used when it is false.
     */
    private val selectedFillPaint: Paint
    private val normalFillPaint: Paint
    /**
     * Stroke for the frame of an unselected view in drawViewArea, kept apart from the shared
     * areaPaint so that path leaves areaPaint's colour alone.
     */
    private val outlinePaint: Paint
    /**
     * Paint for ruler label text, and also the paint whose metrics size the label boxes through
     * minOffset and maxOffset.
     */
    private val labelTextPaint: Paint

    /**
     * Leaves already filled by drawViewRecursive. Entries are only added here, never removed, so a
     * view stays skipped by every later tree drawing until the list is emptied from outside.
     */
    val viewList: MutableList<View> = mutableListOf()

    /**
     * Length in pixels of the short ticks at the ends of a ruler in drawMarkForRects, and the
     * extra room reserved for them; 6.5dp converted once in init.
     */
    private val labelSize: Int

    /**
     * Height of the sample label "3.0dp" in labelTextPaint; lazy because labelTextPaint is only
     * assigned in init, which runs after this declaration.
     */
    private val minOffset by lazy {
        DisplayUtils.getTextHeight("3.0dp", labelTextPaint)
    }

    /**
     * Width of the same sample label, used as the text part of the label box width.
     */
    private val maxOffset by lazy {
        DisplayUtils.getTextWidth("3.0dp", labelTextPaint)
    }

    /**
     * Label box height: text height plus 1dp, so drawLabeledRect can leave half of that 1dp under
     * the text.
     */
    val paddedMinOffset by lazy {
        minOffset + DimensionUtils.dip(context, 1f)
    }

    /**
     * Label box width: text width plus 3dp; drawLabeledRect indents the text by half of the 3dp.
     */
    val paddedMaxOffset by lazy {
        maxOffset + DimensionUtils.dip(context, 3f)
    }

    /**
     * Sets up the base class paints: areaPaint as a 1px theme-colour stroke, and dashLinePaint
     * with dashes of 4dp drawn and 8dp skipped.
     */
    init {
        areaPaint.color = context.resources.getColor(R.color.pxe_theme_color)
        areaPaint.style = Paint.Style.STROKE
        areaPaint.strokeWidth = 1f

        val dip4 = DimensionUtils.dip(context, 4f)
        val dip8 = DimensionUtils.dip(context, 8f)
        dashLinePaint.color = ResourceUtils.getResources2().getColor(R.color.pxe_7BBCFF)
        dashLinePaint.pathEffect = DashPathEffect(floatArrayOf(dip4.toFloat(), dip8.toFloat()), 0f)

        labelSize = DimensionUtils.dip(context, 6.5f)

        selectedFillPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.pxe_10_E25BED)
            style = Paint.Style.FILL
        }
        normalFillPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.pxe_15_3744E4)
            style = Paint.Style.FILL
        }
        outlinePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.pxe_3744E4)
            style = Paint.Style.STROKE
            strokeWidth = 1f
        }
        labelTextPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.pxe_3744E4)
            style = Paint.Style.FILL
            strokeWidth = 1f
            isAntiAlias = true
            textSize = ResourceUtils.getResources2().getDimension(R.dimen.pxe_text_size_8_sp)
        }
    }

    /**
     * Passed as the extra last argument to the base drawLine for gap, containment and link lines;
     * init does not read it, so its place after init does not matter.
     */
    private var lineOffset = DimensionUtils.dip(context, 2f)

    /**
     * 绘制单个View占据的区域，用于排除重复绘制
     *
     * @param view
     * @param isSelected 是否为选中的色块
     */
    private fun drawViewRecursive(canvas: Canvas, view: View, isSelected: Boolean, filter: ((View) -> Boolean)? = null) {
        // 如果相同view在同一个canvas内重复绘制，就直接返回
        val inViewList = viewList.contains(view)
        // Checked before the filter, so a recorded view is skipped whatever the filter would say.
        if (inViewList) {
            return
        }

        // 如果过滤方法返回false，就不绘制该view
        if (filter != null && !filter.invoke(view)) {
            return
        }

        // Groups are only descended into, never filled or recorded; only leaves enter viewList, so
        // a group reached from two trees is walked twice but its leaves are filled once.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                drawViewRecursive(canvas, view.getChildAt(i), isSelected, null)
            }
        } else {
            val rect = LoadingHelper.getViewRect(view)

            // Recorded before drawing so a second tree containing this leaf, as in
            // drawLinkedFrames, skips it.
            viewList.add(view)

            if (isSelected) {
                canvas.drawRect(rect, selectedFillPaint)
            } else {
                canvas.drawRect(rect, normalFillPaint)
            }
        }
    }

    /**
     * 高亮View区域，并绘制延伸到屏幕边缘的虚线
     */
    private fun drawViewHighlight(canvas: Canvas, viewInfo: ViewNode2) {
        // Four full-length dashed guides: horizontal ones at the top and bottom edges across the
        // whole screen width, vertical ones at the left and right edges down the whole screen
        // height.
        val rect = viewInfo.screenBounds
        canvas.drawLine(0f, rect.top.toFloat(), screenWidth.toFloat(), rect.top.toFloat(), dashLinePaint)
        canvas.drawLine(0f, rect.bottom.toFloat(), screenWidth.toFloat(), rect.bottom.toFloat(), dashLinePaint)
        canvas.drawLine(rect.left.toFloat(), 0f, rect.left.toFloat(), screenHeight.toFloat(), dashLinePaint)
        canvas.drawLine(rect.right.toFloat(), 0f, rect.right.toFloat(), screenHeight.toFloat(), dashLinePaint)

        // Overwrites the shared areaPaint colour; it keeps this colour for later drawing until
        // drawViewArea with isSelected true resets it.
        areaPaint.color = context.resources.getColor(R.color.pxe_007EFF)
        canvas.drawRect(rect, areaPaint)
    }

    /**
     * 绘制选中的视图
     */
    fun drawDistanceBetweenNormalNodes(canvas: Canvas, pxeViewInfo: ViewNode2, selectedNormalViewInfo: ViewNode2?) {
        // Edge-to-screen lines for the main view are drawn whether or not a second view is given.
        drawEdgeDistances(canvas, pxeViewInfo)
        // Skips both a null second node and a node wrapping the same View, whose containment lines
        // would have zero length.
        if (selectedNormalViewInfo != null && pxeViewInfo.view != selectedNormalViewInfo.view) {
            // drawDistanceLines draws only when its second rect lies inside its first, so calling
            // it both ways round covers whichever view contains the other; if neither contains the
            // other, nothing is drawn.
            drawDistanceLines(canvas, selectedNormalViewInfo.screenBounds, pxeViewInfo.screenBounds)
            drawDistanceLines(canvas, pxeViewInfo.screenBounds, selectedNormalViewInfo.screenBounds)
        }
    }

    /**
     * 绘制单个View的边界
     *
     * @param viewInfo
     * @param isSelected 是否为选中的色块
     */
    fun drawViewArea(canvas: Canvas, viewInfo: ViewNode2, isSelected: Boolean = true) {
        val rect = viewInfo.screenBounds

        // Unselected frames use outlinePaint; selected frames go through areaPaint, whose colour
        // and style are set again first because drawViewHighlight may have changed the colour.
        if (!isSelected) {
            canvas.drawRect(rect, outlinePaint)
        } else {
            areaPaint.color = context.resources.getColor(R.color.pxe_theme_color)
            areaPaint.style = Paint.Style.STROKE
            canvas.drawRect(rect, areaPaint)
        }
    }

    /**
     * 绘制Hierarchy树、绘制时排除重复层级
     *
     * @param viewInfo
     * @param isSelected 是否为选中的色块
     */
    fun drawViewTree(canvas: Canvas, viewInfo: ViewNode2, isSelected: Boolean = true, filter: ((View) -> Boolean)? = null) {
        // Only the children are handed to drawViewRecursive, so the root itself is never filled; a
        // leaf root draws nothing here and gets only its frame from drawViewArea.
        val view = viewInfo.view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                drawViewRecursive(canvas, view.getChildAt(i), isSelected, filter)
            }
        }
    }

    /**
     * 绘制边到屏幕距离
     *
     * @param canvas
     * @param pxeViewInfo
     */
    fun drawEdgeDistances(canvas: Canvas, pxeViewInfo: ViewNode2) {
        // Draws one horizontal line across the view's width and one vertical line down its height,
        // each set off from an edge by the base offset, choosing a side that has room on screen.
        val rect = pxeViewInfo.screenBounds
        // textPaint colour is set here; drawHorizontalMark and drawVerticalMark use textPaint
        // without setting it, so they draw in whatever colour was set last.
        textPaint.color = ContextCompat.getColor(context, R.color.pxe_3744E4)
        textPaint.strokeWidth = 1f

        // 上
        if (rect.top - offset <= 0 && rect.bottom + offset >= screenHeight) {
            // The view reaches within offset of both the top and bottom of the screen, so the line
            // goes inside, at top + offset.
            drawLine(canvas, rect.left.toFloat(), (rect.top + offset).toFloat(),
                    rect.right.toFloat(), (rect.top + offset).toFloat())
        } else if (rect.top - offset < 0 && rect.bottom + offset < screenHeight) {
            // Only the top is too close. With offset 10, screen height 1920, top 5 and bottom 500:
            // 5 - 10 < 0 and 510 < 1920, so the line goes below at y 510. A top of exactly offset
            // passes neither test and falls to the else, drawing at y 0.
            drawLine(canvas, rect.left.toFloat(), (rect.bottom + offset).toFloat(),
                    rect.right.toFloat(), (rect.bottom + offset).toFloat())
        } else {
            // Usual case: the line sits offset above the top edge.
            drawLine(canvas, rect.left.toFloat(), (rect.top - offset).toFloat(),
                    rect.right.toFloat(), (rect.top - offset).toFloat())
        }
        // 左
        if (rect.right + offset >= screenWidth && rect.left - offset <= 0) {
            // The view spans the full width, so the vertical line goes inside, at right - offset.
            drawLine(canvas, (rect.right - offset).toFloat(), rect.top.toFloat(),
                    (rect.right - offset).toFloat(), rect.bottom.toFloat())
        } else if (rect.right + offset >= screenWidth && rect.left - offset > 0) {
            // Only the right side is too close and the left has room, so the line moves to left -
            // offset.
            drawLine(canvas, (rect.left - offset).toFloat(), rect.top.toFloat(),
                    (rect.left - offset).toFloat(), rect.bottom.toFloat())
        } else {
            // By default the vertical line sits offset to the right of the right edge.
            drawLine(canvas, (rect.right + offset).toFloat(), rect.top.toFloat(),
                    (rect.right + offset).toFloat(), rect.bottom.toFloat())
        }
    }

    /**
     * Draws four lines from the midpoints of secondRect's edges out to the matching edges of
     * firstRect, only when secondRect lies inside firstRect with touching edges allowed. Example:
     * first (0, 0, 100, 200) and second (20, 50, 60, 90) give y 70 with lines from x 20 to 0 and
     * 60 to 100, and x 40 with lines from y 50 to 0 and 90 to 200.
     */
    fun drawDistanceLines(canvas: Canvas?, firstRect: Rect, secondRect: Rect) {
        if (secondRect.left >= firstRect.left && secondRect.right <= firstRect.right &&
                secondRect.top >= firstRect.top && secondRect.bottom <= firstRect.bottom) {
            // Integer division, so for an odd height the midline rounds toward the top.
            val y = secondRect.top + secondRect.height() / 2
            drawLine(canvas, secondRect.left.toFloat(), y.toFloat(), firstRect.left.toFloat(), y.toFloat(), lineOffset)
            drawLine(canvas, secondRect.right.toFloat(), y.toFloat(), firstRect.right.toFloat(), y.toFloat(), lineOffset)
            val x = secondRect.left + secondRect.width() / 2
            drawLine(canvas, x.toFloat(), secondRect.top.toFloat(), x.toFloat(), firstRect.top.toFloat(), lineOffset)
            drawLine(canvas, x.toFloat(), secondRect.bottom.toFloat(), x.toFloat(), firstRect.bottom.toFloat(), lineOffset)
        }
    }

    /**
     * 绘制选中的两个色块
     *
     * @param canvas
     * @param lastSelectedViewInfo
     * @param currentSelectedViewInfo
     */
    fun drawLinkedFrames(canvas: Canvas, lastSelectedViewInfo: ViewNode2, currentSelectedViewInfo: ViewNode2) {
        // 高亮最新的View区域
        drawViewHighlight(canvas, currentSelectedViewInfo)

        // 绘制旧的Hierarchy树
        drawViewArea(canvas, lastSelectedViewInfo, false)
        // drawViewTree shares viewList, so leaves of the old tree are recorded here and any that
        // also sit in the new tree are skipped below.
        drawViewTree(canvas, lastSelectedViewInfo, false)

        // 绘制新的Hierarchy树
        drawViewArea(canvas, currentSelectedViewInfo, false)
        drawViewTree(canvas, currentSelectedViewInfo, false)

        // 位置关系线
        val currentScreenBounds = currentSelectedViewInfo.screenBounds
        val screenBounds = lastSelectedViewInfo.screenBounds
        // Link lines are anchored at the centre of the last selected view's bounds on both axes.
        val centerX = screenBounds.left + screenBounds.width() / 2f
        val centerY = screenBounds.top + screenBounds.height() / 2f
        // The last view sits wholly below the current one, so a vertical line at its centre x
        // spans the gap. A diagonal layout passes one vertical and one horizontal test and gets
        // two lines.
        if (screenBounds.top > currentScreenBounds.bottom) { // 下
            drawLine(canvas, centerX, currentScreenBounds.bottom.toFloat(), centerX, screenBounds.top.toFloat(), lineOffset)
        }
        if (currentScreenBounds.top > screenBounds.bottom) { // 上
            drawLine(canvas, centerX, screenBounds.bottom.toFloat(), centerX, currentScreenBounds.top.toFloat(), lineOffset)
        }
        // The last view sits wholly to the right, so a horizontal line at its centre y spans the
        // gap.
        if (screenBounds.left > currentScreenBounds.right) { // 右
            drawLine(canvas, screenBounds.left.toFloat(), centerY, currentScreenBounds.right.toFloat(), centerY, lineOffset)
        }
        if (currentScreenBounds.left > screenBounds.right) { // 左
            drawLine(canvas, screenBounds.right.toFloat(), centerY, currentScreenBounds.left.toFloat(), centerY, lineOffset)
        }
        // Adds containment lines when either view lies inside the other; both calls are made
        // because only one of them can draw unless the bounds are equal.
        drawDistanceLines(canvas, currentScreenBounds, screenBounds)
        drawDistanceLines(canvas, screenBounds, currentScreenBounds)
    }

    /**
     * Fills the label box with the base labelBackgroundPaint, then draws the text indented by half
     * the horizontal padding, with its baseline raised by half the vertical padding plus 1px.
     */
    private fun drawLabeledRect(canvas: Canvas, text: String, left: Float, right: Float, top: Float, bottom: Float) {
        canvas.drawRect(left, top, right, bottom, labelBackgroundPaint)
        canvas.drawText(text, left + ((paddedMaxOffset - maxOffset) / 2), bottom - ((paddedMinOffset - minOffset) / 2) - 1, labelTextPaint)
    }

    /**
     * 绘制两个相邻view的位置及距离关系
     *
     * @param canvas
     * @param pxeViewInfo 选中的view
     * @param nearViewInfo 根据方向查找到的与选中view最近的view
     * @param markInfo 智能标注的配置model
     */
    fun drawMarkLines(canvas: Canvas, pxeViewInfo: ViewNode2, nearViewInfo: ViewNode2, markInfo: MarkItemModel) {
        val selectedRect = pxeViewInfo.screenBounds
        val nearRect = nearViewInfo.screenBounds
        drawMarkForRects(canvas, selectedRect, nearRect, markInfo)
    }

    /**
     * 绘制两个view的位置及距离关系
     *
     * @param canvas
     * @param selectedRect
     * @param nearRect
     * @param markInfo
     */
    private fun drawMarkForRects(canvas: Canvas, selectedRect: Rect, nearRect: Rect, markInfo: MarkItemModel) {
        // Edge positions pushed outward by the base gap; the left and top variants go a further
        // labelSize out, so a tick drawn from them ends gap away from its view.
        val selectedXRight: Int = selectedRect.right + gap
        val nearXRight: Int = nearRect.right + gap
        val selectedXLeft: Int = selectedRect.left - gap - labelSize
        val nearXLeft: Int = nearRect.left - gap - labelSize
        val selectedYTop: Int = selectedRect.top - gap - labelSize
        val nearYTop: Int = nearRect.top - gap - labelSize
        val selectedYBottom: Int = selectedRect.bottom + gap
        val nearYBottom: Int = nearRect.bottom + gap
        val direction = markInfo.direction
        // A null direction draws nothing, and so do directions other than the four handled below.
        direction?.let {
            // Ruler geometry: for horizontal rulers X1..X2 is the tick at Y1 and X3..X4 the tick
            // at Y2, with axes swapped for vertical rulers, and relative is where the joining line
            // runs. If the rects are not apart along the measured axis, no branch sets them and
            // the ruler is drawn from these zeros.
            var lineX1 = 0f
            var lineX2 = 0f
            var lineX3 = 0f
            var lineX4 = 0f
            var lineY1 = 0f
            var lineY2 = 0f
            var lineY3 = 0f
            var lineY4 = 0f
            var relative = 0f
            when (direction) {
                // LEFT and RIGHT measure the vertical gap between rects that do not overlap
                // vertically, with ticks on the right side for LEFT and on the left side for
                // RIGHT.
                MarkDirection.LEFT -> {
                    // Selected lies below near, so the gap runs from near's bottom (Y1) to
                    // selected's top (Y2).
                    if (selectedRect.top > nearRect.bottom) {
                        lineY1 = nearRect.bottom.toFloat()
                        lineY2 = selectedRect.top.toFloat()
                        // offsetMark puts both ticks at one spot taken from markInfo.x, 1.5dp +
                        // 16.5dp to its left, each spanning markX - labelSize to markX, with the
                        // joining line at their centre.
                        if (markInfo.offsetMark) {
                            val markX = (markInfo.x - DimensionUtils.dip(context, 1.5f) - DimensionUtils.dip(context, 16.5f)).toFloat()
                            lineX1 = markX - labelSize
                            lineX2 = markX
                            lineX3 = lineX1
                            lineX4 = markX
                            relative = labelSize / 2f + lineX1
                        } else if (selectedXRight > nearXRight) {
                            lineX1 = nearXRight.toFloat()
                            lineX2 = labelSize + lineX1 + (selectedXRight - nearXRight)
                            lineX3 = selectedXRight.toFloat()
                            lineX4 = labelSize + lineX3
                            relative = labelSize / 2f + lineX3
                        } else {
                            lineX1 = nearXRight.toFloat()
                            lineX2 = lineX1 + labelSize
                            lineX3 = selectedXRight.toFloat()
                            lineX4 = lineX2
                            relative = labelSize / 2f + lineX1
                        }
                    } else if (selectedRect.bottom < nearRect.top) {
                        lineY1 = selectedRect.bottom.toFloat()
                        lineY2 = nearRect.top.toFloat()
                        if (markInfo.offsetMark) {
                            val markX = (markInfo.x - DimensionUtils.dip(context, 1.5f) - DimensionUtils.dip(context, 16.5f)).toFloat()
                            lineX1 = markX - labelSize
                            lineX2 = markX
                            lineX3 = lineX1
                            lineX4 = markX
                            relative = labelSize / 2f + lineX1
                        } else if (selectedXRight > nearXRight) {
                            lineX1 = selectedXRight.toFloat()
                            lineX2 = labelSize + lineX1
                            lineX3 = nearXRight.toFloat()
                            lineX4 = lineX2
                            relative = lineX2 - labelSize / 2f
                        } else {
                            lineX1 = selectedXRight.toFloat()
                            lineX2 = labelSize + lineX1 + (nearXRight - selectedXRight)
                            lineX3 = nearXRight.toFloat()
                            lineX4 = lineX2
                            relative = lineX2 - labelSize / 2f
                        }
                    }
                    drawHorizontalMark(canvas, lineY1, lineY2, lineX1, lineX2, lineX3, lineX4, relative, MarkDirection.LEFT)
                }
                MarkDirection.RIGHT -> {
                    if (selectedRect.top > nearRect.bottom) {
                        lineY1 = nearRect.bottom.toFloat()
                        lineY2 = selectedRect.top.toFloat()
                        if (markInfo.offsetMark) {
                            // RIGHT with offsetMark puts the ticks to the right of markInfo.x by
                            // 1.5dp + 24dp + 16.5dp, each spanning labelSize, with the joining
                            // line at their centre.
                            val markX = (markInfo.x + DimensionUtils.dip(context, 1.5f) + DimensionUtils.dip(context, 24f) +
                                    DimensionUtils.dip(context, 16.5f)).toFloat()
                            lineX1 = markX
                            lineX2 = labelSize + markX
                            lineX3 = markX
                            lineX4 = lineX2
                            relative = lineX2 - labelSize / 2f
                        } else {
                            // Both ticks start at the further-left of the two left - gap -
                            // labelSize positions and end gap left of their own view, so the
                            // joining line at X1 + labelSize/2 lies on both ticks.
                            if (selectedXLeft > nearXLeft) {
                                lineX1 = nearXLeft.toFloat()
                                lineX2 = (nearRect.left - gap).toFloat()
                                lineX4 = (selectedRect.left - gap).toFloat()
                                relative = labelSize / 2f + lineX1
                            } else {
                                lineX1 = selectedXLeft.toFloat()
                                lineX2 = (nearRect.left - gap).toFloat()
                                lineX4 = (selectedRect.left - gap).toFloat()
                                relative = labelSize / 2f + lineX1
                            }
                            lineX3 = lineX1
                        }
                    } else if (selectedRect.bottom < nearRect.top) {
                        lineY1 = selectedRect.bottom.toFloat()
                        lineY2 = nearRect.top.toFloat()
                        if (markInfo.offsetMark) {
                            val markX = (markInfo.x + DimensionUtils.dip(context, 1.5f) + DimensionUtils.dip(context, 24f) +
                                    DimensionUtils.dip(context, 16.5f)).toFloat()
                            lineX1 = markX
                            lineX2 = labelSize + markX
                            lineX3 = markX
                            lineX4 = lineX2
                            relative = lineX2 - labelSize / 2f
                        } else if (selectedXLeft > nearXLeft) {
                            lineX1 = nearXLeft.toFloat()
                            lineX2 = (selectedRect.left - gap).toFloat()
                            lineX3 = nearXLeft.toFloat()
                            lineX4 = (nearRect.left - gap).toFloat()
                            relative = labelSize / 2f + lineX3
                        } else {
                            lineX1 = selectedXLeft.toFloat()
                            lineX2 = (selectedRect.left - gap).toFloat()
                            lineX3 = lineX1
                            lineX4 = (nearRect.left - gap).toFloat()
                            relative = labelSize / 2f + lineX1
                        }
                    }
                    drawHorizontalMark(canvas, lineY1, lineY2, lineX1, lineX2, lineX3, lineX4, relative, MarkDirection.RIGHT)
                }
                // TOP and BOTTOM measure the horizontal gap between rects that do not overlap
                // horizontally: ticks hang below the bottoms for TOP and stand above the tops for
                // BOTTOM.
                MarkDirection.TOP -> {
                    if (selectedRect.left > nearRect.right) {
                        lineX1 = nearRect.right.toFloat()
                        lineX2 = selectedRect.left.toFloat()
                        // Selected reaches lower: both ticks end at selectedYBottom + labelSize,
                        // since Y2 adds the difference back. Example with labelSize 13, near
                        // bottom + gap 300 and selected 340: Y1 300, Y3 340, Y2 = Y4 = 353,
                        // joining line at 346.5.
                        if (selectedYBottom > nearYBottom) {
                            lineY1 = nearYBottom.toFloat()
                            lineY2 = (nearYBottom + labelSize).toFloat() + (selectedYBottom - nearYBottom)
                            lineY3 = selectedYBottom.toFloat()
                            lineY4 = (selectedYBottom + labelSize).toFloat()
                            relative = labelSize / 2f + lineY3
                        } else {
                            lineY1 = nearYBottom.toFloat()
                            lineY4 = (nearYBottom + labelSize).toFloat()
                            relative = labelSize / 2f + lineY1
                            lineY3 = selectedYBottom.toFloat()
                            lineY2 = lineY4
                        }
                    } else if (selectedRect.right < nearRect.left) {
                        lineX1 = selectedRect.right.toFloat()
                        lineX2 = nearRect.left.toFloat()
                        // Selected is left of near; in both cases the two ticks share an end Y4,
                        // and the joining line sits half a labelSize past the lower of the two
                        // start points.
                        if (selectedYBottom > nearYBottom) {
                            lineY1 = selectedYBottom.toFloat()
                            lineY4 = (selectedYBottom + labelSize).toFloat() + (selectedYBottom - nearYBottom)
                            lineY3 = nearYBottom.toFloat()
                            relative = labelSize / 2f + lineY1
                            lineY2 = lineY4
                        } else {
                            lineY4 = (nearYBottom + labelSize).toFloat() + (nearYBottom - selectedYBottom)
                            lineY3 = nearYBottom.toFloat()
                            relative = labelSize / 2f + lineY3
                            lineY1 = selectedYBottom.toFloat()
                            lineY2 = lineY4
                        }
                    }
                    drawVerticalMark(canvas, lineX1, lineX2, lineY1, lineY2, lineY3, lineY4, relative, MarkDirection.TOP)
                }
                MarkDirection.BOTTOM -> {
                    // Each tick ends gap above its own view's top and both start at the higher of
                    // the two top - gap - labelSize positions (Y1 = Y3); the joining line is at
                    // the midpoint of the higher view's tick, which also lies on the longer tick.
                    if (selectedRect.left > nearRect.right) {
                        lineX1 = nearRect.right.toFloat()
                        lineX2 = selectedRect.left.toFloat()
                        if (selectedYTop > nearYTop) {
                            lineY2 = (nearRect.top - gap).toFloat()
                            lineY4 = (selectedRect.top - gap).toFloat()
                            relative = lineY2 - labelSize / 2f
                            lineY3 = nearYTop.toFloat()
                            lineY1 = lineY3
                        } else {
                            lineY2 = (nearRect.top - gap).toFloat()
                            lineY4 = (selectedRect.top - gap).toFloat()
                            relative = lineY4 - labelSize / 2f
                            lineY3 = selectedYTop.toFloat()
                            lineY1 = lineY3
                        }
                    } else if (selectedRect.right < nearRect.left) {
                        lineX1 = selectedRect.right.toFloat()
                        lineX2 = nearRect.left.toFloat()
                        if (selectedYTop > nearYTop) {
                            lineY2 = (selectedRect.top - gap).toFloat()
                            lineY4 = (nearRect.top - gap).toFloat()
                            relative = lineY4 - labelSize / 2f
                            lineY3 = nearYTop.toFloat()
                            lineY1 = lineY3
                        } else {
                            lineY2 = (selectedRect.top - gap).toFloat()
                            lineY4 = (nearRect.top - gap).toFloat()
                            relative = lineY2 - labelSize / 2f
                            lineY3 = selectedYTop.toFloat()
                            lineY1 = lineY3
                        }
                    }
                    drawVerticalMark(canvas, lineX1, lineX2, lineY1, lineY2, lineY3, lineY4, relative, MarkDirection.BOTTOM)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 绘制水平方向的标尺
     *
     * @param canvas
     * @param lineY1
     * @param lineY2
     * @param lineX1
     * @param lineX2
     * @param lineX3
     * @param lineX4
     * @param relativeX
     * @param direction
     */
    private fun drawHorizontalMark(canvas: Canvas, lineY1: Float, lineY2: Float, lineX1: Float, lineX2: Float, lineX3: Float,
                                   lineX4: Float, relativeX: Float, direction: MarkDirection) {
        // Tick at Y1 from X1 to X2, tick at Y2 from X3 to X4, then the vertical joining line at
        // relativeX.
        canvas.drawLine(lineX1, lineY1, lineX2, lineY1, textPaint)
        canvas.drawLine(lineX3, lineY2, lineX4, lineY2, textPaint)
        canvas.drawLine(relativeX, lineY1, relativeX, lineY2, textPaint)
        // The label shows the vertical distance Y2 - Y1, truncated to Int and converted by
        // getDipStringByPx, with "dp" appended; for RIGHT the box, paddedMaxOffset wide, ends at
        // X1 and is centred on the gap.
        if (direction == MarkDirection.RIGHT) {
            val text = context.getDipStringByPx((lineY2 - lineY1).toInt()) + "dp"
            val x = lineX1 - paddedMaxOffset
            val y = (lineY1 + lineY2) / 2
            drawLabeledRect(canvas, text, x, lineX1, y - paddedMinOffset / 2, y + paddedMinOffset / 2)
        } else if (direction == MarkDirection.LEFT) {
            val text = context.getDipStringByPx((lineY2 - lineY1).toInt()) + "dp"
            val x = lineX2 + paddedMaxOffset
            val y = (lineY1 + lineY2) / 2
            drawLabeledRect(canvas, text, lineX2, x, y - paddedMinOffset / 2, y + paddedMinOffset / 2)
        }
    }

    /**
     * 绘制垂直方向的标尺
     *
     * @param canvas
     * @param lineX1
     * @param lineX2
     * @param lineY1
     * @param lineY2
     * @param lineY3
     * @param lineY4
     * @param relativeY
     * @param direction
     */
    private fun drawVerticalMark(canvas: Canvas, lineX1: Float, lineX2: Float, lineY1: Float, lineY2: Float, lineY3: Float,
                                 lineY4: Float, relativeY: Float, direction: MarkDirection) {
        // Vertical ticks at X1 (Y1 to Y2) and X2 (Y3 to Y4), joined by a horizontal line at
        // relativeY.
        canvas.drawLine(lineX1, lineY1, lineX1, lineY2, textPaint)
        canvas.drawLine(lineX2, lineY3, lineX2, lineY4, textPaint)
        canvas.drawLine(lineX1, relativeY, lineX2, relativeY, textPaint)
        // TOP hangs the label box below Y2, centred between X1 and X2; the text is the horizontal
        // distance X2 - X1 in dp.
        if (direction == MarkDirection.TOP) {
            val text = context.getDipStringByPx((lineX2 - lineX1).toInt()) + "dp"
            val x = (lineX2 + lineX1) / 2
            drawLabeledRect(canvas, text, x - paddedMaxOffset / 2, x + paddedMaxOffset / 2, lineY2, lineY2 + paddedMinOffset)
        } else if (direction == MarkDirection.BOTTOM) {
            val text = context.getDipStringByPx((lineX2 - lineX1).toInt()) + "dp"
            val x = (lineX2 + lineX1) / 2
            drawLabeledRect(canvas, text, x - paddedMaxOffset / 2, x + paddedMaxOffset / 2, lineY1 - paddedMinOffset, lineY1)
        }
    }
}
