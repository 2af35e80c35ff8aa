package com.meituan.ai.speech.tts.net

import com.meituan.ai.speech.fusetts.net.data.BaseResult
import com.meituan.ai.speech.tts.net.data.AuthResult
import com.sankuai.meituan.retrofit2.f

/**
 * 获取在线合成所需的 access_token
 */
class AuthClient {
    fun getAuth(appKey: String, secretKey: String, callback: f<BaseResult<AuthResult>>) {
        TtsNetwork.retrofit.create(TTSService::class.java)
            .getAuth("client_credentials", appKey, secretKey)
            .enqueue(callback)
    }
}
