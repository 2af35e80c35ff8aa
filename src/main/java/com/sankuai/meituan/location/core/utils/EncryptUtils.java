/*
 * Provides AES-GCM string encryption and decryption with Base64 transport, plus getSecretKey,
 * which turns any key string into 32 characters with its halves swapped. encrypt and decrypt both
 * build the AES key and the GCM parameters from the key string's UTF-8 bytes, so text only
 * decrypts with the same key string it was encrypted with. Failures are logged and reported, not
 * thrown: encrypt yields null, decrypt returns its input unchanged, and getSecretKey returns the
 * key as far as it got. getSecretKey pads through the char rightPad, which hands long runs to the
 * String overload.
 */
package com.sankuai.meituan.location.core.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptUtils {
    public static final String AES = "AES";
    public static final String AES_CIPHER_GCM_NO_PADDING = "AES/GCM/NoPadding";
    public static final int KEY_LENGTH = 32;
    public static final String TAG = "EncryptUtils ";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(49774173400217484L);
    }

    private static String base64Encode(byte[] nonce) {
        if (nonce == null) {
            return null;
        }
        // Flag 2 is Base64.NO_WRAP, so the output is one line with no line breaks; base64Decode
        // uses the same flag.
        return Base64.encodeToString(nonce, 2);
    }

    private static byte[] base64Decode(String nonce) {
        if (TextUtils.isEmpty(nonce)) {
            return null;
        }
        return Base64.decode(nonce, 2);
    }

    public static String encrypt(String content, String secretKey) {
        try {
            // AES needs the key string's UTF-8 form to be 16, 24 or 32 bytes. Any other length
            // makes init throw, and encrypt then returns null; a null key or content also ends in
            // the catch.
            byte[] key = secretKey.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, AES);
            // 128 is the tag length in bits. The parameters come from the same key bytes as the
            // key, so decrypt must build them the same way or its tag check fails.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, key);
            Cipher cipher = Cipher.getInstance(AES_CIPHER_GCM_NO_PADDING);
            // Mode 1 is Cipher.ENCRYPT_MODE. GCM appends its 16-byte tag to the ciphertext, so the
            // encoded data is the plaintext's byte length plus 16.
            cipher.init(1, secretKeySpec, gcmParameterSpec);
            byte[] encryptedData = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return base64Encode(encryptedData);
        } catch (Throwable e) {
            LocateLog.d("EncryptUtils encrypt exception: " + e.toString());
            LocateLog.reportException("EncryptUtils", e);
            return null;
        }
    }

    public static String decrypt(String encryptedData, String secretKey) {
        // Null or empty data or key returns an empty string without touching the cipher; this also
        // keeps base64Decode from returning null below.
        if (TextUtils.isEmpty(encryptedData) || TextUtils.isEmpty(secretKey)) {
            return "";
        }
        try {
            byte[] key = secretKey.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, AES);
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, key);
            Cipher cipher = Cipher.getInstance(AES_CIPHER_GCM_NO_PADDING);
            // Mode 2 is Cipher.DECRYPT_MODE. A wrong key, altered data or malformed Base64 all
            // throw inside this try and end in the catch.
            cipher.init(2, secretKeySpec, gcmParameterSpec);
            byte[] decryptedData = cipher.doFinal(base64Decode(encryptedData));
            // This uses the platform default charset, which is UTF-8 on Android and so matches
            // encrypt.
            return new String(decryptedData);
        } catch (Throwable e) {
            LocateLog.d("EncryptUtils decrypt exception: " + e.toString());
            LocateLog.reportException("EncryptUtils", e);
            return encryptedData;
        }
    }

    // Pads with '0' or truncates to 32 chars, then swaps the two halves.
    public static String getSecretKey(String secretKey) {
        Object[] objArr = {secretKey};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a0ba44839e5e112049a956cb808956e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a0ba44839e5e112049a956cb808956e");
        }
        String result = secretKey;
        try {
            // length counts chars, not bytes, so a key with non-ASCII characters still becomes
            // more than 32 UTF-8 bytes after this step.
            int length = secretKey.length();
            if (length < 32) {
                result = rightPad(result, 32, '0');
            } else if (length > 32) {
                result = result.substring(0, 32);
            }
            // Example: "abc" is padded to "abc" followed by 29 '0', and the swap gives 16 '0'
            // followed by "abc" and 13 '0'. A 40-char key keeps its first 32 chars before the
            // swap. A null key throws at length(), and the catch returns null.
            return result.substring(16) + result.substring(0, 16);
        } catch (Throwable e) {
            LocateLog.reportException("EncryptUtils", e);
            return result;
        }
    }

    private static String rightPad(String str, int size, char padChar) {
        if (str == null) {
            return null;
        }
        try {
            int pads = size - str.length();
            if (pads <= 0) {
                return str;
            }
            // Runs longer than 8192 go to the String overload and are built by its loop; that
            // overload only calls back here when pads is at most 8192, so the two never recurse
            // endlessly.
            if (pads > 8192) {
                return rightPad(str, size, String.valueOf(padChar));
            }
            char[] padding = new char[pads];
            Arrays.fill(padding, padChar);
            return str.concat(new String(padding));
        } catch (Throwable e) {
            LocateLog.reportException("EncryptUtils", e);
            return null;
        }
    }

    private static String rightPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        }
        try {
            // A null or empty padStr falls back to a single space.
            if (TextUtils.isEmpty(padStr)) {
                padStr = " ";
            }
            int padLen = padStr.length();
            int pads = size - str.length();
            if (pads <= 0) {
                return str;
            }
            if (padLen == 1 && pads <= 8192) {
                return rightPad(str, size, padStr.charAt(0));
            }
            if (pads == padLen) {
                return str.concat(padStr);
            }
            // When fewer pad chars are needed than padStr holds, only its prefix is used.
            if (pads < padLen) {
                return str.concat(padStr.substring(0, pads));
            }
            // Example: str "ab", size 7, padStr "xyz": pads is 5 and padLen is 3, so the loop
            // repeats the pattern into "xyzxy" and the method returns "abxyzxy".
            char[] padding = new char[pads];
            char[] padChars = padStr.toCharArray();
            for (int i = 0; i < pads; i++) {
                padding[i] = padChars[i % padLen];
            }
            return str.concat(new String(padding));
        } catch (Throwable e) {
            LocateLog.reportException("EncryptUtils", e);
            return null;
        }
    }
}
