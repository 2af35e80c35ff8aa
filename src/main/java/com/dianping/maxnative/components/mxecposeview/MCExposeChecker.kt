/*
 * Decides exposure by rescanning every registered view against the page's visible rect whenever
 * registration, scroll, visible-rect or position events arrive. A view counts as exposed when it
 * is shown, has a global visible rect, and that rect intersects pageVisibleRect. The exposed flag
 * lives on each view, and onAppear or onDisappear fires only when that flag flips, so repeated
 * scans send no duplicate notices.
 */
package com.dianping.maxnative.components.mxecposeview

import android.graphics.Rect

import com.dianping.maxnative.components.mcpage.MCPage
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCExposeChecker(private val mcPage: MCPage, exposeViews: Collection<MCExposeView>? = null) : IExposeChecker {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(8275987120497239315L)
        }
    }

    private lateinit var exposeViewSet: MutableSet<MCExposeView>

    /**
     * Starts as an empty Rect at the origin, which no view at non-negative coordinates intersects,
     * so nothing becomes exposed until onPageVisibleRectChanged supplies a real rect.
     */
    private lateinit var pageVisibleRect: Rect

    init {
        if (PatchProxy.isSupport(arrayOf(mcPage, exposeViews), this, changeQuickRedirect, false, "17771e1d7062181793eb8fe6299ef077", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(mcPage, exposeViews), this, changeQuickRedirect, false, "17771e1d7062181793eb8fe6299ef077")
        } else {
            exposeViewSet = mutableSetOf()
            pageVisibleRect = Rect()
            // Seeded views are checked at once against the still-empty page rect, so any seeded
            // view already flagged exposed gets onDisappear unless its rect straddles the origin.
            if (null != exposeViews && !exposeViews.isEmpty()) {
                exposeViewSet.addAll(exposeViews)
                checkExpose()
            }
        }
    }

    /**
     * register a new expose view
     */
    override fun registerExposeView(exposeView: MCExposeView) {
        // add returns false for a view already held, so a duplicate registration skips the scan.
        if (exposeViewSet.add(exposeView)) {
            checkExpose()
        }
    }

    /**
     * unregister an expose view that is to be destroyed
     */
    override fun unregisterExposeView(exposeView: MCExposeView) {
        // No scan runs here, so the removed view keeps its exposed flag and receives no
        // onDisappear.
        exposeViewSet.remove(exposeView)
    }

    override fun onPageVisibleRectChanged(rect: Rect) {
        pageVisibleRect = rect
        //page可视区域发生变化时全量判断一次
        checkExpose()
    }

    override fun onExposeViewPositionChanged(exposeView: MCExposeView) {
        if (PatchProxy.isSupport(arrayOf(exposeView), this, changeQuickRedirect, false, "bc923aa6120fdf061479d492001cbabb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(exposeView), this, changeQuickRedirect, false, "bc923aa6120fdf061479d492001cbabb")
            return
        }
        //page可视区域已经初始化了，全量判断一次
        if (!pageVisibleRect.isEmpty) {
            checkExpose()
        }
    }

    /**
     * onScrollChanged 回调
     */
    override fun onPageScroll(scrollX: Int, scrollY: Int) {
        // The scroll offsets are not used; each view's global rect already reflects the scroll.
        checkExpose()
    }

    //full check
    private fun checkExpose() {
        for (exposeView in exposeViewSet) {
            val exposeViewRect = Rect()
            // getGlobalVisibleRect returns false when no part of the view is on screen, and
            // isShown is false when the view or an ancestor is not VISIBLE or is detached. Either
            // case counts as hidden.
            val isViewVisible = exposeView.getGlobalVisibleRect(exposeViewRect) && exposeView.isShown
            if (!isViewVisible) {
                if (exposeView.isExposed()) {
                    exposeView.setExposed(false)
                    exposeView.onDisappear()
                }
                continue
            }
            if (Rect.intersects(pageVisibleRect, exposeViewRect)) {
                if (!exposeView.isExposed()) {
                    exposeView.setExposed(true)
                    exposeView.onAppear()
                }
            } else {
                if (exposeView.isExposed()) {
                    exposeView.setExposed(false)
                    exposeView.onDisappear()
                }
            }
        }
    }
}
