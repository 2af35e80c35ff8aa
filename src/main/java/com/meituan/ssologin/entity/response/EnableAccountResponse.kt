/*
 * Reply carrying a code, a msg and a Data holding one Boolean, enableSelectAccountLogin. The
 * properties are var, so reassigning one after parsing changes equals and hashCode.
 */
package com.meituan.ssologin.entity.response

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class EnableAccountResponse(var code: Int,
                                 var data: Data,
                                 var msg: String) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(4191127141772846524L)
        }
    }

    /**
     * Runs on every construction, copy() included, just as in DegradedResponse.
     */
    init {
        if (PatchProxy.isSupport(arrayOf(code, data, msg), this, changeQuickRedirect, false, "232a6a946276a94d784e36242b519dda", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(code, data, msg), this, changeQuickRedirect, false, "232a6a946276a94d784e36242b519dda")
        }
    }

    data class Data(var enableSelectAccountLogin: Boolean) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
