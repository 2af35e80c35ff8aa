/*
 * Lets JavaScript watch when a view scrolls up to a given height inside an MCPage, and reports
 * each change through "onAnchorReached" events. register and unregister queue UI blocks that
 * resolve react tags into views, keep one AnchorConfig per identifier in a map, and attach or
 * detach layout and scroll listeners on the page. Each listener calls
 * checkAnchorReachAndEmitEvent, which compares the target's position with a limit and emits an
 * event only when the reached state flips.
 */
package com.dianping.maxnative.managers.anchor

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.dianping.gcmrnmodule.utils.ReadableMapHelper
import com.dianping.maxnative.components.mcpage.MCPage
import com.dianping.maxnative.components.mcpage.model.OnScrollChangeEventListener
import com.dianping.maxnative.utils.IntersectionHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIBlock
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.u
import com.meituan.android.paladin.Paladin

@ReactModule(name = MCAnchorManager.NAME)
class MCAnchorManager(
        reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Keyed by identifier, and read and written only inside the UI blocks queued by register and
     * unregister.
     */
    private val mAnchorConfigMap = HashMap<String, AnchorConfig>()

    companion object {
        init {
            Paladin.record(-5380427624001566537)
        }

        const val NAME = "MCAnchorManager"
        // Both transitions use this one event name, and the payload's isReached tells JavaScript
        // whether the anchor was reached or left.
        const val ON_ANCHOR_REACHED_EVENT_NAME = "onAnchorReached"
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun register(param: ReadableMap?) {
        // A null param is ignored without any error, since this method has no promise to reject.
        param?.let {
            // The work is deferred to a UI block so the react tags can be resolved into views
            // through NativeViewHierarchyManager.
            reactApplicationContext?.getNativeModule(UIManagerModule::class.java)?.addUIBlock(object : UIBlock {
                override fun execute(manager: NativeViewHierarchyManager) {
                    val viewReactTag = ReadableMapHelper.optInt(param, "viewReactTag", -1)
                    val pageReactTag = ReadableMapHelper.optInt(param, "pageReactTag", -1)
                    val identifier = ReadableMapHelper.optString(param, "identifier", "")

                    val targetView = manager.resolveView(viewReactTag)
                    val mcPageView = manager.resolveView(pageReactTag)

                    // Registration stops silently when either tag does not resolve, when the page
                    // is not an MCPage, or when no identifier is given.
                    if (targetView == null || mcPageView == null || mcPageView !is MCPage || identifier.isEmpty()) {
                        return
                    }

                    val offset = ReadableMapHelper.optDouble(param, "offset", 0.0)
                    val autoInset = ReadableMapHelper.optBoolean(param, "autoInset", false)
                    val anchorConfig = AnchorConfig(identifier, viewReactTag, pageReactTag, offset, autoInset)

                    // Both listeners run the same check, so the state updates after layout changes
                    // as well as after scrolling.
                    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            checkAnchorReachAndEmitEvent(anchorConfig, mcPageView, targetView)
                        }
                    }

                    val scrollChangeEventListener = object : OnScrollChangeEventListener {
                        override fun onChange(x: Int, y: Int) {
                            checkAnchorReachAndEmitEvent(anchorConfig, mcPageView, targetView)
                        }
                    }

                    // The listeners are stored on the config so that unregister, or a later
                    // register with the same identifier, can detach exactly these instances.
                    anchorConfig.let {
                        it.onScrollChangeEventListener = scrollChangeEventListener
                        it.globalLayoutListener = globalLayoutListener
                    }
                    // put returns the previous config for this identifier, and its listeners are
                    // removed from the page it was registered on, which may differ from the new
                    // page. Registering again therefore replaces the listeners instead of stacking
                    // them.
                    mAnchorConfigMap.put(identifier, anchorConfig)?.let { old ->
                        (manager.resolveView(old.pageReactTag) as? MCPage)?.let { page ->
                            old.onScrollChangeEventListener?.let { page.removeOnScrollChangeEventListener(it) }
                            old.globalLayoutListener?.let { page.removeGlobalOnLayoutListener(it) }
                        }
                    }

                    // No check runs here, so isReached stays false and the first event waits for
                    // the next layout pass or scroll.
                    mcPageView.addOnGlobalLayoutListener(globalLayoutListener)
                    mcPageView.addOnScrollChangeEventListener(scrollChangeEventListener)
                }
            })
        }
    }

    /**
     * The anchor counts as reached when its vertical distance inside the page is at most the
     * offset run through u.b. With autoInset, the hover top container's bottom edge and bottom
     * margin are added to that limit; for example, a bottom of 100 and a margin of 8 add 108.
     */
    private fun checkAnchorReachAndEmitEvent(anchorConfig: AnchorConfig, mcPageView: MCPage, targetView: View) {
        // 比对吸顶容器的高度，高度计算： 锚点位置 <= offset + mcPageView.hover.bottom.
        val limitHeight = u.b(anchorConfig.offset) + if (anchorConfig.autoInset) {
            val topContainer = mcPageView.hoverManager.topContainer
            val layoutParams = topContainer.layoutParams as FrameLayout.LayoutParams
            (topContainer.bottom + layoutParams.bottomMargin).toFloat()
        } else {
            0f
        }
        val distanceInParent = IntersectionHelper.getDistanceInParent(targetView, mcPageView)
        // Events fire only on transitions. With a limit of 150, y moving from 200 to 140 sets
        // isReached and emits once, moving from 140 to 120 emits nothing, and moving from 120 to
        // 160 clears it and emits again.
        if (distanceInParent.y <= limitHeight) {
            if (!anchorConfig.isReached) {
                anchorConfig.isReached = true
                emitAnchorEvent(anchorConfig)
            }
        } else {
            if (anchorConfig.isReached) {
                anchorConfig.isReached = false
                emitAnchorEvent(anchorConfig)
            }
        }
    }

    @ReactMethod
    fun unregister(param: ReadableMap?, promise: Promise?) {
        reactApplicationContext?.getNativeModule(UIManagerModule::class.java)?.addUIBlock(object : UIBlock {

            override fun execute(manager: NativeViewHierarchyManager) {
                param?.let {
                    val identifier = ReadableMapHelper.optString(it, "identifier", "")
                    if (identifier.isEmpty()) {
                        promise?.reject("error", "identifier $identifier is invalid")
                        return
                    }
                    // The config is removed before any view lookup, so the identifier leaves the
                    // map even if its page can no longer be resolved. An unknown identifier is
                    // rejected with the same message as an empty one.
                    val anchorConfig = mAnchorConfigMap.remove(identifier)
                    if (anchorConfig == null) {
                        promise?.reject("error", "identifier $identifier is invalid")
                        return
                    }
                    // The listeners are detached only if the page tag still resolves to an MCPage,
                    // but the promise resolves either way.
                    manager.resolveView(anchorConfig.pageReactTag)?.let { pageView ->
                        if (pageView is MCPage) {
                            anchorConfig.onScrollChangeEventListener?.let { listenner ->
                                pageView.removeOnScrollChangeEventListener(listenner)
                            }
                            anchorConfig.globalLayoutListener?.let {
                                pageView.removeGlobalOnLayoutListener(it)
                            }
                        }
                    }
                    promise?.resolve(null)
                }
            }
        })
    }

    /**
     * The event goes through the device event emitter, so JavaScript receives it as a global event
     * and not on a specific view.
     */
    private fun emitEvent(eventName: String, eventMap: WritableMap?) {
        reactApplicationContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.let {
            it.emit(eventName, eventMap)
        }
    }

    private fun emitAnchorEvent(anchorListenerConfig: AnchorConfig) {
        // Sends the state that checkAnchorReachAndEmitEvent has just set, so the payload always
        // carries the new value.
        emitEvent(ON_ANCHOR_REACHED_EVENT_NAME, serializeEventData(anchorListenerConfig, anchorListenerConfig.isReached))
    }

    /**
     * Echoes the registration fields so JavaScript can match the event to its anchor by identifier
     * or by tags.
     */
    private fun serializeEventData(anchorListenerConfig: AnchorConfig, isReached: Boolean): WritableMap {
        val wm = Arguments.createMap().apply {
            putString("identifier", anchorListenerConfig.identifier)
            putInt("viewReactTag", anchorListenerConfig.viewReactTag)
            putInt("pageReactTag", anchorListenerConfig.pageReactTag)
            putDouble("offset", anchorListenerConfig.offset)
            putBoolean("autoInset", anchorListenerConfig.autoInset)
            putBoolean("isReached", isReached)
        }
        return wm
    }
}
