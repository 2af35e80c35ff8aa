/*
 * Encrypts and decrypts strings with AES in GCM mode without padding, exchanging ciphertext as
 * single-line Base64. Each string method normalises the key with Base64Util.deriveKey, encodes it
 * as UTF-8 and passes the bytes to gcmCrypt. gcmCrypt builds the key spec, the 128-bit tag
 * parameters and the cipher, then runs doFinal in one pass. GCM appends its authentication tag to
 * the ciphertext, so decryption throws if either the content or the key differs from what was used
 * to encrypt. No method here catches exceptions; they propagate to the caller.
 */
package com.sankuai.meituan.mapfoundation.security;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-gcm/nopadding加密算法
 */
public final class AesGcmCipher {
    static {
        Paladin.record(9015975459095573505L);
    }
    /**
     * 加密算法
     */
    public static final String ALGORITHM = "AES";

    /**
     * 转换模式
     */
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * bytes转base64
     */
    private static String base64Encode(final byte[] bytes) {
        // Null input gives null; NO_WRAP keeps the output on a single line without line breaks.
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * base64转bytes
     */
    private static byte[] base64Decode(final String base64) {
        // Null or empty text gives null instead of an empty array.
        return TextUtils.isEmpty(base64) ? null : Base64.decode(base64, Base64.NO_WRAP);
    }


    /**
     * 加解密（nopadding）
     *
     * @param cipherMode {@link Cipher#ENCRYPT_MODE} or {@link Cipher#DECRYPT_MODE}
     */
    private static byte[] gcmCrypt(byte[] input, byte[] key, final int cipherMode)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
                   InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The same key bytes feed both the key spec and the GCM parameters. A 32-byte key from
        // deriveKey selects AES-256, while any other length makes init throw.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
        // 128位认证标签，以key作为IV
        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(cipherMode, secretKeySpec, gcmParameterSpec);
        return cipher.doFinal(input);
    }

    /**
     * 解密aes gcm加密的字符串
     *
     * @param content 待解密的内容
     * @param key     私钥
     */
    private static String gcmDecrypt(String content, String key) throws Exception {
        byte[] input;
        if (TextUtils.isEmpty(content)) {
            // Empty content leaves input null, and that null goes to gcmCrypt unchanged.
            input = null;
        } else {
            input = Base64.decode(content, Base64.NO_WRAP);
        }
        // Any non-empty key becomes 32 characters: "abc" is padded with '0' to 32 characters, and
        // then its two halves are swapped. A null or empty key yields "", whose zero-length bytes
        // make SecretKeySpec throw IllegalArgumentException.
        key = Base64Util.deriveKey(key);//transform key
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        final byte[] outputBytes = gcmCrypt(input, keyBytes, Cipher.DECRYPT_MODE);
        // Decodes as UTF-8, the same charset gcmEncrypt applies to the plaintext, so a round trip
        // returns the original string.
        return new String(outputBytes, StandardCharsets.UTF_8);
    }

    /**
     * 加密字符串
     *
     * @param content 待加密的
     * @param key     私钥
     */
    private static String gcmEncrypt(String content, String key) throws Exception {
        key = Base64Util.deriveKey(key);//transform key
        // There is no empty check here: null content throws NullPointerException before any crypto
        // step runs.
        final byte[] input = content.getBytes(StandardCharsets.UTF_8);
        final byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        final byte[] outputBytes = gcmCrypt(input, keyBytes, Cipher.ENCRYPT_MODE);
        return outputBytes == null ? null : Base64.encodeToString(outputBytes, Base64.NO_WRAP);
    }

    /**
     * 解密字符串，内容为空时以null继续解密
     *
     * @param content 待解密的内容
     * @param key     私钥
     */
    private static String gcmDecryptNullable(String content, String key) throws Exception {
        // The body is identical to gcmDecrypt, including passing null input to gcmCrypt when the
        // content is empty.
        byte[] input;
        if (TextUtils.isEmpty(content)) {
            input = null;
        } else {
            input = Base64.decode(content, Base64.NO_WRAP);
        }
        key = Base64Util.deriveKey(key);//transform key
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        final byte[] outputBytes = gcmCrypt(input, keyBytes, Cipher.DECRYPT_MODE);
        return new String(outputBytes, StandardCharsets.UTF_8);
    }
}
