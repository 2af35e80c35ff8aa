/*
 * Decrypts RSA ciphertext with PKCS#1 padding using a private key given as PKCS#8-encoded bytes.
 * Each call builds its own Cipher and key, so calls share no state, and every failure surfaces as
 * a checked exception.
 */
package com.meituan.android.pin.dydx.utils;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA解密工具类
 */
public final class RsaUtils {

    public static final String ALGORITHM    = "RSA";
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 使用RSA算法将密文解密成明文
     */
    public static byte[] decryptRsa(byte[] encodedText, int start, int end, byte[] privateKey) throws NoSuchPaddingException,
                                                                                                NoSuchAlgorithmException,
                                                                                                InvalidKeySpecException,
                                                                                                InvalidKeyException,
                                                                                                BadPaddingException,
                                                                                                IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key bytes must be a PKCS#8 encoding, otherwise generatePrivate throws
        // InvalidKeySpecException.
        PrivateKey key = KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(privateKey));
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Cipher.doFinal takes input, offset and length, so end is used as a byte count from
        // start: start 4 and end 128 decrypt bytes 4 to 131. In ECB mode an RSA cipher processes a
        // single block, and longer input raises IllegalBlockSizeException.
        return cipher.doFinal(encodedText, start, end);
    }

}
