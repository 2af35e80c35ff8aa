/*
 * Data holder for three nullable strings with generated equals, copy and toString, and it has no
 * PatchProxy check.
 */
package com.meituan.ssologin.entity.response

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

data class NativeMoreAccount(var moreAccountTicket: String?, var interCode: String?, var mobile: String?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-8808309320465845479L)
        }
    }
}
