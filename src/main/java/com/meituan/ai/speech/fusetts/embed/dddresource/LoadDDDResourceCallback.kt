/*
 * Reports DDResource loading: one resource (possibly null), the full list, or a failure code with
 * message.
 */
package com.meituan.ai.speech.fusetts.embed.dddresource

import android.support.annotation.Keep

import com.meituan.met.mercury.load.core.DDResource

@Keep
interface LoadDDDResourceCallback {
    @Keep
    fun onLoadSuccess(ddResource: DDResource?)

    fun onAllLoadSuccess(ddResourceList: MutableList<DDResource>)

    @Keep
    fun onLoadFail(errorCode: Int, errorMsg: String)
}
