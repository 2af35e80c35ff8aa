package com.meituan.ai.speech.tts.net

import android.support.annotation.Keep
import com.meituan.ai.speech.fusetts.net.data.BaseResult
import com.meituan.ai.speech.tts.net.data.AuthResult
import com.sankuai.meituan.retrofit2.Call
import com.sankuai.meituan.retrofit2.ResponseBody
import com.sankuai.meituan.retrofit2.http.Field
import com.sankuai.meituan.retrofit2.http.FieldMap
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded
import com.sankuai.meituan.retrofit2.http.Header
import com.sankuai.meituan.retrofit2.http.POST
import com.sankuai.meituan.retrofit2.http.Streaming

/**
 * 在线合成接口（路径为占位值，服务地址见 TtsNetwork）
 */
@Keep
interface TTSService {

    /**
     * OAuth 客户端鉴权，换取 access_token
     */
    @POST("oauth/token")
    @FormUrlEncoded
    fun getAuth(@Field("grant_type") grantType: String,
                @Field("client_id") appKey: String,
                @Field("client_secret") secretKey: String): Call<BaseResult<AuthResult>>

    /**
     * 流式合成；Request-Time 头用于计算请求耗时
     */
    @Streaming
    @POST("tts/stream")
    @FormUrlEncoded
    fun getStreamVoiceData(@FieldMap params: Map<String, String>,
                           @Header("Request-Time") requestTime: Long): Call<ResponseBody>
}
