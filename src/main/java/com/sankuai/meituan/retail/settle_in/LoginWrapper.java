/*
 * Signs the user in after settle-in, in two ways that each answer a Flutter method call. realLogin
 * hands both tokens and an optional shop name to a login activity launched by class name in a
 * cleared new task, and replies "success" as soon as the launch is requested. loginWithSettleToken
 * calls the loginByBsid API. On a non-null LoginInfo it replaces the stored account, token and
 * user, saves the device-verification flag and any bound phone, and replies "success"; a null
 * payload or a network error replies with result.error. The class keeps no instance state and is
 * used as a singleton.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.passport.login.h5.LoginApi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import io.flutter.plugin.common.MethodChannel;

/**
 * <pre>
 *   description: 拉起外卖登录 wrapper
 * </pre>
 */
public final class LoginWrapper {

    public static final String LOG_TAG = "RetailLoginWrapper";
    /**
     * Same PatchProxy switch as in CurrentLocationWrapper: when isSupport is true the dispatch
     * runs instead of the method body, including in the two network callbacks below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8405316243154464547L);
    }

    private LoginWrapper() {
    }

    /**
     * Returns the holder's instance unless PatchProxy supplies one first.
     */
    public static LoginWrapper getInstance() {

        Object[] objects = {};
        ChangeQuickRedirect changeQuickRedirect = LoginWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "ba7f56b37ebb24af46639bab84f20f05", 4611686018427387904L)
                ;
        if (isSupport) {
            return (LoginWrapper) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "ba7f56b37ebb24af46639bab84f20f05");
        }

        return LoginHolder.getInstance();
    }

    /**
     * Lazy holder: INSTANCE is created on the first getInstance call, once, by JVM class
     * initialisation.
     */
    private static final class LoginHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LoginWrapper INSTANCE = new LoginWrapper();

        public static LoginWrapper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Writes to Logcat, at error level, only in debug builds; in other builds these trace and
     * timing messages are dropped.
     */
    private void log(String msg) {
        Object[] objects = {msg};
        ChangeQuickRedirect changeQuickRedirect = LoginWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "7582e4fc61a1aa34882826d0ef13a155", 4611686018427387904L)
                ;
        if (isSupport) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "7582e4fc61a1aa34882826d0ef13a155");
            return;
        }
        if (AppEnv.isDebugMode()) {
            Log.e(LOG_TAG, msg);
        }
    }

    /**
     * 提供给外部调用，实际去登录的方法
     *
     * @param token           登录token
     * @param ePassPortToken  登录passposrt token
     * @param shopName        入驻成功的商户名
     * @param methodChannelResult 登录结果
     */
    public final void realLogin(
            final String token, final String ePassPortToken,
            final Activity activity, final String shopName,
            final MethodChannel.Result methodChannelResult) {

        Object[] objects = {token, ePassPortToken, activity, shopName, methodChannelResult};
        ChangeQuickRedirect changeQuickRedirect = LoginWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "faf3487270e563575638473f69bed978", 4611686018427387904L)
                ;
        if (isSupport) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "faf3487270e563575638473f69bed978");
            return;
        }
        log("realLogin start \ntoken : " + token + "\nbsId : " + ePassPortToken + "\nshopName : " + shopName);

        // The target activity is named by a string, so renaming or moving that class breaks this
        // only at run time.
        Intent intent = new Intent();
        intent.setClassName(activity, "com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity");
        // CLEAR_TASK, which Android honours only together with NEW_TASK, finishes the activities
        // already in the target task before the login screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ePassPortToken", ePassPortToken);
        intent.putExtra("eApiToken", token);
        intent.putExtra("source", "retail_auto_login");

        // Null and empty shop names both leave the extra out.
        if (!TextUtils.isEmpty(shopName)) {
            intent.putExtra("retail_shop_name", shopName);
        }

        activity.startActivity(intent);
        // "success" only means the launch was requested; the login screen's own outcome is not
        // reported back through this result.
        methodChannelResult.success("success");
    }

    /**
     * 用入驻 token 登录，并保存账号信息
     */
    public final void loginWithSettleToken(final String token, final Activity activity, final String bsId, final MethodChannel.Result result) {
        Object[] objects = {token, activity, bsId, result};
        ChangeQuickRedirect changeQuickRedirect = LoginWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "852f960ae0e6ab82fbd423e4db36bb36", 4611686018427387904L)
                ;
        if (isSupport) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "852f960ae0e6ab82fbd423e4db36bb36");
            return;
        }
        // Both callbacks log elapsed time against this start; loginByBsid below takes bsId first
        // and token second, the reverse of this method's parameter order.
        final long startTime = System.currentTimeMillis();
        log("loginWithSettleToken start");
        // The request runs asynchronously. Exactly one of onSuccess or handleError answers
        // result.
        WMNetwork.request(WMNetwork.getService(LoginApi.class).loginByBsid(bsId, token), new ResponseSubscriber<BaseResponse<LoginInfo>>() {
            @Override
            public void onSuccess(BaseResponse<LoginInfo> response) {
                Object[] objects = {response};
                ChangeQuickRedirect changeQuickRedirect = com.sankuai.meituan.retail.settle_in.LoginWrapper.changeQuickRedirect;
                boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "f615476b8c54d5781fef8f042caffb00", 4611686018427387904L)
                        ;
                if (isSupport) {
                    PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "f615476b8c54d5781fef8f042caffb00");
                    return;
                }
                log("onSuccess: settle login start, spend time is " + (System.currentTimeMillis() - startTime));
                LoginInfo loginInfo = response.data;
                // A null payload ends with an error before clearAccount, so the stored account is
                // left as it was.
                if (loginInfo == null) {
                    LogUtils.logInfo(LOG_TAG, "eLoginV2 response.data == null");
                    result.error("登录信息为空", null, null);
                    return;
                }
                // The old account is cleared before the new token and user are written; the stored
                // token string is bsId, and both expiry and refresh are set to the current Unix
                // time in seconds.
                EPassportPersistUtil.clearAccount();
                AccessToken eApiToken = new AccessToken();
                eApiToken.setAccessToken(bsId);
                eApiToken.setExpireIn((int) (System.currentTimeMillis() / 1000));
                eApiToken.setRefreshIn((int) (System.currentTimeMillis() / 1000));
                EPassportPersistUtil.setToken(eApiToken);
                UserCenter2.saveUserInfo(User.createUser(loginInfo));

                // clearObservers() is called before each put; the bound phone is written only when
                // non-empty, otherwise that key is not touched here.
                SpManager.clearObservers().put("KEY_CHECK_NEW_DEVICE_OPEN", loginInfo.openDeviceVerify);
                if (!TextHighlightUtils.isEmptyOrNullText(loginInfo.bindPhone)) {
                    SpManager.clearObservers().put("KEY_BIND_PHONE", loginInfo.bindPhone);
                }
                // The full LoginInfo is dumped as JSON only in debug builds.
                if (AppEnv.isDebugMode()) {
                    // 输出下登录信息
                    LogUtils.logDebug("LoginInfo", new Gson().toJson(loginInfo));
                }
                log("onSuccess: settle login end, spend time is " + (System.currentTimeMillis() - startTime));
                result.success("success");
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<LoginInfo>> errorResponse) {
                Object[] objects = {errorResponse};
                ChangeQuickRedirect changeQuickRedirect = com.sankuai.meituan.retail.settle_in.LoginWrapper.changeQuickRedirect;
                boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "01d31c20814e4c53e24e71db178a775a", 4611686018427387904L)
                        ;
                if (isSupport) {
                    PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "01d31c20814e4c53e24e71db178a775a");
                    return;
                }
                // super.handleError runs the base subscriber's own error handling before this
                // method logs and replies.
                super.handleError(errorResponse);
                LogUtils.logExceptionTagged(LOG_TAG, errorResponse.error);
                log("onErrorResponse: settle login error, spend time is " + (System.currentTimeMillis() - startTime));
                // The exception message goes in as the channel's error code, with message and
                // details null; the null-payload case above uses the same shape.
                result.error(errorResponse.error.getMessage(), null, null);
            }
        }, LOG_TAG);
    }
}
