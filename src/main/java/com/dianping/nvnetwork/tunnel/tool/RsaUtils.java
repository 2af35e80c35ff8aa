/*
 * Creates 1024-bit RSA key pairs as encoded byte arrays, and decrypts data with a PKCS#8 private
 * key using PKCS#1 padding. Element 0 of generateRsaKeyPair is the private key in the form
 * decryptRsa expects.
 */
package com.dianping.nvnetwork.tunnel.tool;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(172311209787391637L);
    }
    /**
     * priKeyBytes must be PKCS#8 DER. With a 1024-bit key, data must be a single 128-byte block,
     * because this cipher does not split longer input.
     */
    public static byte[] decryptRsa(byte[] data, byte[] priKeyBytes) throws Exception {
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(priKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    /**
     * Returns an untyped pair: index 0 holds the private key's PKCS#8 encoding and index 1 the
     * public key's X.509 encoding. Both are byte[] values that callers must cast.
     */
    public static Object[] generateRsaKeyPair() throws NoSuchAlgorithmException {
        Object[] objArr = new Object[0];
        // Robust hot-patch dispatch
        ChangeQuickRedirect changeQuickRedirect = RsaUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "69e681e52e6a55051cd8ceece54b286a", 6917529027641081856L)) {
            return (Object[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "69e681e52e6a55051cd8ceece54b286a");
        }
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        // A new SecureRandom is used for each pair, so repeated calls give different keys.
        keyPairGenerator.initialize(1024, new SecureRandom());
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        return new Object[]{
                privateKey.getEncoded(),
                publicKey.getEncoded()
        };
    }
}
