/*
 * Hosts a React Native page inside a FrameLayout and watches its own children for one of a
 * recognized scroll type. When such a child is added, it is wrapped in an InnerScrollViewManager
 * whose scroll and content-layout events drive the hover and exposure managers. Scroll offsets go
 * first to registered OnScrollChangeEventListeners, then to hover checking with the vertical
 * offset, then to exposure. Content layout changes are debounced by 100 ms before hover is
 * invalidated and exposure recomputed. Global layout passes are relayed to a separate listener
 * list, and onDrop must run at teardown to cancel the pending refresh and detach listeners.
 */
package com.dianping.maxnative.components.mcpage

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.dianping.maxnative.components.mchoverview.HoverComponentsRegistry
import com.dianping.maxnative.components.mchoverview.HoverManager
import com.dianping.maxnative.components.mchoverview.HoveringHolder
import com.dianping.maxnative.components.mcpage.model.OnScrollChangeEventListener
import com.dianping.maxnative.components.mxecposeview.ExposeViewManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCPage(val context: ReactContext) : FrameLayout(context), NativeViewHierarchyManager.a,
    ViewGroup.OnHierarchyChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set only in onChildViewAdded, so it stays null until a child of a recognized scroll type
     * arrives; a later matching child replaces it.
     */
    private var mInnerScrollView: View? = null
    /**
     * While null, scrollTo does nothing and every scrollY lookup below falls back to 0.
     */
    private var mInnerScrollViewManager: InnerScrollViewManager? = null
    private val mExposeViewManager = ExposeViewManager(this)
    /**
     * The HoveringHolder callback asks the exposure manager to recompute its visible rect whenever
     * the holder invokes it.
     */
    private val mHoverManager =
        HoverManager(HoverComponentsRegistry(this), HoveringHolder(this) {
            mExposeViewManager.updateVisibleRect()
        })
    private val mOnScrollChangeEventListenerList = mutableListOf<OnScrollChangeEventListener>()
    /**
     * The one listener registered on the inner scroll view manager; it fans (l, t) out to external
     * listeners first, checks hover points with t alone, then passes both offsets to exposure.
     */
    private val mOnScrollChangeEventListener = object : OnScrollChangeEventListener {
        override fun onChange(l: Int, t: Int) {
            mOnScrollChangeEventListenerList.forEach { it.onChange(l, t) }
            // 通知 悬浮管理器检查悬停
            hoverManager.checkHoverPoints(t)
            // 通知 可见管理器检查可见
            mExposeViewManager.onPageScrollChange(l, t)
        }
    }

    /**
     * Invalidates hover state before rechecking it at the current offset, so the check runs
     * against the new layout; exposure is refreshed last.
     */
    private val mContentLayoutChangeRunnable = Runnable {
        // 更新悬浮管理器
        mHoverManager.invalidate()
        mHoverManager.checkHoverPoints(mInnerScrollViewManager?.scrollY ?: 0)
        // 更新可见管理器
        mExposeViewManager.onPageLayoutChange()
    }
    /**
     * Only vertical edges are compared; a change of left or right alone schedules nothing.
     */
    private val mContentLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            // 这个地方如果只处理 top != oldTop 有部分场景无法 触发曝光更新 所以需要考虑 bottom
            if (top != oldTop || bottom != oldBottom) {
                // Cancelling before reposting keeps a single run pending, so changes at 0, 40 and
                // 90 ms lead to one refresh at about 190 ms.
                removeCallbacks(mContentLayoutChangeRunnable)
                postDelayed(mContentLayoutChangeRunnable, 100)
            }
        }
    /**
     * Separate from the view tree's own listeners; filled through addOnGlobalLayoutListener and
     * fed from onGlobalLayout.
     */
    private var mOnGlobalLayoutListenerList = mutableListOf<ViewTreeObserver.OnGlobalLayoutListener>()

    val innerScrollView: View?
        get() = mInnerScrollView

    val hoverManager: HoverManager
        get() = mHoverManager

    val exposeViewManager: ExposeViewManager
        get() = mExposeViewManager

    /**
     * The hierarchy listener is installed before the hover containers are added, so those two
     * additions also pass through onChildViewAdded, where they are adopted only if their type is
     * recognized.
     */
    init {
        setOnHierarchyChangeListener(this)
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(this)
        }
        // The top container is added before the bottom one, and both before any child React adds,
        // so they sit at the start of the child list.
        super.addView(mHoverManager.topContainer, mHoverManager.topContainerLayoutParams)
        super.addView(mHoverManager.bottomContainer, mHoverManager.bottomContainerLayoutParams)
    }

    fun addOnScrollChangeEventListener(listener: OnScrollChangeEventListener) {
        mOnScrollChangeEventListenerList.add(listener)
    }

    fun removeOnScrollChangeEventListener(listener: OnScrollChangeEventListener) {
        mOnScrollChangeEventListenerList.remove(listener)
    }


    /**
     * A child whose type lookup returns null is ignored; a matching one gets a fresh manager with
     * both page listeners attached.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child == null) return
        val type = ScrollViewType.getInnerScrollViewType(context, child)
        if (type != null) {
            mInnerScrollView = child
            mInnerScrollViewManager = InnerScrollViewManager(context, child, type)
            mInnerScrollViewManager?.addOnScrollChangeEventListener(mOnScrollChangeEventListener)
            mInnerScrollViewManager?.addOnContentLayoutChangeListener(mContentLayoutChangeListener)
        }
    }

    /**
     * Detaches the page's listeners from the current manager; mInnerScrollView and the manager
     * reference are left as they are.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (child == null) return
        val type = ScrollViewType.getInnerScrollViewType(context, child)
        if (type != null && mInnerScrollViewManager != null) {
            mInnerScrollViewManager?.removeOnScrollChangeEventListener(mOnScrollChangeEventListener)
            mInnerScrollViewManager?.removeOnContentLayoutChangeListener(mContentLayoutChangeListener)
        }
    }

    /**
     * When PatchProxy reports support, the call is dispatched there and the list is untouched;
     * otherwise the listener is appended, duplicates included.
     */
    fun addOnGlobalLayoutListener(onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
        if (PatchProxy.isSupport(arrayOf(onGlobalLayoutListener), this, changeQuickRedirect, false, "644905a4f2266fb0c023b21d29db9d08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(onGlobalLayoutListener), this, changeQuickRedirect, false, "644905a4f2266fb0c023b21d29db9d08")
            return
        }
        mOnGlobalLayoutListenerList.add(onGlobalLayoutListener)
    }

    /**
     * MutableList.remove drops only the first matching entry, so a listener added twice needs two
     * removals.
     */
    fun removeGlobalOnLayoutListener(onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
        if (PatchProxy.isSupport(arrayOf(onGlobalLayoutListener), this, changeQuickRedirect, false, "78edce657a2e49551e205acd43a9bb99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(onGlobalLayoutListener), this, changeQuickRedirect, false, "78edce657a2e49551e205acd43a9bb99")
            return
        }
        mOnGlobalLayoutListenerList.remove(onGlobalLayoutListener)
    }

    fun scrollTo(destX: Int, destY: Int, animated: Boolean) {
        mInnerScrollViewManager?.scrollTo(destX, destY, animated)
    }

    /**
     * Rechecks hover at the current offset, or 0 before any inner scroll view exists.
     */
    override fun onMount() {
        hoverManager.checkHoverPoints(mInnerScrollViewManager?.scrollY ?: 0)
    }

    override fun onGlobalLayout() {
        mOnGlobalLayoutListenerList.forEach {
            it.onGlobalLayout()
        }
    }

    /**
     * Same hover refresh as the debounced runnable, but immediate and without the exposure update.
     */
    fun triggerHoverManagerInvalidate() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "c5ee003b2d9ea4f907beacc7f56f5869", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "c5ee003b2d9ea4f907beacc7f56f5869")
            return
        }
        mHoverManager.invalidate()
        mHoverManager.checkHoverPoints(this.mInnerScrollViewManager?.scrollY ?: 0)
    }

    /**
     * The pending runnable is cancelled first so a refresh queued by a late layout change cannot
     * run against a torn-down page.
     */
    fun onDrop() {
        removeCallbacks(mContentLayoutChangeRunnable)
        mInnerScrollViewManager?.removeOnScrollChangeEventListener(mOnScrollChangeEventListener)
        mOnScrollChangeEventListenerList.clear()
        mInnerScrollViewManager?.removeOnContentLayoutChangeListener(mContentLayoutChangeListener)
        mInnerScrollViewManager?.destroy()
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        mOnGlobalLayoutListenerList.clear()
    }

    /**
     * changeQuickRedirect is the shared value every PatchProxy.isSupport check in this class
     * reads.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-498857470819173996L)
        }
    }
}
