/*
 * Symmetric encryption helpers. buildKey turns a string key into an AES key spec. encrypt runs the
 * cipher named by TRANSFORMATION over the UTF-8 bytes of the data and returns Base64 text. decrypt
 * reverses this: it Base64-decodes first, then reads the plaintext as UTF-8. TRANSFORMATION is set
 * once in the static block, so it is ready before either method builds a Cipher.
 */
package com.meituan.banma.base.common.utils;

import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {
    public static final String ALGORITHM = "AES";
    public static final String ENCODED_TRANSFORMATION = "QUVTL0VDQi9QS0NTNVBhZGRpbmc=";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SECRET_KEY = "REPLACE_WITH_KEY";
    public static final String TAG = "AESUtils";
    public static final String TRANSFORMATION;

    static {
        Paladin.record(-4602404058044711590L);
        // Flag 0 is Base64.DEFAULT; the decoded bytes become the transformation string later
        // passed to Cipher.getInstance.
        TRANSFORMATION = new String(Base64.decode(ENCODED_TRANSFORMATION, 0));
    }

    private static SecretKey buildKey(String key) {
        // When PatchProxy.isSupport reports a redirect for this call, PatchProxy.accessDispatch
        // produces the result instead of the body.
        if (!PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "eeea3e14822ed9a18747ef5f693c71d0", 4611686018427387904L)) {
            // The key string's bytes in the platform default charset are the raw key material.
            // Their length must be one AES accepts (16, 24 or 32), or cipher init fails.
            return new SecretKeySpec(key.getBytes(), "AES");
        }
        return (SecretKey) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "eeea3e14822ed9a18747ef5f693c71d0");
    }

    /**
     * Any exception propagates to the caller, unlike decrypt.
     */
    private static String encrypt(String data, String key) throws Exception {
        SecretKey secretKey = buildKey(key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // 1 = Cipher.ENCRYPT_MODE
        cipher.init(1, secretKey);
        return Base64.encodeToString(cipher.doFinal(data.getBytes("utf-8")), 0);
    }

    private static String decrypt(String data, String key) {
        try {
            SecretKey secretKey = buildKey(key);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // 2 = Cipher.DECRYPT_MODE
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.decode(data, 0)), "utf-8");
        } catch (Throwable t) {
            Logger2.logError(TAG, t.getMessage());
            return "";
        }
    }
}
