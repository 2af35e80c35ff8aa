/*
 * Holds single sign-on state: ssoid, the tgc value with its cookie name and expiry, account,
 * firstLoginType and ssoIdExpireTime. The first five are plain constructor properties.
 * firstLoginType and ssoIdExpireTime have setters that send every later change through PatchProxy.
 * The init block runs the same patch check on all seven constructor arguments.
 */
package com.meituan.ssologin.entity

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SSOInfo(var ssoid: String, var tgc: String, var tgcCookieExpireTime: Int, var tgcCookieName: String, var account: String, firstLoginType: String, ssoIdExpireTime: Long) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(4663344488778145961L)
        }
    }

    /**
     * 首次登陆的 Type
     */
    var firstLoginType = firstLoginType
        set(value)
        {
            // The property initializer writes the backing field directly, so this check runs only
            // on later assignments. When a patch takes the call, the field is not written here.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "d0f94ebd125e5b025d9d8409a0ec91dd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "d0f94ebd125e5b025d9d8409a0ec91dd")
            } else {
                field = value
            }
        }
    /**
     * ssoid 失效时间
     */
    var ssoIdExpireTime: Long = ssoIdExpireTime
        set(value)
        {
            // Same pattern as firstLoginType. The Long value is boxed into the argument array.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, "6b4200c99d14be4cf6afaf583c2f4eed", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, "6b4200c99d14be4cf6afaf583c2f4eed")
            } else {
                field = value
            }
        }

    /**
     * Initializers run in declaration order before this block, so every property already holds its
     * value when a patch is dispatched.
     */
    init {
        if (PatchProxy.isSupport(arrayOf<Any?>(ssoid, tgc, tgcCookieExpireTime, tgcCookieName, account, firstLoginType, ssoIdExpireTime), this, changeQuickRedirect, false, "967581bfa11b3ae0416f51937ec0be65", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(ssoid, tgc, tgcCookieExpireTime, tgcCookieName, account, firstLoginType, ssoIdExpireTime), this, changeQuickRedirect, false, "967581bfa11b3ae0416f51937ec0be65")
        }
    }
}
