/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding and passes ciphertext as
 * uppercase hex. A 32-byte key is derived from a caller-supplied salt through
 * InsecureSHA1PRNGKeyDerivator, so decryption needs the same salt that was used to encrypt. Each
 * encryption draws a random IV and prepends it to the ciphertext, and decryption reads the IV back
 * from the first block. Exceptions inside the cipher and hex steps are printed and turn into a
 * null result.
 */
package com.meituan.epassport.base.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    static {
        Paladin.record(4617764508316323520L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "AESUtil";
    public static final String key = "Epassport";
    public static final String HEX = "0123456789ABCDEF";
    public static final String ALGORITHM = "AES";
    /**
     * CBC needs an IV and PKCS5 padding rounds the plaintext up to whole 16-byte blocks.
     */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Null or empty cleartext returns "" without deriving a key. A null salt throws from
     * deriveKeyInsecurely, because that call sits outside the try. Text is encoded with the
     * platform default charset. Example: "abc" is 3 bytes, padded to 16, plus a 16-byte IV gives
     * 32 bytes, which is 64 hex characters.
     */
    public static String encrypt(String salt, String cleartext) {
        if (TextUtils.isEmpty(cleartext)) {
            return "";
        }

        final int keySize = 32;
        SecretKey secretKey = deriveKeyInsecurely(salt, keySize);
        byte[] rawKey = secretKey.getEncoded();

        try {
            byte[] result = encrypt(rawKey, cleartext.getBytes());
            return toHex(result);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reverses encrypt. Null or empty input returns "". A wrong salt, bad hex or damaged data
     * makes the cipher or parser throw, which is caught here and returns null.
     */
    public static String decrypt(String salt, String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }

        final int keySize = 32;
        SecretKey secretKey = deriveKeyInsecurely(salt, keySize);
        byte[] rawKey = secretKey.getEncoded();

        try {
            byte[] enc = toByte(encrypted);
            byte[] result = decrypt(rawKey, enc);
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The salt's default-charset bytes are the only input to the derivator, so equal salts always
     * give equal keys.
     */
    private static SecretKey deriveKeyInsecurely(String salt, final int keySize) {
        if (PatchProxy.isSupport(new Object[]{salt, keySize}, null, changeQuickRedirect, true, "c5d31d05a5bb188977f61ffb36472de1", 4611686018427387904L)) {
            return (SecretKey) PatchProxy.accessDispatch(new Object[]{salt, keySize}, null, changeQuickRedirect, true, "c5d31d05a5bb188977f61ffb36472de1");
        }
        byte[] saltBytes = salt.getBytes();
        byte[] result;
        result = InsecureSHA1PRNGKeyDerivator
                .deriveInsecureKey(saltBytes, keySize);

        return new SecretKeySpec(result, ALGORITHM);
    }

    /**
     * The IV is one cipher block, 16 bytes for AES, taken from SecureRandom, so equal plaintexts
     * give different outputs. The result layout is the IV followed by the ciphertext.
     */
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, ALGORITHM);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        byte[] iv = new byte[cipher.getBlockSize()];
        new SecureRandom().nextBytes(iv);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(clear);
        byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    /**
     * Splits the input at the block size: the first 16 bytes are the IV and the rest is
     * ciphertext. Input shorter than one block makes IvParameterSpec throw, which the public
     * decrypt turns into null.
     */
    private static byte[] decrypt(byte[] raw, byte[] encrypted)
            throws Exception {

        SecretKeySpec skeySpec = new SecretKeySpec(raw, ALGORITHM);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        int ivLength = cipher.getBlockSize();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(encrypted, 0, ivLength);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

        return cipher.doFinal(encrypted, ivLength, encrypted.length - ivLength);
    }

    private static String toHex(String txt) {
        if (PatchProxy.isSupport(new Object[]{txt}, null, changeQuickRedirect, true, "367f0333edb6305bfac4cb68de8dc1c9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{txt}, null, changeQuickRedirect, true, "367f0333edb6305bfac4cb68de8dc1c9");
        }
        return toHex(txt.getBytes());
    }

    /**
     * Parses two characters per byte in radix 16, so either case works; "ff" gives 255, stored as
     * byte -1. With an odd length the last character is ignored, and a non-hex pair throws
     * NumberFormatException.
     */
    private static byte[] toByte(String hexString) throws NumberFormatException

    {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Null input gives "". Each byte becomes exactly two characters, so the output length is twice
     * the input length.
     */
    private static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }

        StringBuffer result = new StringBuffer(2 * buf.length);

        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }

        return result.toString();
    }

    /**
     * Masking keeps the sign extension out of the index: for byte 0xA5 (-91), b >> 4 is -6, and &
     * 0x0f gives 10, which is 'A'; b & 0x0f is 5, so the result is "A5".
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
