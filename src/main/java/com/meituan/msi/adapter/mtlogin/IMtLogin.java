/*
 * Implements the login bridge calls: login, logout, session checks and user-info lookups. Each
 * msi*, get* or check* entry method wraps the MsiContext in an ApiRequest2 and passes it to a
 * worker method, which reads login state and the current User from the shared UserStateManager
 * singleton. Login answers at once when a session exists. Otherwise it subscribes a
 * LoginSubscriber to the login event stream and starts the login activity for a result, and the
 * next login event delivers the token or an error. onActivityResult handles only a non-OK result,
 * by dropping that subscription and reporting a cancel.
 */
package com.meituan.msi.adapter.mtlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiCallback2;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.location.LocationInfo;
import com.meituan.msi.location.LocationSource;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.user.MTUserInfoImplResponse;
import com.meituan.msi.user.UserStateManager;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.functions.Action1;

public class IMtLogin implements IMsiMtLogin, ActivityResultHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Codes are compared by number only: 20001 is shared with ERROR_LOGIN_UNKNOWN and
     * ERROR_LOGIN_FAILED, 10001 with ERROR_NOT_LOGGED_IN, and 20002 with ERROR_USER_INFO_NULL, so
     * a code alone does not say which case occurred.
     */
    public static final int ERROR_LOGIN_PARAM = 20001;
    public static final int ERROR_SESSION_MISSING = 10001;
    public static final int ERROR_USER_INFO_MISSING = 20002;

    static {
        Paladin.record(2258550169191513554L);
    }

    /**
     * Answers one login call from the first login event it receives: it holds the request, the
     * success callback and its own subscription, and unsubscribes itself on that event so it
     * reacts at most once.
     */
    private static final class LoginSubscriber implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 失败回调对象
         */
        public ApiRequest2 apiRequest;

        /**
         * 成功回调对象
         */
        public Callback2 callback;

        /**
         * 保存订阅关系，回调时取消订阅
         */
        public Subscription subscription;

        /**
         * Method context
         */
        public Context context;

        /**
         * Stores only the three references; login fills in subscription afterwards, because the
         * subscription exists only once this object has been subscribed.
         */
        public LoginSubscriber(final Context context, final ApiRequest2 apiRequest,
                               final Callback2 callback) {
            Object[] objArr = {context, apiRequest, callback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and the
            // assignments below are skipped.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b19262b53fab437bb574091893308dd", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b19262b53fab437bb574091893308dd");
                return;
            }
            this.apiRequest = apiRequest;
            this.callback = callback;
            this.context = context;
        }

        @Override
        public final void call(Object obj) {
            // The stream must deliver UserCenter.LoginEvent values; anything else throws here on
            // the cast.
            UserCenter.LoginEvent loginEvent = (UserCenter.LoginEvent) obj;
            Object[] objArr = {loginEvent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patched replacement, if present, handles the event instead of the body below.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32fb1088ec3e3c6c044025b7d5c397c5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32fb1088ec3e3c6c044025b7d5c397c5");
                return;
            }
            //不管成功还是失败，回调后释放当前订阅
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            // A null context ends handling here without calling onSuccess or onError.
            if (context == null) {
                return;
            }

            // Both login and update count as a finished login, and the session is then re-read
            // from UserStateManager rather than taken from the event.
            if (loginEvent.type == UserCenter.LoginEventType.login || loginEvent.type == UserCenter.LoginEventType.update) {
                // 检查UserStatus
                UserStateManager userStateManager = UserStateManager.getInstance();
                if (userStateManager.isLoggedIn()) {
                    // 登录成功，调用登录成功回调
                    User user = userStateManager.getUser();
                    if (user == null) {
                        apiRequest.onError(500, "", ApiError.error(ERROR_USER_INFO_MISSING));
                        return;
                    }
                    MtLoginResponse loginResponse = new MtLoginResponse();
                    // Only the user's token is sent back, as the response code.
                    loginResponse.code = user.token;
                    callback.onSuccess(loginResponse);
                } else {
                    //登录失败
                    apiRequest.onError(500, "", ApiError.fatal(ERROR_SESSION_MISSING));
                }
            } else {
                //登录回调事件非登录成功，统一视为异常流程回调
                apiRequest.onError(500, "", ApiError.error(ERROR_LOGIN_EVENT_FAILED));
            }

        }

        private void handleLoginEvent(UserCenter.LoginEvent loginEvent) {
            Object[] objArr = {loginEvent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32fb1088ec3e3c6c044025b7d5c397c5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32fb1088ec3e3c6c044025b7d5c397c5");
                return;
            }
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            if (context == null) {
                return;
            }

            if (loginEvent.type == UserCenter.LoginEventType.login || loginEvent.type == UserCenter.LoginEventType.update) {
                UserStateManager userStateManager = UserStateManager.getInstance();
                if (userStateManager.isLoggedIn()) {
                    User user = userStateManager.getUser();
                    MtLoginResponse loginResponse = new MtLoginResponse();
                    loginResponse.code = user.token;
                    callback.onSuccess(loginResponse);
                } else {
                    apiRequest.onError(500, "", ApiError.fatal(ERROR_SESSION_MISSING));
                }
            } else {
                apiRequest.onError(500, "", ApiError.error(ERROR_LOGIN_EVENT_FAILED));
            }
        }
    }

    public static final int ERROR_NOT_LOGGED_IN = 10001;
    public static final int ERROR_LOGIN_STATE_INVALID = 10002;
    public static final int ERROR_LOGIN_CANCELLED = 10202;
    public static final int ERROR_USER_INFO_NULL = 20002;
    public static final int ERROR_LOGOUT_FAILED = 20003;
    public static final int ERROR_PACKAGE_MANAGER_MISSING = 20004;
    public static final int ERROR_LOGIN_UNKNOWN = 20001;
    public static final int ERROR_LOGIN_ACTIVITY_NOT_FOUND = 20005;
    public static final int ERROR_LOGIN_EVENT_FAILED = 20006;
    public static final int ERROR_LOGIN_FAILED = 20001;

    /**
     * Subscription of the latest login that launched the login activity; onActivityResult drops it
     * on a non-OK result, and a second launch overwrites it, so only the newest can be cancelled
     * that way.
     */
    private Subscription loginSubscription;

    /**
     * 登录：已登录时直接回调，否则拉起登录页
     *
     * @param apiRequest apiRequest
     * @param callback   callback
     */
    public void login(ApiRequest2 apiRequest, Callback2<MtLoginResponse> callback) {
        // The context comes from the environment, not the request; it goes to the subscriber and
        // supplies the intent's package name.
        Context context = MsiEnvironment.getContext();

        // Runs on every login, before any login state below is read.
        UserStateManager.getInstance().init();

        LoginSubscriber loginSubscriber = new LoginSubscriber(context, apiRequest, callback);

        //订阅登录事件，防止过程中登陆态发生改变
        loginSubscriber.subscription = UserStateManager.getInstance().loginEvent().subscribe(loginSubscriber);

        //当前是否存在登录态
        if (UserStateManager.getInstance().isLoggedIn()) {
            //存在登录态，快速登录回调
            User user = UserStateManager.getInstance().getUser();
            // A session without a User object reports 20002 instead of success.
            if (user != null) {
                MtLoginResponse loginResponse = new MtLoginResponse();
                loginResponse.code = user.token;
                callback.onSuccess(loginResponse);
            } else {
                //存在登录态，却无法获取到用户user对象
                apiRequest.onError(500, "login activity returns success, "
                        + "but login check failed", ApiError.error(ERROR_USER_INFO_MISSING));
            }
            // The answer is already given, so the subscriber is dropped before returning;
            // otherwise a later login event would answer the same request again.
            loginSubscriber.subscription.unsubscribe();
            return;
        }

        //调出登录界面
        final Intent intent = new Intent();
        // Implicit intent by action, restricted to this app's own package so only a login screen
        // inside the app can match.
        intent.setAction("com.meituan.android.intent.action.login");
        intent.setPackage(context.getPackageName());

        // 未登录，拉起登录界面
        Activity activity = apiRequest.msiContext.host.getActivity();
        // Nothing can be started for a result without an activity, so the subscription is dropped
        // and error 58999 is reported.
        if (activity == null) {
            loginSubscriber.subscription.unsubscribe();
            apiRequest.onError(500, "activity is null", ApiError.error(58999));
            return;
        }

        // 检查Activity是否存在
        PackageManager packageManager = activity.getPackageManager();

        // 存在，打开Activity
        if (packageManager != null) {
            ResolveInfo info = null;

            //先只匹配声明了默认类别的登录组件
            try {
                // MATCH_DEFAULT_ONLY finds only activities declaring the default category; a
                // RuntimeException is logged and leaves info null.
                info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            } catch (RuntimeException e) {
                MsiLogger.log("login fail resolveActivity RuntimeException1");
            }
            //如果按上述查询方案未查询到登录组件，则不限类别再查询一次
            if (info == null || info.activityInfo == null) {
                try {
                    // A second lookup with no flags also matches activities lacking the default
                    // category; an exception here is ignored and keeps whatever the first lookup
                    // left in info.
                    info = packageManager.resolveActivity(intent, 0);
                } catch (RuntimeException e) {
                }
            }

            if (info != null && info.activityInfo != null) {
                // Kept so onActivityResult can cancel it if the page returns without success; on
                // success the still-pending subscriber answers from the next login event.
                loginSubscription = loginSubscriber.subscription;
                apiRequest.startActivityForResult(intent, 97);
            } else {
                // Each failure path unsubscribes before reporting, so no later event can answer
                // this request.
                loginSubscriber.subscription.unsubscribe();
                apiRequest.onError(500, "resolveActivity is null", ApiError.warning(ERROR_LOGIN_ACTIVITY_NOT_FOUND));
            }
        } else {
            loginSubscriber.subscription.unsubscribe();
            apiRequest.onError(500, "packageManager is null", ApiError.error(ERROR_PACKAGE_MANAGER_MISSING));
        }
    }

    /**
     * 获取用户信息
     *
     * @param apiRequest apiRequest
     * @param callback   callback
     */
    public MtUserInfoResponse fetchUserInfo(ApiRequest2 apiRequest, Callback2<MtUserInfoResponse> callback) {

        // Answers through the callback and also returns the response, which getMTUserInfoSync
        // uses; after either onError below, an empty MTUserInfoImplResponse is returned.
        UserStateManager userStateManager = UserStateManager.getInstance();

        if (!userStateManager.isLoggedIn()) {
            apiRequest.onError(500, "用户未登录，获取userId失败", ApiError.fatal(ERROR_NOT_LOGGED_IN));
            return new MTUserInfoImplResponse();
        }

        User user = userStateManager.getUser();

        if (user == null) {
            // 在已经判断了登录态的情况还是获取不到user。
            apiRequest.onError(500, "获取用户信息失败，user为空", ApiError.error(ERROR_USER_INFO_NULL));
            return new MTUserInfoImplResponse();
        }

        MTUserInfoImplResponse.MTUserInfoImpl userInfo = new MTUserInfoImplResponse.MTUserInfoImpl();

        //初始化用户信息
        userInfo.nickName = user.username;
        userInfo.avatarUrl = user.avatarurl;
        // Gender is always 0, and country and language below are fixed, whatever the user data
        // holds.
        userInfo.gender = 0;

        LocationSource locationSource = MsiEnvironment.getLocationSource();
        // City and province stay unset when there is no location source or no current location;
        // otherwise both get the same address string.
        if (locationSource != null) {
            LocationInfo locationInfo = locationSource.getLocation();
            if (locationInfo != null) {
                userInfo.city = locationInfo.address;
                userInfo.province = locationInfo.address;
            }
        }

        userInfo.country = "中国";
        userInfo.language = "zh_CN";

        userInfo.token = user.token;
        userInfo.userId = user.id;
        // The numeric id is also given as text, e.g. id 12345 becomes "12345".
        userInfo.userIdString = String.valueOf(user.id);
        userInfo.userChannel = user.userChannel;
        userInfo.phoneNumber = user.mobile;
        userInfo.hasPassword = user.hasPassword;
        userInfo.safetyLevel = user.safetyLevel;
        // Only newreg equal to 1 marks a new user; 0 or any other value gives false.
        userInfo.isNewUser = user.newreg == 1;

        MTUserInfoImplResponse userInfoResponse = new MTUserInfoImplResponse();
        userInfoResponse.userInfo = userInfo;
        userInfoResponse.type = "mt";

        // Read locally through OneIdHandler using the environment context, not the request's.
        userInfoResponse.unionId = OneIdHandler.getInstance(MsiEnvironment.getContext()).getOneIdThroughLocal();

        userInfoResponse.uuid = MsiEnvironment.getUuidProvider().getUuid();

        callback.onSuccess(userInfoResponse);

        return userInfoResponse;
    }

    /**
     * 登出
     *
     * @param apiRequest  apiRequest
     * @param param       登出参数
     * @param stringCall2 结果回调
     */
    public void logout(ApiRequest2 apiRequest, MtLogoutParam param, Callback2 stringCall2) {

        // param must be non-null; a null eventFrom fails the TextUtils.equals check and takes the
        // passive path.
        String eventFrom = param.eventFrom;

        String referPage = "";

        // 1、非被动登出
        if (TextUtils.equals("user", eventFrom)) {
            //通知登出
            UserStateManager.getInstance().positiveLogout2(apiRequest);
            // In the user-started case the callback is answered here directly, with an empty
            // string.
            stringCall2.onSuccess("");
            return;
        }

        // 2、被动登出
        if (apiRequest.msiContext.getContainerInfo() != null) {
            // referPage stays empty when the container gives no info.
            referPage = apiRequest.msiContext.getContainerInfo().pagePath;
        }

        // In the passive case the callback is handed to UserStateManager instead of being answered
        // here; a null page URL is sent as an empty string.
        UserStateManager.getInstance().negativeLogoutWithCallback(apiRequest, referPage, apiRequest.getPageUrl() == null ? "" : apiRequest.getPageUrl(), stringCall2);

    }

    /**
     * 检查登录态
     *
     * @param apiRequest       apiRequest
     * @param voidResponseCall voidResponseCall
     */
    public void checkSession(ApiRequest2 apiRequest, Callback2 voidResponseCall) {
        UserStateManager userStateManager = UserStateManager.getInstance();
        if (userStateManager.isLoggedIn()) {
            // Success carries no data, and a missing session is a fatal 10001.
            voidResponseCall.onSuccess(null);
        } else {
            apiRequest.onError(500, "没有获取到用户信息", ApiError.fatal(ERROR_NOT_LOGGED_IN));
        }
    }


    /**
     * Action1 that logs each login event it receives as text and does nothing else.
     */
    public final class LoginEventLogger implements Action1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoginEventLogger() {
            Object[] objArr = {IMtLogin.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "464c0d8e1aafe0d14ae8506f0bd8c2ee", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "464c0d8e1aafe0d14ae8506f0bd8c2ee");
            }
        }

        @Override
        public final void call(Object obj) {
            UserCenter.LoginEvent loginEvent = (UserCenter.LoginEvent) obj;
            MsiLogger.log("MTUserAPI loginEvent: " + loginEvent);
        }

        private void logLoginEvent(UserCenter.LoginEvent loginEvent) {
            MsiLogger.log("MTUserAPI loginEvent: " + loginEvent);
        }
    }

    /**
     * 同步查询当前登录态
     */
    public MtCheckSessionResponse querySession(ApiRequest2 apiRequest) {
        //判断是否还有session
        UserStateManager userStateManager = UserStateManager.getInstance();

        // isLogin is set only when logged in and otherwise keeps its default; no callback fires,
        // so the caller must read the returned object.
        MtCheckSessionResponse checkResponse = new MtCheckSessionResponse();

        if (userStateManager.isLoggedIn()) {
            checkResponse.isLogin = true;
        }
        return checkResponse;
    }

    @Override
    public final void onActivityResult(final int resultCode, final Intent intent, final MsiCallback msiCallback) {
        // 登录页未返回成功结果，视为取消登录
        if (-1 != resultCode) {
            if (loginSubscription != null) {
                // Dropping the subscription first stops a late login event from answering after
                // the cancel error.
                loginSubscription.unsubscribe();
            }
            // The cancel goes out through the MsiCallback passed in, not through the request
            // stored by login.
            msiCallback.onError("取消登录", (ApiError.fatal(ERROR_LOGIN_CANCELLED)));
        }
    }

    @MsiApiDefaultImpl
    @Override
    public void msiMtLogin(final MsiContext msiContext) {
        Object[] objArr = {msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched replacement, when present, runs instead and the login below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd5ff45ebc209366477dbcd6793f8181", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd5ff45ebc209366477dbcd6793f8181");
            return;
        }
        // The MsiContext is cast to MsiCallback, so the context passed in must also implement it;
        // the ApiCallback2 is built over the same request.
        ApiRequest2 apiRequest2 = new ApiRequest2((MsiCallback) msiContext);
        login(apiRequest2, new ApiCallback2<>(apiRequest2));
    }

    /**
     * 登录
     */
    @MsiApiDefaultImpl
    @Override
    public void msiLogin(final MsiContext msiContext) {
        Object[] objArr = {msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e4dcc73fb636a5bd254cf55c152a41f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e4dcc73fb636a5bd254cf55c152a41f");
            return;
        }
        // Same path as msiMtLogin: both entry points run login.
        ApiRequest2 apiRequest2 = new ApiRequest2((MsiCallback) msiContext);
        login(apiRequest2, new ApiCallback2<>(apiRequest2));
    }

    @MsiApiDefaultImpl
    @Override
    public void msiMtLogout(final MtLogoutParam param, final MsiContext msiContext) {
        Object[] objArr = {param, msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edc647ba9a48d6f0bf3100b48d124609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edc647ba9a48d6f0bf3100b48d124609");
            return;
        }
        ApiRequest2 apiRequest2 = new ApiRequest2((MsiCallback) msiContext);
        // The parameter is passed through unchanged; logout reads only its eventFrom.
        logout(apiRequest2, param, new ApiCallback2<>(apiRequest2));
    }

    /**
     * 获取当前登录的用户信息,异步版本
     *
     * @param msiContext msi上下文
     */
    @MsiApiDefaultImpl
    @Override
    public void getMTUserInfo(MsiContext msiContext) {
        Object[] objArr = {msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c4e80d8e325098437f1bc9faa362e8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c4e80d8e325098437f1bc9faa362e8a");
            return;
        }
        ApiRequest2 apiRequest2 = new ApiRequest2((MsiCallback) msiContext);
        // getMTUserInfo and getUserInfo both run fetchUserInfo and ignore its return value,
        // relying on the callback.
        fetchUserInfo(apiRequest2, new ApiCallback2<>(apiRequest2));
    }

    /**
     * 获取当前登录的用户信息,异步版本
     *
     * @param msiContext msi上下文
     */
    @MsiApiDefaultImpl
    @Override
    public void getUserInfo(MsiContext msiContext) {
        Object[] objArr = {msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efd8c27e868ba0ee00b7d41146fb3355", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efd8c27e868ba0ee00b7d41146fb3355");
            return;
        }
        ApiRequest2 apiRequest2 = new ApiRequest2((MsiCallback) msiContext);
        fetchUserInfo(apiRequest2, new ApiCallback2<>(apiRequest2));
    }

    /**
     * 获取用户信息，同步版本
     *
     * @param msiContext msi上下文
     * @return 用户信息
     */
    @MsiApiDefaultImpl
    @Override
    public MtUserInfoResponse getMTUserInfoSync(MsiContext msiContext) {
        Object[] objArr = {msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched result is returned as the response in place of running fetchUserInfo.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1963668e95a7033de0e60d3b3f417f78", 4611686018427387904L)) {
            return (MtUserInfoResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1963668e95a7033de0e60d3b3f417f78");
        }
        ApiRequest2 apiRequest2 = new ApiRequest2((MsiCallback) msiContext);
        // The same response is also sent through the callback.
        return fetchUserInfo(apiRequest2, new ApiCallback2<>(apiRequest2));
    }

    /**
     * 获取登录态，异步版本
     *
     * @param msiContext msi上下文
     */
    @MsiApiDefaultImpl
    @Override
    public void mtCheckSession(MsiContext msiContext) {
        Object[] objArr = {msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37a1625fc94d694f166c613c6543836b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37a1625fc94d694f166c613c6543836b");
            return;
        }
        ApiRequest2 apiRequest2 = new ApiRequest2((MsiCallback) msiContext);
        // checkSession answers only through the callback.
        checkSession(apiRequest2, new ApiCallback2<>(apiRequest2));
    }

    /**
     * 获取登录态，同步版本
     *
     * @param msiContext msi上下文
     * @return 登录态
     */
    @MsiApiDefaultImpl
    @Override
    public MtCheckSessionResponse checkSessionSync(MsiContext msiContext) {
        Object[] objArr = {msiContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b43ffe4b1c44349de6d2e5bf7457719", 4611686018427387904L)) {
            return (MtCheckSessionResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b43ffe4b1c44349de6d2e5bf7457719");
        }
        // querySession answers only through its return value, never through the request.
        return querySession(new ApiRequest2((MsiCallback) msiContext));
    }
}
