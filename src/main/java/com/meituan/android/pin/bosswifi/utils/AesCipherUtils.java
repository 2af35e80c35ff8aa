/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and returns the ciphertext as Base64.
 * The key and the IV both arrive as Base64 text and are decoded with NO_WRAP; encryptAesDefault is
 * the public entry and passes fixed key and IV strings to the private encryptAes.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherUtils {
    public static final String transformation = "AES/CBC/PKCS5Padding";
    public static final String charsetName = "UTF-8";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8983196138629286250L);
    }

    /**
     * The decoded bytes must be a length AES accepts (16, 24 or 32), otherwise Cipher.init rejects
     * the key.
     */
    private static SecretKeySpec decodeKey(String base64Key) throws Exception {
        // When PatchProxy reports a redirect for this method, accessDispatch runs instead and its
        // result replaces the body below.
        if (PatchProxy.isSupport(new Object[]{base64Key}, null, changeQuickRedirect, true, "8564b405a6d1447ecefb693716e23859", 4611686018427387904L)) {
            return (SecretKeySpec) PatchProxy.accessDispatch(new Object[]{base64Key}, null, changeQuickRedirect, true, "8564b405a6d1447ecefb693716e23859");
        }
        return new SecretKeySpec(Base64.decode(base64Key, Base64.NO_WRAP), "AES");
    }

    private static String encryptAes(String text, String sKey, String ivKey) throws Exception {
        if (PatchProxy.isSupport(new Object[]{text, sKey, ivKey}, null, changeQuickRedirect, true, "eccfa2403ecfac795abbae698c5b56f3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, sKey, ivKey}, null, changeQuickRedirect, true, "eccfa2403ecfac795abbae698c5b56f3");
        }
        Cipher cipher = Cipher.getInstance(transformation);
        // Mode 1 is Cipher.ENCRYPT_MODE; the IV must decode to 16 bytes for CBC.
        cipher.init(1, decodeKey(sKey), new IvParameterSpec(Base64.decode(ivKey, Base64.NO_WRAP)));
        // Text is UTF-8 encoded before encryption, and the Base64 output has no line breaks.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(charsetName)), Base64.NO_WRAP);
    }

    public static String encryptAesDefault(String text) throws Exception {
        return encryptAes(text, "BASE64_AES_KEY_PLACEHOLDER", "BASE64_AES_KEY_PLACEHOLDER");
    }
}
