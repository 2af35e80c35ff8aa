/*
 * Runs the decrypt, encrypt and encryptFile MSI calls. decrypt and encrypt map an integer type to
 * a cipher transformation, pass the work to CipherCore, and get the result back through an adapter
 * from createCallback. encryptFile checks the resolved path, the encrypt type, that the file
 * exists and the base64 key material, in that order, and stops at the first failure. It then reads
 * the whole file into memory, encrypts it with MTGuard.encryptAppMode, writes the output under the
 * storage cache directory and returns a URL for it. The error codes are public static fields read
 * on each call, so reassigning one changes every later failure that uses it.
 */
package com.meituan.msi.api.cipher;

import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.msi.util.file.FileUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CipherApi implements IMsiApi {

    static {
        Paladin.record(5596661787753324983L);
    }

    /**
     * processFailCode and encryptFileErrorCode share the value 20002, so a caller cannot tell
     * those two failures apart by code alone.
     */
    public static int decryptErrorCode = 29999;
    public static int encryptErrorCode = 20001;
    public static int processFailCode = 20002;
    public static int pathNotExistCode = 20007;
    public static int encryptTypeErrorCode = 20006;
    public static int fileNotExistCode = 20008;
    public static int formatErrorCode = 20003;
    public static int keyInvalidCode = 20005;
    public static int encryptFileErrorCode = 20002;
    public static int encryptFileFailCode = 20009;
    public static int streamCloseErrorCode = 20012;
    public static int reservedErrorCode = 20015;

    @MsiApiMethod(name = "decrypt", request = DecryptParam.class, response = CipherResponse.class)
    public void decrypt(DecryptParam param, final MsiCallback callback) {
        // Type 0 selects AES/ECB, 1 selects AES/CBC and 2 selects RSA/PKCS1, with the Base64 text
        // as input. The default branch passes the literal 29999, so reassigning decryptErrorCode
        // does not change its code.
        switch (param.decryptType) {
            case 0: {// platform AES ECB mode
                CipherCore.decryptAesBase64(
                        param.decryptStr,
                        param.decryptKey,
                        param.iv,
                        "AES/ECB/PKCS5Padding",
                        createCallback(callback));
                break;
            }
            case 1: {// platform AES CBC mode
                CipherCore.decryptAesBase64(
                        param.decryptStr,
                        param.decryptKey,
                        param.iv,
                        "AES/CBC/PKCS7Padding",
                        createCallback(callback));
                break;
            }
            case 2: {
                CipherCore.decryptRsaBase64(param.decryptStr, param.decryptKey, "RSA/None/PKCS1Padding", createCallback(callback));
                break;
            }
            default: {
                callback.fail("不支持的decryptType : " + param.decryptType, ApiError.error(29999));
                break;
            }
        }
    }

    @MsiApiMethod(name = "encrypt", request = EncryptParam.class, response = CipherResponse.class)
    public void encrypt(EncryptParam param, final MsiCallback callback) {
        byte[] byteSources;
        // Only the value "base64", in any letter case, decodes the input, so "aGk=" becomes the
        // two bytes of "hi". The default "string", an empty value or any other value sends the
        // text as UTF-8 bytes.
        if (!TextUtils.isEmpty(param.encryptStrFormat) && "base64".equalsIgnoreCase(param.encryptStrFormat)) {
            byteSources = Base64.decode(param.encryptStr, Base64.DEFAULT);
        } else {
            byteSources = param.encryptStr.getBytes(StandardCharsets.UTF_8);
        }

        // Types 0 to 2 use the same transformations as decrypt. Types 3 and 4 go to
        // CipherCore.encryptTte, and any other value fails with the literal 20001.
        switch (param.encryptType) {
            case 0: {// platform AES ECB mode, PKCS5Padding
                CipherCore.encryptAes(byteSources, param.encryptKey, param.iv, "AES/ECB/PKCS5Padding", createCallback(callback));
                break;
            }
            case 1: {// platform AES CBC mode, PKCS7Padding
                CipherCore.encryptAes(byteSources, param.encryptKey, param.iv, "AES/CBC/PKCS7Padding", createCallback(callback));
                break;
            }
            case 2: {
                CipherCore.encryptRsa(byteSources, param.encryptKey, "RSA/None/PKCS1Padding", createCallback(callback));
                break;
            }
            case 3:
            case 4: {
                // encryptType is passed through so that CipherCore can tell type 3 from type 4,
                // and biz is used only on this path.
                CipherCore.encryptTte(byteSources, param.encryptType, param.biz, createCallback(callback));
                break;
            }
            default: {
                callback.fail("不支持的decryptType : " + param.encryptType, ApiError.error(20001));
                break;
            }
        }
    }

    /**
     * Adapts CipherCore results to the MSI callback, so every cipher path reports success and
     * failure in the same way.
     */
    private CipherCore.ResultCallback createCallback(final MsiCallback callback) {
        return new CipherCore.ResultCallback() {
            @Override
            public final void onSuccess(String result) {
                // A null or empty cipher output counts as failure with processFailCode rather than
                // as an empty success.
                if (TextUtils.isEmpty(result)) {
                    //结果为空，处理失败
                    callback.fail("处理失败", ApiError.error(processFailCode));
                } else {
                    CipherResponse response = new CipherResponse();
                    response.result = result;
                    callback.success(response);
                }
            }

            @Override
            public final void onError(int errorType, String errorMsg, IError error) {
                // errorType from CipherCore becomes the MSI status, unchanged.
                callback.failWithStatus(errorType, errorMsg, error);
            }
        };
    }

    /**
     * Returns null for null or empty input, so callers must check for null before using the
     * length.
     */
    private static byte[] decodeBase64(String encodeStr) {
        return TextUtils.isEmpty(encodeStr) ? null : Base64.decode(encodeStr, Base64.DEFAULT);
    }

    @MsiApiMethod(name = "encryptFile", request = EncryptFileParam.class, response = EncryptFileResponse.class)
    public void encryptFile(EncryptFileParam param, MsiCallback callback) {
        String path = param.path;
        String realPath;
        StorageProvider storage = callback.getStorageProvider();
        realPath = storage.resolvePath(path);
        // An empty resolved path means the storage provider could not map the given path, and the
        // call ends before the file is touched.
        if (TextUtils.isEmpty(realPath)) {
            callback.failWithStatus(400, "real path is not exist", ApiError.error(pathNotExistCode));
            return;
        }
        String encryptType = param.encryptType;

        // An empty encryptType is accepted. Otherwise only the exact, case-sensitive "GCM" passes.
        if (!TextUtils.isEmpty(encryptType) && !encryptType.equals("GCM")) {
            callback.failWithStatus(400, "encryptType is not support", ApiError.error(encryptTypeErrorCode));
            return;
        }
        File file = new File(realPath);
        if (!file.exists()) {
            callback.failWithStatus(400, "file is not exist", ApiError.error(fileNotExistCode));
            return;
        }
        byte[] edk = new byte[]{};
        byte[] dk = new byte[]{};
        EncryptFileParam.EncryptConfig config = param.encryptConfig;
        String dkFormat = config.format;
        // Unlike encryptStrFormat, this check is case-sensitive: an empty format or exactly
        // "base64" is accepted, and "BASE64" fails with formatErrorCode.
        if (TextUtils.isEmpty(dkFormat) || dkFormat.equals("base64")) {
            dk = decodeBase64(config.dk);
            edk = decodeBase64(config.edk);
        } else {
            callback.failWithStatus(400, "format error", ApiError.error(formatErrorCode));
            return;
        }

        // Both keys must decode to at least one byte. An empty or missing dk or edk becomes null
        // in decodeBase64 and is rejected here.
        if (edk == null || edk.length == 0 || dk == null || dk.length == 0) {
            callback.failWithStatus(400, "dk or edk is invalid", ApiError.error(keyInvalidCode));
            return;
        }

        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1, so the whole file is held in memory
            // before encryption.
            byte[] buffer = new byte[1024];
            int n;
            while ((n = fileInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            byte[] bytes = MTGuard.encryptAppMode(byteArrayOutputStream.toByteArray(), edk, dk);
            if (bytes == null || bytes.length == 0) {
                callback.failWithStatus(400, "encrypt file error", ApiError.error(encryptFileErrorCode));
                return;
            }
            // The output keeps the source file's name unless outputFileName is given. The name is
            // resolved with flags 0 and placed under the cache directory, and the same resolved
            // name is turned into the returned URL.
            String fileName = !TextUtils.isEmpty(param.outputFileName) ? param.outputFileName
                    : FileUtils2.getFileName(new File(realPath));
            fileName = storage.resolvePathWithFlags(fileName, 0);
            File outputFile = new File(callback.getStorageProvider().getCacheDir(), fileName);

            fileOutputStream = new FileOutputStream(outputFile.getAbsolutePath());
            fileOutputStream.write(bytes);
            EncryptFileResponse response = new EncryptFileResponse();
            response.path = storage.toUrl(fileName);
            callback.success(response);
        } catch (Exception e) {
            callback.failWithStatus(500, "encryptFile error :" + e.getMessage(),
                    ApiError.error(encryptFileFailCode));
        } finally {
            // Each stream is closed only if it was opened. A close failure is reported through the
            // same callback with streamCloseErrorCode, after any result already sent.
            try {
                if (fileInputStream != null) fileInputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
                if (byteArrayOutputStream != null) byteArrayOutputStream.close();
            } catch (IOException e) {
                callback.failWithStatus(500, "encryptFile stream close error:" + e.getMessage(),
                        ApiError.error(streamCloseErrorCode));
            }
        }
    }
}
