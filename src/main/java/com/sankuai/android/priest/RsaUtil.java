/*
 * Provides RSA encryption, decryption, signing and verification on hex-encoded keys and data. Each
 * operation decodes a hex key into an X.509 public or PKCS#8 private key spec and builds the key
 * through KeyFactory. It then runs the key through a JCE Cipher or Signature and hex-encodes any
 * binary output, while decryption strips leading zero bytes with countLeadingZeros before building
 * the String. Every method first asks PatchProxy, using the shared changeQuickRedirect field,
 * whether a patched version should answer instead. Failures inside the crypto steps are printed
 * and turned into null, or into false for verification.
 */
package com.sankuai.android.priest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * Rsa工具类
 */
public final class RsaUtil {
    /**
     * Shared by every method here as the hook that PatchProxy.isSupport inspects; each method runs
     * its own body only when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String KEY_ALGORITHM = "RSA";
    public static final String PROVIDER_NAME = "SunJCE";
    public static final String SIGNATURE_ALGORITHM = "MD5withRSA";
    /**
     * Raw RSA with no padding scheme, which is why the decrypt methods trim leading zero bytes
     * themselves.
     */
    public static final String RSA_CIPHER_TRANSFORMATION = "RSA/ECB/NOPADDING";
    static {
        Paladin.record(-828733052936480501L);
    }

    private static String encryptByPublicKey(String publicKey, String data) {
        Object[] args = {publicKey, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "a09c0d2a54aea31e51672108814b30ae";
        // When a patch is active for this method, its result comes from accessDispatch and nothing
        // below runs; the same guard opens every method in the class.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {

            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash);
        }
        // The hex key is decoded before the try block, so only failures from key generation onward
        // are caught and turned into null.
        byte[] hexToBytes = HexUtils.hexToBytes(publicKey);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(hexToBytes);
        try {
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
            Cipher cipher = Cipher.getInstance(RSA_CIPHER_TRANSFORMATION);
            // Mode 1 is Cipher.ENCRYPT_MODE; the plaintext is taken as bytes in the platform
            // default charset, the same charset the decrypt methods use when they rebuild the
            // String.
            cipher.init(1, generatePublic);
            return HexUtils.toHexString(cipher.doFinal(data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String encryptByPrivateKey(String privateKey, String data) {
        Object[] args = {privateKey, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "80370c3d3a0381486a4583d47678822a";
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash);
        }
        // Same flow as encryptByPublicKey but with a PKCS#8 private key, so its output is opened
        // by decryptByPublicKey with the matching public key.
        byte[] hexToBytes = HexUtils.hexToBytes(privateKey);
        PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(hexToBytes);
        try {
            PrivateKey generatePrivate = KeyFactory.getInstance("RSA").generatePrivate(pKCS8EncodedKeySpec);
            Cipher cipher = Cipher.getInstance(RSA_CIPHER_TRANSFORMATION);
            cipher.init(1, generatePrivate);
            return HexUtils.toHexString(cipher.doFinal(data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptByPublicKey(String publicKey, String encrypted) {
        Object[] args = {publicKey, encrypted};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "5b9e7079dd3c0ea610ad76b23f0ae7d8";
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash);
        }
        byte[] hexToBytes = HexUtils.hexToBytes(publicKey);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(hexToBytes);
        try {
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
            Cipher cipher = Cipher.getInstance(RSA_CIPHER_TRANSFORMATION);
            // Mode 2 is Cipher.DECRYPT_MODE; encrypted must be hex text produced by an encrypt
            // method using the other key of the pair.
            cipher.init(2, generatePublic);
            byte[] doFinal = cipher.doFinal(HexUtils.hexToBytes(encrypted));
            // Leading zero bytes of the decrypted block are dropped: a result holding 126 zero
            // bytes and then 'h' and 'i' gives countLeadingZeros 126, so only the last two bytes
            // become the String "hi". A message whose own first byte is zero loses that byte too.
            return new String(Arrays.copyOfRange(doFinal, countLeadingZeros(doFinal), doFinal.length));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptByPrivateKey(String privateKey, String encrypted) {
        Object[] args = {privateKey, encrypted};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "010daf401aa4a82574495c5aa2ed1eed";
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash);
        }
        byte[] hexToBytes = HexUtils.hexToBytes(privateKey);
        PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(hexToBytes);
        try {
            // Mirrors decryptByPublicKey with a PKCS#8 private key, opening what
            // encryptByPublicKey produced.
            PrivateKey generatePrivate = KeyFactory.getInstance("RSA").generatePrivate(pKCS8EncodedKeySpec);
            Cipher cipher = Cipher.getInstance(RSA_CIPHER_TRANSFORMATION);
            cipher.init(2, generatePrivate);
            byte[] doFinal = cipher.doFinal(HexUtils.hexToBytes(encrypted));
            return new String(Arrays.copyOfRange(doFinal, countLeadingZeros(doFinal), doFinal.length));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String signByPrivateKey(String privateKey, String data) {
        Object[] args = {privateKey, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "493b326eef32cf5d564d86a8e7f28761";
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash);
        }
        byte[] hexToBytes = HexUtils.hexToBytes(privateKey);
        PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(hexToBytes);
        try {
            PrivateKey generatePrivate = KeyFactory.getInstance("RSA").generatePrivate(pKCS8EncodedKeySpec);
            // Hashes data with MD5 and signs the digest with the private key; the signature bytes
            // are returned as hex, and a key that cannot be built yields null.
            Signature instance = Signature.getInstance(SIGNATURE_ALGORITHM);
            instance.initSign(generatePrivate);
            instance.update(data.getBytes());
            return HexUtils.toHexString(instance.sign());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only when sign, read as hex, is a valid MD5withRSA signature of data under
     * publicKey; a mismatch and any exception inside the try both give false, so callers cannot
     * tell them apart.
     */
    private static boolean verifyByPublicKey(String publicKey, String data, String sign) {
        Object[] args = {publicKey, data, sign};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "734c40499cff5d4687a88bb84cc25718";
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash)).booleanValue();
        }
        byte[] hexToBytes = HexUtils.hexToBytes(publicKey);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(hexToBytes);
        try {
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
            Signature instance = Signature.getInstance(SIGNATURE_ALGORITHM);
            instance.initVerify(generatePublic);
            instance.update(data.getBytes());
            return instance.verify(HexUtils.hexToBytes(sign));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 统计无填充解密结果开头的 0 字节数，用于去掉前导零
    private static int countLeadingZeros(byte[] bytes) {
        Object[] args = {bytes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        String patchHash = "63661b81efd40fadfdaced73b07dd201";
        if (PatchProxy.isSupport(args, null, changeQuickRedirect2, true, patchHash, 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect2, true, patchHash)).intValue();
        } else if (bytes == null) {
            return 0;
        } else {
            int count = 0;
            // Stops at the first non-zero byte, so zeros later in the array are not counted.
            for (int index = 0; index < bytes.length && bytes[index] == 0; index++) {
                count++;
            }
            return count;
        }
    }
}
