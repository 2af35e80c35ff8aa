/*
 * Computes a raw HMAC-SHA1 over a string with a string key, both encoded as UTF-8. It returns the
 * 20 MAC bytes unencoded and lets any failure propagate as a checked Exception.
 */
package com.meituan.android.mss.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignUtils {

    public static final String HMAC_ALGORITHM = "HmacSHA1";
    public static final String CHARSET_NAME = "UTF-8";

    public static byte[] hmacSha1(String value, String key) throws Exception {
        byte[] keyBytes = key.getBytes(CHARSET_NAME);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(value.getBytes(CHARSET_NAME));
        return rawHmac;
    }
}
