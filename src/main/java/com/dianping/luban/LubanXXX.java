/*
 * Derives an AES key by ECDH between a freshly generated P-256 key pair and a fixed peer public
 * key, then uses that key to encrypt and decrypt gzip-compressed UTF-8 text with AES/CBC; it also
 * gives hex MD5 digests. getAK and getPK lazily call init, which fills AES_KEY and
 * ENCODED_PUBLIC_KEY in the same run, so the key from getAK belongs with the public key string
 * from getPK. A failed init leaves both null, and the next getter call retries it. Every method
 * first asks PatchProxy whether to dispatch elsewhere, and if so returns that result instead of
 * running its own body.
 */
package com.dianping.luban;

import android.util.Base64;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LubanXXX {
    /**
     * Passed to the PatchProxy check at the top of every method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block and shared by e and d; AES/CBC needs exactly 16 IV bytes, and d
     * can only invert e when both use the same IV.
     */
    private static final byte[] iv;
    /**
     * 16-byte AES key made by init; null until the first getAK or getPK call completes init.
     */
    private static byte[] AES_KEY;
    /**
     * URL-encoded Base64 of this process's X.509-encoded EC public key, set in the same init run
     * as AES_KEY.
     */
    private static String ENCODED_PUBLIC_KEY;

    private static final String PRIVATE_KEY = "ECDHPrivateKey";
    private static final String PUBLIC_KEY = "ECDHPublicKey";
    /**
     * X.509-encoded EC public key of the other party, decoded in init as the ECDH peer; it must be
     * on the same curve as the keys made by initKey or doPhase fails.
     */
    private static final String PUBLIC_KEY_BASE64 = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEFTs0snOt4goYTs0UieFM5tSHxhyYKhFfKalv/bgm\n" +
            "82pQ+07vh7hNfedrOoOGNBXFCjXF/gtROu+x9EgWQHlqJw==";

    /**
     * Makes a new P-256 pair on each call, so each init run yields a different AES key; any
     * provider error is rethrown unchecked.
     */
    public static Map<String, Object> initKey() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9415f0bf1f610eefa08cbaed4c1294c2", 4611686018427387904L))
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9415f0bf1f610eefa08cbaed4c1294c2");
        try {
            KeyPairGenerator keyPairGeneratorRSA = KeyPairGenerator.getInstance("EC");
            keyPairGeneratorRSA.initialize(new ECGenParameterSpec("prime256v1"));
            KeyPair keyPairGeneratorRSAKeyPair = keyPairGeneratorRSA.generateKeyPair();

            ECPublicKey publicKey = (ECPublicKey) keyPairGeneratorRSAKeyPair.getPublic();
            ECPrivateKey privateKey = (ECPrivateKey) keyPairGeneratorRSAKeyPair.getPrivate();

            Map<String, Object> keyMap = new HashMap<>();
            keyMap.put(PUBLIC_KEY, publicKey);
            keyMap.put(PRIVATE_KEY, privateKey);
            return keyMap;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static {
        b.a("40892968199003b3c3f31c8ce0e8f8fb");
        iv = new byte[]{49, 50, 51, 52, 53, 54, 55, 97, 98, 100, 114, 113, 115, 102, 52, 54};
    }

    /**
     * Synchronized on the class along with getPK, so two threads cannot both run init and leave
     * the fields from different key pairs.
     */
    public synchronized static byte[] getAK() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1ca051d7f22e7a82568d52d256091f6d", 4611686018427387904L))
            return (byte[]) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1ca051d7f22e7a82568d52d256091f6d");
        if (AES_KEY == null) {
            init();
        }

        return AES_KEY;
    }

    public synchronized static String getPK() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cdbfd0c62cf14ea8eaef819520a898b9", 4611686018427387904L))
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cdbfd0c62cf14ea8eaef819520a898b9");
        if (ENCODED_PUBLIC_KEY == null) {
            init();
        }
        return ENCODED_PUBLIC_KEY;
    }

    /**
     * Key agreement: own private key against the fixed peer public key gives the shared secret,
     * and the matching own public key is published through ENCODED_PUBLIC_KEY.
     */
    private static void init() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4deeefd9586c4959f02a83c17e1e0bc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4deeefd9586c4959f02a83c17e1e0bc5");
            return;
        }
        Map<String, Object> keyMap = initKey();
        KeyFactory kf = KeyFactory.getInstance("EC");

        byte[] cPubKeyEncoded = ((ECPublicKey) keyMap.get(PUBLIC_KEY)).getEncoded();
        byte[] cPriKeyEncoded = ((ECPrivateKey) keyMap.get(PRIVATE_KEY)).getEncoded();

        PublicKey srvPublicKey = kf
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY_BASE64, 0)));
        // The private key is re-parsed from its PKCS#8 encoding through the EC KeyFactory before
        // use.
        PrivateKey cPrivateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(cPriKeyEncoded));
        KeyAgreement keyAgree = KeyAgreement.getInstance("ECDH");

        keyAgree.init(cPrivateKey);
        // lastPhase is true because ECDH here has a single peer.
        keyAgree.doPhase(srvPublicKey, true);
        byte[] key = keyAgree.generateSecret("AES").getEncoded();

        // The copy needs at least 16 bytes; for a 32-byte P-256 secret, only the first half is
        // kept, giving an AES-128 key.
        byte[] AESKey = new byte[16]; // first 16 bytes
        System.arraycopy(key, 0, AESKey, 0, 16);
        AES_KEY = AESKey;

        // Base64 flags 0 wraps at 76 characters, so the 124-character encoding of a 91-byte P-256
        // public key holds line breaks, which URLEncoder turns into %0A along with +, / and =.
        ENCODED_PUBLIC_KEY = URLEncoder.encode(Base64.encodeToString(cPubKeyEncoded, 0));

    }

    // gzip-compresses the UTF-8 text, then encrypts it with AES/CBC
    public static byte[] e(String encrypt, byte[] key) throws Exception {
        if (PatchProxy.isSupport(new Object[]{encrypt, key}, null, changeQuickRedirect, true, "d13bf5c0d045f6c3cc27906ab088ab36", 4611686018427387904L))
            return (byte[]) PatchProxy.accessDispatch(new Object[]{encrypt, key}, null, changeQuickRedirect, true, "d13bf5c0d045f6c3cc27906ab088ab36");

        // The key must be 16, 24 or 32 bytes or cipher.init throws; getAK gives 16.
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);// 使用CBC模式，需要一个向量iv，可增加加密算法的强度
        // PKCS5 padding rounds the output up to a multiple of 16, so a 20-byte gzip result becomes
        // 32 bytes of ciphertext.
        return cipher.doFinal(gzip(encrypt.getBytes("UTF-8")));
    }

    // decrypts with AES/CBC, then gunzips the result into UTF-8 text
    public static String d(byte[] encrypted, byte[] key) throws Exception {
        if (PatchProxy.isSupport(new Object[]{encrypted, key}, null, changeQuickRedirect, true, "393141b36f2ed778191e8afcb26094d0", 4611686018427387904L))
            return (String) PatchProxy.accessDispatch(new Object[]{encrypted, key}, null, changeQuickRedirect, true, "393141b36f2ed778191e8afcb26094d0");
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

        // A wrong key or corrupted input usually fails here with a padding error; if it slips
        // through, gunzip fails on the bad gzip header.
        byte[] gzipDecrypted = cipher.doFinal(encrypted);
        return new String(gunzip(gzipDecrypted), "UTF-8");
    }

    // decompress the gzip data
    private static byte[] gunzip(byte[] data) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "f789965c3c68521177eb7071bc607331", 4611686018427387904L))
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "f789965c3c68521177eb7071bc607331");
        GZIPInputStream gis = null;
        try {
            gis = new GZIPInputStream(new ByteArrayInputStream(data));
            ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
            byte buf[] = new byte[4096];
            int len;
            // read returns -1 at end of stream, which ends the loop; with a 4096-byte buffer it
            // does not return 0.
            while ((len = gis.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }
            return baos.toByteArray();

        } finally {
            // Closes the stream even when reading throws, for example on a truncated gzip body.
            if (gis != null) {
                gis.close();
            }
        }
    }

    // compress the data
    private static byte[] gzip(byte[] data) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "b9b288d787e6a03825e66fb633eda5cf", 4611686018427387904L))
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "b9b288d787e6a03825e66fb633eda5cf");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(bos);
        gz.write(data);
        gz.flush();
        // close finishes the deflate data and writes the gzip trailer, so toByteArray must come
        // after it or gunzip would see a truncated stream.
        gz.close();
        return bos.toByteArray();
    }

    /**
     * Null in gives null out; getBytes uses the platform default charset, so digests of non-ASCII
     * text depend on it.
     */
    public static String getMD5(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "8d66e6c7d5b4970951d6beb89f395d54", 4611686018427387904L))
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "8d66e6c7d5b4970951d6beb89f395d54");
        if (data == null)
            return null;
        return getMD5(data.getBytes());
    }

    /**
     * Returns the 16-byte digest as 32 lowercase hex characters, or null for null input or when
     * MD5 is unavailable.
     */
    public static String getMD5(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "40ebd9d7bc6db4a4929698be49fd56a9", 4611686018427387904L))
            return (String) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "40ebd9d7bc6db4a4929698be49fd56a9");
        if (data == null)
            return null;
        StringBuffer sb = new StringBuffer("");
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        md.update(data);
        byte b[] = md.digest();

        int i;
        for (int offset = 0; offset < b.length; offset++) {
            // Bytes are signed, so negatives get 256 added: -15 becomes 241 and prints "f1";
            // values under 16 get a leading zero, so 10 prints "0a".
            i = b[offset];
            if (i < 0)
                i += 256;
            if (i < 16)
                sb.append("0");
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }
}
