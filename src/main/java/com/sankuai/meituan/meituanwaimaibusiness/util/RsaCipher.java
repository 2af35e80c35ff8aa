/*
 * Encrypts and decrypts strings with RSA using PKCS#1 v1.5 padding, in ECB mode, with one public
 * key embedded as Base64 X.509 text. `encrypt` cuts the UTF-8 bytes into chunks small enough for
 * one RSA block and encrypts each chunk separately. It joins the blocks and Base64-encodes the
 * result as a single line. `decrypt` Base64-decodes the input, splits it into full blocks, and
 * decrypts each with the same public key before joining the plaintext. Both parse the key on every
 * call and return an empty string when an exception is raised inside their try block.
 * `encryptWithTimestamp` appends a slash and a timestamp, then defers to `encrypt`.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaCipher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the ciphertext size of one block, which assumes the key's modulus is 128 bytes long.
     */
    public static final int DECRYPT_BLOCK_SIZE = 128;
    /**
     * 117 = 128 − 11, the bytes PKCS#1 v1.5 padding reserves per block, so each plaintext chunk
     * fits one block.
     */
    public static final int ENCRYPT_BLOCK_SIZE = 117;
    /**
     * Base64 text of an X.509 SubjectPublicKeyInfo structure, parsed by `parsePublicKey` on each
     * call.
     */
    public static String PUBLIC_KEY;
    /**
     * Matches Android's `Base64.DEFAULT`, which decodes standard Base64 with or without line
     * breaks.
     */
    public static final int DEFAULT_FLAGS = 0;
    static {
        Paladin.record(-5745992502724717437L);
        PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDYyntAHxyGMROOk1gcnGog71CXDUv6GmXWLYmljJNMaVYCDEIs6ODTPhU7r++/A7l44SVHZO0CinwY3aP88uDrZAIyRQgecHdrvS2fXrsOtJQOdM5ysYI5ddH3RCKx5Y0CdyqJwlp8yNqAHPfmoSPDzSkVVgEnWTLe8Sz+JjXIVwIDAQAB";
    }



    /**
     * 根据时间戳rsa加密
     * @param originalMsg 原始明文
     * @return 加密后密文
     */
    private static String encryptWithTimestamp(String originalMsg, long timestamp)
    {
        Object[] objArr = {originalMsg, new Long(timestamp)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "411b829ff3cac6c0035366c6b6db7b0d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "411b829ff3cac6c0035366c6b6db7b0d");
        }
        // An empty message throws here, since `charAt(-1)` is out of range. For example, with
        // timestamp 1000, "path" becomes "path/1000" and "path/" also becomes "path/1000".
        char lastCh = originalMsg.charAt(originalMsg.length() - 1);
        String msgInfo = originalMsg;
        if(lastCh != '/')
            msgInfo += '/';
        msgInfo += timestamp;
        return encrypt(msgInfo);
    }

    /**
     * rsa加密
     * @param originalMsg 原始明文
     * @return 加密后密文
     */
    public static String encrypt(String originalMsg)
    {
        String res = "";
        // Parsing happens outside the try, so a key that fails to parse returns null and the next
        // line throws `NullPointerException` instead of returning an empty string.
        RSAPublicKey pubKeyE = parsePublicKey(PUBLIC_KEY);
        BigInteger modulus = pubKeyE.getModulus();
        BigInteger pubExponent = pubKeyE.getPublicExponent();
        try {
            KeyFactory e = KeyFactory.getInstance("RSA");
            // Rebuilds the key from its modulus and exponent; the resulting key is equal to the
            // parsed one.
            RSAPublicKey generatePublic = (RSAPublicKey) e.generatePublic(new RSAPublicKeySpec(modulus, pubExponent));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // 1 is `Cipher.ENCRYPT_MODE`.
            cipher.init(1, generatePublic);

            // `getBytes` uses the platform default charset, which on Android is UTF-8, matching
            // `new String` in `decrypt`.
            byte[] data = originalMsg.getBytes();
            int inputLen = data.length;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            int offSet = 0;
            int idx = 0;
            byte[] cache;

            // 对数据分段加密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > 117) {
                    cache = cipher.doFinal(data, offSet, ENCRYPT_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                bos.write(cache, 0, cache.length);
                ++idx;
                // The offset is recomputed from the chunk count, so it always equals `idx` × 117.
                offSet = idx * ENCRYPT_BLOCK_SIZE;
            }
            byte[] encryptedData = bos.toByteArray();
            bos.close();
            // `NO_WRAP` keeps the output on one line with no line breaks.
            res = Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 解析rsa公钥字符串
     * @param keyStr 公钥字符串
     * @return 公钥，解析失败时为null
     */
    private static RSAPublicKey parsePublicKey(String keyStr)
    {
        Object[] objArr = {keyStr};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e202b82762f3ffba9a745cd53d2a55bc", 4611686018427387904L)) {
            return (RSAPublicKey) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e202b82762f3ffba9a745cd53d2a55bc");
        }
        RSAPublicKey publicKey = null;
        try {

            // Decodes the key text; any failure in decoding or key generation leaves the result
            // null.
            byte[] buffer = Base64.decode(keyStr.getBytes(), DEFAULT_FLAGS);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            publicKey =(RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return publicKey;
    }

    /**
     * rsa解密
     * @param originalMsg 原始密文
     * @return 明文
     */
    public static String decrypt(String originalMsg)
    {
        String res = "";
        RSAPublicKey pubKeyE = parsePublicKey(PUBLIC_KEY);
        BigInteger modulus = pubKeyE.getModulus();
        BigInteger pubExponent = pubKeyE.getPublicExponent();
        try {
            // Decoding happens inside the try, so malformed Base64 also yields an empty string.
            byte[] encryData = Base64.decode(originalMsg, DEFAULT_FLAGS);
            KeyFactory e = KeyFactory.getInstance("RSA");
            RSAPublicKey generatePublic = (RSAPublicKey) e.generatePublic(new RSAPublicKeySpec(modulus, pubExponent));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // 2 is `Cipher.DECRYPT_MODE`, used here with the same public key that `encrypt` uses.
            cipher.init(2, generatePublic);

            int inputLen = encryData.length;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            int offSet = 0;
            int idx = 0;
            byte[] cache;
            // 对数据分段解密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet >  DECRYPT_BLOCK_SIZE) {
                    cache = cipher.doFinal(encryData, offSet,  DECRYPT_BLOCK_SIZE);
                } else {
                    cache = cipher.doFinal(encryData, offSet, inputLen - offSet);
                }
                bos.write(cache, 0, cache.length);
                ++idx;
                offSet = idx *  DECRYPT_BLOCK_SIZE;
            }
            byte[] decryptedData = bos.toByteArray();
            bos.close();
            // Uses the platform default charset, the same one `encrypt` uses to turn text into
            // bytes.
            res = new String(decryptedData);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
}
