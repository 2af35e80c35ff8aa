/*
 * Builds one TTE client with the FIPS cipher suite when the object is constructed, and shares it
 * through a lazily created singleton. Both encrypt methods turn the string into bytes with the
 * platform default charset, encrypt them with that client and return the ciphertext as single-line
 * Base64. The one-argument form blocks the caller and returns "" on empty input or on failure. The
 * callback form does the same work on a background thread and reports a status code with the
 * result.
 */
package com.sankuai.wme.encryption.tte;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.sankuai.meituan.crypto.TTE;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;

/**
 * 隐私加密类，使用 FIPS 安全策略加密
 *
 */
public class PrivacyEncryptor {

    public static final String TAG = "PrivacyEncryptTTE";
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * object.
     */
    public static volatile PrivacyEncryptor instance;

    public TTE tteClient;


    public static PrivacyEncryptor getInstance() {
        if (instance == null) {
            synchronized (PrivacyEncryptor.class) {
                if (instance == null) {
                    // The constructor calls initTte, so building the TTE client happens inside the
                    // lock, once for the cached instance.
                    instance = new PrivacyEncryptor();
                }
            }
        }
        return instance;
    }

    public PrivacyEncryptor() {
        initTte();
    }


    private void initTte() {
        // PROD stays the value whenever the app is not in debug mode.
        TTE.Env env = TTE.Env.PROD;
        // 调试模式下按开关或当前环境选择 TTE 环境
        if (AppEnv.isDebugMode()) {
            // Outside debug mode the environment is always PROD. In debug mode 0 forces TEST and 1
            // forces PROD. Any other value, including the unset default -1, follows AppEnv: the dev
            // and test environments map to TEST, every other one (release, stage) to PROD.
            int encryptReleaseMode = SpManager.getInstance().getInt("switch_encrypt_release", -1);
            if (encryptReleaseMode != 0) {
                if (encryptReleaseMode == 1) {
                    env = TTE.Env.PROD;
                } else {
                    if (!AppEnv.isEnvDev() && !AppEnv.isEnvTest()) {
                        env = TTE.Env.PROD;
                    } else {
                        env = TTE.Env.TEST;
                    }
                }
            } else {
                env = TTE.Env.TEST;
            }
        }

        Context context = AppEnv.getAppContext();
        // The builder's field a holds the environment and field b the cipher suite; both are set
        // before builder.a() turns them into the configuration.
        TTE.a.a_2 builder = TTE.a.b();
        builder.a = env;
        builder.b = TTE.CipherSuite.FIPS;

        // This client is reused by every encrypt call on this instance.
        tteClient = TTE.a(context, builder.a());
    }

    /**
     * 阻塞方法，请务必在子线程中加密。
     *
     * @param value 加密字符串
     * @return base64编码过的加密字符串
     */
    public final String encrypt(final String value) {
        if (TextUtils.isEmpty(value)) {
            // Null or empty input returns "" at once, without calling the client.
            return "";
        }
        String ret = "";
        try {
            byte[] encrypted = tteClient.b(value.getBytes());
            // NO_WRAP keeps the Base64 output free of line breaks, so it stays on a single line.
            ret = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // The exception is only logged, and ret keeps its initial "", so callers get the same
            // result for failure as for empty input.
            LogUtils.error(TAG, Log.getStackTraceString(e));
            //加密失败不可影响正常逻辑
        }
        return ret;
    }


    /**
     * 异步方法，自行开启线程来加密，并在子线程中执行回调
     *
     * @param value    加密字符串
     * @param callback 加密结果callback
     */
    public final void encrypt(final String value, final ResultCallback callback) {
        if (TextUtils.isEmpty(value)) {
            // For empty input the callback runs at once on the calling thread with -1; a null
            // callback throws here.
            callback.onResult(-1, "");
            return;
        }

        // The encryption and the callback both run on ThreadManager's background thread, never on
        // the caller's thread.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] encrypted = tteClient.b(value.getBytes());
                    String encryptValue = Base64.encodeToString(encrypted, Base64.NO_WRAP);
                    // Status codes: 0 with ciphertext on success, -1 for empty input, -2 with ""
                    // when encryption throws.
                    callback.onResult(0, encryptValue);
                } catch (Exception e) {
                    callback.onResult(-2, ""); //如果加密失败，业务方要考虑保底逻辑
                    LogUtils.error(TAG, Log.getStackTraceString(e));
                }
            }
        });
    }

}
