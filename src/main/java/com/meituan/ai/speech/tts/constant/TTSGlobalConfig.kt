package com.meituan.ai.speech.tts.constant

internal object TTSGlobalConfig {
    /**
     * Values start empty and setters store them as given, without validation.
     */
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

    private var token: String = ""
        get() = field
        set(value) {
            field = value
        }

    private var voiceName = ""
        set(value) {
            field = value
        }
        get() = field

    private var timeout = 230

}
