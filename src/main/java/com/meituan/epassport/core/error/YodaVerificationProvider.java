/*
 * Starts a Yoda verification for server risk errors and picks the network environment the Yoda
 * library uses. isNeedYoda reads a ServerException into a YodaMessage.Builder holding the request
 * code. The caller sets fun2 and builds; of then starts confirmation for that request code and
 * forwards the onYodaResponse arguments to fun2. switchBetaEnv and setYodaEnv each register a
 * YodaNetEnvPlugin with YodaPluginManager, and its getNetEnv answers from the value captured at
 * registration.
 */
package com.meituan.epassport.core.error;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.epassport.network.EnvInfoHelper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public class YodaVerificationProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("90eccb372f6817ce09fbbce53978d303");
    }

    /**
     * fun2 must be set on the message, because onYodaResponse calls it with no null check. The
     * cancel and error callbacks do nothing, so the caller hears back only through a response.
     */
    public static void of(FragmentActivity activity, YodaMessage yodaMessage) throws Exception {
        // When PatchProxy reports support, the call is dispatched there and the body is skipped.
        // isNeedYoda, switchBetaEnv, setYodaEnv, build, the YodaMessage constructor and
        // onYodaResponse carry the same guard.
        if (PatchProxy.isSupport(new Object[]{activity, yodaMessage}, null, changeQuickRedirect, true, "14fa3c078474afdd2482333aa7ce85fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, yodaMessage}, null, changeQuickRedirect, true, "14fa3c078474afdd2482333aa7ce85fa");
            return;
        }
        YodaConfirm.getInstance(activity, new YodaResponseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel(String requestCode) {

            }

            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {

            }

            @Override
            public void onYodaResponse(String requestCode, String extInfo) {
                if (PatchProxy.isSupport(new Object[]{requestCode, extInfo}, this, changeQuickRedirect, false, "a63334a0a577be1a1d961b47b557b581", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, extInfo}, this, changeQuickRedirect, false, "a63334a0a577be1a1d961b47b557b581");
                    return;
                }
                // Forwards Yoda's requestCode and extInfo to fun2 unchanged.
                yodaMessage.fun2.call(requestCode, extInfo);
            }
        }).startConfirm(yodaMessage.getRequestCode());
    }

    /**
     * Returns a new builder each time, with requestCode set only when needYoda is true;
     * isNeedYoda() on it tells whether a verification should be started.
     */
    public static YodaMessage.Builder isNeedYoda(ServerException serverException) {
        if (PatchProxy.isSupport(new Object[]{serverException}, null, changeQuickRedirect, true, "66f63209d0033ba5d5d41a1bfa8ee158", 4611686018427387904L)) {
            return (YodaMessage.Builder) PatchProxy.accessDispatch(new Object[]{serverException}, null, changeQuickRedirect, true, "66f63209d0033ba5d5d41a1bfa8ee158");
        }
        YodaMessage.Builder builder = new YodaMessage.Builder();
        switch (serverException.code) {
            case RiskCode.NEED_CAPTCHA_VERIFY:
            case RiskCode.CAPTCHA_NOT_VALID:
            case RiskCode.CAPTCHA_NOT_CORRECT:
            case RiskCode.NEED_SLIDER_VERIFY:
            case RiskCode.VERIFY_EXPIRED:
            case RiskCode.NEED_VERIFY:
                // The exception's request code wins over its captcha token. If both are empty,
                // needYoda keeps its default false and requestCode stays null. Example: code 2017
                // with an empty request code and captcha token "t" gives needYoda true and
                // requestCode "t".
                if (!TextUtils.isEmpty(serverException.getRequestCode())) {
                    builder.needYoda(true);
                    builder.requestCode(serverException.getRequestCode());
                } else if (!TextUtils.isEmpty(serverException.getCaptchaToken())) {
                    builder.needYoda(true);
                    builder.requestCode(serverException.getCaptchaToken());
                }
                break;
            default:
                // Unlisted codes such as 1006, 2002 or 2015 never start Yoda.
                builder.needYoda(false);
                break;
        }
        return builder;
    }

    /**
     * Has no setters once built. It holds whether verification is needed, the response callback
     * and the request code that of passes to startConfirm.
     */
    public static final class YodaMessage {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean needYoda;
        private Func2<String, String, Void> fun2;
        private String requestCode;

        private YodaMessage(Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "82fcea778f736232568d8157fd3bc6ee", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "82fcea778f736232568d8157fd3bc6ee");
                return;
            }
            needYoda = builder.needYoda;
            fun2 = builder.fun2;
            requestCode = builder.requestCode;
        }

        public final boolean isNeedYoda() {
            return needYoda;
        }

        public final Func2<String, String, Void> getFun2() {
            return fun2;
        }

        public final String getRequestCode() {
            return requestCode;
        }

        /**
         * Setters store their value without checks and return this. build may run more than once,
         * each time copying the current values.
         */
        public final static class Builder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private boolean needYoda;
            private Func2<String, String, Void> fun2;
            private String requestCode;

            public final boolean isNeedYoda() {
                return needYoda;
            }

            public final Builder fun2(Func2<String, String, Void> val) {
                this.fun2 = val;
                return this;
            }

            public final Builder requestCode(String val) {
                this.requestCode = val;
                return this;
            }

            public final Builder needYoda(boolean val) {
                this.needYoda = val;
                return this;
            }

            public final YodaMessage build() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a49e97cc8a0ecd8ffb60f7f6288bddf", 4611686018427387904L)) {
                    return (YodaMessage) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a49e97cc8a0ecd8ffb60f7f6288bddf");
                }
                return new YodaMessage(this);
            }
        }
    }

    public static void switchBetaEnv(boolean isTestEnv) {
        // The boolean is boxed as a Byte for the PatchProxy argument array, 1 for true and 0 for
        // false.
        if (PatchProxy.isSupport(new Object[]{new Byte(isTestEnv ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "145e7b9cbeb648628af4062ab5b85981", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isTestEnv ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "145e7b9cbeb648628af4062ab5b85981");
            return;
        }
        // isTestEnv is captured by the plugin and read on every getNetEnv call.
        com.meituan.android.yoda.plugins.YodaPluginManager.getInstance().registerNetEnvPlugin(new com.meituan.android.yoda.plugins.YodaNetEnvPlugin() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getNetEnv() {
                if (isTestEnv) {
                    //使用beta环境
                    return 4;
                } else {
                    //使用线上环境
                    return 1;
                }
            }
        });
    }

    /**
     * 指定yodaEnvArr中元素的索引,如0; 越界时取0
     */

    public static void setYodaEnv(int env) {
        if (PatchProxy.isSupport(new Object[]{env}, null, changeQuickRedirect, true, "c1a12bd8674a7d41cf5bf3bf2a0be2cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{env}, null, changeQuickRedirect, true, "c1a12bd8674a7d41cf5bf3bf2a0be2cf");
            return;
        }
        // With a three-element array, env 3 and env -1 both become 0 while env 2 stays 2, so the
        // lookup below indexes inside the array as long as its length does not shrink.
        if (env < 0 || env >= EnvInfoHelper.yodaEnvArr.length) {
            env = 0;
        }

        // Copied into a final local because the anonymous plugin captures it. The array element is
        // looked up each time getNetEnv runs, not at registration.
        final int yodaEnv = env;
        com.meituan.android.yoda.plugins.YodaPluginManager.getInstance().registerNetEnvPlugin(new com.meituan.android.yoda.plugins.YodaNetEnvPlugin() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getNetEnv() {
                return EnvInfoHelper.yodaEnvArr[yodaEnv];
            }
        });
    }


}
