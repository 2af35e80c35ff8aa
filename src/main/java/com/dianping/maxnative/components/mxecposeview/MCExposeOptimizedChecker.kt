/*
 * Tracks which MCExposeView instances intersect the page's visible rect, and calls onAppear or
 * onDisappear only when a view's isExposed flag flips. Views are grouped into vertical buckets of
 * partitionHeight pixels by their top offset in the page. spatialPartitions maps each bucket index
 * to its views, and viewPartitionCache keeps each view's current bucket so the view can be moved
 * or removed. Scrolls and visible-rect changes check the buckets near the viewport plus every view
 * marked exposed, while registration and position changes check only that one view.
 */
package com.dianping.maxnative.components.mxecposeview

import android.graphics.Rect
import android.util.Log

import com.dianping.maxnative.components.mcpage.MCPage
import com.dianping.maxnative.utils.IntersectionHelper
import com.dianping.util.ViewUtils
import kotlin.math.max

class MCExposeOptimizedChecker(
    private val mcPage: MCPage,
    exposeViews: Collection<MCExposeView>? = null,
    pageRect: Rect? = null
) : IExposeChecker {

    private data class ViewPartitionInfo(
        var partitionIndex: Int = -1
    )

    private var viewPartitionCache = mutableMapOf<MCExposeView, ViewPartitionInfo>()

    private var pageVisibleRect = Rect()
    private var partitionHeight = 0
    private var exposeViewSet = mutableSetOf<MCExposeView>()

    private var spatialPartitions = mutableMapOf<Int, MutableSet<MCExposeView>>()


    init {
        val mcPageReactViewHeight = mcPage.height.takeIf { it > 0 }

        // The bucket height is the page height if positive, else the screen height if positive,
        // else 1000. It is fixed here for the instance's lifetime, so later page resizes do not
        // change it.
        partitionHeight = mcPageReactViewHeight
            ?: ViewUtils.getScreenHeightPixels(mcPage.context).takeIf { it > 0 }
                    ?: 1000

        if (pageRect != null && !pageRect.isEmpty) {
            pageVisibleRect = pageRect
        }

        // With no initial views, no buckets are built and no check runs. Views added later go
        // through registerExposeView.
        if (exposeViews == null || exposeViews.isEmpty()) {
            return
        }

        exposeViewSet.addAll(exposeViews)

        // Buckets must exist before checkExpose runs, because it collects its candidates from
        // spatialPartitions.
        invalidateAllViewPartitions()
        checkExpose()
    }


    override fun registerExposeView(exposeView: MCExposeView) {
        // Equality is by view id, so a second view with an already registered id is ignored and
        // gets no bucket or check.
        if (exposeViewSet.add(exposeView)) { // .add() 返回 true 表示元素是新添加的
            updateViewPartition(exposeView)
            checkExposeForViews(setOf(exposeView))
        }
    }

    /**
     * Moves the view to the bucket for its current top and re-evaluates only that view, without
     * checking whether it is in exposeViewSet.
     */
    override fun onExposeViewPositionChanged(exposeView: MCExposeView) {
        updateViewPartition(exposeView)
        checkExposeForViews(setOf(exposeView))
    }

    override fun unregisterExposeView(exposeView: MCExposeView) {
        if (exposeViewSet.remove(exposeView)) { // .remove() 返回 true 表示元素存在并被移除
            // 清理分区缓存
            val info = viewPartitionCache.remove(exposeView)
            // An index of -1 means the view is not in any bucket, so there is nothing to remove.
            if (info != null && info.partitionIndex >= 0) {
                // 从分区映射中也一并移除，保持数据一致性
                spatialPartitions[info.partitionIndex]?.remove(exposeView)
                // 该分区下已无任何 View 时，移除分区本身
                if (spatialPartitions[info.partitionIndex]?.isEmpty() == true) {
                    // Dropping the emptied bucket keeps the map from collecting empty sets.
                    spatialPartitions.remove(info.partitionIndex)
                }
            }
        }
    }

    override fun onPageVisibleRectChanged(rect: Rect) {
        Log.i("ExposeViewManager", "layout change, refresh partitions...")
        pageVisibleRect = rect

        // 页面可见区域改变时，重新分区
        invalidateAllViewPartitions()
        checkExpose()
    }

    /**
     * Only scrollY is used, since the buckets are purely vertical.
     */
    override fun onPageScroll(scrollX: Int, scrollY: Int) {
        val time = System.currentTimeMillis()
        checkExpose(scrollY)
        Log.i("ExposeViewManager", "check expose cost ${System.currentTimeMillis() - time}ms")
    }

    // 按页面内部滚动视图当前的滚动位置检查，无滚动视图时使用 -1
    private fun checkExpose() {
        // Kotlin integer division truncates toward zero, so -1 / partitionHeight is 0 and the
        // check starts at bucket 0.
        checkExpose(mcPage.innerScrollView?.scrollY ?: -1)
    }

    /**
     * 核心优化逻辑：仅检查当前视口及邻近分区的View
     */
    private fun checkExpose(scrollY: Int) {

        // 1. 找出当前视口所在的分区索引范围
        val startPartition = scrollY / partitionHeight
        // Example: partitionHeight 2000, scrollY 3000 and page height 2000 give start 1 and end 2,
        // so buckets 0..5 are scanned.
        val endPartition = (scrollY+mcPage.height) / partitionHeight

        // 向上多检查一个分区，向下多检查三个分区
        val checkRangeStart = max(0, startPartition - 1)
        val checkRangeEnd = endPartition + 3

        val viewsToCheck = mutableSetOf<MCExposeView>()
        for (i in checkRangeStart..checkRangeEnd) {
            spatialPartitions[i]?.let { viewsToCheck.addAll(it) }
        }

        // Exposed views outside the scanned buckets are still rechecked, so a view that jumped far
        // from the viewport still gets onDisappear instead of staying exposed.
        for (exposeView in exposeViewSet) {
            if (exposeView.isExposed && !viewsToCheck.contains(exposeView)) {
                viewsToCheck.add(exposeView)
            }
        }

        // 2. 只遍历这个小范围的View，而不是全部！
        checkExposeForViews(viewsToCheck)
    }


    /**
     * 逐个判断可见性并触发 onAppear / onDisappear
     */
    private fun checkExposeForViews(viewsToCheck: Set<MCExposeView>) {
        for (exposeView in viewsToCheck) {
            val exposeRect = Rect()
            // getGlobalVisibleRect fills exposeRect with the visible part in global coordinates
            // and returns false when the view is fully clipped. isShown also requires every
            // ancestor to be visible.
            val exposed = exposeView.getGlobalVisibleRect(exposeRect) && exposeView.isShown()
            if (!exposed) {
                if (exposeView.isExposed) {
                    exposeView.isExposed = false
                    exposeView.onDisappear()
                }
                continue
            }

            // pageVisibleRect must be in the same global coordinate space as exposeRect.
            // Rect.intersects is strict, so rects that only share an edge do not count as exposed.
            if (Rect.intersects(pageVisibleRect, exposeRect)) {
                if (!exposeView.isExposed) {
                    exposeView.isExposed = true
                    exposeView.onAppear()
                }
            } else if (exposeView.isExposed) {
                exposeView.isExposed = false
                exposeView.onDisappear()
            }
        }
    }

    /**
     * 使所有View的分区信息失效并重新计算
     * 在初始化或页面可见区域改变时调用
     */
    private fun invalidateAllViewPartitions() {
        spatialPartitions.clear() // 清空所有分区桶
        // Cached entries are kept but reset to -1, because their old indices refer to buckets that
        // were just cleared.
        viewPartitionCache.values.forEach { it.partitionIndex = -1 } // 标记所有缓存失效

        for (exposeView in exposeViewSet) {
            updateViewPartition(exposeView)
        }
    }

    /**
     * 更新单个View的分区信息
     * @param exposeView 要更新的View
     */
    private fun updateViewPartition(exposeView: MCExposeView) {
        val partitionInfo = viewPartitionCache.getOrPut(exposeView) {
            ViewPartitionInfo()
        }

        // 获取View在页面内容中的全局Y坐标
        val viewTopInPage = IntersectionHelper.getDistanceToParentTop(exposeView, mcPage)

        // 如果已存在于旧分区，先从旧分区移除
        if (partitionInfo.partitionIndex >= 0) {
            spatialPartitions[partitionInfo.partitionIndex]?.remove(exposeView)
        }

        // 计算新的分区索引
        val newPartitionIndex = viewTopInPage / partitionHeight

        // 添加到新分区
        spatialPartitions.getOrPut(newPartitionIndex) {
            mutableSetOf()
        }.add(exposeView)

        // 更新缓存中的索引
        partitionInfo.partitionIndex = newPartitionIndex
    }
}
