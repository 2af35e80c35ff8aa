/*
 * Encrypts and decrypts data with AES, with RSA public keys, or with a TTE instance, and reports
 * every outcome through a ResultCallback instead of a return value. Each public entry point first
 * checks whether the static redirect claims the call. Otherwise it hands its bytes to processAes,
 * processRsa or runTte, Base64-decoding them first for the decrypt variants, and turns any
 * Throwable into onError with status 500. AES keys and IVs are cut or zero-padded from strings to
 * 16 bytes, and RSA input is split into blocks sized from the key's modulus. TTE instances are
 * kept in a shared concurrent map keyed by suite, environment and msid.
 */
package com.meituan.msi.api.cipher;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IError;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.EnvUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.crypto.TTE;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cipher API 核心加密逻辑
 * 提供AES、RSA加密解密及TTE加密功能
 */
public final class CipherCore {
    static{
        Paladin.record(-1935728548424061875L);
    }

    /**
     * When a redirect is set and PatchProxy.isSupport accepts a call, each method forwards to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    // 算法常量
    public static final String AES_ALGORITHM = "AES";
    /**
     * ECB takes no IV. processAes compares the transform exactly against this string, so any other
     * transform, CBC included, is initialized with an IV.
     */
    public static final String AES_ECB_PADDING = "AES/ECB/PKCS5Padding";
    public static final String AES_CBC_PADDING = "AES/CBC/PKCS7Padding";
    public static final String RSA_ALGORITHM = "RSA";
    public static final String RSA_PADDING = "RSA/None/PKCS1Padding";
    
    /**
     * createAesKey always yields 16 bytes, so keys and IVs are 128 bits whatever the length of the
     * input string.
     */
    public static final int AES_KEY_LENGTH = 16;
    /**
     * PKCS#1 v1.5 padding costs 11 bytes per block, so a 2048-bit key encrypts at most 256 - 11 =
     * 245 plaintext bytes per block.
     */
    public static final int RSA_PKCS1_PADDING_OVERHEAD = 11;
    public static final int BITS_PER_BYTE = 8;
    
    // TTE加密相关常量
    public static final int MAX_DATA_SIZE = 2 * 1024 * 1024; // 2M限制
    /**
     * Shared by all threads and never cleared here; it holds one TTE per distinct suite, env and
     * msid combination.
     */
    public static final Map<String, TTE> TTE_CACHE = new ConcurrentHashMap<>();

    /**
     * 结果回调接口
     */
    public interface ResultCallback {
        void onSuccess(String result);
        /**
         * In this class statusCode is 500 for thrown exceptions and 400 for TTE input that runTte
         * rejects.
         */
        void onError(int statusCode, String errMsg, IError errorInfo);
    }

    /**
     * AES解密Base64数据
     */
    public static void decryptAesBase64(String base64Data, String encryptKey, String encryptIv, 
                                       String cipherTransform, ResultCallback callback) {
        Object[] args = {base64Data, encryptKey, encryptIv, cipherTransform, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect handles this call, accessDispatch runs in its place and the callback is
        // not invoked from this method.
        if (PatchProxy.isSupport(args, null, redirect, true, "b4f50a7dc1575c5f835fe3abe552c1c8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b4f50a7dc1575c5f835fe3abe552c1c8");
            return;
        }
        try {
            // Malformed Base64 throws here and is reported as onError 500 by the catch below.
            byte[] decodedBytes = Base64.decode(base64Data, Base64.NO_WRAP);
            processAes(decodedBytes, encryptKey, encryptIv, cipherTransform, Cipher.DECRYPT_MODE, callback);
        } catch (Throwable e) {
            // Catching Throwable sends every failure, such as bad padding, a wrong key or a
            // missing provider, to the callback instead of the caller; e.getMessage() may be null.
            callback.onError(500, e.getMessage(), ApiError.error(CipherApi.processFailCode));
        }
    }

    /**
     * AES加密数据
     */
    public static void encryptAes(byte[] data, String encryptKey, String encryptIv, 
                                  String cipherTransform, ResultCallback callback) {
        Object[] args = {data, encryptKey, encryptIv, cipherTransform, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ec0840a7be74340236fe788552512eba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ec0840a7be74340236fe788552512eba");
            return;
        }
        try {
            // Plain bytes go straight to processAes, which returns the ciphertext Base64 encoded.
            processAes(data, encryptKey, encryptIv, cipherTransform, Cipher.ENCRYPT_MODE, callback);
        } catch (Throwable e) {
            callback.onError(500, e.getMessage(), ApiError.error(CipherApi.processFailCode));
        }
    }

    /**
     * RSA解密Base64数据
     */
    public static void decryptRsaBase64(String base64Data, String publicKey, String cipherTransform, 
                                       ResultCallback callback) {
        Object[] args = {base64Data, publicKey, cipherTransform, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a6470581cb30b83f0127b72e07e7ea37",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a6470581cb30b83f0127b72e07e7ea37");
            return;
        }
        try {
            byte[] decodedBytes = Base64.decode(base64Data, Base64.NO_WRAP);
            // processRsa initializes the cipher with the parsed public key in both modes, so
            // decryption here also uses the public key.
            processRsa(decodedBytes, publicKey, cipherTransform, Cipher.DECRYPT_MODE, callback);
        } catch (Throwable e) {
            callback.onError(500, e.getMessage(), ApiError.error(CipherApi.processFailCode));
        }
    }

    /**
     * RSA加密数据
     */
    public static void encryptRsa(byte[] data, String publicKey, String cipherTransform, 
                                 ResultCallback callback) {
        Object[] args = {data, publicKey, cipherTransform, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "088eab0c818471a3723b5e4073214a0f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "088eab0c818471a3723b5e4073214a0f");
            return;
        }
        try {
            processRsa(data, publicKey, cipherTransform, Cipher.ENCRYPT_MODE, callback);
        } catch (Throwable e) {
            callback.onError(500, e.getMessage(), ApiError.error(CipherApi.processFailCode));
        }
    }

    /**
     * TTE加密数据
     */
    public static void encryptTte(byte[] data, int encryptLevel, String msid, 
                                 ResultCallback callback) {
        Object[] args = {data, encryptLevel, msid, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4396f3ab87f47e91a7398cff9a575e62",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4396f3ab87f47e91a7398cff9a575e62");
            return;
        }
        try {
            // runTte can call onError itself, for oversized data or an unknown level, and then
            // return normally without throwing.
            runTte(data, encryptLevel, msid, callback);
        } catch (Throwable e) {
            callback.onError(500, e.getMessage(), ApiError.error(CipherApi.processFailCode));
        }
    }

    // ==================== AES 加解密实现 ====================

    private static byte[] createAesKey(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dbadab4a4829673fe3899a7f654b81ef",
                4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, redirect, true,
                    "dbadab4a4829673fe3899a7f654b81ef");
        }
        byte[] secretKeyBytes = null;
        try {
            // Length is counted in UTF-8 bytes, not characters, so a multi-byte character can be
            // cut at the 16-byte boundary.
            byte[] originalBytes = key.getBytes(StandardCharsets.UTF_8);
            secretKeyBytes = new byte[AES_KEY_LENGTH];
            // Example: key "abc" gives the bytes a, b, c followed by 13 zero bytes, while a
            // 20-byte key keeps only its first 16 bytes.
            System.arraycopy(originalBytes, 0, secretKeyBytes, 0, Math.min(originalBytes.length, AES_KEY_LENGTH));
        } catch (Exception e) {
            // On failure, for example a null key, the method returns null, and the SecretKeySpec
            // or IvParameterSpec built from it throws, ending in onError 500.
            MsiLogger.log("create Secret key error");
        }
        return secretKeyBytes;
    }

    // ==================== RSA 加解密实现 ====================

    private static RSAPublicKey parsePublicKey(String keyBase64) throws Exception {
        // The string must be Base64 of a DER X.509 SubjectPublicKeyInfo; other formats make
        // generatePublic throw.
        byte[] keyBytes = Base64.decode(keyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        return (RSAPublicKey) KeyFactory.getInstance(RSA_ALGORITHM).generatePublic(keySpec);
    }

    private static byte[] doFinalBlocks(Cipher cipher, int opMode, byte[] data, int keySize) throws Exception {
        // Decrypt blocks equal the modulus length in bytes, and encrypt blocks leave 11 bytes for
        // padding. Example: with a 1024-bit key, decryption reads 128-byte blocks and encryption
        // writes 117-byte chunks.
        int blockSize = opMode == Cipher.DECRYPT_MODE ? keySize / BITS_PER_BYTE : keySize / BITS_PER_BYTE - RSA_PKCS1_PADDING_OVERHEAD;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i = 0;
        // Example: 300 bytes with blockSize 117 are processed as 117, 117 and 66 bytes. Each
        // doFinal resets the cipher, so the blocks are independent and their outputs are simply
        // joined. Empty data skips the loop and yields an empty array.
        while (data.length > i * blockSize) {
            byte[] cache;
            if (data.length - i * blockSize > blockSize) {
                cache = cipher.doFinal(data, i * blockSize, blockSize);
            } else {
                cache = cipher.doFinal(data, i * blockSize, data.length - i * blockSize);
            }
            outputStream.write(cache, 0, cache.length);
            i++;
        }
        byte[] result = outputStream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the result was already copied
            // out.
            outputStream.close();
        } catch (IOException ignore) {
        }
        return result;
    }

    // ==================== 具体加密解密处理 ====================

    private static void processAes(byte[] data, String encryptKey, String encryptIv, 
                                  String transform, int opMode, ResultCallback callback) throws Exception {
        Object[] args = {data, encryptKey, encryptIv, transform, opMode, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5bcd34af26a56eb19a5e2ed63cadf637",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "5bcd34af26a56eb19a5e2ed63cadf637");
            return;
        }
        // The key is derived before the transform is checked, so an unknown transform still fails
        // at Cipher.getInstance below.
        byte[] secretKeyBytes = createAesKey(encryptKey);
        Cipher cipher = Cipher.getInstance(transform);
        
        if (TextUtils.equals(transform, AES_ECB_PADDING)) {
            cipher.init(opMode, new SecretKeySpec(secretKeyBytes, AES_ALGORITHM));
        } else {
            // The IV follows the same rule as the key, 16 zero-padded UTF-8 bytes.
            byte[] ivKeyBytes = createAesKey(encryptIv);
            cipher.init(opMode, new SecretKeySpec(secretKeyBytes, AES_ALGORITHM), new IvParameterSpec(ivKeyBytes));
        }

        // AES input is finished in a single doFinal call; there is no block loop as there is for
        // RSA.
        byte[] finalData = cipher.doFinal(data);
        
        if (opMode == Cipher.ENCRYPT_MODE) {
            // Ciphertext is arbitrary binary, so it is Base64 encoded to survive the UTF-8 String
            // conversion below; decrypted plaintext is decoded as UTF-8 directly.
            finalData = Base64.encode(finalData, Base64.NO_WRAP);
        }
        
        String retStr = new String(finalData, StandardCharsets.UTF_8);
        callback.onSuccess(retStr);
    }

    private static void processRsa(byte[] data, String key, String transform, int opMode, 
                                  ResultCallback callback) throws Exception {
        Object[] args = {data, key, transform, opMode, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f513fbd893f87987c44ba44cd21c2e40",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f513fbd893f87987c44ba44cd21c2e40");
            return;
        }
        RSAPublicKey publicKey = parsePublicKey(key);
        // The bit length of the modulus, for example 2048, sets the block sizes in doFinalBlocks.
        int keySize = publicKey.getModulus().bitLength();
        
        Cipher cipher = Cipher.getInstance(transform);
        cipher.init(opMode, publicKey);
        
        byte[] result = doFinalBlocks(cipher, opMode, data, keySize);
        
        if (opMode == Cipher.ENCRYPT_MODE) {
            // Encryption output is binary, so it is returned as Base64; decryption output is read
            // as UTF-8 text.
            String retStr = Base64.encodeToString(result, Base64.NO_WRAP);
            callback.onSuccess(retStr);
        } else {
            String retStr = new String(result, StandardCharsets.UTF_8);
            callback.onSuccess(retStr);
        }
    }

    private static void runTte(byte[] data, int encryptLevel, String msid, ResultCallback callback) throws Exception {
        Object[] args = {data, encryptLevel, msid, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fd77c6a9dd4449c9b3d3c775ed06cf82",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "fd77c6a9dd4449c9b3d3c775ed06cf82");
            return;
        }
        // Size is checked before the level, so oversized data gets the 2M error even when the
        // level is unsupported.
        if (data.length > MAX_DATA_SIZE) {
            callback.onError(400, "TTE加密数据超过2M限制", ApiError.error(CipherApi.reservedErrorCode));
            return;
        }

        TTE.CipherSuite suite;
        // Only levels 3 and 4 map to a cipher suite; every other level ends in onError 400.
        switch (encryptLevel) {
            case 3:
                suite = TTE.CipherSuite.FIPS;
                break;
            case 4:
                suite = TTE.CipherSuite.SM;
                break;
            default:
                callback.onError(400, "TTE当前不支持这种加密类型: ", ApiError.error(29999));
                return;
        }

        String env = EnvUtils.getEnv();
        // The comparison ignores case; any other value, including null, selects TEST.
        TTE.Env tteEnv = "prod".equalsIgnoreCase(env) || "stage".equalsIgnoreCase(env)
                ? TTE.Env.PROD : TTE.Env.TEST;
        if (TextUtils.isEmpty(msid)) {
            // A null or empty msid falls back to one shared default, so all such callers share a
            // single cached TTE.
            msid = "msi-default";
        }

        TTE tte = getTte(suite, tteEnv, msid);
        // The encrypted bytes are returned as NO_WRAP Base64, with no line breaks.
        callback.onSuccess(Base64.encodeToString(tte.encrypt(data), Base64.NO_WRAP));
    }

    private static TTE getTte(@NonNull TTE.CipherSuite suite, @NonNull TTE.Env env, @NonNull String msid) {
        Object[] args = {suite, env, msid};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d918d74560b1e6836ce0c37a6b9e61a7",
                4611686018427387904L)) {
            return (TTE) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d918d74560b1e6836ce0c37a6b9e61a7");
        }
        // Example key: suite SM, env PROD and msid "msi-default" give "SM_PROD_msi-default".
        String key = suite.name() + "_" + env.name() + "_" + msid;
        TTE ret = TTE_CACHE.get(key);
        if (ret == null) {
            TTE.Config.Builder builder = TTE.Config.builder();
            builder.cipherSuite = suite;
            builder.env = env;
            builder.msid = msid;
            TTE.Config tteConfig = builder.build();
            // The instance is built once per key with the context from MsiEnvironment, then stored
            // and reused by later calls.
            ret = TTE.create(MsiEnvironment.getContext(), tteConfig);
            TTE_CACHE.put(key, ret);
        }
        return ret;
    }
}
