// Stand-in for com.quaretec.impl.HttpRequest2: China Unicom auth SDK request description; the SDK's auth host and parameter encryption are not in the sources, so those parts fail (not the original).
package com.quaretec.impl;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest2 {
    public String method;
    public String url;
    public int retryCount;
    public Map<String, Object> params;
    public ArrayList<String> cookies;
    public HashMap<String, Object> headers;

    /** The auth host is not bundled. */
    public static String getBaseUrl() {
        throw new UnsupportedOperationException("China Unicom auth SDK host is not bundled");
    }

    /** 32 random hex characters: AES key (first 16) and IV (last 16). */
    public static String generateKey() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /** Would return "params:::paramsKey:::sign"; the SDK's encryption is not bundled. */
    public static String encryptParams(String clientId, String clientSecret, String key, String iv) {
        throw new UnsupportedOperationException("China Unicom auth SDK encryption is not bundled");
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setCookies(ArrayList<String> cookies) {
        this.cookies = cookies;
    }

    public void setHeaders(HashMap<String, Object> headers) {
        this.headers = headers;
    }
}
