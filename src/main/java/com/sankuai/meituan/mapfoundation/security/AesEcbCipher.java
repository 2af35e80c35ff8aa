/*
 * Encrypts UTF-8 strings with AES in ECB mode with PKCS5 padding and returns the ciphertext as
 * single-line Base64 through Base64Util. The private decrypt overloads reverse this path: they
 * Base64-decode first, then decipher. The bytes of the key string become the AES key directly, so
 * they must number 16, 24 or 32. Cipher failures are printed and turned into null rather than
 * thrown.
 */
package com.sankuai.meituan.mapfoundation.security;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类，支持加密字符串，加密后的字节流通过base64编码为字符串
 */
public final class AesEcbCipher {
    static {
        Paladin.record(1118912905057622677L);
    }

    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * AES加密字符串，并将加密后的字节流转成字符串
     *
     * @param content 待加密内容
     * @param key     加密私钥
     * @return 加密后的内容
     */
    public static String encrypt(String content, String key) {
        // Null or empty content returns null without the key being read. If encryptToBytes fails
        // it returns null, and base64Encode also turns that null into null.
        if (!TextUtils.isEmpty(content)) {
            byte[] encryptBytes = encryptToBytes(content, key);
            return Base64Util.base64Encode(encryptBytes);
        }
        return null;
    }

    /**
     * 使用AES加密字符串
     *
     * @param content 待加密内容
     * @param key     加密私钥
     * @return 加密后的内容
     */
    private static byte[] encryptToBytes(String content, String key) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);// 创建密码器
            byte[] byteContent = content.getBytes(StandardCharsets.UTF_8);
            // For example, a 16-character ASCII key gives a 16-byte AES-128 key. A 10-character
            // key makes init throw, and the catch below returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));// 初始化为加密模式的密码器

            return cipher.doFinal(byteContent);// 加密
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static String decrypt(String content, String key) {
        if (!TextUtils.isEmpty(content)) {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException before the try
            // block in the byte overload is reached.
            byte[] encryptBytes = Base64Util.base64Decode(content);
            return decrypt(encryptBytes, key);
        }
        return null;
    }

    /**
     * 使用AES解密内容
     *
     * @param content 待解密内容
     * @param key     解密私钥
     * @return 解密后的内容
     */
    private static String decrypt(byte[] content, String key) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);// 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));// 初始化为解密模式的密码器

            byte[] result = cipher.doFinal(content);
            // Uses the platform default charset, which is UTF-8 on Android and so matches the
            // encoding applied in encryptToBytes.
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
