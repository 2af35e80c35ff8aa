/*
 * Holds the state of one synthesis job: its text segments, config, voice and language, progress
 * index, running flag and per-segment request data.
 */
package com.meituan.ai.speech.tts

import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.text.TextSegment
import com.meituan.android.paladin.Paladin

class TtsTask {

    companion object {
        init {
            Paladin.record(-5608885004970486770L)
        }
    }

    lateinit var texts: List<TextSegment>

    lateinit var config: TTSConfig

    var voiceName: String = ""

    var languageCode: String = ""

    var currentIndex = -1

    var running = true

    /**
     * Sized from texts on first read, so texts must be assigned before this is used; every slot
     * starts null.
     */
    val requestDatas: Array<List<RequestData>?> by lazy {
        Array<List<RequestData>?>(texts.size) { null }
    }
}
