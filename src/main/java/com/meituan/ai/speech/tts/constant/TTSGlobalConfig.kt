/*
 * Holds module-wide mutable settings in one internal object; each custom accessor only stores or
 * returns its field without checks, and all values start empty except timeout.
 */
package com.meituan.ai.speech.tts.constant

internal object TTSGlobalConfig {
    var url = ""
        set(value) {
            field = value
        }
        get() = field
    var secret: String = ""
        set(value) {
            field = value
        }
        get() = field

    var token: String = ""
        get() = field
        set(value) {
            field = value
        }

    var voiceName = ""
        set(value) {
            field = value
        }
        get() = field

    var timeout = 230

}
