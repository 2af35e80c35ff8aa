/*
 * Looks up version strings of locally available voice resources and checks custom voice names
 * against a lowercase pattern.
 */
package com.meituan.ai.speech.fusetts.synthesis.helper

import com.meituan.ai.speech.fusetts.embed.dddresource.DDDResourceManager
import java.util.regex.Pattern

object VoiceVersionHelper {

    var VOICE_NAME_PATTERN = "^[_a-z0-9]+$"
    /**
     * 获取本地音色版本号
     */
    fun getVoiceVersion(voiceName: String): String {
        // There are three outcomes: a known voice's version, an empty string when a known voice
        // has no version, or "noVersion" for an unknown voice.
        return if (DDDResourceManager.hasVoiceName(voiceName)) {
            DDDResourceManager.getVoiceVersion(voiceName) ?: ""
        } else {
            "noVersion"
        }
    }

    /**
     * 校验自定义音色名
     */
    private fun isValidVoiceName(voiceName: String): Boolean {
        // The pattern is compiled on each call from the mutable field, so changes apply at once.
        // "voice_1" matches, while "Voice1" and an empty name do not.
        val p = Pattern.compile(VOICE_NAME_PATTERN)
        val m = p.matcher(voiceName)
        return m.matches()
    }

}
