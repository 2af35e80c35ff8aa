/*
 * Wraps Mach content in a FrameLayout for React Native. Setting business or moduleId also writes
 * the value into reportData, so the report parameters follow the view's properties. Events go to
 * JS through RCTEventEmitter with this view's id as the target. Any layout request immediately
 * re-measures and re-lays out the view at its current size, and child lookups by id can be cached
 * until the cache is cleared.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.sankuai.waimai.mach.manager.cache.CacheItem
import com.sankuai.waimai.react2x.mrn_mach.report.ReportParams

class WMMRNMachView(
        context: Context,
        val reportData: ReportParams
) : FrameLayout(context) {
    companion object {
        /**
         * The PatchProxy checks in this class read this field. A true isSupport result routes the
         * call to accessDispatch and skips the body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val TAG = "WMMRNMachView"

        init {
            Paladin.record(4456885279926962921L)
        }
    }

    init {
        if (PatchProxy.isSupport(arrayOf(context, reportData), this, changeQuickRedirect, false, "760ceb6c3495e5b3f5bd34815c4b1ddf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(context, reportData), this, changeQuickRedirect, false, "760ceb6c3495e5b3f5bd34815c4b1ddf")
        }
    }

    /**
     * 拦截requestLayout方法，用当前Width和Height重新measure和layout，更新布局
     */
    override fun requestLayout() {
        super.requestLayout()
        // Before the first layout, width and height are zero, so nothing is forced. Otherwise
        // EXACTLY specs pin the measure to the current size, so a 300 by 200 view measures its
        // children against exactly 300 by 200.
        if (width > 0 && height > 0) {
            measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )

            // Right minus left equals width, so the size is kept. For example, left 10
            // and width 100 give 10 to 110.
            layout(left, top, left + width, top + height)
        }
    }

    private fun relayoutToSize() {
        if (width > 0 && height > 0) {
            measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            layout(left, top, left + width, top + height)
        }
    }

    var templateId: String? = null

    var presetTemplateId: String? = ""

    var machBundle: CacheItem? = null

    var business: String? = null
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "19cde6f3180011bf25aadb10959f8ecd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "19cde6f3180011bf25aadb10959f8ecd")
                return
            }
            // When the patch dispatch runs, neither the field nor reportData.biz is written.
            // Otherwise both hold the same value.
            field = value
            reportData.biz = field
        }

    var moduleId: String? = null
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "9064fd7eaa737f4bf3cc64683f3143ac", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "9064fd7eaa737f4bf3cc64683f3143ac")
                return
            }
            field = value
            reportData.moduleId = value
        }

    var interceptClick = false
    var interceptLongClick = false

    fun sendEvent(name: String?, data: WritableMap?) {
        if (PatchProxy.isSupport(arrayOf(name, data), this, changeQuickRedirect, false, "fa661b79d5758e4e87f88d3d343c9ee7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(name, data), this, changeQuickRedirect, false, "fa661b79d5758e4e87f88d3d343c9ee7")
            return
        }
        // TextUtils.isEmpty treats null and empty alike, so events without a name are dropped.
        if (TextUtils.isEmpty(name)) {
            return
        }
        // A context that is not a ReactContext throws ClassCastException at the cast. The
        // exception is caught and logged, and nothing is sent.
        try {
            (context as ReactContext)
                    .getJSModule(RCTEventEmitter::class.java)
                    .receiveEvent(id, name, data)
        } catch (e: Exception) {
            Log.e(TAG, e.message!!)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    private fun findViewCached(id: Int): View? {
        // The map is created on first use. A found view is then served from the map until
        // clearViewCache, even if it has since been removed. A null result is stored, but it
        // triggers a new findViewById on the next call. For example, id 5 found once is never
        // searched again.
        val cache = viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }
        var result = cache[id]
        if (result == null) {
            result = findViewById(id)
            cache[id] = result
        }
        return result
    }

    private fun clearViewCache() {
        // Empties the entries but keeps the map for reuse.
        viewCache?.clear()
    }
}
