/*
 * Converts between dp, sp and pixels using the context's current display metrics. Only the Int and
 * Float dip overloads and the Int px2dip overload are public, and they are static for Java
 * callers; the View overloads just forward to the Context versions through view.context.
 */
package com.meituan.android.uitool.utils

import android.content.Context
import android.support.annotation.DimenRes
import android.view.View

object DimensionUtils {

    /**
     * Screen density buckets in dots per inch; at 160 (mdpi), 1dp equals 1px.
     */
    const val DENSITY_LDPI = 120
    const val DENSITY_MDPI = 160
    const val DENSITY_HDPI = 240
    const val DENSITY_TVDPI = 213
    const val DENSITY_XHDPI = 320
    const val DENSITY_XXHDPI = 480
    const val DENSITY_XXXHDPI = 640
    const val DENSITY_MAX = 65534

    @JvmStatic
    fun dip(context: Context, dip: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // The result is truncated toward zero rather than rounded: 3dp at density 2.75 gives 8.25,
        // which becomes 8.
        return (dip * displayMetrics.density).toInt()
    }

    @JvmStatic
    fun dip(context: Context, dip: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        return (dip * displayMetrics.density).toInt()
    }

    private fun sp(context: Context, sp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // scaledDensity includes the user's font scale, so the same sp value can give more pixels
        // than dp would.
        return (sp * displayMetrics.scaledDensity).toInt()
    }

    private fun sp(context: Context, sp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        return (sp * displayMetrics.scaledDensity).toInt()
    }

    @JvmStatic
    fun px2dip(context: Context, px: Int): Float {
        val displayMetrics = context.resources.displayMetrics
        // There is no rounding: 300px at density 3.0 gives 100.0.
        return px / displayMetrics.density
    }

    private fun px2sp(context: Context, px: Int): Float {
        val displayMetrics = context.resources.displayMetrics
        return px / displayMetrics.scaledDensity
    }

    private fun dimen(context: Context, @DimenRes id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

    private fun dip(view: View, dip: Int): Int {
        return dip(view.context, dip)
    }

    private fun dip(view: View, dip: Float): Int {
        return dip(view.context, dip)
    }

    private fun sp(view: View, sp: Int): Int {
        return sp(view.context, sp)
    }

    private fun sp(view: View, sp: Float): Int {
        return sp(view.context, sp)
    }

    private fun px2dip(view: View, px: Int): Float {
        return px2dip(view.context, px)
    }

    private fun px2sp(view: View, px: Int): Float {
        return px2sp(view.context, px)
    }

    private fun dimen(view: View, @DimenRes id: Int): Int {
        return dimen(view.context, id)
    }
}
