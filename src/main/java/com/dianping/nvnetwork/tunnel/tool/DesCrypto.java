/*
 * Encrypts and decrypts byte arrays with DES, building a fresh secret key from raw key bytes on
 * every call. Both encryptDes and decryptDes get their key from buildDesKey, so a round trip only
 * works when both sides pass the same key bytes. No state is kept between calls apart from the
 * static redirect field that the patch checks read.
 */
package com.dianping.nvnetwork.tunnel.tool;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCrypto {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6487803511707211839L);
    }
    /**
     * DESKeySpec reads only the first 8 bytes of desKeyBytes and throws InvalidKeyException if
     * fewer are given, so a 16-byte array yields the same key as its first 8 bytes.
     */
    private static Key buildDesKey(byte[] desKeyBytes) throws Exception {
        Object[] objArr = {desKeyBytes};
        // Robust hot-patch dispatch
        ChangeQuickRedirect changeQuickRedirect = DesCrypto.changeQuickRedirect;
        // When isSupport is true, the value from accessDispatch is returned and the key is never
        // built here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "862c9f994092c26eb84b9d83c437a3ac", 6917529027641081856L)) {
            return (Key) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "862c9f994092c26eb84b9d83c437a3ac");
        }
        DESKeySpec desKeySpec = new DESKeySpec(desKeyBytes);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        return secretKeyFactory.generateSecret(desKeySpec);
    }

    public static byte[] decryptDes(byte[] data, byte[] desKeyBytes) throws Exception {
        Key desKey = buildDesKey(desKeyBytes);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, desKey);
        return cipher.doFinal(data);
    }

    public static byte[] encryptDes(byte[] data, byte[] desKeyBytes) throws Exception {
        Object[] objArr = {data, desKeyBytes};
        // Robust hot-patch dispatch
        ChangeQuickRedirect changeQuickRedirect = DesCrypto.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "791dd5351de3cfac5e41752ae0c020dc", 6917529027641081856L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "791dd5351de3cfac5e41752ae0c020dc");
        }
        Key desKey = buildDesKey(desKeyBytes);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, desKey);
        return cipher.doFinal(data);
    }
}
