/*
 * Holds one cached text segment: its ids, source text, error code, total length and the audio
 * bytes collected so far.
 */
package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.text.TextSegment
import com.meituan.android.paladin.Paladin
import java.util.Collections

class CacheSegment {

    companion object {
        init {
            Paladin.record(-9061858690911219211L)
        }
    }

    lateinit var segmentId: String
    lateinit var textId: String

    lateinit var text: TextSegment
    var errorCode: Int = -1

    var totalLength = 0
    /**
     * Single calls on this synchronized list are locked, but iterating over it still needs a lock
     * on the list.
     */
    var audioData: MutableList<Byte> = Collections.synchronizedList(mutableListOf<Byte>())
}
