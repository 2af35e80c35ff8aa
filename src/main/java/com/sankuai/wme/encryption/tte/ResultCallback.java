/*
 * Receives a status code and an encrypted string from PrivacyEncryptor's asynchronous encrypt.
 */
package com.sankuai.wme.encryption.tte;

public interface ResultCallback {
    void onResult(int result, String enc);
}
