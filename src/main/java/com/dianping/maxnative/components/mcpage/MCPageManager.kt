/*
 * Registers MCPage with React Native as MCNativePage and routes the scrollToPosition command, by
 * integer id 1 or by name, to the page's scroll. Command arguments are read as x, y, animated and
 * autoInset; with autoInset the target y is pulled up by the height of content hovering before it,
 * found by repeating the query until that height stops growing. Dropping a view instance runs the
 * base teardown and then MCPage.onDrop. Each method first asks PatchProxy whether to hand the call
 * off and, if so, returns its result instead of running the body.
 */
package com.dianping.maxnative.components.mcpage

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.d
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.u
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.roundToInt

@ReactModule(name = MCPageManager.REACT_CLASS)
class MCPageManager : ViewGroupManager<MCPage>() {

    override fun getName(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "08a9ffac276983009b60f6ce81b636ec", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "08a9ffac276983009b60f6ce81b636ec") as String
        }
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): MCPage {
        if (PatchProxy.isSupport(arrayOf(reactContext), this, changeQuickRedirect, false, "84c50a1ff6c03c20b62ef34235ec3eae", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(reactContext), this, changeQuickRedirect, false, "84c50a1ff6c03c20b62ef34235ec3eae") as MCPage
        }
        return MCPage(reactContext)
    }

    /**
     * The returned map gives the name scrollToPosition the id COMMAND_SCROLL_TO_POSITION, which
     * the integer receiveCommand matches on.
     */
    override fun getCommandsMap(): Map<String, Int>? {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "0350a79a565e65ff6546eee5a5c94082", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "0350a79a565e65ff6546eee5a5c94082") as Map<String, Int>
        }
        return d.a("scrollToPosition", COMMAND_SCROLL_TO_POSITION)
    }

    /**
     * Argument slots are 0 x, 1 y, 2 animated, 3 autoInset; a null args array yields (0, 0) with
     * no animation and no inset. Both coordinates pass through u.b and are then rounded to whole
     * values.
     */
    private fun scrollToPosition(mcPage: MCPage, args: ReadableArray?) {
        if (PatchProxy.isSupport(arrayOf(mcPage, args), this, changeQuickRedirect, false, "cccfb9217f05760ac7c4598dc36ccb44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(mcPage, args), this, changeQuickRedirect, false, "cccfb9217f05760ac7c4598dc36ccb44")
            return
        }
        // x 坐标
        val x = u.b(args?.getDouble(0) ?: 0.0).roundToInt()
        // y 坐标
        val y = u.b(args?.getDouble(1) ?: 0.0).roundToInt()
        val animated = args?.getBoolean(2) ?: false
        val autoInset = args?.getBoolean(3) ?: false
        // Only y is adjusted for hovering content; x is passed through unchanged.
        val tempY = if (autoInset) adjustAutoInsetPosition(y, mcPage) else y
        mcPage.scrollTo(x, tempY, animated)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, "be70e66676e8306a165cc72b1c659974", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, "be70e66676e8306a165cc72b1c659974") as Map<String, Any>
        }
        return d.b();
    }

    /**
     * Any id other than COMMAND_SCROLL_TO_POSITION is ignored without error.
     */
    override fun receiveCommand(root: MCPage, commandId: Int, args: ReadableArray?) {
        if (PatchProxy.isSupport(arrayOf(root, commandId, args), this, changeQuickRedirect, false, "1d85621ade725e56d6cb8d89dd56c159", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(root, commandId, args), this, changeQuickRedirect, false, "1d85621ade725e56d6cb8d89dd56c159")
            return
        }
        when (commandId) {
            COMMAND_SCROLL_TO_POSITION -> scrollToPosition(root, args)
        }
    }

    /**
     * Name-based overload; a null or unknown name is ignored.
     */
    override fun receiveCommand(root: MCPage, commandId: String?, args: ReadableArray?) {
        if (PatchProxy.isSupport(arrayOf(root, commandId, args), this, changeQuickRedirect, false, "b063f5f30f59283afec69dd035b3cd48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(root, commandId, args), this, changeQuickRedirect, false, "b063f5f30f59283afec69dd035b3cd48")
            return
        }
        when (commandId) {
            "scrollToPosition" -> scrollToPosition(root, args)
        }
    }

    /**
     * The base teardown runs before MCPage.onDrop, which cancels the page's pending work and
     * clears its listeners.
     */
    override fun onDropViewInstance(mcPage: MCPage) {
        if (PatchProxy.isSupport(arrayOf(mcPage), this, changeQuickRedirect, false, "1fad30750072003109acff0462de981c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(mcPage), this, changeQuickRedirect, false, "1fad30750072003109acff0462de981c")
            return
        }
        super.onDropViewInstance(mcPage)
        mcPage.onDrop()
    }

    /**
     * Starts the search with the requested y as both the original and first probe, assuming a
     * hover height of 0.
     */
    private fun adjustAutoInsetPosition(destY: Int, mcPage: MCPage): Int {
        if (PatchProxy.isSupport(arrayOf(destY, mcPage), this, changeQuickRedirect, false, "578ac09499d0265bda70360da2b905c0", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(destY, mcPage), this, changeQuickRedirect, false, "578ac09499d0265bda70360da2b905c0") as Int
        }
        return adjustAutoInsetPosition(destY, destY, mcPage)
    }

    /**
     * Queries the hovering height before the probe y, truncated to Int. If it equals the previous
     * height, returns original minus that height minus 1; if it grew, moves the probe to original
     * minus the new height and repeats; if it shrank, returns original minus the smaller height
     * minus 1. Example: original 1000, heights 80 at 1000, 120 at 920, 120 at 880, so the probes
     * run 1000, 920, 880 and the result is 879. With no hovering height at all, the result is
     * destY minus 1.
     */
    private fun adjustAutoInsetPosition(originalDestY: Int, initialDestY: Int, mcPage: MCPage, initialHoverHeight: Int = 0): Int {
        var destY = initialDestY
        var lastCalculatedHoverHeight = initialHoverHeight
        while (true) {
            if (PatchProxy.isSupport(arrayOf(originalDestY, destY, mcPage, lastCalculatedHoverHeight), this, changeQuickRedirect, false, "2bb23de2132ea658cdec5d58512bb231", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf(originalDestY, destY, mcPage, lastCalculatedHoverHeight), this, changeQuickRedirect, false, "2bb23de2132ea658cdec5d58512bb231") as Int
            }
            val calculatedHoverHeight = mcPage.hoverManager.calcHoveringHeightBefore(destY).toInt()
            if (calculatedHoverHeight == lastCalculatedHoverHeight) {
                return originalDestY - lastCalculatedHoverHeight - 1
            }
            if (calculatedHoverHeight > lastCalculatedHoverHeight) {
                destY = originalDestY - calculatedHoverHeight
                lastCalculatedHoverHeight = calculatedHoverHeight
                continue;
            }
            // calculatedHoverHeight < lastCalculatedHoverHeight
            return originalDestY - calculatedHoverHeight - 1
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-144538739297734359L)
        }

        const val COMMAND_SCROLL_TO_POSITION = 1
        /**
         * Name JavaScript uses to refer to this native view, also returned by getName.
         */
        const val REACT_CLASS = "MCNativePage"
    }

}
