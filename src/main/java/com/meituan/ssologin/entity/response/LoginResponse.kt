/*
 * Holds a login reply as a status code, a message and a nested Data record, with every property
 * mutable after construction.
 */
package com.meituan.ssologin.entity.response

import com.meituan.ssologin.entity.AuthFactor

/**
 * Being a data class, equality, hashCode, toString and copy use only code, data and msg.
 */
data class LoginResponse(
    var code: Int,
    var data: Data,
    var msg: String
){
    /**
     * The first twelve fields are non-null and have no defaults, so each must be supplied; the
     * last twelve are nullable, so readers must handle null there.
     */
    data class Data(
        var type: String,
        var authWay: List<String>,
        var factorList: List<AuthFactor>,
        var ssoid: String,
        var account: String,
        var tgc: String,
        var tgcCookieExpireTime : Int,
        var tgcCookieName: String,
        var loginUrl: String,
        var secondLoginUrl: String,
        var switch: Int,
        var message: String,
        var applyUrl: String?,
        var todoCheckUrl: String?,
        var mobile: String?,
        var interCode: String?,
        var firstLoginType: String?,
        var ssoIdExpireTime: Long?,
        var nativeMoreAccount: NativeMoreAccount?,
        var accountStatus: String?,
        var accountName: String?,
        var username: String?,
        var ownerName: String?,
        var ownerAccount: String?
    )
}
