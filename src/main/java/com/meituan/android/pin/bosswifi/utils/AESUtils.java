/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text. The static block decodes a key and an IV once, at class load. encrypt and decrypt
 * read that stored pair, while encryptWith and decryptWith take the key and IV from the caller.
 * Each method first asks PatchProxy whether a redirect is installed and, if so, returns the
 * dispatched result instead of running its body. Otherwise a new Cipher is built on every call, so
 * calls share no cipher state.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {
    public static final byte[] IV;
    public static final byte[] KEY;
    public static final String TAG = "AESUtils";
    /**
     * PKCS5 padding rounds the ciphertext up to the next multiple of 16 bytes, so a 16-byte input
     * grows to 32 bytes.
     */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8425765910531059824L);
        // Flags 10 are URL_SAFE | NO_WRAP, the same flags used to encode ciphertext below. Key and
        // IV lengths are not checked here: a key that is not 16, 24 or 32 bytes, or an IV that is
        // not 16 bytes, only fails later, when Cipher.init runs.
        KEY = Base64.decode("BASE64_AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 10);
        IV = Base64.decode("BASE64_AES_IV_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 10);
    }

    private static String encryptWith(String str, byte[] bArr, byte[] bArr2) throws Exception {
        Object[] objArr = {str, bArr, bArr2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4df33eb7806c26203b037a7746d19e11", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4df33eb7806c26203b037a7746d19e11");
        }
        Cipher instance = Cipher.getInstance(TRANSFORMATION);
        instance.init(1, new SecretKeySpec(bArr, "AES"), new IvParameterSpec(bArr2));
        // Example: 5 UTF-8 bytes pad to one 16-byte block, which Base64 encodes as 24 characters,
        // including two '=' characters.
        return Base64.encodeToString(instance.doFinal(str.getBytes(StandardCharsets.UTF_8)), 10);
    }

    private static String decryptWith(String str, byte[] bArr, byte[] bArr2) throws Exception {
        Object[] objArr = {str, bArr, bArr2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72567ca2e0aa846b9181e42afceea8a5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72567ca2e0aa846b9181e42afceea8a5");
        }
        Cipher instance = Cipher.getInstance(TRANSFORMATION);
        // Mode 2 is Cipher.DECRYPT_MODE. Input that is not valid Base64, or was produced with
        // another key or IV, makes decode or doFinal throw, and the exception reaches the caller.
        instance.init(2, new SecretKeySpec(bArr, "AES"), new IvParameterSpec(bArr2));
        return new String(instance.doFinal(Base64.decode(str, 10)), StandardCharsets.UTF_8);
    }

    public static String encrypt(String str) throws Exception {
        byte[] bArr = KEY;
        byte[] bArr2 = IV;
        Object[] objArr = {str, bArr, bArr2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the same dispatch id as encryptWith and passes the static KEY and IV, so one
        // redirect registered for that id serves both methods.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4df33eb7806c26203b037a7746d19e11", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4df33eb7806c26203b037a7746d19e11");
        }
        Cipher instance = Cipher.getInstance(TRANSFORMATION);
        instance.init(1, new SecretKeySpec(bArr, "AES"), new IvParameterSpec(bArr2));
        return Base64.encodeToString(instance.doFinal(str.getBytes(StandardCharsets.UTF_8)), 10);
    }

    public static String decrypt(String str) throws Exception {
        byte[] bArr = KEY;
        byte[] bArr2 = IV;
        Object[] objArr = {str, bArr, bArr2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Shares its dispatch id with decryptWith in the same way.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72567ca2e0aa846b9181e42afceea8a5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72567ca2e0aa846b9181e42afceea8a5");
        }
        Cipher instance = Cipher.getInstance(TRANSFORMATION);
        instance.init(2, new SecretKeySpec(bArr, "AES"), new IvParameterSpec(bArr2));
        return new String(instance.doFinal(Base64.decode(str, 10)), StandardCharsets.UTF_8);
    }
}
