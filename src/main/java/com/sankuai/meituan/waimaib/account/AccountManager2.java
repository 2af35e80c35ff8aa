/*
 * Singleton that drives the app's account flow: it opens the login, device-check, captcha,
 * bind-phone and modify-password screens, runs the logout request, and holds the logged-in User.
 * The User is cached in the volatile currentUser field and also kept in encrypted storage under
 * the key from User's StoreKey annotation. getCurrentUser, setCurrentUser and clearCurrentUser all
 * use that same key, so they stay in step. Components that care about login results register
 * through addListener, and notifyLoginSuccess calls each of them. Most methods start with a Robust
 * PatchProxy check that hands the call to an installed patch and skips the body.
 */
package com.sankuai.meituan.waimaib.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.manage.EPassportAccountManager;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.meituan.epassport.manage.plugins.callbacks.EPassportBindPhoneHook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivityWhenLoggedIn;
import com.sankuai.meituan.waimaib.account.passport.login.CheckDevicesActivity;
import com.sankuai.meituan.waimaib.account.passport.login.EPassportUtil;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.passport.login.request.ELogoutRequestBuilder;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.StoreKey;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * 账号管理类
 */
public final class AccountManager2 {

    /**
     * Robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设备校验页的 requestCode
     */
    public static final int REQUEST_CHECK_DEVICES = 3;

    /**
     * Synchronized wrapper so that adds and removes from different threads don't corrupt the
     * HashSet. Being a set, it keeps one entry per equal listener, so adding the same listener
     * twice still gives one callback. Iterating it still needs its own guard, which
     * notifyLoginSuccess gets by copying.
     */
    public Set<AccountListener> listeners = Collections.synchronizedSet(new HashSet<AccountListener>());

    /**
     * Cache of the logged-in user. It is volatile so that a value written by setCurrentUser or
     * clearCurrentUser on one thread is seen by getCurrentUser on another. Null means either not
     * loaded yet or logged out.
     */
    public volatile User currentUser;

    static {
        Paladin.record(-1527088029829657108L);
    }

    public static AccountManager2 getInstance() {
        // If a Robust patch covers this method, PatchProxy.isSupport is true and the patch's
        // result is returned in place of the body. Every guarded method in this class follows the
        // same pattern.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9ed7ea246d1ec9bd4480fbd03dce8901", 4611686018427387904L)) {
            return (AccountManager2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9ed7ea246d1ec9bd4480fbd03dce8901");
        }
        return InstanceHolder.get();
    }

    /**
     * Private so that the one instance is the one InstanceHolder creates.
     */
    private AccountManager2(){}

    /**
     * Holder idiom: the JVM initializes INSTANCE when this class is first used, which happens on
     * the first get(). Creation is therefore lazy and happens once, with no explicit locking.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final AccountManager2 INSTANCE = new AccountManager2();

        public InstanceHolder() {
        }

        public static AccountManager2 get() {
            return INSTANCE;
        }
    }

    /**
     * 登录初始化
     */
    private void openLogin(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5dd771ee0f56c1d594373fcb66a59da6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5dd771ee0f56c1d594373fcb66a59da6");
            return;
        }
        EPassportUtil.init(context);
    }

    private void switchEnvironment(boolean isProduct) {
        if (PatchProxy.isSupport(new Object[]{isProduct ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "3a990a0c1da69408f6d8c9d998b3c33e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{isProduct ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "3a990a0c1da69408f6d8c9d998b3c33e");
            return;
        }
        // Production passes 1 and every other case passes 4 to EPassportSdkManager.setEnv.
        EPassportSdkManager.setEnv(isProduct ? 1 : 4);
    }

    private void launchLogin(Context context) {
        WMECustomLoginActivity.startActivity(context);
    }

    private void launchLoginWithExtras(Context context, Bundle extras) {
        WMECustomLoginActivity.startActivity(context, extras);
    }

    private void launchLoginKeepTask(Context context, Bundle extras) {
        if (PatchProxy.isSupport(new Object[]{context, extras}, this, changeQuickRedirect, false, "32e4e046af577af216bebb7583be0bea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, extras}, this, changeQuickRedirect, false, "32e4e046af577af216bebb7583be0bea");
            return;
        }
        // Same entry point as launchLoginWithExtras, but it goes through startActivityKeepTask
        // instead of startActivity.
        WMECustomLoginActivity.startActivityKeepTask(context, extras);
    }

    /**
     * 测试账户登录
     */
    public final void startTestLogin(Activity from, String username, String password) {
        if (PatchProxy.isSupport(new Object[]{from, username, password}, this, changeQuickRedirect, false, "b12c5d1ba72aa84c63a0ebd39cf74984", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{from, username, password}, this, changeQuickRedirect, false, "b12c5d1ba72aa84c63a0ebd39cf74984");
            return;
        }
        // The credentials go straight to the login screen's test entry; nothing is checked here.
        WMECustomLoginActivity.testStartActivity(from, username, password);
    }

    public final boolean isLoginShowing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63b2aede770ece631a537fe905f869aa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63b2aede770ece631a537fe905f869aa");
        }
        // instanceof is false for null, so this returns false when no current activity is tracked.
        return ActivityStackTracker.getCurrentActivityIfIncluded() instanceof WMECustomLoginActivity;
    }

    public final void startDeviceCheck(Activity activity, Bundle params) {
        if (PatchProxy.isSupport(new Object[]{activity, params}, this, changeQuickRedirect, false, "d4fe778742eec9fd3dd55e12caa1e20b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, params}, this, changeQuickRedirect, false, "d4fe778742eec9fd3dd55e12caa1e20b");
            return;
        }
        // The result comes back to activity.onActivityResult with requestCode
        // REQUEST_CHECK_DEVICES (3), so callers must match on that constant.
        CheckDevicesActivity.startActivityForResult(activity, params, REQUEST_CHECK_DEVICES);
    }

    public final void startCaptcha(Activity activity, int requestCode, String cellPhone) {
        if (PatchProxy.isSupport(new Object[]{activity, Integer.valueOf(requestCode), cellPhone}, this, changeQuickRedirect, false, "1814f7e2815f25583bec6ec6334d3241", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, Integer.valueOf(requestCode), cellPhone}, this, changeQuickRedirect, false, "1814f7e2815f25583bec6ec6334d3241");
            return;
        }
        // Unlike startDeviceCheck, here the caller picks the requestCode and gets it back in
        // onActivityResult.
        CaptchaActivityWhenLoggedIn.startActivityForResult(activity, cellPhone, requestCode);
    }

    /**
     * 绑定手机
     */
    public final void bindPhone(Activity activity, final BindPhoneCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, callback}, this, changeQuickRedirect, false, "8a628b3e324551c5e0f8906ffc616134", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback}, this, changeQuickRedirect, false, "8a628b3e324551c5e0f8906ffc616134");
            return;
        }
        // With a callback, a hook is registered before the bind screen opens, so success and
        // failure get forwarded to the caller. Each such call registers a fresh hook that captures
        // its own callback. Without a callback, the screen opens and this call registers no hook.
        if (callback != null) {
            EPassportManagerPlugins.registerEPassportBindPhoneHook(new EPassportBindPhoneHook() {
                @Override
                public boolean onBindPhoneSuccess(FragmentActivity activity, String userId, String cellPhone) {
                    // Only the activity and the new number are forwarded; userId is not passed on.
                    callback.onPhoneBound(activity, cellPhone);
                    return false;
                }

                @Override
                public boolean onBindMobileFailed(FragmentActivity activity, Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{activity, throwable}, this, changeQuickRedirect, false, "4947bb43ad845b5afcf50f8fec9d9760", 4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, throwable}, this, changeQuickRedirect, false, "4947bb43ad845b5afcf50f8fec9d9760");
                    }
                    callback.onBindFailed(activity, throwable);
                    return false;
                }
            });
            EPassportAccountManager.bindPhone(activity);
        } else {
            EPassportAccountManager.bindPhone(activity);
        }
    }

    private void startModifyPassword(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "12bf819d291f123a577d8704b6e3072e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "12bf819d291f123a577d8704b6e3072e");
            return;
        }
        EPassportAccountManager.startModifyPasswordActivity(activity);
    }

    /**
     * 退出登录
     */
    public final void logout(@NonNull Context context, @NonNull final LogoutCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "f517b0abad853cec8a312f04983c204c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "f517b0abad853cec8a312f04983c204c");
            return;
        }
        // The subscriber routes all three outcomes to the LogoutCallback. isValidResponse defers
        // to callback.interceptResponse, so the caller decides which response bodies count as
        // valid.
        ResponseSubscriber responseSubscriber = new ResponseSubscriber<BaseResponse>(NetworkErrorAlertType.NONE) {
            @Override
            public final boolean isValidResponse(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "2506c17f02ac4eac0be2c17d67628c1c", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "2506c17f02ac4eac0be2c17d67628c1c");
                }
                return callback.interceptResponse(baseResponse);
            }

            @Override
            public final void onSuccess(BaseResponse body) {
                callback.onLogoutSuccess(body);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse> errorWrapper) {
                // super runs first so the base subscriber's own error handling finishes before the
                // caller is told.
                super.handleError(errorWrapper);
                callback.onLogoutError(errorWrapper);
            }
        };
        ELogoutRequestBuilder logoutRequest = WMNetwork.a(ELogoutRequestBuilder.class);
        Observable<BaseResponse> observable = logoutRequest.request();
        // The request is tied to the caller's context through ObjectIdentity.identityOf, in the
        // same slot where StoredBean.sendRequest passes its tag.
        WMNetwork.a(observable, responseSubscriber, ObjectIdentity.identityOf(context));
        // Reported right after dispatch rather than in the callbacks, so the metric counts every
        // logout attempt whatever the server answers.
        reportLogout();
    }

    /**
     * 登出数据上报
     */
    private void reportLogout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b47fc3a7decbce9d7f15bde7162c722a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b47fc3a7decbce9d7f15bde7162c722a");
            return;
        }
        // 监控登出
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.a().f());
        // Each logout adds one value of 1 to the "logout" metric, tagged with value, platform and
        // app version, and send() then dispatches it.
        List<Float> values = Arrays.asList(new Float[]{Float.valueOf("1")});
        metricMonitorService.addValues("logout", values);
        metricMonitorService.addTags("value", "1");
        metricMonitorService.addTags("platform", "android");
        metricMonitorService.addTags("version", AppUtils2.getVersionName(AppEnv.getAppContext()));
        metricMonitorService.send();
    }

    /**
     * 获取当前用户，未缓存时从本地读取
     */
    public final User getCurrentUser() {
        // Lazy load: the encrypted store is read only when nothing is cached, with null as the
        // default, so the first call after a restart restores the saved user. If nothing is saved,
        // the field stays null and the store is read again on the next call.
        if (currentUser == null) {
            // The storage key comes from the StoreKey annotation on User, which must stay present.
            // setCurrentUser and clearCurrentUser use the same expression, so all three methods
            // reach one entry.
            currentUser = SpManager.clearObservers().loadEncrypted(User.class.getAnnotation(StoreKey.class).key(), User.class, null);
        }
        return currentUser;
    }

    /** The current shop's info, as PoiManager holds it. */
    public final com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo getPoiInfo() {
        return PoiManager.getInstance().getPoiInfo();
    }

    /**
     * Same result as getPoiInfo, as is getCurrentPoiInfo below.
     */
    public final com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo getCurrentPoi() {
        return getPoiInfo();
    }

    public final com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo getCurrentPoiInfo() {
        return getPoiInfo();
    }

    public final void setCurrentUser(User user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, "c0feb2aeb42231b1ded8d13a36e2d142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, "c0feb2aeb42231b1ded8d13a36e2d142");
            return;
        }
        // The cache is set before the store is written, so getCurrentUser returns the new user
        // right away. A null user is cached as null and also handed to saveEncrypted.
        currentUser = user;
        SpManager.clearObservers().saveEncrypted(User.class.getAnnotation(StoreKey.class).key(), user);
    }

    /**
     * 清除本地存储的用户信息
     */
    public final void clearCurrentUser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71db4498c0e300fcfbf8cf8768bd5cce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71db4498c0e300fcfbf8cf8768bd5cce");
            return;
        }
        // Both the cache and the stored entry are cleared. Clearing only the field would let
        // getCurrentUser reload the old user from storage.
        currentUser = null;
        SpManager.clearObservers().removeBean(User.class.getAnnotation(StoreKey.class).key());
    }

    /**
     * 更新本地用户的绑定手机号
     */
    public final void saveBindPhone(String cellPhone) {
        if (PatchProxy.isSupport(new Object[]{cellPhone}, this, changeQuickRedirect, false, "a38d80f4ae46d48fa3a116563975112e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cellPhone}, this, changeQuickRedirect, false, "a38d80f4ae46d48fa3a116563975112e");
            return;
        }
        // Needs a cached or stored user, since the result is written to without a null check.
        // getCurrentUser returns the cached object itself, so setting bindPhone changes
        // currentUser too before UserCenter2 saves it.
        User loginUse = getCurrentUser();
        loginUse.bindPhone = cellPhone;
        UserCenter2.saveUserInfo(loginUse);
    }

    public final void addListener(AccountListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "b013756f806eaff935b998ba1624e62b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "b013756f806eaff935b998ba1624e62b");
            return;
        }
        // A listener stays registered until removeListener; nothing here drops it after it has
        // been called.
        listeners.add(listener);
    }

    private void removeListener(AccountListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "b1c7da446c41337a57ad7421d8fbd334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "b1c7da446c41337a57ad7421d8fbd334");
            return;
        }
        listeners.remove(listener);
    }

    public final void notifyLoginSuccess(User resource) {
        if (PatchProxy.isSupport(new Object[]{resource}, this, changeQuickRedirect, false, "e66f607f670e6b9c4faa83bbc1ded8dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resource}, this, changeQuickRedirect, false, "e66f607f670e6b9c4faa83bbc1ded8dd");
            return;
        }
        // The count is read before the snapshot below, so it can differ from the number actually
        // called if the set changes in between.
        AppLogger.logInfo("AccountFlow", "[Login] executeLoginCallBackSuccess, callbackCount=" + listeners.size());
        // Iterates a copy so that listeners which add or remove listeners inside onLoginSuccess
        // don't disturb the loop, and so the synchronized set isn't iterated without holding its
        // lock. A listener added during the loop isn't called this time.
        for (AccountListener listener : new ArrayList<AccountListener>(listeners)) {
            listener.onLoginSuccess(resource);
        }
    }
}
