/*
 * Sorts items by the MCHoverView each one maps to through selector. Null views come first, then
 * hover types in priority order (AlwaysBottom, Always, Auto), and then views of the same type by
 * their distance from the top of their page. When no page is found, the difference of view ids
 * decides the order.
 */
package com.dianping.maxnative.components.mchoverview

import com.dianping.maxnative.components.mchoverview.model.MCHoverType
import com.dianping.maxnative.components.mcpage.MCPage
import com.dianping.maxnative.utils.IntersectionHelper
import com.dianping.maxnative.utils.ext.findPage
import com.meituan.android.paladin.Paladin
import java.util.Comparator

/**
 * 1. alwaysBottom > always > auto
 * 2. view tree 节点先遍历到的更小
 */
internal class MCHoverViewComparator<T>(val selector: (T) -> MCHoverView?) : Comparator<T>{

    companion object {
        init {
            Paladin.record(-1905541882737504681)
        }
    }

    private val hoverTypePriority: HashMap<MCHoverType, Int> = hashMapOf(
        MCHoverType.AlwaysBottom to 1,
        MCHoverType.Always to 2,
        MCHoverType.Auto to 3
    )

    private var mCacheMCPage: MCPage? = null

    override fun compare(o1: T, o2: T): Int {
        val hoverView1 = selector(o1)
        val hoverView2 = selector(o2)

        return when {
            // Two null results, or views equal under ==, compare as 0.
            hoverView1 == hoverView2 -> {
                return 0
            }
            hoverView1 == null -> {
                -1
            }
            hoverView2 == null -> {
                1
            }
            hoverView1.hoverType != hoverView2.hoverType -> {
                // The smaller number sorts first. For example, AlwaysBottom (1) against Auto (3)
                // gives -2, so AlwaysBottom comes first.
                hoverTypePriority[hoverView1.hoverType]!! - hoverTypePriority[hoverView2.hoverType]!!
            }
            else -> {
                // mCacheMCPage is not assigned in this class, so the page comes from
                // hoverView1.findPage().
                val parent = mCacheMCPage ?: hoverView1.findPage()
                parent?.let {
                    // 1 - 2
                    // 1 在前面 1 更小
                    // 2 在后面 2 更大
                    // 1 - 2 期望是负数， 所以出来的数字也应该是负数
                    IntersectionHelper.getDistanceToParentTop(hoverView1, it) - IntersectionHelper.getDistanceToParentTop(hoverView2, it)
                } ?: (hoverView1.id - hoverView2.id)
            }
        }
    }
}
