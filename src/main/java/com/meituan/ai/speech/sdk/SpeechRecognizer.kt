package com.meituan.ai.speech.sdk

class SpeechRecognizer private constructor() {

    /**
     * Can call the private constructor; builds at most one recognizer each.
     */
    class Builder {
        // 延迟创建识别器实例
        internal val recognizer: SpeechRecognizer by lazy { SpeechRecognizer() }
    }
}
