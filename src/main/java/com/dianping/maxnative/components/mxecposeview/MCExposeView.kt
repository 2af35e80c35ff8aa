/*
 * A React view group that registers itself with its page's expose manager on mount and unregisters
 * on drop. When its layout bounds change, it tells the manager, so the manager can re-bucket and
 * recheck it. The checker owns the isExposed flag and flips it before calling onAppear or
 * onDisappear, which emit the matching events through MCExposeViewHelper. Equality and hashing use
 * the view id, so each id acts as a single key in the checker's sets and maps.
 */
package com.dianping.maxnative.components.mxecposeview

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils

import com.dianping.maxnative.components.mxecposeview.event.ExposeEventType
import com.dianping.maxnative.components.mxecposeview.event.MCExposeViewHelper
import com.dianping.maxnative.utils.IntersectionHelper
import com.dianping.maxnative.utils.ext.findPage
import com.dianping.shield.config.DefaultConfigPropertyProviderSingleton
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.views.view.ReactViewGroup

class MCExposeView(
    context: Context
) : ReactViewGroup(context), IExposeCallback, NativeViewHierarchyManager.a {

    /**
     * Holds the last bounds seen in onLayout, relative to the parent. It starts at all zeros, so a
     * first layout at exactly that rect sends no notification.
     */
    private val lastKnownRect = Rect()
    /**
     * Holds the last rect relative to the page that checkPositionInPage reported.
     */
    private val lastRectInPage = Rect()

    // 获取策略一的轮询间隔，默认1000ms
    private val positionCheckInterval: Long = getPositionCheckInterval()

    private val positionCheckRunnable = object : Runnable {
        override fun run() {
            checkPositionInPage()
        }
    }

    /**
     * Written by the expose checker. onDrop resets it without emitting a disappear event.
     */
    var isExposed: Boolean = false


    /**
     * 当View的标准布局（位置、尺寸）确定后，第一时间触发回调。
     * 这是校准原生View最新位置的最佳时机。
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // changed 参数会告诉我们自己的位置是否真的发生了变化
        if (changed) {
            // These coordinates are relative to the parent, so an ancestor moving or scrolling
            // does not change them or trigger a notification here.
            val left = l
            val top = t
            val right = r
            val bottom = b

            // 比较新的位置和大小是否和上一次的不同
            if (left != lastKnownRect.left || top != lastKnownRect.top ||
                right != lastKnownRect.right || bottom != lastKnownRect.bottom
            ) {

                // 位置或大小确实发生了变化！
                // 更新我们的状态缓存
                lastKnownRect.set(left, top, right, bottom)

                // 通知页面的曝光管理器位置已变化
                findPage(this)?.exposeViewManager?.onViewPositionChanged(this)
            }
        }
    }

    override fun onAppear() {
        MCExposeViewHelper.emitOnAppearEvent(
            this, ExposeEventType.ON_APPEAR, ExposeEventType.AppearType.Appear
        )
    }

    override fun onDisappear() {
        MCExposeViewHelper.emitOnDisappearEvent(
            this, ExposeEventType.ON_DISAPPEAR, ExposeEventType.DisappearType.Disappear
        )
    }

    /**
     * 当实例化，添加到原生View Tree时回调
     */
    override fun onMount() {
        findPage(this)?.exposeViewManager?.register(this)
    }

    /**
     * The flag is cleared before unregistering, so the view starts unexposed if it is registered
     * again.
     */
    fun onDrop() {
        isExposed = false
        findPage(this)?.exposeViewManager?.unregister(this)
    }

    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        // The exact class check means a subclass instance never equals this class, even when the
        // ids match.
        if (other == null || javaClass != other.javaClass) return false

        other as MCExposeView

        return id == other.id
    }

    /**
     * Reports a change only when the view's rect in the page differs from the last one it
     * reported, so repeated calls with an unchanged position do nothing.
     */
    private fun checkPositionInPage() {
        // 宽度尚未确定时跳过检查
        if (width <= 0) {
            return
        }
        val mcPage = findPage(this)
        if (mcPage != null) {
            val positionInPage = IntersectionHelper.getRectToParentBounds(this, mcPage)
            // 比较新旧位置
            if (lastRectInPage == positionInPage) {
                return
            }

            // 位置发生变化，更新缓存并通知页面
            lastRectInPage.set(positionInPage)

            mcPage.exposeViewManager.onViewPositionChanged(this)
        }
    }

    /**
     * Reads the "expose_check_interval" config value. A null, empty or non-numeric value falls
     * back to 1000, and for example "500" yields 500.
     */
    private fun getPositionCheckInterval(): Long {
        val intervalStr =
            DefaultConfigPropertyProviderSingleton.getConfigProperty("expose_check_interval")
        return if (intervalStr != null && !TextUtils.isEmpty(intervalStr)) {
            try {
                intervalStr.toLong()
            } catch (e: Exception) {
                1000L
            }
        } else {
            1000L
        }
    }


}
