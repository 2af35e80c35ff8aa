package com.sankuai.android.priest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A helper class encrypts and decrypts raw string data using the AES cipher
 * in CBC (Cipher Block Chaining) mode.
 */
public final class AesCipher {

    static {
        Paladin.record(-443022902943420839L);
    }

    /** AES in CBC mode with PKCS5 padding */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    
    /** Encryption and decryption algorithm */
    public static final String ALGORITHM = "AES";

    /** Predefined static public final strings */
    public static final String EMPTY_TEXT = "";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Encrypt raw interface string data using the specified key.
     * 
     * @param key
     *        AES key as a hex string
     * @param rawData
     *        original data that we want to encrypt
     * @return ciphered text in hex string
     */
    private static String encrypt(String key, String rawData) {
        // Return a null if key or data is null.
        if (key == null || rawData == null) {
            return null;
        }

        // Creates the IV (initialization vector) for the AES CBC mode.
        IvParameterSpec iv = new IvParameterSpec(EMPTY_TEXT.getBytes());

        // Uses specified key and data to generate AES encryption key and
        // text, and returns the hex string of the results.
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            Key aesKey = buildKey(key);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv);
            return HexUtils.toHexString(cipher.doFinal(rawData.getBytes()));
        } catch (Exception e) {
            // Ignore all exceptions
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypt ciphered interface string data using the specified key.
     * 
     * @param key
     *        AES key as a hex string
     * @param cipherData
     *        ciphered hex text that we want to decrypt
     * @return original text in plain string
     */
    private static String decrypt(String key, String cipherData) {
        if (PatchProxy.isSupport(new Object[]{key, cipherData}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, cipherData}, null, changeQuickRedirect, true, "");
        } else {
            // Creates the IV (initialization vector) for the AES CBC mode.
            IvParameterSpec iv = new IvParameterSpec(EMPTY_TEXT.getBytes());

            // Uses specified key and hex data to generate AES decryption key and
            // bytes, and returns the plain string of the results.
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                Key aesKey = buildKey(key);
                cipher.init(Cipher.DECRYPT_MODE, aesKey, iv);
                return new String(cipher.doFinal(HexUtils.hexToBytes(cipherData)));
            } catch (Exception e) {
                // Ignore all exceptions
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Build the AES key from a hex string key.
     * 
     * @param key
     *        - AES key as a hex string
     * @return AES key.
     */
    private static Key buildKey(String key) {
        byte[] keyBytes = HexUtils.hexToBytes(key);
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }
}
