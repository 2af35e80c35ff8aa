/*
 * Checks that files in a bundle directory match signed SHA-1 digests listed in META-INF/CERT.json
 * under the bundle root. verify loads that JSON through readObject and readString into a map from
 * relative file name to Base64 signature. For each entry it decrypts the signature with the
 * embedded RSA public key and requires the resulting text to contain the file's SHA-1. A missing
 * file, empty map, blank signature, mismatch or any thrown exception makes the result false.
 */
package com.meituan.doraemon.sdk.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.mrn.monitor.ErrorMonitor;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.utils.DigestUtils;
import com.sankuai.common.utils.Base64Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * verify sign file
 */
public final class MCVerifier {
    /**
     * Base64 text of an X.509-encoded RSA public key, decoded again on every decryptByPublicKey
     * call.
     */
    private static final String RSA_PUBLIC_KEY = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA56BpHxJVJKFtEdyZl/9c+t+7rhmPIe8fAxNwjfIBbbr0fMMYBXu40d/fLlV7vi29owthFKJtrzfZ+R5ogEX1r3GWVKK/MDppjwxq7N4YnOU14/3RfUjcy9o5ar7du4WlLxYCWk4Gd4i7eNs22tl6pCTCpUqTkreJ2jZudjr5lpPmr91KO2T7ev4fumI5uEqNsiTstqc5KarG06JCP4eBCxcestBXIXiBnbsk0GaDdbVvcPTOz9blRV2KwVjBedwRor7ofGWbbiJsBbjpQgjWkB96JIf4g1RPwcDt+rvuH7jLeWUFlPoO0QVLvNcfF8sq1uezFDja7fLhjaA8DQJGqC7rvbxn8KFhK4EE35vFTPG5w3p5siLOpTzOVO7eZsaUVZnVD5ubicG9LCaiZMsVv0uTjWw0NLYo9M10guibdFPKZmiOmudhzF6Rdj34RaxiYD+I3J6o+AuScQAveorCIwuGQLDLrOTr2V2w/ZedmWh+Xbg7m0LNnms3vcv2zH6YliHF7jnFW27H52/MBXoOMZ6bKRzO8DJYAJtfhhTMCWwxQ0K5fzsY4ft7Kndpkns9HYEx4dxO/cnZdk5eIcnn5dWKD5+/jtTjEifx+RpsQiSts1BbZapZ4qm6zJbndQs7dAF2mF6kV1pP9XyhZoBnuFXfWtR5azb8xoOs3QsVrm8CAwEAAQ==";
    private static final String META_INF = "META-INF";
    private static final String CERT_JSON = "CERT.json";
    private static final String RSA = "RSA";
    private static final Charset CHARSET = Charset.forName("UTF-8");

    static {
        Paladin.record("ed4d4c14c8f0caac8ef4f696ae0bd047");
    }

    public static boolean verify(String bundleRootPath) {
        try {
            if (TextUtils.isEmpty(bundleRootPath)) {
                return false;
            }
            // Ensures plain concatenation forms valid paths, e.g. "/data/b" becomes "/data/b/" and
            // the cert path "/data/b/META-INF/CERT.json".
            if (!bundleRootPath.endsWith(File.separator)) {
                bundleRootPath += File.separator;
            }

            //读取CERT.json
            String certFilePath = bundleRootPath + META_INF + File.separator + CERT_JSON;
            Map<String, String> fileSign = getSign(certFilePath);
            // Gson yields null for empty JSON text; an empty map is rejected too, so a bundle
            // listing no files never passes.
            if (fileSign == null || fileSign.isEmpty()) {
                return false;
            }

            //逐个文件进行文件校验
            for (String fileName : fileSign.keySet()) {
                // Keys are paths relative to the bundle root; files on disk that CERT.json does
                // not list are not examined.
                File file = new File(bundleRootPath + fileName);
                if (!file.exists()) {
                    return false;
                }
                String sign = fileSign.get(fileName);
                // The loop stops at the first file that fails, so later entries are not checked.
                if (!decrypt(file, sign)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // A missing CERT.json, malformed JSON, bad Base64 or RSA failure all land here and are
            // reported before returning false.
            ErrorMonitor.reportError("MCVerifier", e, "");
            return false;
        }
    }


    private static Map<String, String> getSign(String fileSignPath) throws Exception {
        // Gson fills a raw Map, so the String value type is assumed rather than checked.
        return readObject(fileSignPath, Map.class);
    }


    private static boolean decrypt(File file, String sign) throws Exception {
        if (file == null) {
            return false;
        }
        if (TextUtils.isEmpty(sign)) {
            return false;
        }

        //拿文件算一下文件sha1
        String sha1sum = DigestUtils.getFileSHA1(file);

        //签名用公钥解密
        byte[] bytes = Base64Util.decode(sign);
        String decrypt = decryptByPublicKey(bytes, RSA_PUBLIC_KEY);

        // A substring test: the decrypted text passes if the digest appears anywhere in it, and
        // empty plaintext fails.
        return (!TextUtils.isEmpty(decrypt)) ? decrypt.contains(sha1sum) : false;
    }

    /**
     * 解密<br>
     * 用公钥解密
     *
     * @param encryptedData 已加密数据
     * @param publicKey     公钥
     * @return 解密后的字符串
     * @throws Exception
     */
    private static String decryptByPublicKey(byte[] encryptedData, String publicKey)
            throws Exception {
        // 解码公钥
        byte[] keyBytes = Base64Util.decode(publicKey);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        RSAPublicKey publicK = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
        // 对数据解密
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        // Decrypting with the public key recovers data that was encrypted with the matching
        // private key.
        cipher.init(Cipher.DECRYPT_MODE, publicK);
        byte[] decryptedData = cipher.doFinal(encryptedData);
        return new String(decryptedData, CHARSET);
    }


    private static String readString(String filePath) throws Exception {
        FileReader fread = new FileReader(filePath);
        BufferedReader bread = new BufferedReader(fread);
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line terminators, so lines are joined with no separator, which leaves
        // JSON content intact.
        while ((line = bread.readLine()) != null) {
            sb.append(line);
        }
        bread.close();
        return sb.toString();
    }


    /**
     * Returns null when the file is empty, and throws if it is missing or unreadable.
     */
    public static <T> T readObject(String filePath, Class<T> classOfT) throws Exception {
        String json = readString(filePath);
        return new Gson().fromJson(json, classOfT);
    }

}
