/*
 * Holds the result of a login: ssoid, ba_client_id and account, plus an optional firstLoginType,
 * ssoIdExpireTime and extra. Both constructors fill the fields directly. The six-argument
 * constructor first asks the Robust PatchProxy whether a patch is registered for it through
 * changeQuickRedirect. If one is, it passes its arguments to that patch instead of assigning them.
 */
package com.meituan.ssologin.entity

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoginResult {
    companion object {
        /**
         * Robust sets this at runtime to redirect patched members. While it stays null, the
         * constructor's own branch runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-4737634149604119394L)
        }
    }

    /**
     * lateinit means a read before assignment throws UninitializedPropertyAccessException instead
     * of returning null.
     */
    lateinit var ssoid: String
    lateinit var ba_client_id: String
    @JvmField
    var account: String? = null

    /**
     * 首次登陆的 Type
     */
    @JvmField
    var firstLoginType: String? = null
    /**
     * ssoid 失效时间
     */
    @JvmField
    var ssoIdExpireTime: Long = 0
    @JvmField
    var extra: String? = null

    /**
     * This constructor has no patch check, and it leaves firstLoginType and extra null and
     * ssoIdExpireTime at 0.
     */
    constructor(ssoid: String, ba_client_id: String, account: String?) {
        this.ssoid = ssoid
        this.ba_client_id = ba_client_id
        this.account = account
    }

    constructor(ssoid: String, ba_client_id: String, account: String?, firstLoginType: String?, ssoIdExpireTime: Long, extra: String?) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(ssoid, ba_client_id, account, firstLoginType, ssoIdExpireTime, extra),
                this,
                changeQuickRedirect,
                false,
                "c21bb10284de4c588d54976897c71e29",
                6917529027641081856L
        )) {
            PatchProxy.accessDispatch(
                    arrayOf<Any?>(ssoid, ba_client_id, account, firstLoginType, ssoIdExpireTime, extra),
                    this,
                    changeQuickRedirect,
                    false,
                    "c21bb10284de4c588d54976897c71e29"
            )
        } else {
            // The fields are assigned only in this branch.
            this.ssoid = ssoid
            this.ba_client_id = ba_client_id
            this.account = account
            this.firstLoginType = firstLoginType
            this.ssoIdExpireTime = ssoIdExpireTime
            this.extra = extra
        }
    }
}
