/*
 * Connects a React Native spring scroll view to the shared scroll-view protocol. Scroll events
 * dispatched for the inner view's tag have their contentOffset read and passed to the
 * IScrollViewEventListener. Layout changes of the inner view's first child are forwarded to the
 * same listener. Scroll requests become a view-manager command. The constructor hands a dispatcher
 * listener to the UIManagerModule's event dispatcher and attaches itself to the content view;
 * destroy hands that same listener back and detaches, so it must run once the delegate is no
 * longer used.
 */
package com.dianping.maxnative.components.mcpage.delegate

import android.view.View
import android.view.ViewGroup
import com.dianping.maxnative.components.mcpage.ScrollViewType
import com.dianping.maxnative.protocols.IScrollViewEventListener
import com.dianping.maxnative.protocols.IScrollViewProtocol
import com.dianping.maxnative.utils.ReflectHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.EventDispatcherListener
import com.meituan.android.paladin.Paladin

class MRNSpringScrollViewDelegate(context: ReactContext, innerScrollView: View,
                                  listener: IScrollViewEventListener) : IScrollViewProtocol(listener), View.OnLayoutChangeListener {

    companion object {
        init {
            Paladin.record(6035851595141899443)
        }
        /**
         * Only events whose eventName equals this string and whose viewTag matches the inner view
         * are forwarded.
         */
        const val ON_SCROLL_EVENT_NAME = "onScroll"
        /**
         * Passed as the string command id to the view manager's receiveCommand in scrollTo.
         */
        const val SCROLL_TO_COMMAND_ID = "10002"
    }

    private var context: ReactContext
    private var innerScrollView: View
    private var mEventDispatcherListener: EventDispatcherListener
    var listener: IScrollViewEventListener
        private set
    /**
     * Set only when the inner view is a ViewGroup with at least one child; otherwise it stays null
     * and destroy has no layout listener to remove.
     */
    var mContentView: View? = null

    init {
        this.context = context
        this.innerScrollView = innerScrollView
        this.listener = listener
        // The id is read once, at construction, and compared against each event's viewTag.
        val innerScrollViewTag = this.innerScrollView.id
        mEventDispatcherListener = object : EventDispatcherListener {
            override fun onEventDispatch(event: Event<*>) {
                if (event.viewTag == innerScrollViewTag && event.eventName == ON_SCROLL_EVENT_NAME) {
                    // The offset comes from the event's data map, not from the view's scroll
                    // position; a null map or a missing contentOffset map skips the event.
                    val eventData : WritableMap? = ReflectHelper.getWritableMapField(event)
                    eventData?.also{
                        val contentOffset : ReadableMap? = it.getMap("contentOffset")
                        contentOffset?.also {
                            val destX = PixelUtil.b(it.getDouble("x"))
                            val destY = PixelUtil.b(it.getDouble("y"))
                            // toInt truncates toward zero, so a converted offset of 12.7 is
                            // reported as 12.
                            listener.onScroll(destX.toInt(),destY.toInt())
                        }

                    }

                }
            }
        }
        (this.context.getNativeModule(UIManagerModule::class.java)).eventDispatcher.a(this.mEventDispatcherListener)
        // A local copy lets the ViewGroup smart cast work, which Kotlin refuses on the mutable
        // property.
        var innerScrollView = this.innerScrollView
        //监听内容视图的布局变化
        if (innerScrollView is ViewGroup && innerScrollView.childCount > 0) {
            // Only the first child is watched; it is treated as the scrolled content.
            mContentView = (innerScrollView).getChildAt(0)
            mContentView?.addOnLayoutChangeListener(this)
        }
    }

    override fun destroy() {
        try {
            (this.context.getNativeModule(UIManagerModule::class.java)).eventDispatcher.b(this.mEventDispatcherListener)
            mContentView?.removeOnLayoutChangeListener(this)
        } catch (e: Exception) {
        }
    }

    /**
     * If no view manager is found for the inner view, the request is ignored.
     */
    override fun scrollTo(destX: Int, destY: Int, animated: Boolean) {
        val viewManager = ScrollViewType.getViewManager(this.context,this.innerScrollView)

        viewManager?.also {
            val args: WritableArray = Arguments.createArray()
            // Arguments go in the order x, y, animated.
            args.pushDouble(PixelUtil.d(destX))
            args.pushDouble(PixelUtil.d(destY))
            args.pushBoolean(animated)
            it.receiveCommand(innerScrollView, SCROLL_TO_COMMAND_ID, args)
        }
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        listener.onContentViewLayoutChange(v, left, top,right, bottom, oldLeft, oldTop,oldRight,oldBottom)
    }


}
