/*
 * Operations a synthesizer offers: availability check, engine release, and starting or stopping a
 * synthesis request.
 */
package com.meituan.ai.speech.fusetts.synthesis.synthesizer

import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig

interface SynthesizerControl {
    fun isAvailable(): Boolean
    fun releaseEngine()
    fun startEmbedSynthesis(config: ActualSynthesisConfig)
    fun stopEmbedSynthesis(config: ActualSynthesisConfig?)
}
