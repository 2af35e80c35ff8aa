package com.meituan.ai.speech.tts.data

import com.sankuai.meituan.retrofit2.ResponseBody

/**
 * Description: 合成请求成功后，接收音频流
 */
interface StreamCallback {
    fun onResponse(task: TTSSegment, responseBody: ResponseBody)
}
