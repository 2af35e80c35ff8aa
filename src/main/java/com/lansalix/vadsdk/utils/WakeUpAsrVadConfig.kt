/*
 * Bundles the session id, app key and the VAD, wake-up and ASR configs.
 */
package com.lansalix.vadsdk.utils

import com.meituan.ai.speech.base.sdk.AsrConfig
import com.lansalix.vadsdk.processor.VadConfig
import com.lansalix.vadsdk.wakeup.WakeUpConfig

class WakeUpAsrVadConfig {
    lateinit var sessionId: String
    lateinit var appKey: String
    lateinit var vadConfig: VadConfig
    lateinit var wakeUpConfig: WakeUpConfig
    lateinit var asrConfig: AsrConfig

    /**
     * Reading sessionId or appKey before they are assigned throws, because both are lateinit.
     */
    override fun toString(): String {
        return "WakeUpAsrVadConfig(sessionId='$sessionId', appKey='$appKey')"
    }
}
