/*
 * Implements the mini-program MSI account APIs on top of the EPassport SDK: login, logout,
 * switching, listing and removing saved accounts, reading user info and checking the session.
 * Calls that can finish at once answer the given MsiContext directly. Login without a token and
 * account switching instead start an activity and park the MsiContext in static fields of
 * MsiCallbackHolder; for a switch, the prepared response and the caller activity are parked too.
 * Other code later drains these through callbackSuccess, callbackPendingSuccess or
 * callbackPendingFailure. Only one pending context is held at a time, because each save overwrites
 * it and each take clears it.
 */
package com.sankuai.meituan.waimaib.account.passport.login.bizaccount;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.ILogoutCallback;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.bizaccount.IBizCheckSessionApi;
import com.meituan.msi.api.bizaccount.IBizLoginApi;
import com.meituan.msi.api.bizaccount.IBizLogoutApi;
import com.meituan.msi.api.bizaccount.IGetBizAccountListApi;
import com.meituan.msi.api.bizaccount.IGetBizUserInfoApi;
import com.meituan.msi.api.bizaccount.IRemoveBizAccountApi;
import com.meituan.msi.api.bizaccount.ISwitchBizAccountApi;
import com.meituan.msi.api.bizaccount.model.BizCheckSessionResp;
import com.meituan.msi.api.bizaccount.model.BizLoginReq;
import com.meituan.msi.api.bizaccount.model.BizLoginResp;
import com.meituan.msi.api.bizaccount.model.BizUserInfoResp;
import com.meituan.msi.api.bizaccount.model.GetBizAccountListResp;
import com.meituan.msi.api.bizaccount.model.RemoveBizAccountReq;
import com.meituan.msi.api.bizaccount.model.SwitchBizAccountReq;
import com.meituan.msi.context.MsiContext;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.SwitchAccountTransitActivity;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 小程序账号 MSI 插件实现
 * 支持单账号登录、多账号登录、获取账号列表、删除账号、切换账号、获取用户信息等
 */
public class BizAccountImpl implements IBizLoginApi, IBizLogoutApi, ISwitchBizAccountApi, IGetBizAccountListApi, IRemoveBizAccountApi, IGetBizUserInfoApi, IBizCheckSessionApi {

    /**
     * Tag for every AppLogger call here, including those in MsiCallbackHolder.
     */
    public static final String LOG_TAG = "BizAccountImpl";

    @Override
    public void bizLogin(BizLoginReq req, MsiContext msiContext) {
        // A null request counts as a single-account login.
        boolean isMultiLogin = req != null && req.fromEPMultiLogin;
        AppLogger.logInfo(LOG_TAG, "[AccountFlow][BizLogin] bizLogin start, fromEPMultiLogin=" + (req != null ? req.fromEPMultiLogin : "null"));
        Activity activity = msiContext.getBaseContext().getActivity();
        if (isMultiLogin) {
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][BizLogin] multi-account: saving msiContext, starting login activity");
            // The context must be saved before the login screen starts, so its result can reach
            // the mini-program through MsiCallbackHolder; this replaces any earlier pending
            // context.
            MsiCallbackHolder.saveMsiContext(msiContext);
            Bundle extras = new Bundle();
            // Passes isFromBizMultiLogin=true to the login activity, which the single-account path
            // below does not send.
            extras.putBoolean("isFromBizMultiLogin", true);
            WMECustomLoginActivity.startActivityKeepTask(activity, extras);
        } else {
            // With a non-empty token, single-account login answers at once from the current
            // EPassport account and shows no UI.
            if (!TextUtils.isEmpty(EPassportSdkManager.getToken())) {
                AppLogger.logInfo(LOG_TAG, "[AccountFlow][BizLogin] single-account: token exists, onSuccess directly");
                User user = EPassportSdkManager.getAccount();
                BizLoginResp resp = new BizLoginResp();
                resp.userName = user.getLogin();
                resp.maskMobile = user.getMaskMobile();
                resp.bizLoginToken = EPassportSdkManager.getToken();
                msiContext.callbackSuccess(resp);
                return;
            }
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][BizLogin] single-account: no token, start login activity");
            // Same parking as the multi-account path, but with no extras and started through
            // startActivity rather than startActivityKeepTask.
            MsiCallbackHolder.saveMsiContext(msiContext);
            WMECustomLoginActivity.startActivity(activity);
        }
    }

    @Override
    public void switchBizAccount(SwitchBizAccountReq req, MsiContext msiContext) {
        String loginName = req.loginName;
        AppLogger.logInfo(LOG_TAG, "[AccountFlow][Switch] switchBizAccount start, loginName=" + loginName);

        // Every check below returns before any account state is touched, so a rejected switch
        // leaves the current login intact.
        if (TextUtils.isEmpty(loginName)) {
            AppLogger.logError(LOG_TAG, "[AccountFlow][Switch] loginName empty, abort");
            msiContext.callbackError("切换账号失败", ApiError.error(10001));
            return;
        }

        String currentUserName = null;
        User account = EPassportSdkManager.getAccount();
        if (account != null) {
            currentUserName = account.getLogin();
        }
        // When no account is logged in, currentUserName stays null, equals returns false, and the
        // switch goes on.
        if (loginName.equals(currentUserName)) {
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][Switch] same account, abort");
            msiContext.callbackError("当前账号", ApiError.error(10001));
            return;
        }
        // The target must be a saved related account; otherwise the call answers with code 10003.
        User relatedAccount = EPassportPersistUtil.getRelatedAccount(loginName);
        if (relatedAccount == null) {
            AppLogger.logError(LOG_TAG, "[AccountFlow][Switch] relatedAccount not found, abort");
            msiContext.callbackError("切换账号已失效", ApiError.error(10003));
            return;
        }
        Activity activity = msiContext.getBaseContext().getActivity();
        if (activity == null) {
            AppLogger.logError(LOG_TAG, "[AccountFlow][Switch] activity is null, abort");
            msiContext.callbackError("no activity", ApiError.error(20015));
            return;
        }

        AppLogger.logInfo(LOG_TAG, "[AccountFlow][Switch] mandatoryCleanup + clearUserData (old account)");
        // Cleanup runs before switchUser, while the old account is still current, so it acts on
        // the old user's data.
        UserCenter2.runAccountSwitchCleanup();
        UserCenter2.clearUserData();

        AppLogger.logInfo(LOG_TAG, "[AccountFlow][Switch] EP switchUser from=" + currentUserName + " to=" + loginName);
        EPassportPersistUtil.switchUser(relatedAccount);

        BizLoginResp resp = new BizLoginResp();
        // The token is read after switchUser, so it belongs to the new account.
        resp.bizLoginToken = EPassportPersistUtil.getToken();
        resp.userName = loginName;

        // The MsiContext is not answered here; the response waits in the holder until
        // callbackPendingSuccess or callbackPendingFailure drains it after the transit activity
        // runs.
        MsiCallbackHolder.saveSwitchState(msiContext, resp, activity);

        AppLogger.logInfo(LOG_TAG, "[AccountFlow][Switch] starting SwitchAccountTransitActivity");
        SwitchAccountTransitActivity.start(activity);
    }

    @Override
    public void getBizAccountList(MsiContext msiContext) {
        // 缓存当前账号 poiName
        LoginPoiNameCache.cachePoiName(EPassportPersistUtil.getLogin());

        // accountList is never null; with no saved accounts the mini-program receives an empty
        // list.
        GetBizAccountListResp resp = new GetBizAccountListResp();
        resp.accountList = new ArrayList<>();
        // 获取所有已保存的账号
        Map<String, User> relatedAccounts = EPassportPersistUtil.getAllAccounts();
        // Entries with an empty key or a null user are skipped; the list follows the map's
        // iteration order.
        for (Map.Entry<String, User> entry : relatedAccounts.entrySet()) {
            String loginName = entry.getKey();
            User user = entry.getValue();
            if (TextUtils.isEmpty(loginName) || user == null) {
                continue;
            }
            GetBizAccountListResp.BizAccountDetails detail = new GetBizAccountListResp.BizAccountDetails();
            detail.bizAcctId = user.getBizAcctId();
            // loginName comes from the User object, while the poiName lookup below uses the map
            // key.
            detail.loginName = user.getLogin();
            detail.userName = user.getName();
            detail.contact = user.getContact();
            detail.maskMobile = user.getMaskMobile();
            detail.bgSources = user.getBgSources();
            detail.bizLoginToken = user.getAccessToken();
            detail.refreshToken = user.getRefreshToken();
            detail.expireIn = user.getExpireIn();
            detail.refreshIn = user.getRefreshIn();
            // extra is always a map; poiName is added only when the cache holds a non-empty value.
            detail.extra = new HashMap<>();
            String poiName = LoginPoiNameCache.getPoiName(loginName);
            if (!TextUtils.isEmpty(poiName)) {
                detail.extra.put("poiName", poiName);
            }

            resp.accountList.add(detail);
        }
        // Always reports success, even when every entry was skipped.
        msiContext.callbackSuccess(resp);
    }

    @Override
    public void removeBizAccount(RemoveBizAccountReq req, MsiContext msiContext) {
        // 未登录用户不允许操作账号管理
        if (!UserCenter2.isUserPresent()) {
            // The login check comes before request validation, so a logged-out caller gets 10002
            // even for an empty request.
            msiContext.callbackError("未登录", ApiError.error(10002));
            return;
        }
        if(req == null || TextUtils.isEmpty(req.loginName)) {
            msiContext.callbackError("删除账号失败", ApiError.error(10001));
            return;
        }
        String loginName = req.loginName;
        // 删除指定账号
        LoginPoiNameCache.removePoiName(loginName);
        // The cached poiName is dropped before the account itself is removed.
        EPassportPersistUtil.removeRelatedAccount(loginName);
        // Success is reported without checking whether loginName matched a saved account.
        msiContext.callbackSuccess(null);
    }

    public static void clearAccountPoi(String loginName) {
        // Delegates to the same cache call that callbackPendingSuccess makes before answering a
        // switch.
        LoginPoiNameCache.cachePoiNameForSingle(loginName);
    }

    /**
     * 检查当前用户是否已登录
     */
    private boolean isLoggedIn() {
        // Being logged in means only a non-empty SDK token; user info, session check and logout
        // all rely on this test.
        return !TextUtils.isEmpty(EPassportSdkManager.getToken());
    }

    @Override
    public void getBizUserInfo(MsiContext msiContext) {
        // A missing login is reported as fatal 20001, unlike the logout failure, which uses a
        // plain error.
        if (!isLoggedIn()) {
            msiContext.callbackError("bizUserInfo failed, cause: not login",
                    ApiError.fatal(20001));
            return;
        }
        msiContext.callbackSuccess(buildUserInfo());
    }

    @Override
    public BizUserInfoResp getBizUserInfoSync(MsiContext msiContext) {
        // The sync variant both reports the error on the context and returns null, so callers must
        // handle a null result.
        if (!isLoggedIn()) {
            msiContext.callbackError("bizUserInfo failed, cause: not login",
                    ApiError.fatal(20001));
            return null;
        }
        return buildUserInfo();
    }

    /**
     * Callers check isLoggedIn first; the token here comes from the account's access token, not
     * from EPassportSdkManager.getToken().
     */
    private BizUserInfoResp buildUserInfo() {
        User user = EPassportSdkManager.getAccount();
        BizUserInfoResp resp = new BizUserInfoResp();
        resp.bizLoginToken = user.getAccessToken();
        resp.userName = user.getLogin();
        resp.maskMobile = user.getMaskMobile();
        return resp;
    }

    @Override
    public void bizCheckSession(MsiContext msiContext) {
        BizCheckSessionResp resp = new BizCheckSessionResp();
        // Never fails; the login state is carried in isLogin.
        resp.isLogin = isLoggedIn();
        msiContext.callbackSuccess(resp);
    }

    @Override
    public void bizLogout(MsiContext msiContext) {
        // Logging out while not logged in succeeds without calling the SDK.
        if (!isLoggedIn()) {
            msiContext.callbackSuccess(null);
            return;
        }
        // The outcome arrives later through the callback, which keeps the msiContext it captured.
        EPassportSdkManager.logout(MsiEnvironment.getContext(), new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                msiContext.callbackSuccess(null);
            }

            @Override
            public void onLogoutFailure(String message) {
                // The SDK message is appended to the error text, and a plain (non-fatal) 20001 is
                // used.
                msiContext.callbackError("bizLogout failed, cause: " + message,
                        ApiError.error(20001));
            }
        });
    }

    /**
     * 小程序登录回调中转。
     */
    public static final class MsiCallbackHolder {
        /**
         * Soft reference: under memory pressure the context may be reclaimed, and then
         * takeMsiContext yields null and the callback is only logged and skipped.
         */
        public static SoftReference<MsiContext> msiContextRef;
        /** 账号切换等场景下暂存待回调的响应数据 */
        public static BizLoginResp pendingResp;
        /** 切换账号时的调用方 Activity */
        public static WeakReference<Activity> callerRef;

        /**
         * Replaces only the context; pendingResp and callerRef keep whatever they held.
         */
        public static void saveMsiContext(MsiContext msiContext) {
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] saveMsiContext");
            msiContextRef = new SoftReference<>(msiContext);
        }

        /**
         * 在发起账号切换时统一保存回调上下文和调用方 Activity。
         */
        public static void saveSwitchState(MsiContext msiContext, BizLoginResp resp, Activity callerActivity) {
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] saveSwitchState, caller=" + (callerActivity != null ? callerActivity.getClass().getSimpleName() : "null"));
            // All three fields are replaced together; a null caller leaves callerRef null, so
            // finishCallerActivity does nothing.
            msiContextRef = new SoftReference<>(msiContext);
            pendingResp = resp;
            callerRef = callerActivity != null ? new WeakReference<>(callerActivity) : null;
        }

        /**
         * 暂存待回调的响应数据，之后由 {@link #callbackPendingSuccess()} 真正回调小程序。
         */
        public static void savePendingResp(BizLoginResp resp) {
            // Sets only the response; it is delivered to whatever context is parked when
            // callbackPendingSuccess runs.
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] savePendingResp, userName=" + (resp != null ? resp.userName : "null"));
            pendingResp = resp;
        }

        public static void callbackSuccess(BizLoginResp resp) {
            // Taking the context clears it, so a second call finds null and only logs. resp must
            // be non-null because its userName is logged.
            MsiContext msiContext = takeMsiContext();
            if (msiContext != null) {
                AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] callbackSuccess: userName=" + resp.userName);
                msiContext.callbackSuccess(resp);
            } else {
                AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] callbackSuccess: msiContext already consumed, skip");
            }
        }

        private static void callbackFailure(String message, ApiError error) {
            // A failure also drops any parked response, so a later callbackPendingSuccess has
            // nothing to send.
            pendingResp = null;
            MsiContext msiContext = takeMsiContext();
            if (msiContext != null) {
                AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] callbackFailure: " + message);
                msiContext.callbackError(message, error);
            } else {
                AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] callbackFailure: msiContext already consumed, skip");
            }
        }

        /**
         * 消费暂存的待回调响应，真正触发小程序 MSI 回调。
         */
        public static void callbackPendingSuccess() {
            // Without a parked response nothing is sent, even when a context is stored, such as
            // after a plain login.
            if (pendingResp == null) {
                AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] callbackPendingSuccess: no pending resp, skip");
                return;
            }
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] callbackPendingSuccess: consuming pending resp");
            BizLoginResp resp = pendingResp;
            // Cleared before calling back, so a repeated or re-entrant call takes the skip branch
            // instead of answering twice.
            pendingResp = null;
            // poiName 缓存在 callbackSuccess 之前写入
            LoginPoiNameCache.cachePoiNameForSingle(resp.userName);
            // Example: switching from account A to account B parks a response with userName B;
            // this call caches B's poiName, then sends that response to the parked context.
            callbackSuccess(resp);
        }

        /** 存在待回调响应时回调小程序失败。 */
        public static void callbackPendingFailure(String message, ApiError error) {
            // Without a parked response, no failure is sent, and a context saved by bizLogin is
            // left for the login flow.
            if (pendingResp == null) {
                return;
            }
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] callbackPendingFailure: " + message);
            pendingResp = null;
            callbackFailure(message, error);
        }

        /**
         * 清除回调上下文并关闭调用方 Activity。
         */
        private static void clearAndFinishCaller() {
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] clearAndFinishCaller");
            // callerRef is not cleared here, because finishCallerActivity clears it itself after
            // reading it.
            pendingResp = null;
            msiContextRef = null;
            finishCallerActivity();
        }

        /**
         * 仅清除所有回调上下文（pendingResp、msiContextRef、callerRef），不关闭调用方 Activity。
         */
        public static void clearMsiState() {
            // Unlike clearAndFinishCaller, this leaves the caller activity running.
            AppLogger.logInfo(LOG_TAG, "[AccountFlow][MSI] clearMsiState");
            pendingResp = null;
            msiContextRef = null;
            callerRef = null;
        }

        private static MsiContext takeMsiContext() {
            // The field is nulled before the referent is read, so each context is handed out at
            // most once.
            SoftReference<MsiContext> ref = msiContextRef;
            msiContextRef = null;
            return ref == null ? null : ref.get();
        }

        /**
         * 关闭调用方 Activity。
         */
        private static void finishCallerActivity() {
            WeakReference<Activity> ref = callerRef;
            if (ref == null) {
                return;
            }
            Activity activity = ref.get();
            // callerRef is cleared only when one was set; the activity is finished only if it is
            // still reachable and not already finishing.
            callerRef = null;
            if (activity != null && !activity.isFinishing()) {
                AppLogger.logInfo(LOG_TAG, "finishCallerActivity: finishing switch caller");
                activity.finish();
            }
        }

    }
}
