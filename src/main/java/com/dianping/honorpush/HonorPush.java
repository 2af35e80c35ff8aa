/*
 * Plugs the Honor push channel, id 12, into the shared Push wrapper interface and starts the Honor
 * SDK. Support is decided by isHonor, which needs an Honor ROM, a successful SDK support check and
 * a nonzero app id in the manifest meta-data. startHonorPushService acts only in the main process
 * on supported devices. On a background executor it enables DpHonorMessageService, runs SDK
 * initialisation and requests a token; the success callback binds that token to
 * ThirdPartyTokenManager, the store getRegId reads. Any exception in that sequence disables the
 * service again.
 */
package com.dianping.honorpush;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.Push;
import com.dianping.base.push.pushservice.ThirdPartyTokenManager;
import com.dianping.base.push.pushservice.util.PushUtils;
import com.dianping.base.push.pushservice.util.ROMUtils;
import com.dianping.base.push.pushservice.util.ThreadUtils;
import com.hihonor.push.sdk.ai;
import com.hihonor.push.sdk.b;
import com.hihonor.push.sdk.bc;
import com.hihonor.push.sdk.c;
import com.hihonor.push.sdk.i;
import com.hihonor.push.sdk.internal.HonorPushErrorEnum;
import com.hihonor.push.sdk.k;
import com.hihonor.push.sdk.r;
import com.hihonor.push.sdk.u;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HonorPush implements Push.PushWrapper {
    public static final String TAG = "HonorPush";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2297574824661399991L);
    }

    @Override
    public void startPush(Context context) {
        // Processes other than the main one skip saving the channel.
        if (Push.isMainProcess(context)) {
            ThirdPartyTokenManager.saveThirdChannel(context, getChannel());
        }
    }

    @Override
    public void disablePush(Context context) {

    }

    @Override
    public int getChannel() {
        // This id matches the literal 12 used when binding tokens here and in
        // DpHonorMessageService, so they must change together.
        return 12;
    }

    @Override
    public String getRegId(Service service) {
        // Returns the token last bound for channel 12, which may not exist yet if neither the
        // token callback nor onNewToken has run.
        String regId = ThirdPartyTokenManager.getThirdToken(service, getChannel());
        return regId;
    }

    @Override
    public boolean check(Context context) {
        return isHonor(context);
    }


    public static void startHonorPushService(Context context) {
        // When a patch redirect is registered, PatchProxy handles the call and the rest of the
        // method is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "225a1bb750638301601515b5805cfab8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "225a1bb750638301601515b5805cfab8");
            return;
        }
        netLog("HonorPush startHonorPushService" + Push.mPushWrapper);
        // A null context or a non-main process returns before any device check or SDK work.
        if (context == null || !Push.isMainProcess(context)) {
            return;
        }
        if (!isHonor(context)) {
            return;
        }
        // The SDK work runs off the calling thread, so this method returns before any token
        // arrives.
        ThreadUtils.obtainExecutor().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                try {
                    // The service is enabled before SDK setup, and the catch below disables it
                    // again if setup or the token request throws.
                    PushUtils.enableService(context, DpHonorMessageService.class);
                    c.a();
                    // 初始化 SDK，并开启自动初始化
                    ai pushInstance = ai.a;
                    bc initConfig = new bc();
                    initConfig.a = context.getApplicationContext();
                    initConfig.b = true;
                    k.a(new r(pushInstance, initConfig));
                    c.a();
                    b<String> callback = new b<String>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(String token) {
                            if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, "f80f5bef0d94ad683c02060829340ba8", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, "f80f5bef0d94ad683c02060829340ba8");
                                return;
                            }
                            netLog("HonorPush getToken成功 token:" + token);
                            // As in onNewToken, an empty token is logged but not bound.
                            if (!TextUtils.isEmpty(token)) {
                                ThirdPartyTokenManager.bindToken(context, 12, token);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorString) {
                            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(errorCode), errorString}, this, changeQuickRedirect, false, "2afe014d27347d419523b4cc7f174f46", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(errorCode), errorString}, this, changeQuickRedirect, false, "2afe014d27347d419523b4cc7f174f46");
                                return;
                            }
                            // A token failure is only logged; nothing here retries or disables the
                            // service.
                            netLog("errorCode=" + errorCode + ",errorString=" + errorString);
                        }
                    };

                    // 请求 token
                    ai tokenInstance = ai.a;
                    tokenInstance.a(new u(tokenInstance, callback, false), callback);
                } catch (Exception e) {
                    netLog("HonorPush getToken错误 " + e);
                    PushUtils.disableService(context, DpHonorMessageService.class);
                }
            }
        });
    }

    public static boolean isHonor(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2c2a265c8b6ca29acc771bfff7f757a7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2c2a265c8b6ca29acc771bfff7f757a7");
        }
        // The ROM check comes first, so the SDK support check is not called on other devices.
        if (ROMUtils.isHonorMagic()) {
            c.a();
            ai pushInstance = ai.a;
            // 检查设备是否支持荣耀推送
            if (HonorPushErrorEnum.SUCCESS.statusCode == i.a(context)) {
                // Even when the SDK check succeeds, an app without a nonzero app id in its
                // meta-data is treated as unsupported.
                if (getGTAppId(context) == 0) {
                    netLog("AppId wrong");
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bundle.getInt returns 0 when the key is absent. A failed package lookup or a null metaData
     * bundle throws inside the try, is logged, and also yields 0, which isHonor treats as
     * unsupported.
     */
    private static int getGTAppId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "261bdb6e603c057cfa1aae634549f27a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "261bdb6e603c057cfa1aae634549f27a");
        }
        int gtAppId = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            gtAppId = appInfo.metaData.getInt("com.hihonor.push.app_id");
        } catch (Exception e) {
            loge("getAppId", e);
        }
        return gtAppId;
    }

    /**
     * netLog passes through the patch check and then calls log. log and loge write to the shared
     * Log under the HonorPush tag directly.
     */
    public static void netLog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "9a8ed4820d11d126a8671c1433b76d7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "9a8ed4820d11d126a8671c1433b76d7f");
            return;
        }
        log(msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void loge(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
