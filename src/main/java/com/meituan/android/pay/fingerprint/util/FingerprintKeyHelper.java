/*
 * Manages a per-name EC signing key in the Android key store that can only be used after user
 * authentication. Each operation maps the caller's name to an alias with Md5Util.md5, so
 * generateKey, deleteKey, isKeyValid and keyExists all address the same entry for the same name.
 * Key generation runs asynchronously on a shared executor, while the checks run on the caller's
 * thread. Below Android M nothing is generated and both checks report true. On devices matched by
 * isHuaweiDevice below Android O, a brief authenticate-and-cancel run comes before generation and
 * validation.
 */
package com.meituan.android.pay.fingerprint.util;

import android.annotation.SuppressLint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.fingerprint.manager.FingerprintController;
import com.meituan.android.pay.fingerprint.manager.FingerprintControllerFactory;
import com.meituan.android.pay.fingerprint.manager.FingerprintStateListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public class FingerprintKeyHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4473222864024771419L);
    }

    public static final String tag = FingerprintKeyHelper.class.getSimpleName();
    public static final int corePoolSize = 2;
    public static final int maxPoolSize = 4;
    public static final int keepAliveSeconds = 1;
    /**
     * Process-wide flag: the first permanently invalidated key triggers one delete-and-regenerate;
     * after that this stays false and later invalidations just return false.
     */
    public static boolean retryAllowed = true;

    public static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();

    /**
     * Shared pool for background key generation: 2 core threads, at most 4, a 1 second keep-alive,
     * over the unbounded taskQueue.
     */
    public static final Executor executor =
            Jarvis.newThreadPoolExecutor("Paybase-ConcurrentTask", corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, taskQueue);

    /**
     * Generates the EC signing key for the given name in the background
     *
     * @param keyName the key name
     */
    @SuppressLint("TrulyRandom")
    public static void generateKey(final String keyName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        //wrangle Huawei devices about fingerprint key validity only on devices before Android O
        clearFingerprintState();

        // Generation is queued and this method returns at once, so the key may not exist yet when
        // the caller continues.
        new AsyncTask<Void, Void, Void>() {

            @SuppressLint("InlinedApi")
            private Void generateKeyInBackground(Void... params) {
                try {
                    // The 200 ms pause comes before generation; if the sleep is interrupted, the
                    // interruption is dropped and generation goes ahead.
                    Thread.sleep(200l);
                } catch (InterruptedException e) {
                }
                try {
                    System.currentTimeMillis();
                    @SuppressWarnings("ConstantConditions") KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
                    // The key is a secp256r1 pair for signing with SHA-256 and is tied to user
                    // authentication; any failure is silently ignored.
                    kpg.initialize(new KeyGenParameterSpec.Builder(Md5Util.md5(keyName),
                            KeyProperties.PURPOSE_SIGN)
                            .setDigests(KeyProperties.DIGEST_SHA256)
                            .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                            .setUserAuthenticationRequired(true)
                            .build());
                    kpg.generateKeyPair();
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            protected Void doInBackground(Void... params) {
                return generateKeyInBackground(params);
            }
        }.executeOnExecutor(executor);
    }

    private static boolean isHuaweiDevice() {
        // Matches Build.BRAND against two brand strings, ignoring case.
        return "huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    private static void deleteKey(String keyName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(Md5Util.md5(keyName));
        } catch (Exception ex) {
        }
    }

    /**
     * Checks whether the signing key for the given name can be initialized for signing
     *
     * @param keyName the key name
     */
    public static boolean isKeyValid(String keyName) {
        Object[] objArr = {keyName};
        ChangeQuickRedirect changeQuickRedirect = FingerprintKeyHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "77b19e38738cdea2946faa5996268659", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "77b19e38738cdea2946faa5996268659");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        clearFingerprintState();

        try {
            Signature sign = Signature.getInstance("SHA256withECDSA");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // getKey is called with a null password; a missing key leaves privateKey null,
            // initSign is skipped and the method returns true.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(Md5Util.md5(keyName), null);
            if (privateKey != null)
                sign.initSign(privateKey);
        } catch (Exception e) {
            // Only this exact message text triggers recovery, and only while retryAllowed is true;
            // all other failures return false.
            if (retryAllowed && TextUtils.equals(e.getMessage(), "Key permanently invalidated")) {
                // deleteKey runs now, but generateKey only queues generation, so the re-check
                // below sees whatever the store holds at that moment.
                deleteKey(keyName);
                //wrangle only once, switch flag to fail afterwards, or we'll stuck here for a long time
                generateKey(keyName);
                // Cleared before recursing, so the re-check cannot loop: a second failure falls
                // through to return false.
                retryAllowed = false;
                return isKeyValid(keyName);
            }
            return false;
        }
        return true;
    }

    /**
     * Check existence of key
     */
    public static boolean keyExists(String keyName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(Md5Util.md5(keyName), null);
            // True only when a private key is stored under the alias; any exception yields false.
            return (privateKey != null);

        } catch (Exception ex) {
            return false;
        }
    }

    private static void clearFingerprintState() {
        /**
         * huawei devices need to call manager.authenticate() once to make generateKeypair() work
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isHuaweiDevice()) {
            // A listener with empty methods, so createController can build a controller that has a
            // callback but discards every event.
            FingerprintStateListener dummyStateListener = new FingerprintStateListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(FingerprintManager.AuthenticationResult result) {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onLockout() {

                }

                @Override
                public void onNotAvailable() {

                }

                @Override
                public void onCanceled() {

                }
            };
            FingerprintController fingerprintDialog = FingerprintControllerFactory.createController(dummyStateListener, 1, "");
            if (fingerprintDialog != null) {
                //call authenticate()
                fingerprintDialog.startAuthentication();

                // Authentication is canceled straight after it starts, and the controller is not
                // kept.
                fingerprintDialog.cancel();
            }
        }
    }

}
