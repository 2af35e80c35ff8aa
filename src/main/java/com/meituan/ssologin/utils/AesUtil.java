/*
 * Encrypts text with AES in ECB mode and returns it as Base64, and renders byte arrays as
 * uppercase hexadecimal text. Each method with a PatchProxy guard first offers its arguments to
 * the hot-patch dispatcher and runs its own body only when no patch accepts the call. The public
 * encryption path does not throw: any exception from the cipher, key or encoding goes to
 * CommonUtils.logException and the method returns null, so callers must check for null.
 */
package com.meituan.ssologin.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.utils.base64.Base64Encoder;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

    public static final String AES_ALGORITHM = "AES";
    /**
     * PKCS5 padding always adds 1 to 16 bytes, so the ciphertext is the input length rounded up to
     * the next multiple of 16, and a 16-byte input grows to 32 bytes.
     */
    public static final String ECB_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    public static final String CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String UTF8_CHARSET = "UTF-8";
    public static final String AES_KEY_ALGORITHM = "AES";
    public static final String EMPTY_TAG = "";
    public static final String EMPTY_STRING = "";
    // Robust hot-patch hook; when a patch is installed, calls are redirected to it
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4500806681259513514L);
    }

    static final class CryptoProvider extends Provider {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CryptoProvider() {
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    /**
     * generate the random key as hex string.
     */
    private static String generateRandomHexKey() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        try {
            SecureRandom sr = SecureRandom.getInstance(EMPTY_STRING);
            byte[] seed = new byte[20];
            sr.nextBytes(seed);
            return bytesToHex(seed);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }
    
    /**
     * AES-ECB encryption then return base64 string
     *
     * @param str     the string to be encrypted with AES
     * @param hexKeyR the key for aes
     * @return the base64 string
     */
    public static String encryptEcbBase64(String str, String hexKeyR) {
        Object[] args = {str, hexKeyR};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        try {
            Cipher ci = Cipher.getInstance(ECB_TRANSFORMATION);
            // UTF-8 makes the plaintext length count bytes, not characters: a non-ASCII character
            // takes two to four bytes.
            byte[] b = str.getBytes(UTF8_CHARSET);
            // The key string's own bytes in the platform default charset become the AES key
            // without any decoding, so they must number exactly 16, 24 or 32; any other length
            // makes init throw, which ends in the null return below.
            byte[] keyBytessr = hexKeyR.getBytes();
            SecretKeySpec keysr = new SecretKeySpec(keyBytessr, AES_ALGORITHM);
            ci.init(Cipher.ENCRYPT_MODE, keysr);
            // Worked size: a 5-byte input pads to one 16-byte block, which Base64 turns into 24
            // characters; a 20-byte input pads to 32 bytes and 44 characters.
            byte[] outsr = ci.doFinal(b);
            return Base64Encoder.encode(outsr);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }
    
    /**
     * static encrypt by CBC mode
     *
     * @param CBCKey the key to encrypt
     * @param bytes  the bytes
     * @return encrypt bytes
     * @throws Exception if error occured
     */
    private static byte[] encryptCbc(byte[] CBCKey, byte[] bytes) throws Exception {
        SecretKeySpec key = new SecretKeySpec(CBCKey, AES_KEY_ALGORITHM);
        Cipher c = Cipher.getInstance(CBC_TRANSFORMATION);
        c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[c.getBlockSize()]));
        return c.doFinal(bytes);
    }
    
    private static byte[] hexToBytes(String hexString) {
        Object[] args = {hexString};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }
    
    /**
     * @param buffer the buffer to append to
     * @param b     hex value
     */
    private static void appendHexByte(StringBuffer buffer, byte b) {
        char[] HEX_chars = "0123456789ABCDEF".toCharArray();
        // Masking after the shift drops the sign bits Java copies in when shifting a negative
        // byte: for -86 (0xAA), b >> 4 is -6, and -6 & 0xf is 10, giving 'A'.
        buffer.append(HEX_chars[(b >> 4) & 0xf]);
        // The low nibble of -86 is also 10, so that byte becomes "AA"; each byte yields exactly
        // two characters.
        buffer.append(HEX_chars[b & 0xf]);
    }

    private static String bytesToHex(byte[] data) {
        Object[] args = {data};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        // A null array yields the empty tag instead of throwing; an empty array also yields an
        // empty string because the loop never runs.
        if (data == null) {
            return EMPTY_TAG;
        }
        // The capacity equals the exact output length, two characters per byte, so the buffer
        // never has to grow.
        final StringBuffer buffer = new StringBuffer(2 * data.length);
        for (byte b : data) {
            appendHexByte(buffer, b);
        }
        return buffer.toString();
    }
}
