/*
 * One chunk of split text; index stays -1 until assigned.
 */
package com.meituan.ai.speech.tts.text

class TextSegment {
    lateinit var textId : String
    var index : Int = -1
    lateinit var text : String
    //业务id
    lateinit var segmentId : String
}
