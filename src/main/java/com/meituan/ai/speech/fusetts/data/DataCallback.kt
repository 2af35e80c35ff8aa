/*
 * Declares callbacks the data layer holds for readiness, speaking-state changes and errors.
 */
package com.meituan.ai.speech.fusetts.data

/**
 * 数据层 暂存的回调
 */
interface DataCallback {

    fun onReady()

    fun onStateChanged(isSpeaking: Boolean)

    fun onError(code: Int, description: String)
}
