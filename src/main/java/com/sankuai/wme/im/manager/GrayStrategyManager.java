/*
 * Decides whether the new IM version is used by combining three gates kept in the shared
 * GrayStorageManager: level-one switches written from Horn config, a gray stage fetched from the
 * server, and a level-three switch from the router's scene gray list. The manager listens to that
 * storage, copies each reported value into its fields and notifies the SwitchListener on the main
 * thread. Construction loads the stored values, fetches the stage only when level one is on, and
 * then registers the router-config and MSI listeners. registerHornCallback separately feeds Horn
 * results into storage, and release undoes the registrations.
 */
package com.sankuai.wme.im.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.ptcommonim.router.horn.PTIMRouterConfigHornUtil;
import com.meituan.android.ptcommonim.router.monitor.RouterMetricReporter;
import com.meituan.msi.event.EventListener;
import com.meituan.msi.MsiEvents;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.bean.IMGrayInfo;
import com.sankuai.wme.im.request.ImRequests;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 灰度策略管理器类
 * 负责管理一级开关、灰度阶段和三级开关的状态
 */
public final class GrayStrategyManager implements GrayStorageManager.GrayStorageListener{
    public static ChangeQuickRedirect changeQuickRedirect;


    public static final String TAG = "GrayStrategyManager";

    

    // ========== 常量定义 ==========
    /**
     * 灰度阶段定义
     */
    public static final class GrayLevel {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Stages are read from GrayStorageManager and replaced there from the server's gray
         * response; see isLevelTwoActive for which values open the second gate.
         */
        public static final int LEVEL_0 = 0;
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
        public static final int LEVEL_3 = 3;
    }

// ========== 单例相关字段 ==========
    public static GrayStrategyManager instance;

    // ========== 核心组件字段 ==========
    public final GrayStorageManager storage;

    public Subscription graySubscription;

    // ========== 状态管理字段 ==========
    /** 当前灰度阶段 */
    public int grayStep = GrayLevel.LEVEL_0;

    /** 一级开关状态 */
    public boolean levelOneSwitch = false;

    /** 三级开关状态 */
    public boolean levelThreeSwitch = false;

    

    

    // ========== 回调接口定义 ==========
    /**
     * 开关状态变更监听接口
     */
    public interface SwitchListener {
        
        /**
         * Receives the combined isGrayEnabled() result after a switch or stage change, not the
         * value of the single switch that changed.
         */
        void onSwitchChanged(boolean isEnabled);
    }

    

// ========== MSI 相关字段 ==========
    public boolean jumpRegistered = false;
    /**
     * Kept so that release can unregister the same instance that registerMsiListener added.
     */
    public EventListener msiListener;
    /**
     * Event name and channel shared by the MSI registration, its removal in release and the
     * forced-refresh publish in notifyGrayState.
     */
    private static final class MsiKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String PTIM_CHANNEL = "ptim";
        public static final String JUMP_OLD_IM = "jumpOldIM";
        public static final String FORCE_REFRESH_IM_VERSION = "forceRefreshIMVersion";
    }

    
// ========== 构造器与单例 ==========
    public GrayStrategyManager() {
        // Registers this manager before loading, so stage and switch changes that storage reports
        // later reach the on...Changed methods below.
        storage = GrayStorageManager.getInstance();
        if (!storage.listeners.contains(this)) {
            storage.listeners.add(this);
            Log.d("GrayStorageManager", "添加监听器: " + this);
        }
        // Fields are seeded from storage before any listener is registered. The stage fetch
        // started inside is asynchronous, and its result arrives later through onGrayStageChanged.
        loadLocalStorage();

        registerConfigListener();
        registerMsiListener();
    }

    /**
     * Lazily creates the single instance under the class lock. After release sets instance to
     * null, the next call builds a new manager that registers all its listeners again.
     */
    public static synchronized GrayStrategyManager getInstance() {
        if (instance == null) {
            instance = new GrayStrategyManager();
        }
        return instance;
    }

// ========== 初始化流程 ==========
    private void loadLocalStorage() {
        try {
            // An exception here is logged and leaves the fields not yet read at their previous
            // values, which during construction are LEVEL_0 and false.
            grayStep = storage.getGrayStage();
            levelOneSwitch = storage.isLevelOneEnabled();
            levelThreeSwitch = storage.isLevelThreeEnabled();

            // 如果一级开关已开启，获取二级（灰度）开关状态
            if (levelOneSwitch) {
                fetchGrayStrategy();
            }
        } catch (Exception e) {
            Log.e(TAG, "读取本地存储失败", e);
        }
    }

    private void registerConfigListener() {
        // Each router config update triggers HornConfigListener, which recomputes and saves the
        // level-three switch.
        PTIMRouterConfigHornUtil.setOnHornConfigUpdateListener(new HornConfigListener(this));
    }

    private String getUserSingleChatKey() {
        // Category 2 is tested before category 1, so a POI matching both gets the ixvoza key.
        // Anything matching neither falls back to the yiyao_o2o key.
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return HornKeys.IXVOZA_SINGLE_CHAT_ID;
        } else if (PoiCategoryChecker.isPoiCategory(1)) {
            return HornKeys.WAIMAI_SINGLE_CHAT_ID;
        } else {
            return HornKeys.YIYAO_O2O_SINGLE_CHAT_ID;
        }
    }

    /**
     * Uses the same category order as getUserSingleChatKey and is exposed statically for
     * HornConfigListener. For example, a POI that passes the check for 1 but not for 2 gets
     * WAIMAI_SINGLE_CHAT_ID.
     */
    public static String resolveSingleChatKey(GrayStrategyManager manager) {
        return PoiCategoryChecker.isPoiCategory(2) ? HornKeys.IXVOZA_SINGLE_CHAT_ID
                : PoiCategoryChecker.isPoiCategory(1) ? HornKeys.WAIMAI_SINGLE_CHAT_ID
                : HornKeys.YIYAO_O2O_SINGLE_CHAT_ID;
    }

    /**
     * Static accessor that lets HornConfigListener write the level-three switch into the shared
     * storage.
     */
    public static GrayStorageManager getStorage(GrayStrategyManager manager) {
        return manager.storage;
    }

    /**
     * Read by ChatOpenRunnable, and it returns null until a ChatOpenListener has been assigned.
     */
    public static ChatOpenListener getChatOpenListener(GrayStrategyManager manager) {
        return manager.chatOpenListener;
    }

    private void registerMsiListener() {
        // The flag makes repeated calls register only once. release clears it so that a later
        // registration can happen.
        if (jumpRegistered) {
            return;
        }
        msiListener = new MsiEventListener(this);
        MsiEvents.registerListener(MsiKeys.JUMP_OLD_IM, MsiKeys.PTIM_CHANNEL, msiListener);
        jumpRegistered = true;
    }

    
    private void fetchGrayStrategy() {
        try {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            User user = AccountManager2.getInstance().getCurrentUser();

            // Without a selected POI or a logged-in user the request is skipped, and the stored
            // stage stays in effect.
            if (poiInfo == null || user == null) {
                return;
            }

            // The request runs on an IO thread and delivers its result on the main thread. Success
            // saves the stage to storage, and failure is only logged.
            ImRequests.fetchIMGrayInfo(buildUserParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::applyGrayResponse,
                            this::logFailure
                    );
        } catch (Exception e) {
                Log.e(TAG, "请求灰度策略异常", e);
        }
    }


    /**
     * Registers for the Horn config key with parameters built once at this call. The constructor
     * does not call it, so Horn-driven switches update only after a caller invokes it.
     */
    public final void registerHornCallback() {
        Horn.register(HornKeys.HORN_CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                AppLogger.logDebug(TAG, "Horn配置回调: enable=" + enable + ", result=" + result);
                // A disabled or empty callback leaves every stored switch untouched.
                if (!enable || TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    // Missing keys fall back to the defaults given to JsonUtils2. A parse or
                    // lookup exception stops the rest of the update, keeps whatever was already
                    // saved above it, and is logged.
                    JsonObject config = JsonUtils2.fromJson(result, JsonObject.class);
                    // 对other配置做开关更新
                    boolean grayLevelOneSwitch = JsonUtils2.getBoolean(config, HornKeys.YYO2O_SWITCH_KEY, false);
                    // The third argument is whether the current POI is in that business's
                    // category. The waimai and ixvoza updates below follow the same pattern.
                    storage.saveLevelOneSwitch(grayLevelOneSwitch, "yiyao_o2o", PoiCategoryChecker.isOtherCategory());

                    // 对waimai配置做开关更新
                    boolean wmSwitch = JsonUtils2.getBoolean(config, HornKeys.WM_SWITCH_KEY, false);
                    JsonObject wmMscObj = JsonUtils2.getJsonObject(config, HornKeys.WM_MSC_HOME_KEY);
                    String appId = JsonUtils2.getString(wmMscObj, "mscAppId");
                    String targetPath = JsonUtils2.getString(wmMscObj, "mscTargetPath");
                    // The switch counts as on only when the flag is true and both MSC fields are
                    // non-empty. For example, WMIMSwitch true with an empty mscTargetPath saves
                    // false.
                    boolean wmEnabled = wmSwitch && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(targetPath);
                    // The MSC info is kept in memory and serialized under KEY_WAIMAI_MSG_INFO even
                    // when wmEnabled is false.
                    GrayStorageManager.MSCInfo waimaiInfo = new GrayStorageManager.MSCInfo(appId, targetPath);
                    storage.waimaiMsgInfo = waimaiInfo;
                    SpManager.getInstance().putString("KEY_WAIMAI_MSG_INFO", JsonUtils2.toJson(waimaiInfo));
                    storage.saveLevelOneSwitch(wmEnabled, "waimai", PoiCategoryChecker.isPoiCategory(1));

                    // 对重复测量MSC开关更新
                    boolean repeatMeasureMSCSwitch = JsonUtils2.getBoolean(config, HornKeys.MSC_REPEAT_MEASURE_KEY, false);
                    SpManager.getInstance().putBoolean("msc_repeat_measure_sp_key", repeatMeasureMSCSwitch);

                    // 对shangou配置做开关更新
                    boolean sgSwitch = JsonUtils2.getBoolean(config, HornKeys.SG_SWITCH_KEY, false);
                    JsonObject sgMscObj = JsonUtils2.getJsonObject(config, HornKeys.SG_MSC_HOME_KEY);
                    String sgAppId = JsonUtils2.getString(sgMscObj, "mscAppId");
                    String sgTargetPath = JsonUtils2.getString(sgMscObj, "mscTargetPath");
                    // The ixvoza switch follows the same rule: SGIMSwitch must be true and both
                    // sgAppId and sgTargetPath must be non-empty.
                    boolean sgEnabled = sgSwitch && !TextUtils.isEmpty(sgAppId) && !TextUtils.isEmpty(sgTargetPath);
                    GrayStorageManager.MSCInfo sgInfo = new GrayStorageManager.MSCInfo(sgAppId, sgTargetPath);
                    storage.sgMsgInfo = sgInfo;
                    SpManager.getInstance().putString("KEY_SG_MSG_INFO", JsonUtils2.toJson(sgInfo));
                    storage.saveLevelOneSwitch(sgEnabled, "ixvoza", PoiCategoryChecker.isPoiCategory(2));

                    // Unlike most flags here, this one defaults to true when the key is absent.
                    boolean allowBackNotifyWhenDxMsgReceived = JsonUtils2.getBoolean(config, HornKeys.ALLOW_BACK_NOTIFY_KEY, true);
                    SpManager.getInstance().putBoolean("allow_back_notify_when_dx_msg_rec_sp_key", allowBackNotifyWhenDxMsgReceived);

                    JsonUtils2.getBoolean(config, "nestScrollSwitch/ixvoza/enable", false);
                    JsonUtils2.getBoolean(config, "nestScrollSwitch/yiyao_o2o/enable", true);
                    JsonUtils2.getFloat(config, "nestScrollSwitch/ixvoza/rate", 0f);
                    JsonUtils2.getFloat(config, "nestScrollSwitch/yiyao_o2o/rate", 0f);

                    boolean preloadChatListSwitch = JsonUtils2.getBoolean(config, HornKeys.CHAT_LIST_PRELOAD_SWITCH_KEY, false);
                    // When preloading is off, the black list is cleared to an empty string rather
                    // than read from config.
                    String chatListBlackList = preloadChatListSwitch
                            ? JsonUtils2.getString(config, HornKeys.CHAT_LIST_BLACK_LIST_KEY)
                            : "";
                    storage.preloadChatList = preloadChatListSwitch;
                    storage.chatListBlackList = chatListBlackList;
                    SpManager.getInstance().putBoolean("preload_msc_chat_list_sp_key", preloadChatListSwitch);
                    SpManager.getInstance().putString("preload_msc_chat_list_black_list_sp_key", chatListBlackList);

                    boolean isPTIMPerformanceMonitor = JsonUtils2.getBoolean(config, HornKeys.PTIM_PERFORMANCE_MONITOR_KEY, false);
                    storage.performanceMonitor = isPTIMPerformanceMonitor;
                    SpManager.getInstance().putBoolean("ptim_performance_monitor_sp_key", isPTIMPerformanceMonitor);

                    // Defaults to true when the key is absent.
                    boolean hideFragmentSwitch = JsonUtils2.getBoolean(config, "hideFragmentSwitch", true);
                    storage.saveHideFragmentSwitch(hideFragmentSwitch);

                    boolean notifySwitch = JsonUtils2.getBoolean(config, "notifySwitch", false);
                    storage.saveNotifySwitch(notifySwitch);

                    // IM MSC 业务预热开关更新
                    boolean disableSyncInitMSCSwitch = JsonUtils2.getBoolean(config, "disableSyncInitMSC", false); // 默认不禁用同步
                    boolean preloadIMMscPkgSwitch = JsonUtils2.getBoolean(config, "preloadIMMscPkg", false); // 默认不预热包
                    SpManager.getInstance().putBoolean("disable_sync_init_msc_sp_key", disableSyncInitMSCSwitch);
                    SpManager.getInstance().putBoolean("preload_im_msc_pkg_sp_key", preloadIMMscPkgSwitch);
                    AppLogger.logDebug("GrayStorageManager",
                            "IM MSC 业务预热开关, \n disable_sync_init_msc_sp_key : "
                            + disableSyncInitMSCSwitch + "\npreload_im_msc_pkg_sp_key : " + preloadIMMscPkgSwitch);

                } catch (Exception e) {
                    AppLogger.logError(TAG, "解析Horn配置异常", e);
                }
            }
        }, buildHornParams());
    }

    private Map<String, Object> buildHornParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appVersionCode", DeviceInfo2.appCode);
        params.put("uuid", DeviceInfo2.getSessionId());
        String bizType = "-1";
        // Category 1 is tested before 2 here, the reverse of the single-chat key order, so a POI
        // matching both reports waimai. If no check passes, businessType stays "-1".
        if (PoiCategoryChecker.isPoiCategory(1)) {
            bizType = "waimai";
        } else if (PoiCategoryChecker.isPoiCategory(2)) {
            bizType = "ixvoza";
        } else if (PoiCategoryChecker.isOtherCategory()) {
            bizType = "yiyao_o2o";
        } else if (PoiCategoryChecker.isSpecialCategory()) {
            bizType = "yiyao_b2c";
        }

        try {
            params.put("businessType", bizType);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Without a POI, placeholders are sent instead: an empty wmPoiId and zero for the
            // numeric IDs.
            if (poiInfo != null) {
                params.put("wmPoiId", poiInfo.wmPoiId);
                params.put("brandId", poiInfo.brandId);
                params.put("primaryTagId", poiInfo.primaryTagId);
                params.put("cityId", poiInfo.cityId);
            } else {
                params.put("wmPoiId", "");
                params.put("brandId", 0);
                params.put("primaryTagId", 0);
                params.put("cityId", 0);
            }

            // 用户id
            User user = AccountManager2.getInstance().getCurrentUser();
            if (user != null) {
                params.put("acctId", user.getAcct_id());
            } else {
                params.put("acctId", 0);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "Horn自定义参数 用户信息有异常" + e.getMessage(), new Object[0]);
        }

        // This part sits outside the try above, so debug is added even when reading the POI or
        // user failed. Horn's own debug mode is also set to match the app's debug flag.
        boolean isDebug = AppEnv.isDebugMode();
        params.put("debug", isDebug ? "1" : "0");
        Horn.debug(AppEnv.getAppContext(), isDebug);

        Log.d(TAG, "构建Horn参数: " + DeviceInfo2.getSessionId());

        return params;
    }

    // ========== 数据转换工具方法 ==========

    private HashMap<String, String> buildUserParams() {
        // The identity fields are added only when both the POI and the user exist, while
        // clientType and appId are always added.
        HashMap<String, String> params = new HashMap<>();
        try {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            User user = AccountManager2.getInstance().getCurrentUser();
            if (poiInfo != null && user != null) {
                params.put("wmPoiId", poiInfo.wmPoiId);
                params.put("acctId", user.getAcct_id());
                params.put("token", user.getAccess_token());
            }
        } catch (Exception e) {
            Log.e(TAG, "构建用户参数异常", e);
        }
        params.put("clientType", ImRequests.getRoleCode());
        params.put("appId", "4");
        return params;
    }

    // ========== 网络请求回调处理方法 ==========
    private void applyGrayResponse(BaseResponse<IMGrayInfo> response) {
        // A response whose stage is null is ignored without logging. grayStep itself changes only
        // when storage reports the stage through onGrayStageChanged.
        if (response != null && response.data != null) {
            IMGrayInfo grayInfo = response.data;
            if (grayInfo.getGrayStep() != null) {
                storage.saveGrayStage(grayInfo.getGrayStep());
            }
        } else {
            AppLogger.logError(TAG, "服务器返回数据为空", new Object[0]);
        }
    }

    private void logFailure(Throwable error) {
        Log.e(TAG, "获取灰度策略网络请求失败", error);
    }

   
    // ========== 主线程分发方法 ==========
        /**
         * 确保回调在主线程分发
         *
         * @param isEnabled 是否启用
         */
    private void dispatchOnMainThread(final boolean isEnabled) {
        // 确保在主线程分发回调
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyGrayState(isEnabled);
        } else {
            // Off the main thread the call is posted, so notifyGrayState reads the switch fields
            // when it runs, not when it was posted.
            new android.os.Handler(Looper.getMainLooper()).post(() -> notifyGrayState(isEnabled));
        }
    }
    
    // ========== 回调通知方法 ==========
    /**
     * 通知监听器灰度状态变更
     *
     * @param isEnabled 灰度阶段是否变更
     */
    private void notifyGrayState(boolean isEnabled) {
        // isEnabled is true only for stage changes. When the stage changed and the combined gray
        // is now off, a sticky forceRefreshIMVersion event with refresh=true is published. For
        // example, a stage moving from LEVEL_2 to LEVEL_1 with both switches on publishes it.
        if (isEnabled && !isGrayEnabled()) {
            try {
                JsonObject params = new JsonObject();
                params.addProperty("refresh", true);
                MsiEvents.publishEventSticky(MsiKeys.FORCE_REFRESH_IM_VERSION,
                        MsiKeys.PTIM_CHANNEL, params, false);
            } catch (Exception e) {
                Log.e(TAG, "MSI 触发强刷失败", e);
            }
        }
        // 通知开关状态变更
        if (switchListener != null) {
            // The listener gets the combined result, so it is called even when the overall answer
            // is the same as before.
            switchListener.onSwitchChanged(isGrayEnabled());
        }
    }
    
    /**
     * 释放资源
     * 移除存储监听和MSI监听
     */
    public final void release() {
        // Removing the storage listener stops further stage and switch callbacks to this object.
        storage.removeListener(this);
        if (jumpRegistered && msiListener != null) {
            MsiEvents.unregisterListener(MsiKeys.JUMP_OLD_IM, MsiKeys.PTIM_CHANNEL, msiListener);
            jumpRegistered = false;
        }
        AppLogger.logDebug("GrayStrategyManager", "灰度策略管理器已释放");
    
        // The next getInstance call then builds and registers a new manager.
        instance = null;
    }

    private void saveGrayStep(int step) {
        storage.saveGrayStage(step);
    }

    /**
     * 获取当前灰度阶段
     */
    private int getGrayStep() {
        return grayStep;
    }

    /**
     * 获取一级开关状态
     */
    private boolean getLevelOneSwitch() {
        return levelOneSwitch;
    }

    private boolean isLevelTwoActive() {
        // Every stage except LEVEL_0 and LEVEL_1 counts as active: stages 2 and 3 give true, 0 and
        // 1 give false.
        return grayStep != GrayLevel.LEVEL_0 && grayStep != GrayLevel.LEVEL_1;
    }

    /**
     * 获取三级开关状态
     */
    private boolean getLevelThreeSwitch() {
        return levelThreeSwitch;
    }

    @Override
    public final void onLevelOneChanged(boolean newValue) {
        // Passes false, so no forced refresh is published and only the SwitchListener hears the
        // combined state.
        this.levelOneSwitch = newValue;
        AppLogger.logDebug(TAG, "接收到一级开关状态变更为: " + newValue);
        dispatchOnMainThread(false);
    }

    @Override
    public final void onGrayStageChanged(int newStage) {
        // Repeated reports of the same stage are dropped, so neither the refresh event nor the
        // listener fires twice for one stage.
        if (this.grayStep != newStage) {
            AppLogger.logDebug(TAG, "接收到灰度阶段变更为: " + newStage);
            this.grayStep = newStage;
            dispatchOnMainThread(true);
        }
    }

    @Override
    public final void onLevelThreeChanged(boolean newValue) {
        // Unlike the stage callback, level-one and level-three updates notify even when the value
        // did not change.
        this.levelThreeSwitch = newValue;
        AppLogger.logDebug(TAG, "接收到三级开关状态变更为: " + newValue);
        dispatchOnMainThread(false);
    }

    /**
     * 判断灰度是否开启
     * 需满足：一级开关开启 && 当前灰度阶段不为LEVEL_0和LEVEL_1 && 三级开关开启
     */
    public final boolean isGrayEnabled() {

        return levelOneSwitch && isLevelTwoActive() && levelThreeSwitch;
    }

    /**
     * 三级灰度校验：
     * 要求同时满足以下条件，才进入新版：
     * 1 一级开关打开
     * 2 有效灰度阶段（grayStep != LEVEL_0 且 != LEVEL_1）
     * 3 三级开关打开
     * @Return 返回是否使用三级灰度
     **/
    public final boolean checkGrayEnabled() {
        
            // 不满足条件1，返回false
            if (!levelOneSwitch) {
                // The gates are checked in order, and only the first failing gate number (1, 2 or
                // 3) is reported, while success reports 0. For example, with level one on and the
                // stage at LEVEL_1, gate 2 is reported and false is returned without checking
                // level three.
                RouterMetricReporter.reportNewContainer(false, 1, null);
                AppLogger.logDebug(TAG, "isGrayLevelOneSwitch false");
                return false;
            } else if (!isLevelTwoActive()) {
                RouterMetricReporter.reportNewContainer(false, 2, null);
                AppLogger.logDebug(TAG, "isGrayLevelTwoSwitch false");
                return false;
            } else if (!levelThreeSwitch) {
                RouterMetricReporter.reportNewContainer(false, 3, null);
                AppLogger.logDebug(TAG, "isGrayLevelThreeSwitch false");
                return false;
            }
            RouterMetricReporter.reportNewContainer(true, 0, null);
            return true;
    }

    // ========== 公共方法 ==========

    /**
     * @return MSC信息，可能为null
     */
    public final GrayStorageManager.MSCInfo getWaimaiMscInfo() {
        return storage == null ? null : storage.getWaimaiMsgInfo();
    }

    /**
     * @return MSC信息，可能为null
     */
    public final GrayStorageManager.MSCInfo getIxvozaMscInfo() {
        return storage == null ? null : storage.getSgMsgInfo();
    }

    /**
     * Called on the main thread by ChatOpenRunnable with IDs parsed from the jumpOldIM MSI
     * payload.
     */
    public interface ChatOpenListener {
        void onChatOpened(long chatID, short channel);
    }

    /**
     * While this is null, chat-open events from MSI are ignored.
     */
    public ChatOpenListener chatOpenListener;

    private void setSwitchListener(SwitchListener listener) {
        this.switchListener = listener;
    }

    private void setChatOpenListener(ChatOpenListener listener) {
        this.chatOpenListener = listener;
    }

    /**
     * While this is null, notifyGrayState still runs the refresh check but tells no one of the
     * combined state.
     */
    public SwitchListener switchListener;

    /**
     * Holds the keys read from the Horn JSON in registerHornCallback, plus the three single-chat
     * scene codes chosen by POI category.
     */
    private static final class HornKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String HORN_CONFIG_KEY = "bizwaimai_msg_tab_config_b";
        public static final String WM_SWITCH_KEY = "WMIMSwitch";
        public static final String SG_SWITCH_KEY = "SGIMSwitch";
        public static final String YYO2O_SWITCH_KEY = "YYO2OIMSwitch";
        public static final String WM_MSC_HOME_KEY = "WMMsgHomeMSC";
        public static final String SG_MSC_HOME_KEY = "SGMsgHomeMSC";
        public static final String ALLOW_BACK_NOTIFY_KEY = "allowBackNotWhenDxMsgRec";
        public static final String WAIMAI_SINGLE_CHAT_ID = "26_1001_userMerchantsSingleChat";
        public static final String IXVOZA_SINGLE_CHAT_ID = "32_1001_userMerchantsSingleChat";
        public static final String YIYAO_O2O_SINGLE_CHAT_ID = "yiyao_o2o_b_user_single_1001";
        public static final String CHAT_LIST_PRELOAD_SWITCH_KEY = "chatListPreloadSwitch";
        public static final String CHAT_LIST_BLACK_LIST_KEY = "chatListPreloadBlackList";
        public static final String PTIM_PERFORMANCE_MONITOR_KEY = "ptimPerformanceMonitor";
        public static final String MSC_REPEAT_MEASURE_KEY = "MSCRepeatMeasure";
    }
}
