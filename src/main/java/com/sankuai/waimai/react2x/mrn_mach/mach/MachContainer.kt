/*
 * Sets up and hosts a Mach render container for the React Native bridge. Each builder it
 * configures gets the shared image loader, the dispatcher and event filter fields, the environment
 * map when it has entries, and four tag processors. When a Mach is created, it gains a render
 * listener that sends failures to errorCallback, plus any view-tree observers queued beforehand.
 * Mach events whose data holds a Boolean true fake_js_event entry go to eventCallback as a
 * WritableMap.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.app.Activity
import com.facebook.react.bridge.WritableMap
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.waimai.mach.ActionDispatcher
import com.sankuai.waimai.mach.Mach
import com.sankuai.waimai.mach.NodeEventFilter
import com.sankuai.waimai.mach.PageContext
import com.sankuai.waimai.mach.component.countdown.CountDownTagProcessor
import com.sankuai.waimai.mach.component.indicator.IndicatorTagProcessor
import com.sankuai.waimai.mach.component.interf.MachViewTreeObserver
import com.sankuai.waimai.mach.component.scroller.ScrollerTagProcessor
import com.sankuai.waimai.mach.component.swiper.SwiperTagProcessor
import com.sankuai.waimai.mach.container.BaseMachContainer
import com.sankuai.waimai.react2x.mrn_mach.MachConfig
import com.sankuai.waimai.react2x.mrn_mach.utils.WritableMapConverter
import java.util.concurrent.CopyOnWriteArraySet

class MachContainer(
        activity: Activity?,
        containerName: String?,
        private var errorCallback: ((code: Int, description: String?) -> Unit)? = null
) : BaseMachContainer(activity, containerName) {

    companion object {
        /**
         * Every PatchProxy check in this class reads this static field. When isSupport reports
         * true, accessDispatch runs instead and the method body is skipped.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(7715329596344934664L)
        }
    }

    private var machHandler: NodeEventFilter? = null

    private var machConfig: ActionDispatcher? = null

    var eventCallback: ((name: String, data: WritableMap) -> Unit)? = null

    /**
     * This map goes to the builder only when it has entries, so an empty map leaves the builder's
     * own environment in place.
     */
    private val environment = HashMap<String, Any>()
    private fun putEnvironmentValue(name: String, value: Any) {
        if (PatchProxy.isSupport(arrayOf(name, value), this, changeQuickRedirect, false, "ce25f3a772c0faff51471fb1f824a2a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(name, value), this, changeQuickRedirect, false, "ce25f3a772c0faff51471fb1f824a2a7")
            return
        }
        // A repeated name overwrites the earlier value.
        environment[name] = value
    }

    private fun putAllEnvironment(env: Map<String, Any>) {
        if (PatchProxy.isSupport(arrayOf(env), this, changeQuickRedirect, false, "ee52914fe40f0356fb9ebe88fe315f4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(env), this, changeQuickRedirect, false, "ee52914fe40f0356fb9ebe88fe315f4f")
            return
        }
        environment.putAll(env)
    }

    init {
        if (PatchProxy.isSupport(arrayOf(activity, containerName, errorCallback), this, changeQuickRedirect, false, "d4e395b0af1141ac1383032b7a25aa14", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(activity, containerName, errorCallback), this, changeQuickRedirect, false, "d4e395b0af1141ac1383032b7a25aa14")
        }
    }

    override fun configMachBuilder(builder: Mach.Builder) {
        // If MachConfig has no loader, the builder keeps the loader it already had.
        MachConfig.getInstance().imageLoader?.run {
            builder.imageLoader = this
        }
        builder.actionDispatcher = machConfig
        builder.nodeEventFilter = machHandler
        if (environment.isNotEmpty()) {
            builder.environment = environment
        }

        builder.addTagProcessor(SwiperTagProcessor())
        builder.addTagProcessor(ScrollerTagProcessor())
        builder.addTagProcessor(IndicatorTagProcessor())
        builder.addTagProcessor(CountDownTagProcessor())

    }

    /**
     * Mach RenderListener
     */
    private var renderListener: PageContext = object : PageContext() {
        override fun onFailure(code: Int, throwable: Throwable?) {
            super.onFailure(code, throwable)
            // A null message falls back to the throwable's toString, and a null throwable yields
            // the string "null" through Kotlin's nullable toString.
            errorCallback?.invoke(code, throwable?.message ?: throwable.toString())
        }

    }

    override fun onMachCreated(cMach: Mach?) {
        super.onMachCreated(cMach)
        cMach?.addRenderListener(renderListener)
        // Observers queued before a Mach existed are attached here. The set keeps them afterwards,
        // so a later Mach passed to this method receives them too.
        for (observer in viewTreeObservers) {
            cMach?.addViewTreeObserver(observer)
        }
    }

    override fun onInit() {
        // Do nothing
    }

    override fun onMachEvent(eventKey: String, cbData: MutableMap<String, Any?>?) {
        // The base class sees the event first, with the marker still in it. remove returns the
        // marker's old value, so only a Boolean true forwards the event, and the marker is
        // stripped from the data sent on. For example, {fake_js_event=true, id=3} forwards {id=3},
        // while a string "true" is removed but nothing is sent.
        super.onMachEvent(eventKey, cbData)
        // 只把带fake_js_event标记的事件转发给JS
        if (cbData?.remove("fake_js_event") == true) {
            eventCallback?.invoke(eventKey, WritableMapConverter.toWritableMap(cbData))
        }
    }

    // 注册View树的监听器
    private val viewTreeObservers = CopyOnWriteArraySet<MachViewTreeObserver?>()
    private fun registerViewTreeObserver(observer: MachViewTreeObserver?) {
        // If the Mach is already built, the observer attaches at once. Otherwise it waits in the
        // set until onMachCreated, and duplicates collapse to one entry.
        val contentView = mach
        if (contentView != null) {
            contentView.addViewTreeObserver(observer)
        } else {
            viewTreeObservers.add(observer)
        }
    }
}
