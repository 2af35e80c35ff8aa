package com.meituan.passport;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.api.ILogoutCallback;
import com.meituan.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.LogoutResult;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.PassportProviderHelper;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The signed-in Meituan user of this process. The user is kept as JSON in shared preferences so
 * it survives restarts; login, update and logout are sent to loginEventObservable() subscribers.
 * A user counts as logged in while it has a token. The token is also put in the web cookies so
 * pages opened in the app share the login.
 */
public class UserCenter {

    public static final String PREFERENCES_NAME = "com.meituan.passport.user";
    public static final String KEY_USER = "user";
    public static final String COOKIE_DOMAIN = ".meituan.com";
    public static final String COOKIE_TOKEN = "token";
    /** Report codes of the logouts that do not come with a caller's code. */
    public static final int LOGOUT_CODE_POSITIVE = 10000;
    public static final int LOGOUT_CODE_NEGATIVE = 10001;
    public static final int LOGOUT_CODE_WITHOUT_CHECK = 10002;

    private static volatile UserCenter instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final PublishSubject<LoginEvent> loginEventSubject = PublishSubject.create();
    private final long passportInitTime;
    private User user;

    public enum LoginEventType {
        login, logout, cancel, update
    }

    public enum setCookieSceneType {
        login, logout
    }

    public static class LoginEvent {
        public final LoginEventType type;
        public final User user;

        public LoginEvent(LoginEventType type, User user) {
            this.type = type;
            this.user = user;
        }

        @Override
        public String toString() {
            return "LoginEvent{type=" + type + ", user=" + user + "}";
        }
    }

    private UserCenter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.passportInitTime = System.currentTimeMillis();
        String json = preferences.getString(KEY_USER, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                user = new Gson().fromJson(json, User.class);
            } catch (Exception e) {
                LogUtils3.log("UserCenter.init", "stored user unreadable", e.getMessage());
            }
        }
    }

    public static UserCenter getInstance(Context context) {
        if (instance == null) {
            synchronized (UserCenter.class) {
                if (instance == null) {
                    instance = new UserCenter(context);
                }
            }
        }
        return instance;
    }

    public long getPassportInitTime() {
        return passportInitTime;
    }

    public synchronized User getUser() {
        return user;
    }

    public synchronized boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.token);
    }

    public synchronized String getToken() {
        return isLogin() ? user.token : "";
    }

    public synchronized long getUserId() {
        return isLogin() ? user.id : -1;
    }

    public Observable<LoginEvent> loginEventObservable() {
        return loginEventSubject.asObservable();
    }

    public void loginSuccess(User user, int loginSource) {
        loginSuccess(user, loginSource, 0);
    }

    /**
     * Makes user the signed-in user, stores it and tells subscribers. A login of the account
     * already signed in is an update.
     */
    public void loginSuccess(User user, int loginSource, int userCreationSource) {
        if (user == null) {
            return;
        }
        User oldUser;
        synchronized (this) {
            oldUser = this.user;
            this.user = user;
            preferences.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
        LogUtils3.log("UserCenter.loginSuccess", "userid = " + user.id + ", loginSource = " + loginSource,
                "createUserApiType = " + userCreationSource);
        setCookies(setCookieSceneType.login);
        if (oldUser != null && oldUser.id != user.id) {
            PassportProviderHelper.reportExchangeLogin(oldUser, user);
        }
        boolean update = oldUser != null && oldUser.id == user.id && !TextUtils.isEmpty(oldUser.token);
        loginEventSubject.onNext(new LoginEvent(update ? LoginEventType.update : LoginEventType.login, user));
    }

    /**
     * Takes the user another process signed in, without storing it again or sending events.
     */
    public synchronized void setMultiProcessUser(User user) {
        this.user = user;
    }

    /** Logout asked for by the user. */
    public void positiveLogout() {
        logout(LOGOUT_CODE_POSITIVE, null, null);
    }

    public void logout(int code) {
        logout(code, null, null);
    }

    /**
     * Logout the app asks for on its own. A registered check service may refuse it; with none
     * registered the logout goes ahead.
     */
    public void negativeLogout(final LogoutInfo logoutInfo, final ILogoutCallback callback) {
        PassportProviderHelper.checkLogoutAsync(getToken(), logoutInfo, new ICallbackBase<LogoutResult>() {
            @Override
            public void onSuccess(LogoutResult data) {
                logout(LOGOUT_CODE_NEGATIVE, logoutInfo, callback);
            }

            @Override
            public void onFailed(Throwable t) {
                if (t == null) {
                    logout(LOGOUT_CODE_NEGATIVE, logoutInfo, callback);
                } else if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    public void logoutWithoutCheck(LogoutInfo logoutInfo, ILogoutCallback callback) {
        logout(LOGOUT_CODE_WITHOUT_CHECK, logoutInfo, callback);
    }

    private void logout(int code, LogoutInfo logoutInfo, ILogoutCallback callback) {
        User oldUser;
        synchronized (this) {
            oldUser = this.user;
            this.user = null;
            preferences.edit().remove(KEY_USER).apply();
        }
        LogUtils3.log("UserCenter.logout", "code = " + code + ", info = " + (logoutInfo != null ? logoutInfo.getComponentName() : null),
                "userid = " + (oldUser != null ? oldUser.id : -1));
        clearCookies();
        if (oldUser != null) {
            loginEventSubject.onNext(new LoginEvent(LoginEventType.logout, null));
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void clearCookies() {
        try {
            CookieManager.getInstance().removeAllCookies(new ClearCookiesCallback(this));
        } catch (Exception e) {
            LogUtils3.log("UserCenter.clearCookies", "clearAllCookiesAsync failed", e.getMessage());
        }
    }

    /**
     * Puts the current token (empty after a logout) in the token cookie of the Meituan domain.
     */
    public void setCookies(setCookieSceneType sceneType) {
        String token = sceneType == setCookieSceneType.logout ? "" : getToken();
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(COOKIE_DOMAIN, COOKIE_TOKEN + "=" + token);
            cookieManager.flush();
        } catch (Exception e) {
            LogUtils3.log("UserCenter.setCookies", "scene = " + sceneType, e.getMessage());
        }
    }
}
