package com.dianping.maxnative.components.mxecposeview

import android.graphics.Rect

/**
 * Receives every exposure event from ExposeViewManager. Implementations decide when views appear
 * or disappear.
 */
interface IExposeChecker {
    /**
     * register a new expose view
     */
    fun registerExposeView(exposeView: MCExposeView)

    /**
     * unregister an expose view that is to be destroyed
     */
    fun unregisterExposeView(exposeView: MCExposeView)

    fun onPageVisibleRectChanged(rect: Rect)

    fun onExposeViewPositionChanged(exposeView: MCExposeView)

    /**
     * onScrollChanged 回调
     */
    fun onPageScroll(scrollX: Int, scrollY: Int)
}
