/*
 * Stores the IM gray-release switches and related settings in SpManager key-value storage, usually
 * under keys chosen from the current POI category: category 2 gets an "_SG" suffix, category 1
 * gets "_WM", and anything else uses the bare base key. The level-one, gray-stage and level-three
 * savers read the previous value first and write the new one. Only when the value changed do they
 * dispatch it to the registered listeners, on the main looper. Several other values are cached in
 * fields that load lazily from storage and are overwritten by their savers. A single shared
 * instance comes from getInstance.
 */
package com.sankuai.wme.im.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class GrayStorageManager {

    public static final String TAG = "GrayStorageManager";
    public static final String WAIMAI_BUSINESS = "waimai";
    public static final String IXVOZA_BUSINESS = "ixvoza";
    public static final String YIYAO_BUSINESS = "yiyao_o2o";
    /**
     * Passed to every PatchProxy.isSupport check in this class, including those in the nested
     * types. When a check succeeds, the call is handed to PatchProxy.accessDispatch and the rest
     * of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by the synchronized getInstance. The constructor is public, so any instance
     * made with new has its own listener list and its own caches, separate from this one.
     */
    public static GrayStorageManager sInstance;
    // 缓存机制
    public MSCInfo sgMsgInfo;
    /**
     * A null here means the value has not been loaded yet. getWaimaiMsgInfo keeps reading storage
     * on each call until it gets a non-null result.
     */
    public MSCInfo waimaiMsgInfo;
    /**
     * Cached value for isNotifyEnabled. It is only valid together with notifyEnabledKey, and null
     * forces a read from storage.
     */
    public Boolean notifyEnabled;
    private String notifyEnabledKey;
    /**
     * These volatile caches use null to mean not loaded yet. The savers overwrite them, and the
     * readers fill them from storage on first use.
     */
    public volatile Boolean preloadChatList;
    public volatile String chatListBlackList;
    public volatile Boolean performanceMonitor;
    /**
     * Plain ArrayList with no locking. addListener keeps it free of nulls and duplicates, and the
     * notify methods iterate it directly.
     */
    public final List<GrayStorageListener> listeners = new ArrayList<>();

    static {
        Paladin.record(5221026740615719070L);
    }

    /**
     * Each callback fires only after a save changed the stored value. It always runs on the main
     * thread, either directly or through a posted Runnable.
     */
    public interface GrayStorageListener {
        void onGrayStageChanged(int stage);
        void onLevelOneChanged(boolean enabled);
        void onLevelThreeChanged(boolean enabled);
    }

    /**
     * Base names for the storage keys. The level-one, level-two, level-three and notify keys get a
     * category suffix, and level one may also get a POI id, before they are used.
     */
    private static final class StorageKeys {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 一级开关
        public static final String levelOneKey = "KEY_GRAY_LEVEL_ONE";
        // 二级阶段
        public static final String levelTwoKey = "KEY_GRAY_LEVEL_TWO";
        // 三级开关
        public static final String levelThreeKey = "KEY_GRAY_LEVEL_THREE";
        // 商超品类Msg对象
        public static final String sgMsgInfoKey = "KEY_SG_MSG_INFO";
        // 外卖品类Msg对象
        public static final String waimaiMsgInfoKey = "KEY_WAIMAI_MSG_INFO";
        // 嵌套滚动开关
        public static final String nestScrollSwitchKey = "KEY_NEST_SCROLL_SWITCH";
        // 嵌套滚动阈值
        public static final String nestScrollRateKey = "KEY_NEST_SCROLL_RATE";
        // 隐藏fragment开关
        public static final String hideFragmentSwitchKey = "KEY_HIDE_FRAGMENT_SWITCH";
        // 通知开关
        public static final String notifySwitchKey = "KEY_NOTIFY_SWITCH";

        /**
         * These keys have no category suffix, so their values are shared by every POI category.
         */
        public static final String preloadImMscPkgKey = "preload_im_msc_pkg_sp_key";
        public static final String disableSyncInitMscKey = "disable_sync_init_msc_sp_key";

        public static final String allowBackNotifyKey = "allow_back_notify_when_dx_msg_rec_sp_key";

        public static final String preloadChatListKey = "preload_msc_chat_list_sp_key";
        public static final String preloadChatListBlackListKey = "preload_msc_chat_list_black_list_sp_key";

        public static final String performanceMonitorKey = "ptim_performance_monitor_sp_key";

        public static final String repeatMeasureKey = "msc_repeat_measure_sp_key";
    }


    public GrayStorageManager() {

    }

    /**
     * Synchronized, so two threads calling it at the same time cannot create two instances through
     * this method.
     */
    public static synchronized GrayStorageManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3096912c97c2b37f2404140d689b412b", 4611686018427387904L)) {
            return (GrayStorageManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3096912c97c2b37f2404140d689b412b");
        } else if (sInstance == null) {
            sInstance = new GrayStorageManager();
        }
        return sInstance;
    }
    
    /**
     * Does nothing for null or for a listener already present. Presence is decided by contains,
     * which compares with equals, so a listener is never called twice for one change.
     */
    private void addListener(GrayStorageListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "b97ed3c032a6d55d34abed02b22ff811", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "b97ed3c032a6d55d34abed02b22ff811");
            return;
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            Log.d(TAG, "添加监听器: " + listener);
        }
    }
    
    /**
     * Logs only when remove found and removed the listener. Null and unknown listeners are ignored
     * without any message.
     */
    public final void removeListener(GrayStorageListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ea8089e04b0523abb1b7dfabd6502766", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ea8089e04b0523abb1b7dfabd6502766");
            return;
        }
        if (listener != null && listeners.remove(listener)) {
            Log.d(TAG, "移除监听器: " + listener);
        }
    }
    
    /**
     * Drops every listener at once and logs how many there were. Later changes are still saved but
     * reach no one.
     */
    private void clearListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0e9af44b8aa2cbda0900846a193e6a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0e9af44b8aa2cbda0900846a193e6a3");
            return;
        }
        int size = listeners.size();
        listeners.clear();
        Log.d(TAG, "清除所有监听器: " + size + "个");
    }

    
    /**
     * The previous value is read through isLevelOneEnabled, which picks its keys from the current
     * POI category, not from businessType. Trace: the current POI is category 1 and the call
     * passes "ixvoza". pre comes from the _WM keys, but the write goes to the _SG keys, so pre !=
     * enabled compares values stored under different keys.
     */
    public final void saveLevelOneSwitch(final boolean enabled, String businessType, boolean needNotify) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), businessType, new Byte(needNotify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d6fe17b7b30e5f890a9f668f26780830", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), businessType, new Byte(needNotify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d6fe17b7b30e5f890a9f668f26780830");
            return;
        }
        boolean pre = isLevelOneEnabled();
        // Level one is written twice: as a string under the key with the POI id, and as a boolean
        // under the key without it. isLevelOneEnabled prefers the string copy and falls back to
        // the boolean.
        SpManager.getInstance().putString(buildLevelOneKey(businessType, true), String.valueOf(enabled));
        SpManager.getInstance().putBoolean(buildLevelOneKey(businessType, false), enabled);
        AppLogger.logInfo(TAG, "保存一级开关状态 businessType : " + businessType + " , enabled :" + enabled + " , notify : " + needNotify);
        // Listeners are told only when the value actually changed and the caller asked for it with
        // needNotify. Passing false saves the value silently.
        if (pre != enabled && needNotify) {
            dispatchLevelOne(enabled);
        }
    }
    
    /**
     * The stage is stored as a string. pre comes from getGrayStage, which returns 0 for a missing
     * or unparsable value, so saving 0 when nothing is stored yet sends no notification.
     */
    public final void saveGrayStage(int stage) {
        if (PatchProxy.isSupport(new Object[]{stage}, this, changeQuickRedirect, false, "bbe2f86a28e151fce254c926cb5011b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stage}, this, changeQuickRedirect, false, "bbe2f86a28e151fce254c926cb5011b9");
            return;
        }
        int pre = getGrayStage();
        
        SpManager.getInstance().putString(getGrayStageKey(), String.valueOf(stage));
        AppLogger.logDebug(TAG, "保存灰度阶段: " + stage);
        
        if (pre != stage) {
            dispatchGrayStage(stage);
        }
    }
    
    /**
     * isLevelThreeEnabled defaults to false, so saving false when nothing is stored yet sends no
     * onLevelThreeChanged call.
     */
    public final void saveLevelThreeSwitch(final boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1212b10ef9dc4396251df36d1be795f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1212b10ef9dc4396251df36d1be795f");
            return;
        }
        boolean pre = isLevelThreeEnabled();
        
        SpManager.getInstance().putBoolean(getLevelThreeKey(), enabled);
        AppLogger.logDebug(TAG, "保存三级开关状态: " + enabled);
        
        if (pre != enabled) {
            dispatchLevelThree(enabled);
        }
    }

    
    /**
     * Uses a single key for all categories and never notifies listeners.
     */
    public final void saveHideFragmentSwitch(final boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "184d26e67dd1eaf37d365a787e89418b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "184d26e67dd1eaf37d365a787e89418b");
            return;
        }
        SpManager.getInstance().putBoolean(getHideFragmentKey(), enabled);
    }
    
    public final void saveNotifySwitch(final boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "024463e34e08fe4c70309a494ca9b3f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "024463e34e08fe4c70309a494ca9b3f9");
            return;
        }
        String key = getNotifySwitchKey();
        SpManager.getInstance().putBoolean(key, enabled);
        // Keeps the cache in step with storage so isNotifyEnabled does not return the old value.
        // The cache records which category key its value belongs to.
        notifyEnabled = enabled;
        notifyEnabledKey = key;
        AppLogger.logDebug(TAG, "保存通知开关状态: " + enabled);
    }

    
    /**
     * Writes two independent flags under fixed keys. No cache is kept, so readers go straight to
     * storage.
     */
    private void savePreloadSwitches(final boolean disableSyncInitMsc, final boolean preloadImMsc) {
        if (PatchProxy.isSupport(new Object[]{new Byte(disableSyncInitMsc ? (byte) 1 : (byte) 0), new Byte(preloadImMsc ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a00bd0ebdffeea306608a8f586342650", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(disableSyncInitMsc ? (byte) 1 : (byte) 0), new Byte(preloadImMsc ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a00bd0ebdffeea306608a8f586342650");
            return;
        }
        SpManager.getInstance().putBoolean(StorageKeys.disableSyncInitMscKey, disableSyncInitMsc);
        SpManager.getInstance().putBoolean(StorageKeys.preloadImMscPkgKey, preloadImMsc);
        AppLogger.logDebug(TAG, "IM MSC 业务预热开关, \n " +
                "disable_sync_init_msc_sp_key : " + disableSyncInitMsc + "\n" +
                "preload_im_msc_pkg_sp_key : " + preloadImMsc);
    }
    
    /**
     * Written under one key shared by all categories, with no cache and no listener call.
     */
    private void saveRepeatMeasureSwitch(final boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "22dd21155733891d1124e5a9d1127df5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "22dd21155733891d1124e5a9d1127df5");
            return;
        }
        SpManager.getInstance().putBoolean(StorageKeys.repeatMeasureKey, enabled);
    }
    
    /**
     * Reads storage on every call with no cache. It returns false when the key was never written.
     */
    public boolean isRepeatMeasureEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea746d898e28e919e7f2d19bb9513c9d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea746d898e28e919e7f2d19bb9513c9d");
        }
        return SpManager.getInstance().getBoolean(StorageKeys.repeatMeasureKey, false);
    }
    
    /**
     * Writes allowBackNotifyKey directly, with no category suffix and no notification.
     */
    private void saveBackNotifySwitch(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d81e7fe6f9a8adc0f6bd74ab5a93538b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d81e7fe6f9a8adc0f6bd74ab5a93538b");
            return;
        }
        SpManager.getInstance().putBoolean(StorageKeys.allowBackNotifyKey, enabled);
    }

    
    /**
     * Passing "" lets buildLevelOneKey choose the suffix from the current POI category. Trace:
     * category 2 with wmPoiId "123". A string "true" under KEY_GRAY_LEVEL_ONE_SG123 gives true,
     * and "false" or any other non-empty text gives false. An empty or missing string falls back
     * to the boolean under KEY_GRAY_LEVEL_ONE_SG, which defaults to false.
     */
    public final boolean isLevelOneEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d8df14be5c72e347573d5a991f3ab5b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d8df14be5c72e347573d5a991f3ab5b");
        }
        boolean leveOneSpValue = SpManager.getInstance().getBoolean(buildLevelOneKey("", false), false);
        String value = SpManager.getInstance().getString(buildLevelOneKey("", true), "");
        return !TextUtils.isEmpty(value) ? TextUtils.equals(value, "true") : leveOneSpValue;
    }
    
    /**
     * Returns the POI-id variant, which holds the string copy. clearGrayStorage therefore removes
     * only that copy, and isLevelOneEnabled then falls back to the boolean copy.
     */
    private String getLevelOneKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac8944bdcd25b6f5c47ea384bfc99704", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac8944bdcd25b6f5c47ea384bfc99704");
        }
        return buildLevelOneKey("",true);
    }
    
    /**
     * Builds the level-one key from the base name, a category suffix and, when isWithPoiId is
     * true, the current wmPoiId. Example: business "ixvoza" with wmPoiId "123" gives
     * "KEY_GRAY_LEVEL_ONE_SG123" with the id and "KEY_GRAY_LEVEL_ONE_SG" without it. With no
     * PoiInfo the id part is empty.
     */
    private String buildLevelOneKey(String businessType, boolean isWithPoiId) {
        if (PatchProxy.isSupport(new Object[]{businessType, new Byte(isWithPoiId ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b26bc0f2408d94336249ae5876137056", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{businessType, new Byte(isWithPoiId ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b26bc0f2408d94336249ae5876137056");
        }
        String baseKey = StorageKeys.levelOneKey;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        String wmPoiId = poiInfo != null ? poiInfo.wmPoiId : "";
        // Because && binds tighter than ||, this reads as: an explicit "ixvoza", or no business
        // type and the current POI is in category 2. An explicit business type therefore beats the
        // current POI's category. A non-empty type that matches neither constant gets no suffix at
        // all.
        if (!TextUtils.isEmpty(businessType) && TextUtils.equals(businessType, IXVOZA_BUSINESS) ||
                (TextUtils.isEmpty(businessType) && PoiCategoryChecker.isPoiCategory(2))) {
            baseKey = baseKey + "_SG" + (isWithPoiId ?  wmPoiId : "");
        }
        else if (!TextUtils.isEmpty(businessType) && TextUtils.equals(businessType, WAIMAI_BUSINESS) ||
                (TextUtils.isEmpty(businessType) && PoiCategoryChecker.isPoiCategory(1))) {
            // SG is tested first, so a POI for which both category checks pass gets "_SG".
            // Example: "waimai" with wmPoiId "123" gives "KEY_GRAY_LEVEL_ONE_WM123". An empty type
            // with neither category keeps the bare "KEY_GRAY_LEVEL_ONE" whether or not the id is
            // asked for.
            baseKey = baseKey + "_WM" + (isWithPoiId ?  wmPoiId : "");
        }
        // Logged at info level on every build. That happens twice per saveLevelOneSwitch and twice
        // per isLevelOneEnabled, which runs inside each save.
        AppLogger.logInfo(TAG,"getGrayLevelOneStorageKey: " + baseKey + " , businessType:" + businessType + ", appendPoiId:" + isWithPoiId);
        return baseKey;
    }

    
    /**
     * Category 2 is checked before category 1, so the stage is kept per category. A POI in neither
     * category shares the bare KEY_GRAY_LEVEL_TWO.
     */
    private String getGrayStageKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f20baa4281b2bda696eaa401a511092", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f20baa4281b2bda696eaa401a511092");
        }
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return "KEY_GRAY_LEVEL_TWO_SG";
        }
        if (PoiCategoryChecker.isPoiCategory(1)) {
            return "KEY_GRAY_LEVEL_TWO_WM";
        }
        return StorageKeys.levelTwoKey ;
    }
    
    /**
     * Same category rule as the stage key. Because of it, saveLevelThreeSwitch and
     * isLevelThreeEnabled both land on the same key only while the POI category stays the same
     * between the calls.
     */
    private String getLevelThreeKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4ef419914ddd5015b2acd69656b0d2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4ef419914ddd5015b2acd69656b0d2c");
        }
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return "KEY_GRAY_LEVEL_THREE_SG";
        }
        if (PoiCategoryChecker.isPoiCategory(1)) {
            return "KEY_GRAY_LEVEL_THREE_WM";
        }
        return StorageKeys.levelThreeKey ;
    }
    
    /**
     * Same category rule again. isNotifyEnabled compares this result with notifyEnabledKey to
     * notice a category change.
     */
    private String getNotifySwitchKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "991f95ed172cbe38a33aaba795e3d360", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "991f95ed172cbe38a33aaba795e3d360");
        }
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return "KEY_NOTIFY_SWITCH_SG";
        }
        if (PoiCategoryChecker.isPoiCategory(1)) {
            return "KEY_NOTIFY_SWITCH_WM";
        }
        return StorageKeys.notifySwitchKey;
    }
    
    /**
     * Parses the stored string. "3" gives 3 and "-1" gives -1. Text such as "abc" logs the
     * NumberFormatException and gives 0, and a missing or empty value gives 0 with no log.
     */
    public final int getGrayStage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "625741ae98541d823ca3742bf482902f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "625741ae98541d823ca3742bf482902f");
        }
        String stageStr = SpManager.getInstance().getString(getGrayStageKey(), "");
        
        if (!TextUtils.isEmpty(stageStr)) {
            try {
                return Integer.parseInt(stageStr);
            } catch (NumberFormatException e) {
                AppLogger.logError(TAG, "解析灰度阶段失败", e);
            }
        }
        return 0; // 默认值
    }
    
    /**
     * Reads storage on every call, with no cache. It returns false when nothing was saved for the
     * current category.
     */
    public final boolean isLevelThreeEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bc5f3ffb50b11426611ef0a51efdcea", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bc5f3ffb50b11426611ef0a51efdcea");
        }
        return SpManager.getInstance().getBoolean(getLevelThreeKey(), false);
    }

    

    
    /**
     * Removes only the keys of the current category: the level-one string copy, the stage and
     * level three. It sends no notifications and leaves listeners, cached fields and the level-one
     * boolean copy in place.
     */
    private void clearGrayStorage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5592140a1ab776221dd6602ce3edfc59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5592140a1ab776221dd6602ce3edfc59");
            return;
        }
        SpManager.getInstance().remove(getLevelOneKey());
        SpManager.getInstance().remove(getGrayStageKey());
        SpManager.getInstance().remove(getLevelThreeKey());
        Log.d(TAG, "清除所有灰度存储");
    }
    
    /**
     * On the main thread the listeners are called synchronously before saveLevelOneSwitch returns.
     * From any other thread they run later, when the main looper handles the posted Runnable.
     */
    private void dispatchLevelOne(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7434134d6560d98410553fd7cdc0dc1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7434134d6560d98410553fd7cdc0dc1a");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyLevelOne(enabled);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyLevelOne(enabled);
                }
            });
        }
    }
    
    /**
     * Each callback has its own try, so one listener that throws is logged and the rest are still
     * called. Callbacks must not add or remove listeners, because the for-each iterator would then
     * throw ConcurrentModificationException outside the try.
     */
    private void notifyLevelOne(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f604d6c9d17932ac4851360293deb55e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f604d6c9d17932ac4851360293deb55e");
            return;
        }
        for (GrayStorageListener listener : listeners) {
            try {
                listener.onLevelOneChanged(enabled);
            } catch (Exception e) {
                AppLogger.logError(TAG, "通知一级开关变更异常", e);
            }
        }
    }
    
    /**
     * Same thread rule as dispatchLevelOne. stage is captured by the anonymous Runnable, so a
     * later save cannot change the value it delivers.
     */
    private void dispatchGrayStage(int stage) {
        if (PatchProxy.isSupport(new Object[]{stage}, this, changeQuickRedirect, false, "e3d98f500427bae50b1f93108936a33c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stage}, this, changeQuickRedirect, false, "e3d98f500427bae50b1f93108936a33c");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyGrayStage(stage);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyGrayStage(stage);
                }
            });
        }
    }
    
    /**
     * Calls every listener in the order it was added, logging and skipping over exceptions from
     * individual callbacks.
     */
    private void notifyGrayStage(int stage) {
        if (PatchProxy.isSupport(new Object[]{stage}, this, changeQuickRedirect, false, "9d81bdf9b69e527ae863e65781afc17e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stage}, this, changeQuickRedirect, false, "9d81bdf9b69e527ae863e65781afc17e");
            return;
        }
        for (GrayStorageListener listener : listeners) {
            try {
                listener.onGrayStageChanged(stage);
            } catch (Exception e) {
                AppLogger.logError(TAG, "通知灰度阶段变更异常", e);
            }
        }
    }
    
    /**
     * Runs notifyLevelThree at once on the main thread, and otherwise posts it to the main looper
     * through a new Handler.
     */
    private void dispatchLevelThree(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e7fffa16025ce746f0aa6e289798e021", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e7fffa16025ce746f0aa6e289798e021");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyLevelThree(enabled);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyLevelThree(enabled);
                }
            });
        }
    }
    
    /**
     * Same per-listener try as the other notify methods. A listener that throws does not stop the
     * rest.
     */
    private void notifyLevelThree(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51b0de002ddbf56a2dfd5293d42c5124", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "51b0de002ddbf56a2dfd5293d42c5124");
            return;
        }
        for (GrayStorageListener listener : listeners) {
            try {
                listener.onLevelThreeChanged(enabled);
            } catch (Exception e) {
                AppLogger.logError(TAG, "通知三级开关变更异常", e);
            }
        }
    }
    

    
    /**
     * Unlike the other switches, this defaults to true, so a missing key means enabled.
     */
    public final boolean isHideFragmentEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd142e7520cfdd44634818399bf0e290", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd142e7520cfdd44634818399bf0e290");
        }
        return SpManager.getInstance().getBoolean(getHideFragmentKey(), true);
    }
    
    /**
     * Returns false until a value is saved for the current category. After that it answers from
     * the cache as long as the category key is unchanged.
     */
    public final boolean isNotifyEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1e2ae1613e52032d3583cfb682c3ef9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1e2ae1613e52032d3583cfb682c3ef9");
        }
        // Loaded from the current category's key, and loaded again when the POI category changes.
        String key = getNotifySwitchKey();
        if (notifyEnabled == null || !TextUtils.equals(key, notifyEnabledKey)) {
            notifyEnabled = SpManager.getInstance().getBoolean(key, false);
            notifyEnabledKey = key;
        }
        return notifyEnabled;
    }

    
    /**
     * Unlike the other getters, this one has no PatchProxy check. The cache is reused only once it
     * is non-null; otherwise the stored JSON is read and parsed again on each call.
     */
    public final MSCInfo getSgMsgInfo() {
        if (sgMsgInfo == null) {
            sgMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString(StorageKeys.sgMsgInfoKey, null), MSCInfo.class);
        }
        return sgMsgInfo;
    }
    
    /**
     * The cache is set before the JSON is written, so getSgMsgInfo returns this object directly
     * and does not parse the stored copy.
     */
    private void saveSgMsgInfo(MSCInfo msgInfo) {
        if (PatchProxy.isSupport(new Object[]{msgInfo}, this, changeQuickRedirect, false, "9b41be4fa5e0b92866d497fa28e52d30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgInfo}, this, changeQuickRedirect, false, "9b41be4fa5e0b92866d497fa28e52d30");
            return;
        }
        sgMsgInfo = msgInfo;
        SpManager.getInstance().putString(StorageKeys.sgMsgInfoKey, JsonUtils2.toJson(msgInfo));
    }

    @Keep
    public static class MSCInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MSCInfo(String mscAppId, String mscTargetPath) {
            this.mscAppId = mscAppId;
            this.mscTargetPath = mscTargetPath;
        }

        public MSCInfo() {

        }

        public String mscAppId; //msc appId

        public String mscTargetPath; //msc targetPath
    }
    
    /**
     * Same order as saveSgMsgInfo: the cache is set first, then the JSON is stored under
     * waimaiMsgInfoKey.
     */
    private void saveWaimaiMsgInfo(MSCInfo msgInfo) {
        if (PatchProxy.isSupport(new Object[]{msgInfo}, this, changeQuickRedirect, false, "6340000799ff63f7030263bd20e08aa4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgInfo}, this, changeQuickRedirect, false, "6340000799ff63f7030263bd20e08aa4");
            return;
        }
        waimaiMsgInfo = msgInfo;
        SpManager.getInstance().putString(StorageKeys.waimaiMsgInfoKey, JsonUtils2.toJson(msgInfo));
    }
    
    /**
     * Loads lazily from the stored JSON. A non-null result is kept and returned on later calls
     * without reading storage again.
     */
    public final MSCInfo getWaimaiMsgInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad097c22ca9368132909c392e471918b", 4611686018427387904L)) {
            return (MSCInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad097c22ca9368132909c392e471918b");
        }
        if (waimaiMsgInfo == null) {
            waimaiMsgInfo = JsonUtils2.fromJson(SpManager.getInstance().getString(StorageKeys.waimaiMsgInfoKey, null), MSCInfo.class);
        }
        return waimaiMsgInfo;
    }

    /**
     * Sets both volatile caches before writing storage, so readers on other threads can see the
     * new values before the writes finish.
     */
    private void savePreloadChatList(boolean enabled, String blackList) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), blackList}, this, changeQuickRedirect, false, "120398e8486949e743bae00131df4de9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), blackList}, this, changeQuickRedirect, false, "120398e8486949e743bae00131df4de9");
            return;
        }
        preloadChatList = enabled;
        chatListBlackList = blackList;
        SpManager.getInstance().putBoolean(StorageKeys.preloadChatListKey, enabled);
        SpManager.getInstance().putString(StorageKeys.preloadChatListBlackListKey, blackList);
    }

    
    /**
     * Reads storage only while the cache is null, then stores the result. After the first call,
     * later calls return the cached value until savePreloadChatList replaces it.
     */
    private boolean isPreloadChatList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05fe1d03a8d4206d0fcd400e81c62854", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05fe1d03a8d4206d0fcd400e81c62854");
        }
        Boolean enable = preloadChatList;
        if (enable == null) {
            enable = SpManager.getInstance().getBoolean(StorageKeys.preloadChatListKey, false);
        }
        preloadChatList = enable;
        return enable;
    }

    
    /**
     * Unlike the Boolean caches, this treats "" like null. Example: a saved blacklist of "" leaves
     * the cache empty, so every call reads storage again and caches whatever comes back.
     */
    public String getChatListBlackList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "075f8d8b3eed1b8d7903b4816aeefbd3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "075f8d8b3eed1b8d7903b4816aeefbd3");
        }
        String blackList = chatListBlackList;
        if (TextUtils.isEmpty(blackList)) {
            blackList = SpManager.getInstance().getString(StorageKeys.preloadChatListBlackListKey, null);
        }
        chatListBlackList = blackList;
        return blackList;
    }
    
    /**
     * Cache first, then storage. This is the same order as the other savers that keep a cached
     * field.
     */
    private void savePerformanceMonitor(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b89cd63b43a6dcb885e6bd399a568686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b89cd63b43a6dcb885e6bd399a568686");
            return;
        }
        performanceMonitor = enabled;
        SpManager.getInstance().putBoolean(StorageKeys.performanceMonitorKey, enabled);
    }
    
    /**
     * Loads from storage once, defaulting to false, and then answers from the volatile cache on
     * later calls.
     */
    public final boolean isPerformanceMonitorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a9fb6396034bcc52b3f5ee8775c75d6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a9fb6396034bcc52b3f5ee8775c75d6");
        }
        Boolean enable = performanceMonitor;
        if (enable == null) {
            enable = SpManager.getInstance().getBoolean(StorageKeys.performanceMonitorKey, false);
        }
        performanceMonitor = enable;
        return enable;
    }
    
    /**
     * Returns one fixed key no matter what the POI category is. This differs from the other switch
     * keys, which get a category suffix.
     */
    private String getHideFragmentKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "038cd472e73964a4403ed28ae1046261", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "038cd472e73964a4403ed28ae1046261");
        }
        return StorageKeys.hideFragmentSwitchKey;
    }
}
