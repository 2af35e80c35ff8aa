/*
 * Derives a 32-character key from a password and uses it to encrypt and decrypt strings with AES
 * in GCM mode, carrying ciphertext as Base64 text. encrypt and decrypt build both the AES key and
 * the GCM nonce from the same key bytes, so decryption succeeds only with exactly the key string
 * used to encrypt. padRight and padRightWith serve normalizeKey's padding. Both cipher methods
 * catch every exception, log it, and return their input unchanged.
 */
package com.meituan.android.common.locate.util;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GcmCipherUtils {
    /**
     * When PatchProxy reports a replacement through this field, a method returns the replacement's
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4082804661536559923L);
    }

    /**
     * Forces the password to 32 characters, right-padding with '0' or cutting the tail, then swaps
     * its two 16-character halves. Example: "abc" becomes "abc" plus 29 zeros, and the swap gives
     * 16 zeros, then "abc", then 13 zeros. A null password throws. Characters that take more than
     * one UTF-8 byte push the key past 32 bytes, which AES rejects.
     */
    public static String normalizeKey(String password) {
        int ok_length = 32;
        int passwordLength = password.length();

        if(passwordLength < ok_length) {
            // padding right
            password = padRight(password, ok_length , '0');

        } else if(passwordLength > ok_length) {
            //trim it
            password = password.substring(0, ok_length);
        }

        //处理密码
        return password.substring(ok_length / 2) + password.substring(0, ok_length / 2);
    }

    /**
     * Null stays null, and a string already at or beyond size comes back as is. Gaps over 8192 go
     * to padRightWith, which calls back here only for gaps of 8192 or less, so the two methods
     * never recurse endlessly.
     */
    private static String padRight(String str, int size, char padChar) {
        final ChangeQuickRedirect changeQuickRedirect = GcmCipherUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, new Integer(size), new Character(padChar)}, null, changeQuickRedirect, true, "324e0566994fa2556524a035602eccd3", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{str, new Integer(size), new Character(padChar)}, null, changeQuickRedirect, true, "324e0566994fa2556524a035602eccd3");
        } else if (str == null) {
            return null;
        } else {
            int pads = size - str.length();
            if (pads <= 0) {
                return str;
            } else if (pads > 8192) {
                return padRightWith(str, size, String.valueOf(padChar));
            } else {
                char[] result = new char[pads];
                Arrays.fill(result, padChar);
                return str.concat(new String(result));
            }
        }
    }

    /**
     * Repeats padStr to fill the gap, treating a null or empty padStr as one space. Example: "ab"
     * with size 7 and padStr "xy" gives a gap of 5, filled as "xyxyx", for "abxyxyx".
     */
    private static String padRightWith(String str, int size, String padStr) {
        Object[] objArray = new Object[]{str, new Integer(size), padStr};
        final ChangeQuickRedirect changeQuickRedirect = GcmCipherUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArray, null, changeQuickRedirect, true, "890a9a95276e4089d5679ec5c3597eee", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArray, null, changeQuickRedirect, true, "890a9a95276e4089d5679ec5c3597eee");
        }
        if (str == null) {
            return null;
        }

        if (TextUtils.isEmpty(padStr))
            padStr = " ";

        int padLen = padStr.length();
        int strLen = str.length();
        int pads = size - strLen;
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        if (padLen == 1 && pads <= 8192) {
            return padRight(str, size, padStr.charAt(0));
        } else if (pads == padLen) {
            return str.concat(padStr);
        } else if (pads < padLen) {
            return str.concat(padStr.substring(0, pads));
        } else {
            char[] padding = new char[pads];
            char[] padChars = padStr.toCharArray();
            for (int i = 0; i < pads; i++) {
                padding[i] = padChars[i % padLen];
            }
            return str.concat(new String(padding));
        }
    }

    /**
     * Encrypts the UTF-8 bytes with a 128-bit tag, which the cipher appends to the ciphertext, and
     * Base64-encodes the result without line breaks. If AES rejects the key length or any step
     * throws, plainText comes back unencrypted.
     */
    public static String encrypt(String plainText, String key) {
        final ChangeQuickRedirect changeQuickRedirect = GcmCipherUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {plainText, key}, null, changeQuickRedirect, true, "8bbf5ccc8ef20afcde6fc9e608d8aa6d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {plainText, key}, null, changeQuickRedirect, true, "8bbf5ccc8ef20afcde6fc9e608d8aa6d");
        }
        try {
            byte[] IV = key.getBytes(StandardCharsets.UTF_8);
            byte[] rawByte = key.getBytes(StandardCharsets.UTF_8);
            SecretKey secretKey = new SecretKeySpec(rawByte, "AES");
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, IV);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec);
            return toBase64(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            LogUtils.log("EncryptUtils encrypt exception: " + e.toString());
        }
        return plainText;
    }

    private static String toBase64(final byte[] b64) {
        return null == b64 ? null : Base64.encodeToString(b64, Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt with the same key-derived nonce. A wrong key, altered data or bad Base64
     * fails either the GCM tag check or the decoding, and the encrypted string itself is returned.
     * Plaintext bytes become a String in the platform default charset.
     */
    public static String decrypt(String encrypted, String key) {
        final ChangeQuickRedirect changeQuickRedirect = GcmCipherUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {encrypted, key}, null, changeQuickRedirect, true, "50af8e8aaf3e5462e23b17f7d7123ed5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {encrypted, key}, null, changeQuickRedirect, true, "50af8e8aaf3e5462e23b17f7d7123ed5");
        }
        try {
            byte[] IV = key.getBytes(StandardCharsets.UTF_8);
            byte[] rawByte = key.getBytes(StandardCharsets.UTF_8);

            SecretKey secretKey = new SecretKeySpec(rawByte, "AES");
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, IV);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec);
            return new String(cipher.doFinal(fromBase64(encrypted)));
        } catch (Exception e) {
            LogUtils.log("EncryptUtils decrypt exception: " + e.toString());
        }
        return encrypted;
    }

    /**
     * Null or empty input yields null rather than being decoded.
     */
    private static byte[] fromBase64(final String s) {
        final ChangeQuickRedirect changeQuickRedirect = GcmCipherUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {s}, null, changeQuickRedirect, true, "f2d637861a5159b049cb1f7e11b16d46", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[] {s}, null, changeQuickRedirect, true, "f2d637861a5159b049cb1f7e11b16d46");
        }
        return TextUtils.isEmpty(s) ? null :
                Base64.decode(s, Base64.NO_WRAP);
    }
}
