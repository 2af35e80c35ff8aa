/*
 * Defines the allowed values for task mode, synthesis mode, audio format, sample rate, network
 * mode and API type. Each set lives in the companion of an annotation class with SOURCE retention,
 * so the annotations act only as compile-time markers. Synthesis modes, formats and API types are
 * strings, while the others are ints. checkSynthesisMode accepts exactly the four synthesis-mode
 * strings. @Keep protects the object from removal or renaming by code shrinking.
 */
package com.meituan.ai.speech.fusetts.constant

import android.support.annotation.Keep

@Keep
internal object TTSSettings {

    @Retention(AnnotationRetention.SOURCE)
    annotation class TaskMode {
        companion object {
            /**
             * FuseTtsConfig.buildSessionId maps these two values to "synthesis_play" and
             * "only_synthesis".
             */
            const val TTS_TASK_SYNTHESIS_AND_PLAY = 0
            const val TTS_TASK_ONLY_SYNTHESIS = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SynthesisMode {
        companion object {
            // 表示优先在线合成
            const val TTS_SYNTHESIS_MODE_PRE_ONLINE = "0"

            // 表示强制在线合成
            const val TTS_SYNTHESIS_MODE_ONLINE = "1"

            // 表示优先离线合成
            const val TTS_SYNTHESIS_MODE_PRE_OFFLINE = "2"

            // 表示强制离线合成
            const val TTS_SYNTHESIS_MODE_OFFLINE = "3"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class OutputAudioFormat {
        companion object {
            const val OUTPUT_AUDIO_FORMAT_MP3 = "mp3"
            const val OUTPUT_AUDIO_FORMAT_PCM = "pcm"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SampleRate {
        companion object {
            const val SAMPLE_RATE_8000 = 8000
            const val SAMPLE_RATE_16000 = 16000
            const val SAMPLE_RATE_24000 = 24000
            const val SAMPLE_RATE_32000 = 32000
            const val SAMPLE_RATE_48000 = 48000
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FuseNetMode {
        companion object {

            const val FUSE_NET_MODE_HIGH_SPEED_NETWORK = 0

            const val FUSE_NET_MODE_HIGH_SPEED_NETWORK_WIFI = 1

            const val FUSE_NET_MODE_NORMAL_NETWORK = 2

        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SynthesisAPIType {
        companion object {

            const val TTS_SYNTHESIS_API_TYPE_DEFAULT = "0"

            const val TTS_SYNTHESIS_API_TYPE_NEW_API = "1"

            const val TTS_SYNTHESIS_API_TYPE_PROXY = "2"

        }
    }

    const val defaultVoiceName = "xiaoyu"

    const val defaultLanguage = "zh_CN"

    /**
     * Uses exact, case-sensitive string equality, so "1" passes while "4", " 1" or an empty string
     * fail.
     */
    internal fun checkSynthesisMode(synthesisMode: String): Boolean {
        return synthesisMode == SynthesisMode.TTS_SYNTHESIS_MODE_ONLINE
                || synthesisMode == SynthesisMode.TTS_SYNTHESIS_MODE_OFFLINE
                || synthesisMode == SynthesisMode.TTS_SYNTHESIS_MODE_PRE_ONLINE
                || synthesisMode == SynthesisMode.TTS_SYNTHESIS_MODE_PRE_OFFLINE
    }
}
