/*
 * Stand-in for the Java face of the native security guard (its library is not in the tree and no registry
 * serves it): init keeps the app's guard settings that ShellBridge hands to the native side, and the guard's
 * AES key is a random key made for this install under dataDir, used with AES/GCM. Written from its callers.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MTGuard {
    private static final int IV_LENGTH = 12;

    public static volatile String sPackageName;
    public static volatile String dataDir;
    public static volatile String sPic;
    public static volatile String sSec;
    public static volatile String sAppKey;
    public static volatile long sFirstLaunchTime;
    public static volatile String DfpId;
    public static volatile Context sSystemContext;
    /** Whether the native guard library is loaded; it is not in this build, so this stays false and nothing is signed. */
    public static volatile boolean loadInitSuccess;
    /** Whether the native guard finished its app init; stays false for the same reason. */
    public static volatile boolean appInitSuccess;

    private static volatile byte[] aesKey;

    public static void init(Context context) {
        init(context, sAppKey, sPic, sSec);
    }

    public static synchronized void init(Context context, String appKey, String pic, String sec) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sSystemContext = app;
        sPackageName = app.getPackageName();
        dataDir = app.getFilesDir().getAbsolutePath();
        sAppKey = appKey;
        sPic = pic;
        sSec = sec;
        if (sFirstLaunchTime == 0) {
            sFirstLaunchTime = System.currentTimeMillis();
        }
        try {
            File keyFile = new File(dataDir, "mtguard.key");
            if (!keyFile.exists()) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                try (FileOutputStream out = new FileOutputStream(keyFile)) {
                    out.write(generator.generateKey().getEncoded());
                }
            }
            aesKey = Files.readAllBytes(keyFile.toPath());
        } catch (Exception e) {
            aesKey = null;
        }
    }

    /** True once init has set the guard up. */
    public static boolean verify() {
        return aesKey != null;
    }

    public static byte[] encrypt(byte[] data, CryptoKeyIndex index) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(data);
        byte[] result = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, result, IV_LENGTH, sealed.length);
        return result;
    }

    public static byte[] decrypt(byte[] data, CryptoKeyIndex index) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(data, 0, iv, 0, IV_LENGTH);
        return cipher(Cipher.DECRYPT_MODE, iv).doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    /**
     * App-mode encryption of data with the caller's AES data key dk (AES/GCM, random IV). The
     * encrypted data key edk travels in front so that the holder of the key that sealed it can
     * open the data: edk length (2 bytes, big-endian), edk, IV, then the sealed data.
     */
    public static byte[] encryptAppMode(byte[] data, byte[] edk, byte[] dk) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(dk, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(data);
        byte[] result = new byte[2 + edk.length + IV_LENGTH + sealed.length];
        result[0] = (byte) (edk.length >> 8);
        result[1] = (byte) edk.length;
        System.arraycopy(edk, 0, result, 2, edk.length);
        System.arraycopy(iv, 0, result, 2 + edk.length, IV_LENGTH);
        System.arraycopy(sealed, 0, result, 2 + edk.length + IV_LENGTH, sealed.length);
        return result;
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        if (aesKey == null) {
            throw new IllegalStateException("MTGuard is not initialised");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    /** The remote risk config the native guard receives; null, as this stand-in receives none. */
    public static String getRiskConfig() {
        return null;
    }

    /** The device fingerprint the native guard makes from the provider's data; null, as that guard is absent (callers treat it as none). */
    public static String deviceFingerprintData(com.meituan.android.common.dfingerprint.DFPInfoProvider provider) {
        return null;
    }

    /** The guard's security info header value; null, as the native guard that makes it is absent (callers then add no header). */
    public static byte[] siua() {
        return null;
    }

    /** The user identification (siua) header value; empty, as the native guard that makes it is absent. */
    public static byte[] userIdentification(Context context) {
        return new byte[0];
    }

    /** The request signature headers; null, as the native guard that signs is absent (no signature is made). */
    public static java.util.Map<String, String> requestSignatureForBabelV4(String method, String url, String userAgent,
                                                                        String encodeType, String contentType, byte[] body) {
        return null;
    }

    /*
     * Device risk flags the native guard reports. That guard is absent, so nothing is detected and
     * every flag is false; isSigCheckOK is false too, as no signature check has confirmed the package.
     */
    public static boolean isRoot() {
        return false;
    }

    public static boolean isEmu() {
        return false;
    }

    public static boolean isSigCheckOK() {
        return false;
    }

    public static boolean inSandBox() {
        return false;
    }

    public static boolean isDarkSystem() {
        return false;
    }

    public static boolean isHook() {
        return false;
    }

    public static boolean isRemoteCall() {
        return false;
    }

    public static boolean isProxy() {
        return false;
    }

    /**
     * The same flags under the names the crash interceptor's guard check calls; the unsafe-memory
     * check reports how many unsafe regions were found (none, as the native guard is absent).
     */
    public static boolean isrootDetect() {
        return isRoot();
    }

    public static boolean issimulatorDetect() {
        return isEmu();
    }

    public static int isunsafeMemoryDetect() {
        return 0;
    }
}
