/*
 * Groups the speech services' endpoint URLs, a request-time header name and credential key names
 * as companion constants, and its private getters return the production auth and recognition URLs.
 */
package com.meituan.ai.speech.base.net

import com.meituan.android.paladin.Paladin

class NetConfig {

    companion object {
        private const val AUTH_BASE_URL = "https://auth.voice-service.example/"
        private const val AUTH_TEST_URL = "http://auth.test.voice-service.example/"
        private const val ASR_BASE_URL = "https://asr.voice-service.example"
        private const val ASR_TEST_URL = "http://asr.test.voice-service.example/"

        const val REQUEST_TIME_HEADER = "Request-Time"

        /**
         * These key names match the standard OAuth 2.0 client credential parameters.
         */
        const val GRANT_TYPE_KEY = "grant_type"
        const val CLIENT_ID_KEY = "client_id"
        const val CLIENT_SECRET_KEY = "client_secret"

        /**
         * Runs once, when the companion is first initialized, and records a fixed identifier with
         * Paladin.
         */
        init {
            Paladin.record(8984864078313028210L)
        }

        private fun getAuthUrl(): String {
            return AUTH_BASE_URL
        }

        private fun getAsrUrl(): String {
            return ASR_BASE_URL
        }

        // Always the production environment
        private fun isProductionEnv(): Boolean {
            return true
        }
    }
}
