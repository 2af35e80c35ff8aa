/*
 * Holds a named script text, its hash string and an optional list of text pieces. The hashcode
 * property behaves like a lateinit field over a nullable backing value, and its getter checks for
 * a patch dispatch before reading that value.
 */
package com.dianping.picassocache

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class PicassoJSContent {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

        init {
            Paladin.record(-2514658553625370353L)
        }
    }

    public var name: String? = null
    /**
     * Backing value for hashcode; stays null until the setter runs.
     */
    private var hashcodeValue: String? = null
    public var hashcode: String
        get() {
            val args = arrayOf<Any>()
            // Hot-patch hook: a loaded patch may replace this getter
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9fe93ca9a7949a0c512d71413b6f74dc", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9fe93ca9a7949a0c512d71413b6f74dc") as String
            }
            // Reading before any assignment throws, as an unset lateinit property would.
            return hashcodeValue
                ?: throw UninitializedPropertyAccessException("lateinit property hashcode has not been initialized")
        }
        set(hashcode) {
            hashcodeValue = hashcode
        }
    public var content: String? = null
    public var contentList: Array<String>? = null
}
