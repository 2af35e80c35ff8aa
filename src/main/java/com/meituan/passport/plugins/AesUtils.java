/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing ciphertext around
 * as Base64 text. The second argument's UTF-8 bytes are used both for the key and for the
 * IVParameterSpec, so only a value that encodes to 16 bytes lets init succeed.
 */
package com.meituan.passport.plugins;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.Base64Util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AesUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(991333400836250987L);
    }

    public static String encrypt(String str, String str2) {
        byte[] bArr = null;
        // If either argument is null, the method returns null before any cipher work.
        if (str == null || str2 == null) {
            return null;
        }
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(str2.getBytes("utf-8"));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, new SecretKeySpec(str2.getBytes("utf-8"), "AES"), ivParameterSpec);
            bArr = instance.doFinal(str.getBytes("utf-8"));
        } catch (Exception unused) {
        }
        return Base64Util.encode(bArr);
    }

    public static String decrypt(String str, String str2) {
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(str2.getBytes("utf-8"));
            // Mode 2 is Cipher.DECRYPT_MODE. A null second argument throws here and ends in the
            // catch, which returns null.
            instance.init(2, new SecretKeySpec(str2.getBytes("utf-8"), "AES"), ivParameterSpec);
            // The text is Base64-decoded first and then decrypted. A wrong key or altered input
            // usually fails the padding check, and the catch then returns null.
            return new String(instance.doFinal(Base64Util.decode(str)), "utf-8");
        } catch (Exception unused) {
            return null;
        }
    }
}
