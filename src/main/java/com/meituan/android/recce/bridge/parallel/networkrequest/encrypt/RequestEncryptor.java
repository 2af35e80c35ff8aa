package com.meituan.android.recce.bridge.parallel.networkrequest.encrypt;

import com.sankuai.meituan.retrofit2.RequestBody;

/**
 * Written for EncryptInterceptor (the original class is absent): encrypts a form body and keeps
 * the key that ResponseDecryptor needs for the answer. The pay encryption SDK it relies on is not
 * in the build, so encrypt never encrypts: it returns a result that reports isEncrypted() false,
 * and EncryptInterceptor then sends the request unchanged (guess; flagged).
 */
public final class RequestEncryptor {

    public static final class EncryptedBody {
        public final String key;
        public final RequestBody body;

        public EncryptedBody(String key, RequestBody body) {
            this.key = key;
            this.body = body;
        }

        public boolean isEncrypted() {
            return key != null && body != null;
        }
    }

    public static EncryptedBody encrypt(RequestBody body) {
        return new EncryptedBody(null, null);
    }
}
