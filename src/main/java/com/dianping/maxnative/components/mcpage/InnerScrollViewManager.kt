/*
 * Wraps an inner scroll view behind an IScrollViewProtocol delegate chosen by scrollViewType, and
 * fans the delegate's events out to listeners. The init block builds one IScrollViewEventListener
 * and hands it to the delegate. That listener records the latest y offset and forwards each scroll
 * and content layout change to the registered lists in insertion order. Callers add or remove
 * listeners, read getScrollY, and issue scrollTo through the delegate. They call destroy to let
 * the delegate clean up.
 */
package com.dianping.maxnative.components.mcpage

import android.view.View
import com.dianping.maxnative.components.mcpage.delegate.MRNSpringScrollViewDelegate
import com.dianping.maxnative.components.mcpage.delegate.ReactScrollViewDelegate
import com.dianping.maxnative.components.mcpage.model.OnScrollChangeEventListener
import com.dianping.maxnative.protocols.IScrollViewEventListener
import com.dianping.maxnative.protocols.IScrollViewProtocol
import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin

/**
 * The context and view are used only to build the delegate in init; they are not stored.
 */
class InnerScrollViewManager(context: ReactContext,
                             innerScrollView: View,
                             scrollViewType: ScrollViewType) {

    companion object {
        init {
            Paladin.record(-1579749201948834051)
        }
    }

    /**
     * ScrollViewDelegate
     */
    private var mScrollViewDelegate: IScrollViewProtocol? = null

    /**
     * 记录Scroll ViewY
     */
    private var mScrollY = 0

    /**
     * Listener
     */
    private var mOnScrollChangeEventListenerList: MutableList<OnScrollChangeEventListener>
    /**
     * Each listener gets the content view's new and old bounds exactly as the delegate reports
     * them.
     */
    private var mContentLayoutChangeListeners: MutableList<View.OnLayoutChangeListener>

    init {
        // The lists exist before the delegate receives the listener, so any callback during
        // delegate construction iterates a non-null list.
        mOnScrollChangeEventListenerList = ArrayList()
        mContentLayoutChangeListeners = ArrayList()
        val iScrollViewProtocol = object : IScrollViewEventListener {
            override fun onScroll(x: Int, y: Int) {
                // Stored before notifying, so a listener calling getScrollY inside onChange sees
                // the new value. For example, onScroll(0, 120) makes getScrollY return 120; x is
                // not kept.
                mScrollY = y
                // The ArrayList is being iterated here, so listeners should not add or remove
                // themselves from inside onChange.
                for (listener in mOnScrollChangeEventListenerList) {
                    listener.onChange(x, y)
                }
            }

            override fun onContentViewLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                for (listener in mContentLayoutChangeListeners) {
                    listener.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                }
            }
        }
        // The when covers both enum values, so the delegate is always assigned; both delegates get
        // the same context, view and listener.
        mScrollViewDelegate = when (scrollViewType) {
            ScrollViewType.ReactScrollView -> {
                ReactScrollViewDelegate(context, innerScrollView, iScrollViewProtocol)
            }
            ScrollViewType.MRNSpringScrollView -> {
                MRNSpringScrollViewDelegate(context, innerScrollView, iScrollViewProtocol)
            }
        }
    }

    /**
     * Scroll 事件dispatcher
     */
    fun addOnScrollChangeEventListener(listener: OnScrollChangeEventListener) {
        // Duplicates are allowed: a listener added twice is called twice, and one remove takes out
        // only its first occurrence.
        mOnScrollChangeEventListenerList.add(listener)
    }

    fun removeOnScrollChangeEventListener(listener: OnScrollChangeEventListener) {
        mOnScrollChangeEventListenerList.remove(listener)
    }

    /**
     * ContentLayout 事件 传递
     */
    fun addOnContentLayoutChangeListener(listener: View.OnLayoutChangeListener) {
        mContentLayoutChangeListeners.add(listener)
    }

    fun removeOnContentLayoutChangeListener(listener: View.OnLayoutChangeListener) {
        mContentLayoutChangeListeners.remove(listener)
    }

    /**
     * Returns 0 until the first onScroll; it is the last y the delegate reported, not read from
     * the view.
     */
    fun getScrollY() = mScrollY

    fun scrollTo(destX: Int, destY: Int, animated: Boolean) {
        mScrollViewDelegate?.scrollTo(destX, destY, animated)
    }

    /**
     * Only the delegate is told; the listener lists keep their entries.
     */
    fun destroy() {
        mScrollViewDelegate?.destroy()
    }

}
