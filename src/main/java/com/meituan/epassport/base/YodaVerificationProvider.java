/*
 * Decides from a ServerException whether a YodaConfirm verification is needed, and starts one for
 * a given YodaMessage. isNeedYoda returns a YodaMessage.Builder with needYoda and requestCode
 * filled. Once fun2 is set and build is called, the message can go to of, which starts the confirm
 * with the message's request code and passes a successful result to fun2. setYodaEnv is
 * independent of both: it registers a network-environment plugin whose value is taken from
 * EnvInfoHelper.yodaEnvArr by a bounds-checked index.
 */
package com.meituan.epassport.base;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.epassport.base.network.EnvInfoHelper;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func2;

public class YodaVerificationProvider {
    /**
     * Checked before each method body; when PatchProxy reports a redirect, accessDispatch runs
     * instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2015380905428908869L);
    }
    /**
     * Only onYodaResponse acts: cancel and error are ignored, so fun2 runs solely after a
     * successful verification, receiving the callback's request and response codes. fun2 must be
     * set on the message, since it is called without a null check. Exceptions thrown by
     * getInstance or startConfirm reach the caller through the throws clause.
     */
    public static void of(FragmentActivity fragmentActivity, YodaMessage yodaMessage) throws Exception {
        Object[] objArr = {fragmentActivity, yodaMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "49e120391626c321fdeb56119ed1d4de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "49e120391626c321fdeb56119ed1d4de");
            return;
        }
        YodaConfirm.getInstance(fragmentActivity, new YodaResponseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final void onYodaResponse(String requestCode, String responseCode) {
                yodaMessage.fun2.call(requestCode, responseCode);
            }
            public final void onCancel(String requestCode) {
            }
            public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
            }
        }).startConfirm(yodaMessage.getRequestCode());
    }

    /**
     * Only codes 2001, 2010, 2017 and 2019 can ask for verification, and only if the exception has
     * a request code or, failing that, a captcha token; the request code wins when both exist.
     * Example: code 2017 with an empty request code and token "abc" gives needYoda true and
     * requestCode "abc"; code 2017 with neither leaves needYoda at its default false; code 500
     * sets it false explicitly. fun2 is never set here.
     */
    public static YodaMessage.Builder isNeedYoda(ServerException serverException) {
        Object[] objArr = {serverException};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b77963a7491fe7ebbaa29b8b9ff31c3f", 4611686018427387904L)) {
            return (YodaMessage.Builder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b77963a7491fe7ebbaa29b8b9ff31c3f");
        }
        YodaVerificationProvider.YodaMessage.Builder builder;
        builder = new YodaMessage.Builder();
        switch (serverException.code) {
            case 2001:
            case 2010:
            case 2017:
            case 2019:
                if (!TextUtils.isEmpty(serverException.getRequestCode())) {
                    builder.needYoda(true);
                    builder.requestCode(serverException.getRequestCode());
                } else if (!TextUtils.isEmpty(serverException.getCaptchaToken())) {
                    builder.needYoda(true);
                    builder.requestCode(serverException.getCaptchaToken());
                }

                return builder;
            default:
                builder.needYoda(false);
        }
        return builder;
    }

    public static void setYodaEnv(int yodaEnvVal) {
        Object[] objArr = new Object[]{Integer.valueOf(yodaEnvVal)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0bec36cff1251ab94957a7d05da9355e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0bec36cff1251ab94957a7d05da9355e");
            return;
        }
        // Indices outside the array fall back to 0: with a three-entry yodaEnvArr, -1 and 3 both
        // select index 0, while 2 is kept.
        int yodaEnv = yodaEnvVal < 0 || yodaEnvVal >= EnvInfoHelper.yodaEnvArr.length ? 0 : yodaEnvVal;
        // getNetEnv reads yodaEnvArr on every call with the clamped index, so it returns whatever
        // the array holds at that slot when asked.
        YodaPluginManager.getInstance().registerNetEnvPlugin(new YodaNetEnvPlugin() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public final int getNetEnv() {
                return EnvInfoHelper.yodaEnvArr[yodaEnv];
            }
        });
    }

    /**
     * Copies the builder's three values when build is called; later changes to the builder do not
     * reach an already built message.
     */
    public static final class YodaMessage {
        public Func2<String, String, Void> fun2;
        public String requestCode;
        public boolean needYoda;
        public static ChangeQuickRedirect changeQuickRedirect;

        private YodaMessage(Builder builder) {
            Object[] objArr = {builder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ed88a922758e4fcc8b7f6485a294796", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ed88a922758e4fcc8b7f6485a294796");
                return;
            }
            this.fun2 = builder.fun2;
            this.requestCode = builder.requestCode;
            this.needYoda = builder.needYoda;
        }

        public final boolean isNeedYoda() {
            return this.needYoda;
        }

        public final Func2<String, String, Void> getFun2() {
            return this.fun2;
        }

        public final String getRequestCode() {
            return this.requestCode;
        }

        /**
         * needYoda starts false and requestCode and fun2 start null until set; each setter returns
         * this so calls can be chained.
         */
        public static final class Builder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public Func2<String, String, Void> fun2;
            public String requestCode;
            public boolean needYoda;

            public final boolean isNeedYoda() {
                return this.needYoda;
            }

            public final YodaMessage.Builder fun2(Func2<String, String, Void> fun2) {
                this.fun2 = fun2;
                return this;
            }

            public final YodaMessage.Builder requestCode(String requestCode) {
                this.requestCode = requestCode;
                return this;
            }

            public final YodaMessage.Builder needYoda(boolean needYoda) {
                this.needYoda = needYoda;
                return this;
            }

            /**
             * Each call creates a new YodaMessage, so one builder can produce several messages
             * with the values current at that moment.
             */
            public final YodaMessage build() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1023c805473386d1fd67cef4de624583", 4611686018427387904L)) {
                    return (YodaMessage) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1023c805473386d1fd67cef4de624583");
                }
                return new YodaMessage(this);
            }
        }
    }
}
