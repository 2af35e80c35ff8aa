/*
 * Builds the request URI for the TTS endpoint from TtsConstants.baseUrl plus "/api/v1/ttss". Only
 * six fixed keys are read from the map and appended as query parameters, in a fixed order, and any
 * other entries are ignored.
 */
package com.meituan.ai.speech.fusetts.net.tts

import android.net.Uri

import com.meituan.ai.speech.fusetts.constant.TtsConstants
import com.meituan.android.paladin.Paladin

object TtsUriBuilder {

    init {
        Paladin.record(7169057500133614001L)
    }

    fun buildUri(params: Map<String, String>): Uri {
        val uriBuilder: Uri.Builder = Uri.parse(TtsConstants.baseUrl + "/api/v1/ttss").buildUpon()
        // Uri.Builder percent-encodes each key and value, so text can hold spaces or non-ASCII
        // characters.
        uriBuilder.appendQueryParameter("voice_name", params["voice_name"])
        uriBuilder.appendQueryParameter("speed", params["speed"])
        uriBuilder.appendQueryParameter("volume", params["volume"])
        uriBuilder.appendQueryParameter("sample_rate", params["sample_rate"])
        uriBuilder.appendQueryParameter("text", params["text"])
        uriBuilder.appendQueryParameter("stream_codec", params["stream_codec"])
        return uriBuilder.build()
    }
}
