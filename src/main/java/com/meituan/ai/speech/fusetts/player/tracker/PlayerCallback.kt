/*
 * Receiver for player errors and warnings, each given as a numeric code and a message.
 */
package com.meituan.ai.speech.fusetts.player.tracker

interface PlayerCallback {
    fun onError(errorCode: Int, errorMsg: String)
    fun onWarning(errorCode: Int, errorMsg: String)
}
