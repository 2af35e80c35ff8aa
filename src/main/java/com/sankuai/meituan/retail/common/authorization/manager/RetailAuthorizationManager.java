/*
 * Polls an account-authorization strategy and keeps the result both in memory and in per-account
 * shared storage. One lazily built instance first loads the strategy cached for the current
 * account id. startPolling then runs an RxJava interval whose ticks either reset everything when
 * the feature is off or send a request, and the request's callback comes back through
 * applyAuthorizationInfo. An active strategy is saved and its key-to-URL map rebuilt, possibly
 * restarting polling with a new period, and getUnauthorizedPageUrl reads that map.
 */
package com.sankuai.meituan.retail.common.authorization.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.authorization.horn.RetailHornConfig;
import com.sankuai.meituan.retail.common.authorization.model.RetailAuthorizationInfo;
import com.sankuai.meituan.retail.common.authorization.usecase.AccountAuthUseCase;
import com.sankuai.meituan.retail.common.authorization.util.AuthorizationUrlUtils;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 平台授权管理：轮询请求授权策略，维护未授权页面映射，并把策略缓存到本地存储。
 */
public final class RetailAuthorizationManager {

    public static final String TAG = "RetailAuthorization";
    public static final String TARGET_URL_PARAM = "targetUrl";
    // 默认未授权页面URL
    public static final String DEFAULT_UNAUTHORIZED_PAGE_URL = "https://shangoue.meituan.com/h5reuse/page/platform-authorization/access";
    // 本地存储key的后缀
    public static final String STRATEGY_KEY_SUFFIX = "_authStrategy";

    // 轮询间隔（秒）的上下限
    public static final int MIN_POLLING_INTERVAL = 60;
    public static final int MAX_POLLING_INTERVAL = 600;

    public static final int RESTART_DELAY_MS = 1000;

    /**
     * Gray-switch value meaning off; any other value counts as on, both for cached and for fresh
     * strategies.
     */
    public static final int DISABLED = 0;

    // 定时器的句柄
    public Disposable pollingDisposable;

    // 未授权识别key与目标URL的映射
    public Map<String, String> unauthorizedMap;
    // 业务授权失败页面URL
    public String unauthorizedPageUrl;
    // 灰度开关
    public int graySwitch;

    /**
     * Period, in seconds, read only when a new interval is created; a running interval keeps the
     * period it started with, which is why replacePollingInterval restarts it.
     */
    public int pollingInterval = MIN_POLLING_INTERVAL;

    /**
     * Runs once, from SingletonHolder, so it loads the strategy of whichever account is logged in
     * at the first getInstance call. With no account id, or an empty or unparsable stored value,
     * fields keep their defaults: graySwitch 0 and a 60-second period.
     */
    private RetailAuthorizationManager() {
        // 启动时读取本地缓存的授权策略
        AppLogger.logInfo(TAG, "RetailAuthorizationManager, constructor");
        String acctId = UserCenter2.getAcctId();
        if (!TextUtils.isEmpty(acctId)) {
            String infoSource = StorageUtil.getSharedValue(AppEnv.getAppContext(), acctId + STRATEGY_KEY_SUFFIX);
            try {
                if (!TextUtils.isEmpty(infoSource)) {
                    RetailAuthorizationInfo info = JsonUtils2.fromJson20(infoSource, RetailAuthorizationInfo.class);
                    if (info != null) {
                        // 存储灰度状态等
                        updateGraySwitch(info);
                        if (info.graySwitch != DISABLED) {
                            pollingInterval = clampPollingInterval(info.pollingInterval);
                            updateMemoryData(info);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logError(TAG, "init error: " + e.getMessage());
            }
        }
    }

    /**
     * The holder class delays construction until the first getInstance call, and JVM class
     * initialization runs the constructor exactly once even with concurrent callers.
     */
    private static final class SingletonHolder {
        public static final RetailAuthorizationManager INSTANCE = new RetailAuthorizationManager();

        public static RetailAuthorizationManager getInstance() {
            return INSTANCE;
        }
    }

    public static RetailAuthorizationManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private Map<String, String> getUnauthorizedMap() {
        return unauthorizedMap;
    }

    /**
     * KEY可以是""、null，返回PAGE_URL兜底，如果不是合法的KEY，则也返回PAGE_URL兜底
     *
     * @param key 一般是URL中的授权识别关键字，根据其找到对应的页面进行返回
     * @return 返回页面URL
     */
    public String getUnauthorizedPageUrl(String key) {
        // A non-empty server page URL wins; otherwise the built-in default is used. clearStorage
        // leaves unauthorizedPageUrl untouched, so a page URL from an earlier strategy still
        // applies after a reset.
        String defaultPageUrl = !TextUtils.isEmpty(unauthorizedPageUrl) ?
                unauthorizedPageUrl : DEFAULT_UNAUTHORIZED_PAGE_URL;

        AppLogger.logInfo(TAG, "getUnauthorizedPageUrl, initial unauthorizedPageUrl: " + defaultPageUrl);
        if (TextUtils.isEmpty(key)) {
            return defaultPageUrl;
        } else {
            final Map<String, String> map = getUnauthorizedMap();
            // The map may be null (before any active strategy is loaded, or after clearStorage) or
            // may lack the key; both cases fall back to the plain page URL.
            final String url = map != null ? map.get(key) : null;
            if (TextUtils.isEmpty(url)) {
                return defaultPageUrl;
            }
            // 追加参数 targetUrl=编码后的目标URL
            defaultPageUrl = Uri.parse(defaultPageUrl).buildUpon().appendQueryParameter("targetUrl", Uri.encode(url)).toString();
            AppLogger.logInfo(TAG, "getUnauthorizedPageUrl, final unauthorizedPageUrl: " + defaultPageUrl);
            return defaultPageUrl;
        }
    }


    private int getGraySwitch() {
        return graySwitch;
    }


    /**********************************************************************************************************/
    /************************************************ 定时器启动、停止、授权*************************************************/
    /**********************************************************************************************************/

    public final void startPolling(Context context, int appId) {
        AppLogger.logInfo(TAG, "start, start polling");
        // Checked first, so a disabled feature also wipes the in-memory map and the current
        // account's cached strategy.
        if (!this.isAuthorizationEnable()) {
            AppLogger.logInfo(TAG, "start, stop and clear");
            reset();
            return;
        }
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            AppLogger.logInfo(TAG, "start, disposable is running");
            return;
        }
        // An initial delay of 0 makes the first tick fire at once, then every pollingInterval
        // seconds; RxJava's interval emits on its computation scheduler, off the calling thread.
        pollingDisposable = Observable.interval(0, pollingInterval, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 初始时直接执行
                        AppLogger.logInfo(TAG, "start, polling doing, current count" + aLong);
                        // The feature check is repeated on every tick, so turning it off ends
                        // polling at the next tick: reset disposes this very subscription.
                        if (!isAuthorizationEnable()) {
                            // 如果禁用，则直接清空
                            reset();
                        } else {
                            requestAuthorization(context, appId);
                        }
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        AppLogger.logInfo(TAG, "start, polling next, current count: " + aLong);
                    }
                }, new Consumer<Throwable>() {
                    // An exception thrown in the doOnNext step ends the stream here; the
                    // subscription then reports disposed, so a later startPolling can create a new
                    // one.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLogger.logInfo(TAG, "start, polling error: " + throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        AppLogger.logInfo(TAG, "start, polling done");
                    }
                });
    }

    public final void reset() {
        // 停止轮询并清空数据
        stopPolling();
        clearStorage();
    }

    public final void stopPolling() {
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            AppLogger.logInfo(TAG, "stop, stop polling");
            pollingDisposable.dispose();
            pollingDisposable = null;
        }
    }

    private boolean isAuthorizationEnable() {
        // Polling runs only when this POI category check passes and the remote switch reports off;
        // an enabled switch therefore disables the whole feature.
        final boolean isRetail = PoiCategoryChecker.isPoiCategory(2);
        final boolean isOpen = RetailHornConfig.isSwitchEnabled("Retail_Authorization_Horn_Switch");
        AppLogger.logInfo(TAG, "isAuthorizationEnable, isRetail: " + isRetail + ", isOpen: " + isOpen);
        return isRetail && !isOpen;
    }

    private void clearStorage() {
        AppLogger.logInfo(TAG, "clearStorage, clear storage start");
        if (unauthorizedMap != null && !unauthorizedMap.isEmpty()) {
            AppLogger.logInfo(TAG, "clearStorage, clear unauthorizedMap");
            unauthorizedMap.clear();
            unauthorizedMap = null;
        }
        String acctId = UserCenter2.getAcctId();
        if (!TextUtils.isEmpty(acctId)) {
            AppLogger.logInfo(TAG, "clearStorage, clear local storage");
            // Writes an empty string rather than removing the key; the constructor and
            // restoreFromStorage skip empty values, so this reads back as no cache.
            StorageUtil.putSharedValue(AppEnv.getAppContext(), acctId + STRATEGY_KEY_SUFFIX, "", 1);
        }
    }

    /**
     * 从本地存储读取数据
     */
    private void restoreFromStorage() {
        // Repeats the constructor's load steps for the current account id; parse failures are
        // logged and leave state unchanged.
        String acctId = UserCenter2.getAcctId();
        if (!TextUtils.isEmpty(acctId)) {
            String infoSource = StorageUtil.getSharedValue(AppEnv.getAppContext(), acctId + STRATEGY_KEY_SUFFIX);
            try {
                if (!TextUtils.isEmpty(infoSource)) {
                    RetailAuthorizationInfo info = JsonUtils2.fromJson20(infoSource, RetailAuthorizationInfo.class);
                    if (info != null) {
                        // 存储灰度状态等
                        updateGraySwitch(info);
                        if (info.graySwitch != DISABLED) {
                            pollingInterval = clampPollingInterval(info.pollingInterval);
                            updateMemoryData(info);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logError(TAG, "init error: " + e.getMessage());
            }
        }
    }

    /**
     * 小于60按60处理，大于600按600处理
     */
    private int clampPollingInterval(int pollingIntervalFromServer) {
        // Examples: 30 gives 60, 300 stays 300, 1000 gives 600, so a server value is never used
        // outside 60 to 600.
        if (pollingIntervalFromServer < MIN_POLLING_INTERVAL) {
            return MIN_POLLING_INTERVAL;
        } else {
            return Math.min(pollingIntervalFromServer, MAX_POLLING_INTERVAL);
        }
    }

    /**
     * 按上下限修正服务器下发的轮询间隔，间隔变化时重启轮询
     */
    private void replacePollingInterval(Context context, int pollingIntervalFromServer) {
        AppLogger.logInfo(TAG, "replacePollingInterval, pollingInterval: " + pollingIntervalFromServer);
        int newInterval = clampPollingInterval(pollingIntervalFromServer);
        if (this.pollingInterval == newInterval) {
            return;
        }
        this.pollingInterval = newInterval;
        // 重启轮询（未开启时不会重启）
        stopPolling();
        startPolling(context, RESTART_DELAY_MS);
    }

    private void updateLocalStorage(Context context, RetailAuthorizationInfo info) {
        if (info == null) {
            return;
        }
        String acctId = UserCenter2.getAcctId();
        if (!TextUtils.isEmpty(acctId)) {
            try {
                AppLogger.logInfo(TAG, "updateLocalStorage, local storage key: " + (acctId + STRATEGY_KEY_SUFFIX) +
                        ", data: " + JsonUtils2.toJson10(info));
                // Stores the whole strategy as JSON under account id plus the suffix, the same key
                // the constructor reads when the singleton is created.
                StorageUtil.putSharedValue(context, acctId + STRATEGY_KEY_SUFFIX, JsonUtils2.toJson10(info), 1);
            } catch (Exception e) {
                AppLogger.logError(TAG, "updateLocalStorage error: " + e.getMessage());
            }
        }
    }

    private void updateMemoryData(RetailAuthorizationInfo info) {
        if (info == null) {
            return;
        }
        // The field is replaced, not merged, with the map built from the strategy's
        // unauthorizedUrls.
        unauthorizedMap = AuthorizationUrlUtils.buildIdentifiedUrlMap(info.unauthorizedUrls);
        try {
            AppLogger.logInfo(TAG, "updateMemoryData, unauthorizedMap: " + JsonUtils2.toJson10(unauthorizedMap));
        } catch (Exception e) {
            AppLogger.logError(TAG, "updateMemoryData unauthorizedMap log error: " + e.getMessage());
        }
        unauthorizedPageUrl = info.unauthorizedPageUrl;
        AppLogger.logInfo(TAG, "updateMemoryData, unauthorizedPageUrl: " + unauthorizedPageUrl);
    }

    private void updateGraySwitch(RetailAuthorizationInfo info) {
        if (info == null) {
            graySwitch = DISABLED;
        } else {
            graySwitch = info.graySwitch;
        }
    }

    public static void applyAuthorizationInfo(RetailAuthorizationManager manager, Context context, RetailAuthorizationInfo info) {
        manager.handleAuthorizationInfo(context, info);
    }

    // 处理请求返回的授权策略：灰度开启时缓存并更新轮询，否则清空数据
    private void handleAuthorizationInfo(Context context, RetailAuthorizationInfo info) {
        // The switch is updated first so that it matches the latest response on both branches.
        updateGraySwitch(info);
        if (info != null && info.graySwitch != DISABLED) {
            // Storage, then memory, then period: any restart in replacePollingInterval comes last,
            // so its immediate request runs after the new data is in place.
            updateLocalStorage(context, info);
            updateMemoryData(info);
            replacePollingInterval(context, info.pollingInterval);
        } else {
            clearStorage();
        }
    }

    private void requestAuthorization(Context context, int appId) {
        // Without an account id there is no storage key to use, so this tick does nothing and
        // polling goes on.
        if (TextUtils.isEmpty(UserCenter2.getAcctId())) {
            AppLogger.logInfo(TAG, "request, acctId is Empty");
            return;
        }
        // Each request gets a new callback bound to this manager and the given context; its
        // onResult sends the response back through applyAuthorizationInfo.
        PresenterManager.getInstance().attach(new AccountAuthUseCase(ObjectIdentity.of(context)),
                new AccountAuthUseCase.AuthRequest(appId), new AuthorizationPresenterCallback(this, context));
    }
}
