/*
 * Connects a ReactScrollView or ReactNestedScrollView to the shared scroll-view protocol. When a
 * scroll event for the inner view's tag arrives, the view's current scroll position is reported to
 * the listener. Layout changes of the first child are forwarded as well. The constructor registers
 * with the UIManagerModule's event dispatcher and the content view, and destroy undoes both.
 * scrollTo calls the concrete scroll view directly instead of sending a command.
 */
package com.dianping.maxnative.components.mcpage.delegate

import android.view.View
import android.view.ViewGroup
import com.dianping.maxnative.protocols.IScrollViewEventListener
import com.dianping.maxnative.protocols.IScrollViewProtocol
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcherListener
import com.facebook.react.views.scroll.ReactNestedScrollView
import com.facebook.react.views.scroll.ReactScrollView
import com.meituan.android.paladin.Paladin

class ReactScrollViewDelegate(private val context: ReactContext, private val innerScrollView: View,
                              val listener: IScrollViewEventListener) : IScrollViewProtocol(listener), View.OnLayoutChangeListener {

    companion object {
        init {
            Paladin.record(-5183746055739500710)
        }
        /**
         * Differs from the spring delegate's event name; only events with this name and the inner
         * view's tag are handled.
         */
        const val ON_SCROLL_EVENT_NAME = "topScroll"
    }

    private val mEventDispatcherListener: EventDispatcherListener
    private var mContentView: View? = null


    init {
        val innerScrollViewTag = innerScrollView.id
        mEventDispatcherListener = object : EventDispatcherListener {
            override fun onEventDispatch(event: Event<*>) {
                if (event.viewTag == innerScrollViewTag && event.eventName == ON_SCROLL_EVENT_NAME) {
                    // The position is read from the view at dispatch time, in its own pixel units,
                    // rather than from the event payload.
                    val destX = innerScrollView.scrollX
                    val destY = innerScrollView.scrollY
                    listener.onScroll(destX, destY)
                }
            }
        }
        (context.getNativeModule(UIManagerModule::class.java)).eventDispatcher.a(this.mEventDispatcherListener)
        // A local copy lets the ViewGroup smart cast work.
        var innerScrollView = this.innerScrollView
        //监听内容视图的布局变化
        if (innerScrollView is ViewGroup && innerScrollView.childCount > 0) {
            mContentView = (innerScrollView).getChildAt(0)
            mContentView?.addOnLayoutChangeListener(this)
        }
    }


    override fun destroy() {
        try {
            (context.getNativeModule(UIManagerModule::class.java)).eventDispatcher.b(this.mEventDispatcherListener)
            mContentView?.removeOnLayoutChangeListener(this)
        } catch (e: Exception) {
        }

    }

    /**
     * The inner view must be a ReactScrollView or a ReactNestedScrollView; for any other view type
     * the call does nothing.
     */
    override fun scrollTo(destX: Int, destY: Int, animated: Boolean) {
        if (this.innerScrollView is ReactScrollView) {
            val scrollView = this.innerScrollView as ReactScrollView
            if (animated) {
                scrollView.a(destX, destY)
            } else {
                scrollView.b(destX, destY)
            }
        } else if (this.innerScrollView is ReactNestedScrollView) {
            val scrollView = this.innerScrollView as ReactNestedScrollView
            if (animated) {
                scrollView.a(destX, destY)
            } else {
                // For a nested scroll view, a non-animated scroll uses the plain View scrollTo.
                scrollView.scrollTo(destX, destY)
            }
        }
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            listener.onContentViewLayoutChange(v, left, top,right, bottom, oldLeft, oldTop,oldRight,oldBottom)
    }


}
