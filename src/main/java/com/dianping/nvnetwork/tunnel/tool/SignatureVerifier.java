/*
 * Checks a SHA1-with-RSA signature over a string, taking both the signature and the public key as
 * base64 text decoded through SecureTools.
 */
package com.dianping.nvnetwork.tunnel.tool;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2707987564934505789L);
    }
    public static boolean verifySignature(String plainText, String signature, String base64PublicKey) {
        Object[] objArr = {plainText, signature, base64PublicKey};
        // Robust hot-patch dispatch
        ChangeQuickRedirect changeQuickRedirect = SignatureVerifier.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1ef13ece5f5519dfa865da8ba7c2bc48", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1ef13ece5f5519dfa865da8ba7c2bc48")).booleanValue();
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] publicKeyBytes = SecureTools.decryptBASE64(base64PublicKey);
            // The decoded key bytes must be an X.509 SubjectPublicKeyInfo, the form RsaUtils puts
            // at index 1 of its key pair.
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            Signature sigVerifier = Signature.getInstance("SHA1WithRSA");
            sigVerifier.initVerify(publicKey);
            // getBytes uses the platform default charset, so the signer must have encoded the text
            // the same way for the bytes to match.
            sigVerifier.update(plainText.getBytes());
            return sigVerifier.verify(SecureTools.decryptBASE64(signature));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
