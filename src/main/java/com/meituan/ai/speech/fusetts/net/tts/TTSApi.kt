/*
 * Retrofit-style declaration of one form-encoded POST call that fetches synthesized voice data as
 * a stream. hostPath is substituted unescaped (encoded = true), so it may contain slashes. params
 * become form fields, and headers are added to that single request.
 */
package com.meituan.ai.speech.fusetts.net.tts

import android.support.annotation.Keep

import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.ResponseBody
import com.sankuai.meituan.retrofit2.http.FieldMap
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded
import com.sankuai.meituan.retrofit2.http.HeaderMap
import com.sankuai.meituan.retrofit2.http.POST
import com.sankuai.meituan.retrofit2.http.Path
import com.sankuai.meituan.retrofit2.http.Streaming

@Keep
interface TTSApi {

    @Keep
    @Streaming //注解网络请求响应数据  不会把服务器返回的响应数据全部读取到内存中，而是通过流的形式处理
    @POST("{hostPath}")
    @FormUrlEncoded
    fun getStreamVoiceData(@Path(value = "hostPath", encoded = true) hostPath: String,
                           @FieldMap params: Map<String, String>,
                           @HeaderMap headers: Map<String, String>): Call<ResponseBody>

}
