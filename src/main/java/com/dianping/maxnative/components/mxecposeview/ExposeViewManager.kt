/*
 * Routes a page's expose events to a checker that decides when each registered MCExposeView
 * appears or disappears. It keeps its own set of registered views and the page's visible rect, and
 * forwards registration, position, scroll and layout events to the current IExposeChecker. It
 * starts with the full-scan MCExposeChecker. When the remote switch is on and registrations reach
 * MIN_COUNT_FOR_EXPOSE_OPTIMIZATION, it swaps once to MCExposeOptimizedChecker, built from the
 * same set and rect. On a layout change it recomputes the visible rect, trimmed by the hover
 * manager's top and bottom heights, before telling the checker.
 */
package com.dianping.maxnative.components.mxecposeview

import android.graphics.Rect
import android.util.Log

import com.dianping.maxnative.components.mcpage.MCPage
import com.dianping.shield.config.HornFallbackSwitch
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExposeViewManager(private val mcPage: MCPage) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val TAG = "ExposeViewManager"

        /**
         * Count of registered views at which register swaps to the optimized checker.
         */
        const val MIN_COUNT_FOR_EXPOSE_OPTIMIZATION = 500

        init {
            Paladin.record(-5003438271003462614L)
        }
    }

    private lateinit var exposeChecker: IExposeChecker
    private lateinit var exposeViewSet: MutableSet<MCExposeView>
    private lateinit var pageVisibleRect: Rect

    /**
     * Read once at construction from the remote switch; later changes to the switch do not affect
     * this instance.
     */
    private var enableExposeOptimizer: Boolean = false
    /**
     * Set by the one-way swap, so register never builds a second optimized checker.
     */
    private var upgradeToOptimizedChecker = false

    init {
        // When PatchProxy reports a patch for the constructor, the patched code runs instead of
        // the field setup below.
        if (PatchProxy.isSupport(arrayOf(mcPage), this, changeQuickRedirect, false, "26c17afacb12676f7fcb0ea0d261368e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(mcPage), this, changeQuickRedirect, false, "26c17afacb12676f7fcb0ea0d261368e")
        } else {
            exposeChecker = MCExposeChecker(mcPage)
            exposeViewSet = mutableSetOf()
            pageVisibleRect = Rect()
            enableExposeOptimizer = HornFallbackSwitch.getInstance().isSwitchOn("mrnmodule_3_0_enable_expose_optimizer")
        }
    }

    fun register(expoView: MCExposeView) {
        if (PatchProxy.isSupport(arrayOf(expoView), this, changeQuickRedirect, false, "d947387ee6d681b008e6bb76cf6163a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(expoView), this, changeQuickRedirect, false, "d947387ee6d681b008e6bb76cf6163a4")
            return
        }
        exposeViewSet.add(expoView)
        // The set ignores duplicates, so registering a view again does not raise the count. For
        // example, with 499 views held, adding a new one makes 500 and triggers the swap.
        if (enableExposeOptimizer && (exposeViewSet.size >= MIN_COUNT_FOR_EXPOSE_OPTIMIZATION) && !upgradeToOptimizedChecker) {
            upgradeToOptimizedChecker = true
            // The new checker is built from the whole set, which already holds expoView, so this
            // branch does not register that view separately.
            exposeChecker = MCExposeOptimizedChecker(mcPage, exposeViewSet, pageVisibleRect)
            Log.i(TAG, "optimize ExposeChecker because count reached $MIN_COUNT_FOR_EXPOSE_OPTIMIZATION")
        } else {
            exposeChecker.registerExposeView(expoView)
        }
    }

    fun unregister(expoView: MCExposeView) {
        if (PatchProxy.isSupport(arrayOf(expoView), this, changeQuickRedirect, false, "e7d1c5569952a3d5894e548f8ba5f92d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(expoView), this, changeQuickRedirect, false, "e7d1c5569952a3d5894e548f8ba5f92d")
            return
        }
        exposeChecker.unregisterExposeView(expoView)
        exposeViewSet.remove(expoView)
    }

    fun onViewPositionChanged(exposeView: MCExposeView) {
        if (PatchProxy.isSupport(arrayOf(exposeView), this, changeQuickRedirect, false, "880f9a530dee2a2846f6b5f6055d1b50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(exposeView), this, changeQuickRedirect, false, "880f9a530dee2a2846f6b5f6055d1b50")
            return
        }
        exposeChecker.onExposeViewPositionChanged(exposeView)
    }

    fun updateVisibleRect() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "48b2e33423dc2faba5677e2599f9b1b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "48b2e33423dc2faba5677e2599f9b1b8")
            return
        }
        val mcPageVisibleRect = Rect()
        mcPage.getGlobalVisibleRect(mcPageVisibleRect)
        // The top moves down by the hover top height and the bottom moves up by the bottom height.
        // For example, a visible rect (0,100,1080,2000) with heights 150 and 120 becomes
        // (0,250,1080,1880). A new Rect replaces the field each time, so a checker holding the old
        // object learns of the change only through onPageVisibleRectChanged.
        pageVisibleRect = Rect(mcPageVisibleRect.left, mcPageVisibleRect.top + mcPage.getHoverManager().getTopHeight(), mcPageVisibleRect.right, mcPageVisibleRect.bottom - mcPage.hoverManager.getBottomHeight())
        exposeChecker.onPageVisibleRectChanged(pageVisibleRect)
    }

    fun onPageScrollChange(scrollX: Int, scrollY: Int) {
        if (PatchProxy.isSupport(arrayOf(scrollX, scrollY), this, changeQuickRedirect, false, "8d27e9550979fbec863a859d73687577", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(scrollX, scrollY), this, changeQuickRedirect, false, "8d27e9550979fbec863a859d73687577")
            return
        }
        exposeChecker.onPageScroll(scrollX, scrollY)
    }

    fun onPageLayoutChange() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "ffcd13ae0efcfb0bc09e39f094dfd272", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "ffcd13ae0efcfb0bc09e39f094dfd272")
            return
        }

        updateVisibleRect()
    }
}
