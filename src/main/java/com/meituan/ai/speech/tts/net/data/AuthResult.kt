/*
 * Holds token fields from an auth response; expires_in stays -1 unless set.
 */
package com.meituan.ai.speech.tts.net.data

import android.support.annotation.Keep

@Keep
class AuthResult {
    @Keep
    var access_token: String? = null

    @Keep
    var refresh_token: String? = null

    @Keep
    var scope: String? = null

    @Keep
    var expires_in: Long = -1L
}
