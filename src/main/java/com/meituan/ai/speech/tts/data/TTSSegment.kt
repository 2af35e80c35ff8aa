/*
 * Bundles one segment's id, text, config, cache callback and app key, which throw if read before
 * assignment, while requestDataList starts empty and cached starts false.
 */
package com.meituan.ai.speech.tts.data

import com.meituan.ai.speech.tts.TTSConfig
import com.meituan.ai.speech.tts.text.TextSegment

class TTSSegment {
   lateinit var segmentId: String
   lateinit var text: TextSegment
   lateinit var config: TTSConfig
   lateinit var cacheCallback: CacheCallback
    lateinit var appKey: String
    /**
     * 所有服务器返回音频流信息
     */
    var requestDataList = mutableListOf<RequestData>()
    /**
     * 是否缓存命中
     */
    var cached = false
}
