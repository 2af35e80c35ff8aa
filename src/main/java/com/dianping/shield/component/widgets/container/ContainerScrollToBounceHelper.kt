/*
 * Scrolls a page container's RecyclerView so that its top extra scroll area is shown at a
 * requested height, and tells an OnScrollFinishListener whether the scroll came to rest where
 * expected. scrollToPositionWithNegativeOffset and setTopExtraScrollArea resize the area through
 * PageContainerRecyclerView. Both use the last vertical content offset, which
 * contentOffsetListener records, to handle content that is pulled below the top. When scrolling
 * turns idle, a scroll listener checks the on-screen position and reports the result. A touch
 * listener removes added height on the next drag, and a layout listener scrolls back to the top
 * once the area reaches its height. shieldRecycle clears all of this state, and shieldPreload
 * registers the offset listener again.
 */
package com.dianping.shield.component.widgets.container

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import com.dianping.shield.component.interfaces.OnScrollFinishListener
import com.dianping.shield.component.widgets.PageContainerRecyclerView
import com.dianping.shield.node.itemcallbacks.ContentOffsetListener
import com.dianping.shield.preload.ShieldPreloadInterface
import com.dianping.shield.sectionrecycler.ShieldLayoutManagerInterface
import kotlin.math.max

/**
 * Every mutable field of this helper is reset in shieldRecycle, including index 1 of both location
 * arrays.
 */
internal class ContainerScrollToBounceHelper(val commonPageContainer: CommonPageContainer): ShieldPreloadInterface {
    /**
     * The minimum extra area height needed at idle for success; when it is null, the height is
     * compared against MAX_VALUE, so the scroll fails.
     */
    private var targetScrollExtraHeight: Int? = null
    /**
     * The expected distance from the top of the extra area to the top of the RecyclerView when
     * scrolling ends; when it is null, success is never reported.
     */
    private var targetOffset: Int? = null
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = object : View.OnTouchListener {
        // Returns false, so the RecyclerView still gets every touch event.
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastMotionY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // mLastMotionY is set only on ACTION_DOWN, so the first move that differs from
                    // the down point passes this check.
                    val deltaY = event.y - mLastMotionY
                    if (Math.abs(deltaY) > 0 && autoBackHeight > 0) {
                        val view = commonPageContainer.getAgentContainerView()
                        if (view is PageContainerRecyclerView) {
                            // Removes the height that was added, but never goes below 0; for
                            // example, an area of 300 with autoBackHeight 200 becomes 100.
                            view.updateTopExtraArea(max(view.getExtraScrollAreaHeight() - autoBackHeight, 0), false)
                            commonPageContainer.scrollToPositionWithOffset(0, 0, true)
                            // Zeroing makes the shrink happen once for each
                            // scrollToPositionWithNegativeOffset call.
                            autoBackHeight = 0
                        }
                    }
                }
            }
            return false
        }
    }
    /**
     * The height added to the extra area when autoExpandScrollArea is false, to be taken away on
     * the next drag.
     */
    private var autoBackHeight = 0
    /**
     * The last vertical content offset; a negative value means the content has been pulled down
     * past the top.
     */
    private var mLastContentY = 0
    private var mLastMotionY = 0f

    @Suppress("DEPRECATION")
    private val contentOffsetListener = object : ContentOffsetListener {
        override fun offsetChanged(offsetX: Int, offsetY: Int) {
            mLastContentY = offsetY
        }
    }

    private val onScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if(recyclerView is PageContainerRecyclerView) {
                // Only a change into idle from another state is checked, so repeated idle
                // callbacks are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != newState) {
                    recyclerView.getTopExtraScrollAreaView()?.getLocationOnScreen(extraScrollAreaLocation)
                    val currentExtraScrollAreaHeight = recyclerView.getTopExtraScrollAreaView()?.height ?: 0
                    recyclerView.getLocationOnScreen(rvLocation)
                    // For example, an area top at screen y 400 and a RecyclerView top at 400 give
                    // 0, which matches the targetOffset set when the area grows.
                    val scrollEndOffset = extraScrollAreaLocation[1] - rvLocation[1]
                    // If the area view is missing, its y stays at MAX_VALUE, so the offsets never
                    // match and the scroll fails.
                    if(targetOffset != null && scrollEndOffset == targetOffset && currentExtraScrollAreaHeight >= (targetScrollExtraHeight ?: MAX_VALUE)) {
                        scrollToPositionSuccessListener?.onScrollSuccess()
                        scrollToPositionSuccessListener = null
                    }else {
                        scrollToPositionSuccessListener?.onScrollFail()
                        scrollToPositionSuccessListener = null
                    }
                    // Puts the sentinels back, so coordinates from this check cannot carry over to
                    // the next one.
                    extraScrollAreaLocation[1] = MAX_VALUE
                    rvLocation[1] = MIN_VALUE
                    targetScrollExtraHeight = null
                    targetOffset = null
                }
            }else {
                // For any other view, every scroll state change fails the pending listener.
                scrollToPositionSuccessListener?.onScrollFail()
                scrollToPositionSuccessListener = null
            }
            lastScrollState = newState
        }
    }
    private var lastScrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Half of the Int range, so that subtracting screen coordinates from these sentinels does not
     * overflow.
     */
    private val MAX_VALUE = Integer.MAX_VALUE / 2
    private val MIN_VALUE = Integer.MIN_VALUE / 2
    private val extraScrollAreaLocation = intArrayOf(MAX_VALUE,MAX_VALUE)
    private val rvLocation = intArrayOf(MIN_VALUE,MIN_VALUE)
    init {
        // Removing before adding keeps the listener from being registered twice.
        commonPageContainer.removeContentOffsetListener(contentOffsetListener)
        commonPageContainer.addContentOffsetListener(contentOffsetListener)
    }

    private var scrollToPositionSuccessListener: OnScrollFinishListener? = null

    private val onLayoutChangeListener = object: View.OnLayoutChangeListener{
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            (commonPageContainer.getAgentContainerView() as? PageContainerRecyclerView)?.let {
                // Waits until the area's laid-out height equals the height set on the view, then
                // scrolls to the top once and unregisters itself.
                if((bottom - top) == it.getExtraScrollAreaHeight()) {
                    commonPageContainer.scrollToPositionWithOffset(0, 0, true)
                    it.getTopExtraScrollAreaView()?.removeOnLayoutChangeListener(this)
                }
            }
        }
    }

    /**
     * Replaces any pending listener without notifying it, and clears targetOffset so that no stale
     * success can be reported before the new target is set.
     */
    fun scrollToPositionWithNegativeOffset(targetScrollExtraHeight:Int, animated: Boolean, autoExpandScrollArea: Boolean, scrollListener: OnScrollFinishListener) {
        this.targetOffset = null
        this.targetScrollExtraHeight = targetScrollExtraHeight
        scrollToPositionSuccessListener = scrollListener
        val view = commonPageContainer.getAgentContainerView()
        if(view is PageContainerRecyclerView) {
            if (view.getHeaderCounts() == 0) {
                view.addEmptyHeaderView()
            }
            view.removeOnScrollListener(onScrollListener)
            view.addOnScrollListener(onScrollListener)
            val currentExtraScrollAreaHeight = view.getExtraScrollAreaHeight()
            val targetScrollHeight = targetScrollExtraHeight
            if(!autoExpandScrollArea) {
                // For example, a target of 500 with a current height of 300 gives autoBackHeight
                // 200.
                autoBackHeight = if (targetScrollHeight > currentExtraScrollAreaHeight) {
                    targetScrollHeight - currentExtraScrollAreaHeight
                } else {
                    0
                }
                //scrollToPositionWithOffset 至目标位置后再滑动后隐藏 heightExtraArea
                view.removeOnTouchListener(onTouchListener)
                view.addOnTouchListener(onTouchListener)
            }
            if(targetScrollHeight > currentExtraScrollAreaHeight) {
                var interceptTopBounceBack = false
                //negativeOffset bounce interception
                if(mLastContentY < 0)  {
                    // Intercepts when the content is pulled further than the area is tall; for
                    // example, a current height of 100 with an offset of -250 intercepts.
                    interceptTopBounceBack = currentExtraScrollAreaHeight < -mLastContentY
                    if(interceptTopBounceBack) {
                        view.setInterceptTopBounceBack(true)
                    }
                    // Clamps the overscroll to the target; for example, a target of 200 with an
                    // offset of -250 becomes -200.
                    if(targetScrollHeight < -mLastContentY) {
                        mLastContentY = -targetScrollHeight
                    }
                    if(interceptTopBounceBack) {
                        // While intercepting, the offset follows the area view's real height; it
                        // stays unchanged if that view is null.
                        mLastContentY = -(view.getTopExtraScrollAreaView()?.height ?: -mLastContentY)
                    }
                }
                // For example, a target of 500 with an offset of 0 gives 500, and with an offset
                // of -200 it gives 300.
                val extraScrollOffsetY = targetScrollHeight + mLastContentY
                commonPageContainer.scrollToPositionWithOffset(0, if (animated) -extraScrollOffsetY else 0, false)
                view.updateTopExtraArea(targetScrollHeight, interceptTopBounceBack)
                if(animated) {
                    // With interception, the scroll to the top is deferred to
                    // onLayoutChangeListener until the area reaches the new height.
                    if(interceptTopBounceBack) {
                        view.getTopExtraScrollAreaView()?.removeOnLayoutChangeListener(onLayoutChangeListener)
                        view.getTopExtraScrollAreaView()?.addOnLayoutChangeListener(onLayoutChangeListener)
                    }else {
                        commonPageContainer.scrollToPositionWithOffset(0, 0, animated)
                    }
                }
                // Success then requires the area top to line up with the RecyclerView top.
                this.targetOffset = 0
            }else {
                // The area keeps its height and the list scrolls partway into it; for example, a
                // target of 100 with a current height of 300 gives an offset of -200.
                val scrollOffset = targetScrollHeight - currentExtraScrollAreaHeight
                view.updateTopExtraArea(currentExtraScrollAreaHeight, false)
                commonPageContainer.scrollToPositionWithOffset(0, scrollOffset, animated)
                this.targetOffset = scrollOffset
            }
            if(!animated) {
                // Without animation, the content offset is reported directly as minus the target
                // height.
                view.updateContentOffset(-targetScrollHeight)
            }
        }
    }

    /**
     * Sets the area height directly, with no completion callback; it returns at once if the height
     * is unchanged.
     */
    fun setTopExtraScrollArea(extraScrollAreaHeight: Int) {
        val view = commonPageContainer.getAgentContainerView()
        if(view is PageContainerRecyclerView) {
            if(view.getExtraScrollAreaHeight() == extraScrollAreaHeight) {
                return
            }
            if (view.getHeaderCounts() == 0) {
                view.addEmptyHeaderView()
            }
            var interceptTopBounceBack = false
            //negativeOffset bounce interception
            if(mLastContentY < 0)  {
                // When the overscroll exceeds the new height, the offset is clamped to it; for
                // example, a height of 100 with an offset of -250 becomes -100.
                interceptTopBounceBack = extraScrollAreaHeight < -mLastContentY
                if(interceptTopBounceBack) {
                    mLastContentY = -extraScrollAreaHeight
                }
            }
            val extraScrollOffsetY = extraScrollAreaHeight + mLastContentY
            if(view.getLayoutManager() is ShieldLayoutManagerInterface) {
                // Repositions only when the first visible position is 0 or below, so a list
                // scrolled further down keeps its place.
                if((view.getLayoutManager() as ShieldLayoutManagerInterface).findFirstVisibleItemPosition(true) < 1) {
                    commonPageContainer.scrollToPositionWithOffset(0, -extraScrollOffsetY, false)
                }
            }
            view.updateTopExtraArea(extraScrollAreaHeight, false)
            if(interceptTopBounceBack) {
                // Reports the clamped offset only when interception changed it.
                view.updateContentOffset(mLastContentY)
            }
        }
    }

    override fun shieldPreload() {
        // Registers the offset listener again after shieldRecycle removed it; removing first keeps
        // it from being registered twice.
        commonPageContainer.removeContentOffsetListener(contentOffsetListener)
        commonPageContainer.addContentOffsetListener(contentOffsetListener)
    }

    override fun shieldRecycle() {
        autoBackHeight = 0
        mLastContentY = 0
        mLastMotionY = 0f
        targetScrollExtraHeight = null
        targetOffset = null
        // A pending listener is dropped here without any success or fail callback.
        scrollToPositionSuccessListener = null
        lastScrollState = RecyclerView.SCROLL_STATE_IDLE
        extraScrollAreaLocation[1] = MAX_VALUE
        rvLocation[1] = MIN_VALUE
        (commonPageContainer.getAgentContainerView() as? PageContainerRecyclerView)?.let {
            it.removeOnTouchListener(onTouchListener)
            it.removeOnScrollListener(onScrollListener)
        }
        commonPageContainer.removeContentOffsetListener(contentOffsetListener)
        (commonPageContainer.getAgentContainerView() as? PageContainerRecyclerView)?.getTopExtraScrollAreaView()?.removeOnLayoutChangeListener(onLayoutChangeListener)
    }
}
