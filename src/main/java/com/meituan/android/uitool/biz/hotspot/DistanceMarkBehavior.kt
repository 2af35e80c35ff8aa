/*
 * Finds views that follow the Pxe rules, flags the pairs that sit closer than 6dp, and lets the
 * user pick views by tapping them. The list of Pxe views is collected once, when the behavior is
 * built. updateMarks then fills the shared lists and maps used for drawing and pushes the mark
 * items to any open PxeMarkActivity. onActionUp records up to two selected views and asks for a
 * redraw. draw uses the selection, and the lists and maps filled by updateMarks, to decide which
 * frames, trees and mark lines to paint.
 */
package com.meituan.android.uitool.biz.hotspot

import android.content.Context
import android.graphics.Canvas
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.meituan.android.uitool.UiToolManager
import com.meituan.android.uitool.base.behavior.NoOpBehavior
import com.meituan.android.uitool.biz.mark.MarkDirection
import com.meituan.android.uitool.biz.mark.MarkItemModel
import com.meituan.android.uitool.biz.mark.PxeMarkActivity
import com.meituan.android.uitool.biz.mark.PxeMarkFragment
import com.meituan.android.uitool.helper.ViewPicker
import com.meituan.android.uitool.helper.mode.ViewNode2
import com.meituan.android.uitool.utils.ActivityUtils2
import com.meituan.android.uitool.utils.DimensionUtils
import com.meituan.android.uitool.utils.getDipStringByPx
import com.meituan.android.uitool.utils.DisplayUtils
import com.meituan.android.uitool.utils.LoadingHelper
import com.meituan.android.uitool.utils.MeishiEventReporter
import kotlin.math.max
import kotlin.math.min

class DistanceMarkBehavior(private val painter2: HotspotPainter, private val context: Context) : NoOpBehavior(painter2) {

    /**
     * Receives the number of mark items made by updateMarks, or 0 when there are no Pxe views.
     */
    interface MarkCountListener {
        fun onCountChanged(count: Int)
    }

    /**
     * When both this and currentSelectedViewInfo are set, draw links the two views with
     * drawLinkedFrames instead of drawing the distance to a normal node.
     */
    private var lastSelectedViewInfo: ViewNode2? = null
    private var currentSelectedViewInfo: ViewNode2? = null
    /**
     * Holds the raw node hit by the last tap, which may be a child of the Pxe view that was
     * selected; draw measures from it.
     */
    private var selectedNormalViewInfo: ViewNode2? = null
    var listener: MarkCountListener? = null

    /**
     * Minimum gap in pixels: 6dp converted at this context's density. It is used both by
     * LoadingHelper.isNearby and by the strict less-than checks in createDistanceMarks.
     */
    private var minDistance: Int = DimensionUtils.dip(context, 6)
    /**
     * Snapshot of the collected views, filtered once at construction; views added to the screen
     * later are not in it.
     */
    private var pxeViewInfos = LoadingHelper.filterPxeViews(ActivityUtils2.collectViewInfos())
    private val normalViewInfos = arrayListOf<ViewNode2>()
    private val distanceViewInfos = arrayListOf<ViewNode2>()
    /**
     * For each outer view, maps every partner it was checked against back to the outer view
     * itself; areLinked reads this to skip the reverse order of a pair already checked.
     */
    private val distanceMap = hashMapOf<ViewNode2, HashMap<ViewNode2, ViewNode2>>()
    /**
     * Holds one near partner per view; if a view is near several others, the last one found in the
     * loop replaces earlier ones.
     */
    private val nearPairMap = hashMapOf<ViewNode2, ViewNode2>()
    /**
     * Stores only the first mark of a pair, or null when createDistanceMarks returned none, so
     * draw shows at most one set of mark lines per key.
     */
    private val markItemMap = hashMapOf<ViewNode2, MarkItemModel?>()

    private val markSize = DimensionUtils.dip(context, 24f)
    private val markOffsetY = DimensionUtils.dip(context, 8.5f)
    private val markOffsetX = DimensionUtils.dip(context, 8.5f)
    private val markGap = DimensionUtils.dip(context, 1.5f)
    private val screenWidth = DisplayUtils.getScreenWidth()
    private val screenHeight = DisplayUtils.getScreenHeight()
    private val topBoundary = DisplayUtils.getStatusBarHeight()
    private val markItems = arrayListOf<MarkItemModel>()


    /**
     * Returns false on every path, including when no node is hit or an exception is caught and
     * logged; a null motionEvent fails at the !! and ends up in the catch.
     */
    override fun onActionUp(motionEvent: MotionEvent?): Boolean {
        try {
            val viewNode2 = ViewPicker.getInstance().findClickViewNode(motionEvent!!.x, motionEvent.y)
            if (viewNode2 == null) return false
            selectedNormalViewInfo = viewNode2

            // Walks from the tapped view up through its parents to the nearest Pxe view, so a tap
            // on a child still selects its Pxe ancestor.
            val tempViewInfo: ViewNode2? = findPxeViewInfo(selectedNormalViewInfo!!.view)
            tempViewInfo?.let {
                // Tapping the selected view again clears both selections; tapping another view
                // moves the old selection into lastSelectedViewInfo, so at most two views are
                // held.
                if (it == currentMode) {
                    lastSelectedViewInfo = null
                    currentMode = null
                } else {
                    lastSelectedViewInfo = currentMode
                    currentMode = it
                }
                currentSelectedViewInfo = currentMode
                resultListener?.onSelectionChanged(currentMode)
            }
            // The click is reported and a redraw requested even when the tap found no Pxe ancestor
            // and the selection did not change.
            actionListener?.let {
                MeishiEventReporter.reportClick("b_meishi_9yd9pae1_mc")
                it.requestRedraw()
            }
        } catch (e: Exception) {
            Log.e("pxe", "PxeBaseBehavior onActionUp error!")
        }
        return false
    }


    override fun onStart() {
        super.onStart()
        currentSelectedViewInfo = null
        lastSelectedViewInfo = null
    }

    /**
     * 进行测距标注
     */
    fun updateMarks() {
        // Compares every visible pair in both orders; areLinked makes the second order of each
        // pair a skip, so each unordered pair is measured once. Example with views A and B: the
        // outer A with inner B stores distanceMap[A][B] = A; then outer B with inner A finds that
        // entry and skips.
        if (!pxeViewInfos.isNullOrEmpty()) {
            markItems.clear()
            for (viewInfo in pxeViewInfos) {
                if (viewInfo.view.visibility != View.VISIBLE) continue

                for (nextViewInfo in pxeViewInfos) {
                    if (nextViewInfo.view.visibility != View.VISIBLE) continue
                    if (viewInfo == nextViewInfo) continue
                    if (areLinked(viewInfo, nextViewInfo)) continue

                    var temp = distanceMap[viewInfo]
                    if (temp == null) {
                        temp = HashMap()
                    }
                    temp[nextViewInfo] = viewInfo
                    distanceMap[viewInfo] = temp

                    if (LoadingHelper.isNearby(viewInfo, nextViewInfo, minDistance)) {
                        nearPairMap[viewInfo] = nextViewInfo
                        // This local list hides the markItems field inside this block, which is
                        // why the field is written as this.markItems.
                        val markItems = createDistanceMarks(viewInfo, nextViewInfo)
                        markItemMap[viewInfo] = markItems.firstOrNull()
                        // A view near several others is added once per pair, so this list can hold
                        // duplicates; draw only uses contains on it.
                        distanceViewInfos.add(viewInfo)
                        distanceViewInfos.add(nextViewInfo)
                        this.markItems.addAll(markItems)
                    }
                }

                // Here markItems is the field again, so the size mark for a normal node goes into
                // the same list as the distance marks.
                if (LoadingHelper.isNormalNode(viewInfo)) {
                    normalViewInfos.add(viewInfo)
                    markItems.add(setActionListener(viewInfo))
                }

            }
            // The reported count is the total of distance marks plus size marks, not the number of
            // views.
            showMarkItems(markItems)
            listener?.onCountChanged(markItems.size)
        } else {
            listener?.onCountChanged(0)
        }
    }

    private fun showMarkItems(markItems: List<MarkItemModel>) {
        // Every open PxeMarkActivity gets the same list; the fragment is cast to PxeMarkFragment
        // without a check.
        val activities = UiToolManager.getActivityList() ?: return
        for (activity in activities) {
            if (activity is PxeMarkActivity) {
                (activity.fragment as PxeMarkFragment).markView.addMarks(markItems)
            }
        }
    }

    private fun setActionListener(viewInfo: ViewNode2): MarkItemModel {
        // Builds the size label for a normal node. The text quotes 48*44, 56*44 or 44*44dp as the
        // minimum, depending on which LoadingHelper size check passes first.
        val dimenSize = DimensionUtils.dip(context, 24f)
        // 生成文字
        val markItem = MarkItemModel()
        val widthDesc = context.getDipStringByPx(viewInfo.screenBounds.width())
        val heightDesc = context.getDipStringByPx(viewInfo.screenBounds.height())
        if (LoadingHelper.isSize48(viewInfo)) {
            markItem.desc = "当前 ${widthDesc}*${heightDesc}dp（最小规范48*44dp）"
        } else if (LoadingHelper.isSize56(viewInfo)) {
            markItem.desc = "当前 ${widthDesc}*${heightDesc}dp（最小规范56*44dp）"
        } else {
            markItem.desc = "当前 ${widthDesc}*${heightDesc}dp（最小规范44*44dp）"
        }

        // The mark's left edge sits on the view's right edge, and it is shifted up half a mark so
        // it is centred on the view's top edge.
        markItem.x = viewInfo.screenBounds.right.toFloat()
        markItem.y = viewInfo.screenBounds.top.toFloat() - dimenSize / 2
        markItem.direction = MarkDirection.LEFT

        // 限制绘制边界
        if (markItem.x + dimenSize > screenWidth) {
            markItem.x = screenWidth - dimenSize.toFloat()
        }
        if (markItem.y + dimenSize > screenHeight) {
            markItem.y = screenHeight - dimenSize.toFloat()
        } else if (markItem.y < topBoundary) {
            markItem.y = topBoundary + 1f
        }
        return markItem
    }

    /**
     * Returns zero, one or two marks: one for a vertical gap and one for a horizontal gap, each
     * only when that gap is strictly less than minDistance. Rectangles that overlap on both axes
     * give none.
     */
    private fun createDistanceMarks(node1: ViewNode2, node2: ViewNode2): List<MarkItemModel> {
        val markItems = arrayListOf<MarkItemModel>()
        // 生成距离标注
        val b1 = node1.screenBounds
        val b2 = node2.screenBounds

        // b1 lies wholly below b2. Example with minDistance 18: b1.top 300 and b2.bottom 290 give
        // a gap of 10, so a mark is made, centred on y 295.
        if (b1.top > b2.bottom) {
            val isUnderRule = (b1.top - b2.bottom) < minDistance
            if (isUnderRule) {
                val markItem = MarkItemModel()
                markItem.desc =
                    "当前距离 ${context.getDipStringByPx(b1.top - b2.bottom)} (最小距离6dp)"
                markItem.direction = MarkDirection.LEFT
                markItem.y = (b1.top + b2.bottom) / 2.0f - markSize / 2.0f
                // The mark goes to the right of both views, past the painter's padding offset, and
                // points left.
                markItem.x = max(b1.right, b2.right) + markOffsetX + painter2.paddedMaxOffset.toFloat()

                // When the right side has no room, the mark moves to the left of both views and
                // points right. If that puts x at 1 or less, it falls back to half the wider
                // view's width and is flagged as an offset mark.
                if (markItem.x + markSize > screenWidth) {
                    markItem.x =
                        min(b1.left, b2.left) * 1.0f - markOffsetX * 1.0f - painter2.paddedMaxOffset.toFloat() - markSize.toFloat() - markGap
                    if (markItem.x > 1) {
                        markItem.direction = MarkDirection.RIGHT
                    } else {
                        val offsetWidth =
                            max(node1.view.width, node2.view.width) / 2.0f
                        markItem.x = offsetWidth
                        markItem.isOffsetMark = true
                    }
                }
                markItems.add(markItem)
            }
        } else if (b1.bottom < b2.top) {
            val isUnderRule = (b2.top - b1.bottom) < minDistance
            if (isUnderRule) {
                val markItem = MarkItemModel()
                markItem.desc =
                    "当前距离 ${context.getDipStringByPx(b2.top - b1.bottom)} (最小距离6dp)"
                markItem.direction = MarkDirection.LEFT
                markItem.y = (b1.bottom + b2.top) / 2.0f - markSize / 2.0f
                markItem.x = max(b1.right, b2.right) + markOffsetX + painter2.paddedMaxOffset.toFloat()

                if (markItem.x + markSize > screenWidth) {
                    markItem.x =
                        min(b1.left, b2.left) * 1.0f - markOffsetX * 1.0f - painter2.paddedMaxOffset.toFloat() - markSize.toFloat() - markGap
                    if (markItem.x > 1) {
                        markItem.direction = MarkDirection.RIGHT
                    } else {
                        val offsetWidth =
                            max(node1.view.width, node2.view.width) / 2.0f
                        markItem.x = offsetWidth
                        markItem.isOffsetMark = true
                    }
                }
                markItems.add(markItem)
            }
        }

        // Horizontal gaps are checked on their own, after the vertical ones, so two views apart on
        // both axes can get two marks.
        if (b1.left > b2.right) {
            val isUnderRule = (b1.left - b2.right) < minDistance
            if (isUnderRule) {
                val markItem = MarkItemModel()
                markItem.desc =
                    "当前距离 ${context.getDipStringByPx(b1.left - b2.right)} (最小距离6dp)"
                markItem.direction = MarkDirection.TOP
                markItem.x = (b1.left + b2.right) / 2.0f - markSize / 2.0f
                // The mark goes below both views and points up. If it would run off the bottom of
                // the screen, it is placed above both views and points down; unlike the vertical
                // case, there is no further fallback.
                markItem.y = max(b1.bottom, b2.bottom) + markOffsetY + painter2.paddedMinOffset.toFloat() + markGap
                if (markItem.y + markSize > screenHeight) {
                    markItem.y =
                        min(b1.top, b2.top) * 1.0f - markOffsetY - painter2.paddedMinOffset.toFloat() - markSize - markGap
                    markItem.direction = MarkDirection.BOTTOM
                }
                markItems.add(markItem)
            }
        } else if (b1.right < b2.left) {
            val isUnderRule = (b2.left - b1.right) < minDistance
            if (isUnderRule) {
                val markItem = MarkItemModel()
                markItem.desc =
                    "当前距离 ${context.getDipStringByPx(b2.left - b1.right)} (最小距离6dp)"
                markItem.direction = MarkDirection.TOP
                markItem.x = (b1.right + b2.left) / 2.0f - markSize / 2.0f
                markItem.y = max(b1.bottom, b2.bottom) + markOffsetY + painter2.paddedMinOffset.toFloat() + markGap
                if (markItem.y + markSize > screenHeight) {
                    markItem.y =
                        min(b1.top, b2.top) * 1.0f - markOffsetY - painter2.paddedMinOffset.toFloat() - markSize - markGap
                    markItem.direction = MarkDirection.BOTTOM
                }
                markItems.add(markItem)
            }
        }
        return markItems
    }

    fun clearSelection() {
        // 清除选中状态
        currentSelectedViewInfo = null
        currentMode = null
    }

    private fun areLinked(viewInfo: ViewNode2, nextViewInfo: ViewNode2): Boolean {
        // Returns true when either order of the pair was already stored by updateMarks.
        if (distanceMap.isEmpty()) return false
        val group1 = distanceMap[viewInfo]
        val group2 = distanceMap[nextViewInfo]
        return group1?.get(nextViewInfo) == viewInfo || group2?.get(viewInfo) == nextViewInfo
    }

    override fun reset() {
        super.reset()
        currentSelectedViewInfo = null
        lastSelectedViewInfo = null
    }


    override fun draw(canvas: Canvas) {

        // The painter's view list is cleared at the start of every pass.
        painter2.viewList.clear()
        val activity = UiToolManager.findMarkActivity()
        // Drawing of the selection happens before this flag is checked, so selected views still
        // show when marking is turned off in the mark fragment.
        var isEnabled = true
        activity?.let {
            activity.fragment?.let {
                isEnabled = it.markEnabled
            }
        }

        // Two selections are drawn as a linked pair. One selection is drawn with its distance to
        // the raw tapped node.
        if (lastSelectedViewInfo != null && currentSelectedViewInfo != null) {
            painter2.drawLinkedFrames(canvas, lastSelectedViewInfo!!, currentSelectedViewInfo!!)
            painter2.drawViewArea(canvas, currentSelectedViewInfo!!, false)
            painter2.drawViewArea(canvas, lastSelectedViewInfo!!, false)
        } else {
            // 绘制点击选中的普通节点和目标之间的距离
            currentSelectedViewInfo?.let {
                painter2.drawDistanceBetweenNormalNodes(canvas, it, selectedNormalViewInfo)
                painter2.drawViewArea(canvas, currentSelectedViewInfo!!, false)
                painter2.drawViewTree(canvas, currentSelectedViewInfo!!, false)
            }
        }

        /**
         * 绘制所有符合Pxe规范的节点框
         */
        if (!isEnabled) return

        if (!pxeViewInfos.isNullOrEmpty()) {
            // 绘制普通框
            for (viewNode in normalViewInfos) {
                // Edge distances are drawn for every normal node, even a selected one; only its
                // frame and tree are skipped, because the selection code above already drew them.
                painter2.drawEdgeDistances(canvas, viewNode)
                if (isNearbySelected(viewNode)) continue
                // 绘制普通选中框
                painter2.drawViewArea(canvas, viewNode, false)
                painter2.drawViewTree(canvas, viewNode, false)
            }

            /**
             *  绘制距离已经被标注过的框
             */
            for (pair in nearPairMap) {
                // 绘制标注线和框背景和文字
                if (!isNearbySelected(pair.key) && !isNormal(pair.key)) {
                    painter2.drawViewArea(canvas, pair.key, false)
                    painter2.drawViewTree(canvas, pair.key, false)
                }
                if (!isNearbySelected(pair.value) && !isNormal(pair.value)) {
                    painter2.drawViewArea(canvas, pair.value, false)
                    painter2.drawViewTree(canvas, pair.value, false)
                }
                markItemMap[pair.key]?.let {
                    painter2.drawMarkLines(canvas, pair.key, pair.value, it)
                }

            }

            /**
             * 绘制其余节点框
             */
            for (viewInfo in pxeViewInfos) {
                if (normalViewInfos.contains(viewInfo)) {
                    continue
                }

                if (distanceViewInfos.contains(viewInfo)) {
                    continue
                }
                if (viewInfo == lastSelectedViewInfo) {
                    continue
                }
                if (viewInfo == currentSelectedViewInfo) {
                    continue
                }
                painter2.drawViewArea(canvas, viewInfo)

                // 绘制bounds边框
                painter2.drawViewTree(canvas, viewInfo, true, this::isCanChangeBackground)
            }
        }
    }

    /**
     * With two selections, matches either of them. With one, matches only the current one. Returns
     * false for null or when nothing is selected.
     */
    private fun isNearbySelected(viewInfo: ViewNode2?): Boolean {
        if (viewInfo == null) return false
        if (lastSelectedViewInfo != null && currentSelectedViewInfo != null) {
            return lastSelectedViewInfo == viewInfo || currentSelectedViewInfo == viewInfo
        } else if (currentSelectedViewInfo != null) {
            return currentSelectedViewInfo == viewInfo
        }
        return false
    }

    private fun isNormal(viewInfo: ViewNode2?): Boolean {
        return normalViewInfos.contains(viewInfo)
    }

    /**
     * Returns false for any view inside a selected view or inside a normal node, and true for
     * everything else.
     */
    private fun isCanChangeBackground(view: View?): Boolean {
        val lastView = lastSelectedViewInfo?.view
        val currentView = currentSelectedViewInfo?.view

        // 检查选中状态
        if (containsView(lastView, view) || containsView(currentView, view)) return false

        // 普通视图特殊处理
        if (normalViewInfos.any { containsView(it.view, view) }) return false
        for ((key, value) in nearPairMap) {
            if (containsView(key.view, view) || containsView(value.view, view)) return true
        }
        return true
    }

    /**
     * 检查待检测视图[viewChecked]是否是指定视图[view]或其子视图
     */
    private fun containsView(view: View?, viewChecked: View?): Boolean {
        // Depth-first search through view's subtree. It returns true on the first match and costs
        // one visit per descendant when there is none.
        if (view == null) return false
        if (view == viewChecked) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (containsView(view.getChildAt(i), viewChecked)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 逆推寻找对应的Pxe控件
     */
    private fun findPxeViewInfo(view: View?): ViewNode2? {
        // An empty list means no view can match.
        if (pxeViewInfos.lastIndex < 0) return null
        var currentView = view

        while (true) {
            if (currentView == null) {
                return null
            }
            // The return inside forEach leaves findPxeViewInfo itself, because forEach is inline.
            // The first Pxe entry whose view is currentView wins.
            pxeViewInfos.forEach { pxeViewInfo ->
                if (pxeViewInfo.view == currentView) {
                    return pxeViewInfo
                }
            }
            // Climbing stops at a parent that is not a View, such as the root's view parent, which
            // ends the loop with null.
            currentView = currentView.parent as? View
        }
    }

}
