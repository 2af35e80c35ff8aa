/*
 * Generic envelope for a JSON response body: Gson maps the "errcode" and "errmsg" keys onto code
 * and msg, and the payload onto data of type T.
 */
package com.meituan.ai.speech.fusetts.net.data

import android.support.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.meituan.android.paladin.Paladin

@Keep
class BaseResult<T> {

    @SerializedName("errcode")
    @Keep
    var code: Int = 0

    @SerializedName("errmsg")
    @Keep
    var msg: String? = null

    @Keep
    var data: T? = null

    companion object {
        init {
            Paladin.record(-2351523631500148562L)
        }
    }

}
