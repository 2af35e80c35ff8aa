/*
 * Derives an AES key from a seed string and encrypts or decrypts text with it, carrying ciphertext
 * as uppercase hex. The String encrypt passes the seed bytes to getRawKey, encrypts the text bytes
 * with AES/CBC/PKCS5Padding, then calls toHex. The String decrypt reverses this with toByte, the
 * byte[] decrypt and new String. Both String entry points catch every exception, print it and
 * return null. Text and seed bytes use the platform default charset in both directions, so
 * non-ASCII text round-trips only under the same charset.
 */
package com.sankuai.xm.protobase.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 * Description : proto AES 加密 <br>
 *
 */
public class AESUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "AESUtils";

    public AESUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfa50a9e9ed659e7aab7c91977f394ba",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "dfa50a9e9ed659e7aab7c91977f394ba", new Class[0], void.class);
        }
    }

    public static String encrypt(String seed, String cleartext) {
        if (PatchProxy.isSupport(new Object[]{seed, cleartext}, null, changeQuickRedirect, true,
                "6677dc4b1519dc4b2748e9c566824562", 4611686018427387904L,
                new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{seed, cleartext}, null, changeQuickRedirect, true,
                    "6677dc4b1519dc4b2748e9c566824562", new Class[]{String.class, String.class}, String.class);
        }

        byte[] result = null;
        try {
            // PKCS5 padding always adds bytes: a 5-byte cleartext fills one 16-byte block and
            // comes back as 32 hex characters, while a 16-byte one gains a whole padding block,
            // giving 64. A null seed or cleartext throws inside the try and yields null.
            byte[] rawKey = getRawKey(seed.getBytes());
            result = encrypt(rawKey, cleartext.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return toHex(result);
    }

    public static String decrypt(String seed, String encrypted) {
        if (PatchProxy.isSupport(new Object[]{seed, encrypted}, null, changeQuickRedirect, true,
                "cec15e632e3b3b6ef8c24cd2d464a87a", 4611686018427387904L,
                new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{seed, encrypted}, null, changeQuickRedirect, true,
                    "cec15e632e3b3b6ef8c24cd2d464a87a", new Class[]{String.class, String.class}, String.class);
        }

        // Invalid hex, or ciphertext whose padding check fails under the derived key, lands in the
        // catch and returns null instead of throwing.
        try {
            byte[] rawKey = getRawKey(seed.getBytes());
            byte[] enc = toByte(encrypted);
            byte[] result = decrypt(rawKey, enc);
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the 16-byte (128-bit) key that KeyGenerator draws from a SHA1PRNG SecureRandom
     * seeded right after creation. decrypt recovers text only if this returns the same bytes for
     * the seed that encrypt used.
     */
    public static byte[] getRawKey(byte[] seed) throws Exception {
        if (PatchProxy.isSupport(new Object[]{seed}, null, changeQuickRedirect, true, "c42d0162616be4737a2914e0fd646e65",
                4611686018427387904L, new Class[]{byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{seed}, null, changeQuickRedirect, true,
                    "c42d0162616be4737a2914e0fd646e65", new Class[]{byte[].class}, byte[].class);
        }

        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }

    public static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        if (PatchProxy.isSupport(new Object[]{raw, clear}, null, changeQuickRedirect, true,
                "ec0b45704ed4fe738e80c4de4d18d561", 4611686018427387904L,
                new Class[]{byte[].class, byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{raw, clear}, null, changeQuickRedirect, true,
                    "ec0b45704ed4fe738e80c4de4d18d561", new Class[]{byte[].class, byte[].class}, byte[].class);
        }

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is a new zero-filled array of the cipher's block size, 16 bytes for AES. Every
        // call therefore uses the same IV, and decrypt can rebuild it without it being stored with
        // the ciphertext; the same key and text always give the same output.
        IvParameterSpec IvParameters = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameters);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    public static byte[] decrypt(byte[] raw, byte[] encrypted)
            throws Exception {
        if (PatchProxy.isSupport(new Object[]{raw, encrypted}, null, changeQuickRedirect, true,
                "3b28111e5c0499cee6d5423bb8f6bfba", 4611686018427387904L,
                new Class[]{byte[].class, byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{raw, encrypted}, null, changeQuickRedirect, true,
                    "3b28111e5c0499cee6d5423bb8f6bfba", new Class[]{byte[].class, byte[].class}, byte[].class);
        }

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode, padding and IV must match encrypt exactly; doFinal strips the PKCS5 padding, so
        // the result has the original cleartext length.
        IvParameterSpec IvParameters = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameters);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    public static String toHex(String txt) {
        if (PatchProxy.isSupport(new Object[]{txt}, null, changeQuickRedirect, true,
                "5233231634f90952e095d1601a1a5f69", 4611686018427387904L, new Class[]{String.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{txt}, null, changeQuickRedirect, true,
                    "5233231634f90952e095d1601a1a5f69", new Class[]{String.class}, String.class);
        }

        // Encodes the text's default-charset bytes, e.g. "A" gives "41" under UTF-8.
        return toHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        if (PatchProxy.isSupport(new Object[]{hex}, null, changeQuickRedirect, true,
                "abfd75ea2d88579e55d6f6db7dc39b8e", 4611686018427387904L, new Class[]{String.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hex}, null, changeQuickRedirect, true,
                    "abfd75ea2d88579e55d6f6db7dc39b8e", new Class[]{String.class}, String.class);
        }

        // This is the inverse of toHex(String) only when the decoded bytes form valid text in the
        // default charset.
        return new String(toByte(hex));
    }

    public static byte[] toByte(String hexString) {
        if (PatchProxy.isSupport(new Object[]{hexString}, null, changeQuickRedirect, true,
                "85685cfa534196bdd57873db46eca16a", 4611686018427387904L, new Class[]{String.class},
                byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{hexString}, null, changeQuickRedirect, true,
                    "85685cfa534196bdd57873db46eca16a", new Class[]{String.class}, byte[].class);
        }

        // Each pair of characters becomes one byte, and an odd trailing character is ignored, e.g.
        // "0A1" gives the single byte 0x0A. "FF" parses as 255 and byteValue wraps it to -1. Both
        // letter cases parse, while a non-hex character throws NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static String toHex(byte[] buf) {
        if (PatchProxy.isSupport(new Object[]{buf}, null, changeQuickRedirect, true,
                "aea201682677f4f516fb1864f51ca0ae", 4611686018427387904L, new Class[]{byte[].class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{buf}, null, changeQuickRedirect, true,
                    "aea201682677f4f516fb1864f51ca0ae", new Class[]{byte[].class}, String.class);
        }

        // A null array gives an empty string rather than an exception; otherwise the output has
        // exactly two characters per byte.
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        if (PatchProxy.isSupport(new Object[]{sb, new Byte(b)}, null, changeQuickRedirect, true,
                "85c98a774f6aaf0f3139dbd3a29cf76a", 4611686018427387904L,
                new Class[]{StringBuffer.class, byte.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{sb, new Byte(b)}, null, changeQuickRedirect, true,
                    "85c98a774f6aaf0f3139dbd3a29cf76a", new Class[]{StringBuffer.class, byte.class}, void.class);
            return;
        }

        String HEX = "0123456789ABCDEF";
        // The shift keeps the byte's sign, so the mask is what limits each index to 0..15. For
        // example, b = -1 (0xFF) gives b >> 4 = -1, masked to 15, and b & 0x0f = 15, appending
        // "FF"; 0x3C appends "3C".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
}
