/*
 * Computes lowercase hexadecimal MD5 digests: the String overload turns text into bytes and
 * delegates to the byte[] overload, which hashes with MessageDigest and formats the 16-byte result
 * through bytesToHexString. A null string or any exception during hashing yields null instead of a
 * thrown error, so callers must check the result.
 */
package com.sankuai.xm.ui.imagepick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pnf.this_.object.does.not.Exist;

public class HashUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HashUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6359416042342c486a4f8d5f646d851", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6359416042342c486a4f8d5f646d851", new Class[0], Void.TYPE);
        }
    }

    public static String MD5(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "c686280a829791cf505466e491a3f474", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "c686280a829791cf505466e491a3f474", new Class[]{String.class}, String.class);
        }
        // A null string returns null before any hashing is tried.
        if (str == null)
            return null;
        // getBytes() uses the platform default charset, so the same text can give different
        // digests on systems with different defaults.
        return MD5(str.getBytes());
    }

    public static String MD5(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "1bbaafc51b085e428b89f63026c8f186", 4611686018427387904L, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "1bbaafc51b085e428b89f63026c8f186", new Class[]{byte[].class}, String.class);
        }
        String result = null;
        try {
            // A new MessageDigest is made on every call, so concurrent calls share no digest
            // state.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            result = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String bytesToHexString(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "a1e88e650fe494758bc4d983150c47a2", 4611686018427387904L, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "a1e88e650fe494758bc4d983150c47a2", new Class[]{byte[].class}, String.class);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 stops negative bytes sign-extending: byte -1 becomes "ff" rather
            // than "ffffffff", and byte 10 becomes "a", padded below to "0a", so each byte gives
            // exactly two characters.
            String temp = Integer.toHexString(255 & bytes[i]);
            if (temp.length() == 1) {
                builder.append('0');
            }
            builder.append(temp);
        }
        return builder.toString();
    }
}
