/*
 * Parsed reply for the degraded-login query: an int code, a msg, and a DataBean carrying loginUrl,
 * secondLoginUrl and an int switch. All properties are val, so equals and hashCode stay fixed once
 * the object is built.
 */
package com.meituan.ssologin.entity.response

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class DegradedResponse(val code: Int, val data: DataBean, val msg: String) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-2360943319587093450L)
        }
    }

    /**
     * Runs on every construction, including copy(), so a patch sees the code, data and msg of each
     * instance.
     */
    init {
        if (PatchProxy.isSupport(arrayOf(code, data, msg), this, changeQuickRedirect, false, "310c25931d09323d94b1055284d75e22", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf(code, data, msg), this, changeQuickRedirect, false, "310c25931d09323d94b1055284d75e22")
        }
    }

    data class DataBean(val loginUrl: String,
                        val secondLoginUrl: String,
                        val switch: Int) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
