package com.meituan.ai.speech.tts.data

import com.meituan.ai.speech.tts.TTSConfig
import com.meituan.ai.speech.tts.text.TextSegment

/**
 * lateinit fields throw if read before assignment; private setters mean only this class assigns
 * them.
 */
internal class TTSSegment {
   lateinit var segmentId: String
       private set
   lateinit var text: TextSegment
       private set
   lateinit var config: TTSConfig
       private set
   lateinit var cacheCallback: CacheCallback
       private set
    lateinit var appKey: String
        private set
    /**
     * 所有服务器返回音频流信息
     */
    private var requestDataList = mutableListOf<RequestData>()
    /**
     * 是否缓存命中
     */
    private var cached = false
}
