package com.sankuai.android.priest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * A helper class includes DES algorithms
 * 
 */
public final class DesCipher {

    static {
        Paladin.record(2982093563165718173L);
    }

    public static final String TRANSFORMATION = "";

    /** Encryption and decryption algorithm */
    public static final String ALGORITHM = "DES";
    public static final String EMPTY_TEXT = "";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Encrypt raw interface string data using the specified key.
     * 
     * @param key
     *        a key for encryption used by the SecretKeyFactory specifically
     *        for DES
     * @param rawData
     *        original data that we want to encrypt
     * @return ciphered text in hex string
     */
    private static String encrypt(String key, String rawData) {
        if (PatchProxy.isSupport(new Object[]{key, rawData}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, rawData}, null, changeQuickRedirect, true, "");
        } else {
            // Creates an IV for encryption
            IvParameterSpec iv = new IvParameterSpec(EMPTY_TEXT.getBytes());

            // Uses specified key and data to generate DES encryption key and
            // text, and returns the hex string of the results.
            try {
                Cipher cipher = Cipher.getInstance(EMPTY_TEXT);
                Key desKey = buildKey(key);
                cipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
                return HexUtils.toHexString(cipher.doFinal(rawData.getBytes()));
            } catch (Exception e) {
                // Ignore all exceptions
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Decrypt ciphered interface string data using the specified key.
     * 
     * @param key
     *        a key for decryption used by the SecretKeyFactory specifically
     *        for DES
     * @param cipherData
     *        ciphered hex text that we want to decrypt
     * @return original text in plain string
     */
    private static String decrypt(String key, String cipherData) {
        if (PatchProxy.isSupport(new Object[]{key, cipherData}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, cipherData}, null, changeQuickRedirect, true, "");
        } else {
            IvParameterSpec iv = new IvParameterSpec(EMPTY_TEXT.getBytes());

            try {
                Cipher cipher = Cipher.getInstance(EMPTY_TEXT);
                Key desKey = buildKey(key);
                cipher.init(Cipher.DECRYPT_MODE, desKey, iv);
                return new String(cipher.doFinal(HexUtils
                        .hexToBytes(cipherData)));
            } catch (Exception e) {
                // Ignore all exceptions
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Build the DES key from a hex string key.
     * 
     * @param key
     *        DES key as a hex string
     * @return DES key.
     */
    private static Key buildKey(String key) throws Exception {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Key) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "");
        } else {
            byte[] keyBytes = HexUtils.hexToBytes(key);
            DESKeySpec keySpec = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            return keyFactory.generateSecret(keySpec);
        }
    }
}
