/*
 * Keeps a cached passport User in step with a content provider and turns each change into a login
 * event and listener calls. A singleton built by getInstance reads the user row once at
 * construction and registers a ContentObserver whose onChange posts a message to a main-looper
 * Handler; handleMessage then reloads the user, emits login, update or logout on a PublishSubject
 * and calls every registered listener with the old and new user. getUser and isLoggedIn read the
 * provider again at most once per REFRESH_INTERVAL_MS. Logout methods call UserCenter, blank the
 * cached token on success when a feature switch allows it, and report failures through the
 * ApiRequest with status 500.
 */
package com.meituan.msi.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.android.singleton.Singletons;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.adapter.mtlogin.IMtLogin;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.passport.PassportContentProvider;
import com.meituan.passport.UserCenter;
import com.meituan.passport.api.ILogoutCallback;
import com.meituan.passport.plugins.FingerprintPlugin;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.LogoutInfo;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.config.HttpClientConfig;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 登录状态管理，通过 ContentProvider 同步用户信息并分发登录事件。
 */
public class UserStateManager {
    /**
     * Minimum gap, in elapsedRealtime milliseconds, between provider reads made by
     * refreshUserThrottled; changing it makes getUser and isLoggedIn go to the provider more or
     * less often.
     */
    public static final long REFRESH_INTERVAL_MS = 2000;
    public static final String TAG = "MSIUserCenterImpl";
    /**
     * Written only inside the synchronized block of getInstance; volatile so a thread that sees it
     * non-null outside the lock also sees the fully constructed manager.
     */
    public static volatile UserStateManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2428060751699676157L);
    }

    public static final String DEFAULT_BUZ_ID = "msi_default_buzId";
    /**
     * Error code given to ApiError.error when a negative logout fails or throws, always paired
     * with status 500 in request.onError.
     */
    public static final int NEGATIVE_LOGOUT_ERROR_CODE = 20002;
    /**
     * Error code for a positive logout that throws, also sent with status 500.
     */
    public static final int POSITIVE_LOGOUT_ERROR_CODE = 20001;

    /**
     * Feature switch that lets clearToken blank the cached token; when it is off, currentUser
     * keeps its token until the provider is next read.
     */
    public static final String FIX_LOGOUT_CACHE_SWITCH = "1236200_90074453_fix_logout_cache_issue";
    /**
     * Feature switch that picks the logout payload in buildLogoutInfo: off gives MMPData, on gives
     * MSIData with a container id.
     */
    public static final String LOGOUT_INFO_SWITCH = "1230200_88698348_logout_info";

    public PrivacyContentResolver contentResolver;
    public UserChangeObserver userObserver;
    /**
     * Cached user, null until a provider read yields a row; replaced by loadUserFromProvider and
     * changed in place by clearToken.
     */
    public User currentUser;

    /**
     * elapsedRealtime of the last throttled read. Only refreshUserThrottled writes it, so the
     * constructor's read and observer-driven reads do not restart the two-second window.
     */
    public long lastRefreshTime = 0L;

    /**
     * A PublishSubject, so a subscriber gets only events emitted after it subscribes, never the
     * current user.
     */
    public final PublishSubject<UserCenter.LoginEvent> loginEventSubject = PublishSubject.create();
    /**
     * Used as a concurrent set: keys are listeners and values are always Boolean.TRUE, so
     * registering the same listener twice keeps one entry.
     */
    public final ConcurrentHashMap<UserChangeListener, Object> listeners = new ConcurrentHashMap<>();

    public UserStateManager() {
        // In a process other than the main one, fingerprint and HTTP client plugins are registered
        // with PluginManager before any provider access, so passport code running in this process
        // has them.
        if (!isMainProcess(MsiEnvironment.getContext())) {
            MsiLogger.log("Not InMainProcess Init Passport");
            PluginManager.getInstance().registerFingerprintPlugin(new FingerprintPlugin() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final String getFingerprint() throws IOException {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "803ed7fd173c9190a6506582a3c37cd3", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "803ed7fd173c9190a6506582a3c37cd3");
                    }
                    return Singletons.getFingerprintManager().fingerprint();
                }
            });
            PluginManager.getInstance().registerHttpClientConfig(new HttpClientConfig());
        }

        // mainHandler is an instance field, so its initializer has already run when the
        // constructor body starts, even though it is declared further down.
        userObserver = new UserChangeObserver(mainHandler);
        Context inst = MsiEnvironment.getContext();
        contentResolver = Privacy.createContentResolver(inst, DEFAULT_BUZ_ID);
        // Changes under the provider URI with code 1, descendants included, wake the observer; the
        // user itself is read from the URI with code 0.
        contentResolver
                .registerContentObserver(PassportContentProvider.getUri(inst.getPackageName(), 1), true,
                        userObserver);
        // This first read fills currentUser without emitting an event or setting lastRefreshTime,
        // so the first getUser call usually reads again.
        loadUserFromProvider();
        // Subscribed after the first load, the logger sees only events from later changes.
        loginEventSubject.subscribe(new IMtLogin().new LoginEventLogger());
    }

    /**
     * Makes sure the passport provider is watched: after unregisterObserver a new observer is
     * registered, as the constructor does.
     */
    public final void init() {
        // A non-null observer is taken as already registered, so repeated calls add no second
        // observer.
        if (userObserver != null) {
            return;
        }
        // A fresh observer bound to mainHandler, then registered on the same code-1 URI the
        // constructor uses.
        recreateObserver();
        contentResolver.registerContentObserver(
                PassportContentProvider.getUri(MsiEnvironment.getContext().getPackageName(), 1), true, userObserver);
    }

    private void recreateObserver() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped; the same guard opens most
        // methods in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec865da8a8d082a30513d6321cabc29a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec865da8a8d082a30513d6321cabc29a");
            return;
        }
        userObserver = new UserChangeObserver(mainHandler);
    }

    public static final class UserChangeObserver extends ContentObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The handler is held weakly; once it has been collected, onChange drops the notification.
         */
        public final WeakReference<Handler> handlerRef;

        public UserChangeObserver(Handler handler) {
            super(handler);
            handlerRef = new WeakReference<>(handler);
        }

        @Override
        public final void onChange(boolean selfChange) {
            final Handler handler = handlerRef == null ? null : handlerRef.get();
            // With no handler the change is dropped and no reload happens.
            if (handler == null) {
                return;
            }
            // 切到主线程处理用户变化
            handler.sendMessage(new Message());
        }
    }

    /**
     * Bound to the main looper, so each message, whatever it holds, runs notifyUserChanged on the
     * main thread. Messages carry no data, so two quick changes give two full reloads and two
     * dispatches.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SuppressLint("HandlerLeak")
        @Override
        public final void handleMessage(Message msg) {
            UserStateManager.this.notifyUserChanged();
        }
    };


    private void notifyUserChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "135c3c8cd20851794aa5fd9703227b96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "135c3c8cd20851794aa5fd9703227b96");
            return;
        }
        // The old user is captured before the reload so both the event type and the listeners can
        // compare the two states.
        final User oldUser = this.currentUser;
        loadUserFromProvider();
        MsiLogger.log("MTUsrCenter onUserChange, old: " + oldUser + " now: " + currentUser);
        // Cases: null to user emits login; user to user emits update even when nothing changed;
        // user to null emits logout carrying a null user; null to null emits nothing. The
        // listeners below are called in all four cases.
        if (this.currentUser != null) {
            loginEventSubject.onNext(new UserCenter.LoginEvent(
                    oldUser == null ? UserCenter.LoginEventType.login : UserCenter.LoginEventType.update,
                    currentUser));
        } else if (oldUser != null) {
            loginEventSubject.onNext(new UserCenter.LoginEvent(UserCenter.LoginEventType.logout, currentUser));
        }
        // The keySet of a ConcurrentHashMap is weakly consistent, so a listener may register or
        // unregister others during this loop without a ConcurrentModificationException; call order
        // is unspecified.
        for (final UserChangeListener listener : listeners.keySet()) {
            listener.onUserChanged(oldUser, currentUser);
        }
    }

    public static UserStateManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "066330109145ef294249fe1308289853", 4611686018427387904L)) {
            return (UserStateManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "066330109145ef294249fe1308289853");
        }
        // The unlocked check keeps calls after creation free of locking; the second check under
        // the class lock makes the constructor run at most once.
        if (instance == null) {
            synchronized (UserStateManager.class) { // 双重检查，避免重复创建
                if (instance == null) {
                    instance = new UserStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 用于监听用户变化
     */
    public final Observable<UserCenter.LoginEvent> loginEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f17e54ba37290f0eb7aa59ebc63b1942", 4611686018427387904L)) {
            return (Observable<UserCenter.LoginEvent>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f17e54ba37290f0eb7aa59ebc63b1942");
        }
        // asObservable hides the subject, so callers cannot push events into it.
        return loginEventSubject.asObservable();
    }

    /**
     * Reads the provider first if the throttle window has passed; otherwise returns the cached
     * user, which may be null.
     */
    public final User getUser() {
        refreshUserThrottled();
        return currentUser;
    }


    /**
     * 判断当前用户是否已登录
     */
    public final boolean isLoggedIn() {
        refreshUserThrottled();
        // A user whose token is null or empty counts as logged out, which is why the blank token
        // set by clearToken makes this false until a later read brings a token back.
        return currentUser != null && !TextUtils.isEmpty(currentUser.token);
    }

    private String getToken() {
        return isLoggedIn() ? currentUser.token : "";
    }

    /**
     * 被动登出，不携带请求对象
     */
    private void negativeLogout2(String scene, String appId, Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{scene, appId, callback}, this, changeQuickRedirect, false, "ef0cb9f266bd6c7cb972ddb486d2b5c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scene, appId, callback}, this, changeQuickRedirect, false, "ef0cb9f266bd6c7cb972ddb486d2b5c8");
            return;
        }
        negativeLogoutWithCallback(null, scene, appId, callback);
    }

    /**
     * The request may be null; failures are then only logged. The callback hears only of success.
     */
    public final void negativeLogoutWithCallback(final ApiRequest2 request, String scene, final String appId,
                                                 final Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{request, scene, appId, callback}, this, changeQuickRedirect, false, "2cdc3e48031b89866ee9384ee2803e63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request, scene, appId, callback}, this, changeQuickRedirect, false, "2cdc3e48031b89866ee9384ee2803e63");
            return;
        }
        try {
            UserCenter.getInstance(MsiEnvironment.getContext())
                    .negativeLogout(buildLogoutInfo(request, scene, appId), new ILogoutCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess() {
                            // The token is blanked before the callback, so the cache is already
                            // updated when the caller's onSuccess runs.
                            clearToken();
                            callback.onSuccess("");
                        }

                        @Override
                        public final void onFailed() {
                            // A failed logout is reported through the request, when present, with
                            // HTTP 500 and NEGATIVE_LOGOUT_ERROR_CODE. The callback is not called.
                            if (request != null) {
                                request.onError(500, "log out failed", ApiError.error(NEGATIVE_LOGOUT_ERROR_CODE));
                            } else {
                                MsiLogger.log("log out failed");
                            }
                        }
                    });
        } catch (final Exception e1) {
            // A synchronous exception is logged and reported through the request when present.
            // The callback is not notified.
            MsiLogger.log(" exception when log out: " + e1.toString());
            if (request != null) {
                request.onError(500, "log out failed", ApiError.error(NEGATIVE_LOGOUT_ERROR_CODE));
            }
        }
    }

    private LogoutInfo buildLogoutInfo(final @NonNull ApiRequest2 request,
                                       final @NonNull String scene, final @NonNull String appId) {
        if (PatchProxy.isSupport(new Object[]{request, scene, appId}, this, changeQuickRedirect, false, "5f894a1b8e8c41b984275ca3a00e90bb", 4611686018427387904L)) {
            return (LogoutInfo) PatchProxy.accessDispatch(new Object[]{request, scene, appId}, this, changeQuickRedirect, false, "5f894a1b8e8c41b984275ca3a00e90bb");
        }
        // Fixed app name sent in both payload formats.
        final String appName = "com.meituan.msi";
        if (!FeatureSwitch.isEnabled(LOGOUT_INFO_SWITCH)) {
            // 开关关闭时使用旧的 MMPData 格式
            return new LogoutInfo(appName, new LogoutInfo.MMPData(scene, appId), null);
        }
        // The container id falls back to "" when the container info or its id is null; such a
        // container yields MSIData("", scene, appId).
        final String containerId = request.apiContext.getContainerInfo() == null || request.apiContext.getContainerInfo().containerId == null ? "" : request.apiContext.getContainerInfo().containerId;

        return new LogoutInfo(appName, new LogoutInfo.MSIData(containerId, scene, appId), null);

    }

    /**
     * 主动登出，不携带请求对象
     */
    private void positiveLogoutSilently() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cffbf2d53a0dba8133d077189dad2a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cffbf2d53a0dba8133d077189dad2a4");
            return;
        }
        positiveLogout2((ApiRequest2) null);
    }

    /**
     * 开关开启时清空缓存用户的 token
     */
    public final void clearToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30d5685d1e8853b6573538f4c2153165", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30d5685d1e8853b6573538f4c2153165");
            return;
        }
        // Only the token is blanked and the User object stays, so getUser still returns it while
        // isLoggedIn returns false. With no cached user there is nothing to change.
        if (FeatureSwitch.isEnabled(FIX_LOGOUT_CACHE_SWITCH) && currentUser != null) {
            currentUser.token = "";
        }
    }

    public final void positiveLogout2(final ApiRequest2 request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "430dffe29027f21ad884734316dae4f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "430dffe29027f21ad884734316dae4f4");
            return;
        }
        try {
            // clearToken runs only if positiveLogout returns normally; a thrown exception skips it
            // and leaves the cached token as it was.
            UserCenter.getInstance(MsiEnvironment.getContext()).positiveLogout();
            clearToken();
        } catch (final Exception e1) {
            MsiLogger.log("exception when positiveLogout log out: " + e1.toString());
            if (request != null) {
                request.onError(500, "positiveLogout log out failed", ApiError.error(POSITIVE_LOGOUT_ERROR_CODE));
            }
        }
    }

    private void refreshUserThrottled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6feb6673619eecc54d104f4e52cdba7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6feb6673619eecc54d104f4e52cdba7a");
            return;
        }
        // Example: with last = 10,000 and now = 11,500 the difference is 1,500, below 2,000, so
        // the cache is returned; at now = 12,000 the difference is 2,000, not below the limit, so
        // the provider is read. Because lastRefreshTime starts at 0, the first call reads unless
        // the device booted less than two seconds ago.
        if (Math.abs(SystemClock.elapsedRealtime() - lastRefreshTime) < REFRESH_INTERVAL_MS) {
            return;
        } // 两秒内只刷新一次
        loadUserFromProvider();
        // The timestamp is taken after the read, so the window runs from when a slow query
        // finished; it is set even when the read failed or found no row.
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    private void loadUserFromProvider() { // 主进程与子进程间同步 user 信息
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1fef5b09d1b65387b6c5c092c7b46e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1fef5b09d1b65387b6c5c092c7b46e5");
            return;
        }
        final Context inst = MsiEnvironment.getContext();
        android.database.Cursor cursor = null;
        try {
            // The code-0 URI gives the user as JSON in the first column of the first row.
            final Uri uri = PassportContentProvider.getUri(inst.getPackageName(), 0);
            cursor = contentResolver.query(uri, null, null, null, null);
            // A null or empty cursor leaves currentUser unchanged, as does an exception caught
            // below.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                final String json = cursor.getString(0); // 拿到User的JSON
                // The parsed User replaces the cached one outright, which also drops a token
                // blanked by clearToken.
                currentUser = new Gson().fromJson(json, User.class); // 初始化了 User
                // Outside the main process the parsed user is pushed into UserCenter, so passport
                // calls in this process see the same user.
                if (!isMainProcess(MsiEnvironment.getContext())) {
                    UserCenter.getInstance(inst).setMultiProcessUser(currentUser);
                }
            }
        } catch (final Exception e1) {
            // 读取失败时保留当前用户
        } finally {
            // Closed in finally, so the cursor is released after both success and an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }


    private void dispatchUserChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "135c3c8cd20851794aa5fd9703227b96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "135c3c8cd20851794aa5fd9703227b96");
            return;
        }
        final User oldUser = this.currentUser;
        loadUserFromProvider();
        MsiLogger.log("MTUsrCenter onUserChange, old: " + oldUser + " now: " + currentUser);
        if (this.currentUser != null) {
            loginEventSubject.onNext(new UserCenter.LoginEvent(
                    oldUser == null ? UserCenter.LoginEventType.login : UserCenter.LoginEventType.update,
                    currentUser));
        } else if (oldUser != null) {
            loginEventSubject.onNext(new UserCenter.LoginEvent(UserCenter.LoginEventType.logout, currentUser));
        }

        for (final UserChangeListener listener : listeners.keySet()) {
            listener.onUserChanged(oldUser, currentUser);
        }
    }

    private void unregisterObserver() {
        if (userObserver == null) {
            return;
        }
        final Context inst = MsiEnvironment.getContext();
        contentResolver.unregisterContentObserver(userObserver);
        userObserver = null;
        mainHandler.removeCallbacksAndMessages(null); // 清除 mainHandler 中所有待处理的消息和回调
    }

    /**
     * Called on the main thread from notifyUserChanged with the previous and the new user, either
     * of which may be null.
     */
    interface UserChangeListener {
        /**
         * 用户变更
         */
        void onUserChanged(User oldUser, User user);
    }

    private boolean isMainProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "34182c76c993f56bb2cd09a95d6a52a7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "34182c76c993f56bb2cd09a95d6a52a7");
        }
        return ProcessUtils.isMainProcess(context);
    }

    public final void register(final UserChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "0de83f5dcf72e9c2554bf8342e638626", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "0de83f5dcf72e9c2554bf8342e638626");
            return;
        }
        // The null check is needed because ConcurrentHashMap rejects null keys with a
        // NullPointerException.
        if (listener != null) {
            listeners.put(listener, Boolean.TRUE);
        }
    }

    public final void unRegister(final UserChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "df919e58a3db5e5145c81e7b29ede769", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "df919e58a3db5e5145c81e7b29ede769");
            return;
        }
        // Same null guard; removing a listener that is not registered does nothing.
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
