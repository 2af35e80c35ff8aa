/*
 * Holds a reassignable service name, exposed to Java as a static accessor.
 */
package com.meituan.ai.speech.fusetts.constant

object ServiceConstants {

    @JvmStatic
    var serviceName = "ai_speech_sdk_fusetts"

}
