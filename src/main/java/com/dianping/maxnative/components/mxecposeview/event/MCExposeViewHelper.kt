/*
 * Sends appear and disappear exposure events for a view to JS. The two public entry points reduce
 * an AppearType or DisappearType to its integer value and pass it to emitExposeEvent.
 * emitExposeEvent looks up an EventDispatcher for the view's context and id, then dispatches a
 * pooled ExposeEvent tagged with that id. Each method hands off to PatchProxy.accessDispatch and
 * returns when the redirect supports the call.
 */
package com.dianping.maxnative.components.mxecposeview.event

import android.view.ViewGroup
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MCExposeViewHelper {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        init {
            Paladin.record(8411653617156689913)
        }
        /**
         * exposeEventType is passed through unchecked, so callers must pair it with a matching
         * appear value; nothing here forces ON_APPEAR.
         */
        fun emitOnAppearEvent(
            exposeView: ViewGroup,
            exposeEventType: ExposeEventType,
            appearType: ExposeEventType.AppearType)
        {
            val changeQuickRedirect1 = changeQuickRedirect
            if (PatchProxy.isSupport(arrayOf<Any>(exposeView, exposeEventType, appearType), this, changeQuickRedirect1, false, "6da7264eaceeb02396edce1655e18165", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(exposeView, exposeEventType, appearType), this, changeQuickRedirect1, false, "6da7264eaceeb02396edce1655e18165")
                return
            }
            emitExposeEvent(exposeView, exposeEventType, appearType.value)
        }

        /**
         * Same as emitOnAppearEvent, but it sends the DisappearType's value as the "type" field.
         */
        fun emitOnDisappearEvent(
            exposeView: ViewGroup,
            exposeEventType: ExposeEventType,
            disappearType: ExposeEventType.DisappearType) {
            val changeQuickRedirect1 = changeQuickRedirect
            if (PatchProxy.isSupport(arrayOf<Any>(exposeView, exposeEventType, disappearType), this, changeQuickRedirect1, false, "7abb947efdf6413264bdaa05c8cac1c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(exposeView, exposeEventType, disappearType), this, changeQuickRedirect1, false, "7abb947efdf6413264bdaa05c8cac1c6")
                return
            }
            emitExposeEvent(exposeView, exposeEventType, disappearType.value)
        }

        private fun emitExposeEvent(exposeView: ViewGroup,
                                    exposeEventType: ExposeEventType,
                                    appearOrDisappearType: Int) {
            val changeQuickRedirect1 = changeQuickRedirect
            if (PatchProxy.isSupport(arrayOf<Any>(exposeView, exposeEventType, appearOrDisappearType), this, changeQuickRedirect1, false, "3fb7c1933138331c9b082f3953cc25f6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(exposeView, exposeEventType, appearOrDisappearType), this, changeQuickRedirect1, false, "3fb7c1933138331c9b082f3953cc25f6")
                return
            }
            // The cast throws ClassCastException unless the view's context is a ReactContext, so
            // the view must live inside a React tree.
            val reactContext: ReactContext = exposeView.context as ReactContext
            val dispatcher: EventDispatcher? = UIManagerHelper.b(reactContext, exposeView.getId())
            // With no dispatcher the event is dropped without error. The view's id doubles as the
            // event's view tag, so it must be the tag JS knows for this view.
            if (dispatcher != null) {
                dispatcher.dispatchEvent(ExposeEvent.obtain(exposeView.getId(), exposeEventType, appearOrDisappearType))
            }
        }

    }
}
