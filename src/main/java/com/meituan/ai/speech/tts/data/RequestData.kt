/*
 * Records one response's data length and its request and response timestamps, with both timestamps
 * starting at -1 until they are assigned.
 */
package com.meituan.ai.speech.tts.data

import android.support.annotation.Keep

@Keep
class RequestData {
    var dataLength = 0

    var requestTime: Long = -1
        set(value) {
            field = value
        }
        get() = field
    var responseTime: Long = -1
        set(value) {
            field = value
        }
        get() = field
}
