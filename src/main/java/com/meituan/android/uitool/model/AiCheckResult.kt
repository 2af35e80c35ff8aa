/*
 * Holds one check result as raw and element coordinates, element size and top distances for both
 * sides plus their difference. Every field defaults to 0, so a no-argument instance is valid.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class AiCheckResult(
        var rawX: Int = 0,
        var rawY: Int = 0,
        var elementX: Int = 0,
        var elementY: Int = 0,
        var elementHeight: Int = 0,
        var elementWidth: Int = 0,
        var elementTopDist: Int = 0,
        var baseElementTopDist: Int = 0,
        var distDiff: Int = 0
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-2659573936641838636L)
        }
    }
}
