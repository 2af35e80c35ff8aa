/*
 * Reports initial resource loading: the common and voice DDResource together on success, or an
 * error code and message.
 */
package com.meituan.ai.speech.fusetts.embed.dddresource

import android.support.annotation.Keep

import com.meituan.met.mercury.load.core.DDResource

@Keep
interface LoadInitResourceCallback {
    @Keep
    fun onInitResourceLoadFail(errorCode: Int, errorMsg: String)

    @Keep
    fun onInitResourceLoadSuccess(commonResource: DDResource, voiceResource: DDResource)
}
