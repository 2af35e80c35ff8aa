/*
 * Turns a plain string into Base64 RSA ciphertext using the public key in
 * EncryptionConstants.PRIMARY_KEY. The entry points screen out null or empty input and then call
 * RsaCipher.encrypt. That method decodes the key, encrypts the UTF-8 bytes with PKCS#1 padding,
 * and Base64-encodes the joined cipher blocks. RsaCipher.processBlocks splits the data into chunks
 * small enough for one RSA operation, so long inputs yield several ciphertext blocks back to back.
 * Any exception in that path is swallowed by the calling entry point, which then returns null.
 */
package com.meituan.passport.encryption;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.Base64Util;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3863403186651959885L);
    }

    /**
     * Has three outcomes: an empty string for null or empty input, Base64 ciphertext on success,
     * and null when key parsing or encryption throws.
     */
    public static String encrypt(String content) {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the result of accessDispatch is returned
        // in place of the body; every static method in this file opens with the same guard.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        String encryptData = null;
        // An empty string and null both map to an empty result here, so RsaCipher.encrypt never
        // receives text it would call getBytes on as null.
        if (content == null || content.length() <= 0) {
            encryptData = "";
        } else {
            try {
                encryptData = RsaCipher.encrypt(content, EncryptionConstants.PRIMARY_KEY);
            } catch (Exception e) {
                // failures leave the result null
            }
        }
        return encryptData;
    }

    /**
     * Follows the same steps and key as encrypt, so both give the same three kinds of result for
     * the same input.
     */
    public static String encryptSafe(String content) {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        String encryptData = null;
        if (content == null || content.length() <= 0) {
            encryptData = "";
        } else {
            try {
                encryptData = RsaCipher.encrypt(content, EncryptionConstants.PRIMARY_KEY);
            } catch (Exception e) {
                // failures leave the result null
            }
        }
        return encryptData;
    }

    /**
     * Same screening and null-on-failure rule as encrypt, but the caller supplies the Base64
     * public key instead of PRIMARY_KEY.
     */
    private static String encryptWithKey(String content, String key) {
        Object[] objArr = {content, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "");
        }
        String encryptData = null;
        if (content == null || content.length() <= 0) {
            encryptData = "";
        } else {
            try {
                encryptData = RsaCipher.encrypt(content, key);
            } catch (Exception e) {
                // failures leave the result null
            }
        }
        return encryptData;
    }

    /**
     * Holds the key parsing and block-wise cipher work; its methods throw rather than swallow
     * errors and leave that to the RsaUtils entry points.
     */
    private static final class RsaCipher {

        public RsaCipher() {
        }

        public final static String CHARSET_NAME = "UTF-8";
        public final static String ALGORITHM = "RSA";
        /**
         * PKCS#1 padding is what makes processBlocks reserve 11 bytes per block when encrypting.
         */
        public final static String TRANSFORMATION = "RSA/None/PKCS1Padding";
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Expects the Base64 text of an X.509 SubjectPublicKeyInfo. Only the three caught
         * exception types are logged and turned into a null return; anything else propagates
         * through the throws clause.
         */
        private static RSAPublicKey parsePublicKey(String publicKey) throws Exception {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{publicKey}, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
                return (RSAPublicKey) PatchProxy
                        .accessDispatch(new Object[]{publicKey}, null, changeQuickRedirect2, true, "");
            }
            try {
                byte[] keyBytes = Base64Util.decode(publicKey);
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
                KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
                return (RSAPublicKey) keyFactory.generatePublic(keySpec);
            } catch (NoSuchAlgorithmException e) {
                LogUtils3.reportException(new Exception("", e));
            } catch (InvalidKeySpecException e) {
                LogUtils3.reportException(new Exception("", e));
            } catch (NullPointerException e) {
                LogUtils3.reportException(new Exception("公钥数据为空", e));
            }
            return null;
        }

        /**
         * Works like parsePublicKey but expects Base64 PKCS#8 private key text and builds an
         * RSAPrivateKey from it.
         */
        private static RSAPrivateKey parsePrivateKey(String privateKey) throws Exception {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{privateKey}, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
                return (RSAPrivateKey) PatchProxy
                        .accessDispatch(new Object[]{privateKey}, null, changeQuickRedirect2, true, "");
            }
            try {
                byte[] keyBytes = Base64Util.decode(privateKey);
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
                KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
                return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
            } catch (NoSuchAlgorithmException e) {
                LogUtils3.reportException(new Exception("", e));
            } catch (InvalidKeySpecException e) {
                LogUtils3.reportException(new Exception("", e));
            } catch (NullPointerException e) {
                LogUtils3.reportException(new Exception("公钥数据为空", e));
            }
            return null;
        }

        public static String encrypt(String plainText, String publicKey) throws Exception {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{plainText, publicKey}, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{plainText, publicKey}, null, changeQuickRedirect2, true, "");
            }
            // The text is turned into UTF-8 bytes before the key is parsed, so block sizes below
            // count bytes, not characters.
            byte[] plainTextBytes = plainText.getBytes(CHARSET_NAME);
            RSAPublicKey rsaPublicKey = parsePublicKey(publicKey);
            // A key that cannot be parsed becomes an exception here, which the RsaUtils entry
            // points catch so they return null.
            if (rsaPublicKey == null) {
                throw new InvalidKeySpecException("public key unavailable");
            }
            // The block size comes from the modulus bit length; for example, 2048 bits gives
            // 256-byte cipher blocks and at most 245 plaintext bytes per block.
            int keyLength = rsaPublicKey.getModulus().bitLength();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
            byte[] encryptedBytes = processBlocks(cipher, Cipher.ENCRYPT_MODE, plainTextBytes, keyLength);
            return Base64Util.encode(encryptedBytes);
        }

        /**
         * Reverses encrypt: it Base64-decodes the text, decrypts it block by block with the
         * private key, and reads the result as UTF-8.
         */
        private static String decrypt(String encryptedText, String privateKey) throws Exception {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{encryptedText, privateKey}, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
                return (String) PatchProxy
                        .accessDispatch(new Object[]{encryptedText, privateKey}, null, changeQuickRedirect2, true, "");
            }
            byte[] encryptedTextBytes = Base64Util.decode(encryptedText);
            RSAPrivateKey rsaPrivateKey = parsePrivateKey(privateKey);
            // If the private key cannot be parsed, the input is handed back unchanged instead of
            // failing.
            if (rsaPrivateKey == null) {
                return encryptedText;
            }
            int keyLength = rsaPrivateKey.getModulus().bitLength();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
            byte[] decryptedBytes = processBlocks(cipher, Cipher.DECRYPT_MODE, encryptedTextBytes, keyLength);
            return new String(decryptedBytes, CHARSET_NAME);
        }

        // RSA handles at most one key-sized block per call; encryption also reserves 11 bytes for PKCS#1 padding
        private static byte[] processBlocks(Cipher cipher, int operateMode, byte[] textBytes, int keyLength) throws Exception {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{cipher, new Integer(operateMode), textBytes, new Integer(keyLength)}, null, changeQuickRedirect2, true, "", 4611686018427387904L)) {
                return (byte[]) PatchProxy.accessDispatch(new Object[]{cipher, new Integer(operateMode), textBytes, new Integer(keyLength)}, null, changeQuickRedirect2, true, "");
            }
            int maxBlock;
            // Decryption consumes whole key-sized blocks, while encryption feeds key size minus
            // padding; with a 1024-bit key these are 128 and 117 bytes.
            if (operateMode == Cipher.DECRYPT_MODE) {
                maxBlock = keyLength / 8;
            } else {
                maxBlock = keyLength / 8 - 11;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buff;
            int i = 0;
            int offset;
            // Each chunk's offset is recomputed as i times maxBlock. For example, 300 plaintext
            // bytes with maxBlock 117 run at offsets 0, 117 and 234, and the loop stops once the
            // offset reaches 351. Empty input skips the loop and yields an empty array.
            while (textBytes.length > (offset = i * maxBlock)) {
                // Full chunks take maxBlock bytes, and the last chunk takes only what remains. In
                // the 300-byte example that is 117, 117 and then 66 bytes, giving 3 cipher blocks
                // of 128 bytes, or 384 bytes in all.
                if (textBytes.length - offset > maxBlock) {
                    buff = cipher.doFinal(textBytes, offset, maxBlock);
                } else {
                    buff = cipher.doFinal(textBytes, offset, textBytes.length - offset);
                }
                // Each doFinal output is appended in order, so decryption must walk the same block
                // boundaries that encryption produced.
                outputStream.write(buff, 0, buff.length);
                i++;
            }
            // The bytes are copied out before the stream is closed, and closing goes through
            // closeQuietly so it adds no checked failure path.
            byte[] resultBytes = outputStream.toByteArray();
            Utils.closeQuietly(outputStream);
            return resultBytes;
        }
    }

}
