/*
 * Keeps the SDK control config that Horn delivers, starting from a copy persisted in storage and
 * replacing it whenever a new delivery arrives. init runs once per instance: it parses any cached
 * JSON into config, builds hornQueryMap from device and app attributes, then registers
 * hornCallback with that map. The callback persists each successful result and re-parses it, or
 * clears both config and the stored string on failure, so the next startup begins from the latest
 * outcome. The public readers all consult the shared config field, which parseConfig replaces as a
 * whole.
 */
package com.meituan.android.bizpaysdk.platform.horn;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.model.MTBizPayHornConfig;
import com.meituan.android.bizpaysdk.model.MTBizPayType;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.utils.LazyValue;
import com.meituan.android.bizpaysdk.utils.StorageManager2;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理 Horn 下发的 SDK 控制配置
 */
public final class MTBizPayHornManager {
    public static final String TAG = "MTBizPayHorn";
    public static final String USER_ID_KEY = "userId";
    public static final String CITY_ID_KEY = "cityId";
    public static final String OS_VERSION_KEY = "osVersion";
    public static final String DEVICE_MODEL_KEY = "deviceModel";
    public static final String DEVICE_BRAND_KEY = "deviceBrand";
    public static final String OS_RELEASE_KEY = "osVersion";
    public static final String DEVICE_MANUFACTURER_KEY = "deviceManufacturer";
    public static final String APP_NAME_KEY = "appName";
    public static final String APP_VERSION_KEY = "appVersion";
    public static final String APP_ID_KEY = "appId";

    public static final String HORN_CONFIG_KEY = "horn_biz_pay_sdk_config";
    public static final int DEFAULT_LIMIT = 1000;

    /**
     * Starts as an empty config so readers have a value before any parse; parseConfig swaps in a
     * new object rather than editing this one, except for clear() on failure.
     */
    public MTBizPayHornConfig config = new MTBizPayHornConfig();
    /**
     * Filled by initQueryMap and handed to Horn.register as the request parameters, so it must be
     * populated before registration.
     */
    public final Map<String, Object> hornQueryMap = new HashMap<>();
    /**
     * Set before any work is attempted, so a later init call returns early even if loading or
     * registration threw.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /* 以下为单例封装 */

    static {
        Paladin.record(1442785231155637499L);
    }

    /**
     * getInstance delegates to this holder, whose create() builds the manager that getValue
     * returns.
     */
    public static LazyValue<MTBizPayHornManager> instanceHolder = new LazyValue<MTBizPayHornManager>() {

        @Override
        public final MTBizPayHornManager create() {
            return new MTBizPayHornManager();
        }
    };

    public static MTBizPayHornManager getInstance() {
        return instanceHolder.getValue();
    }

    @SuppressWarnings("SameParameterValue")
    public final void init(Application application, boolean isDebug) {
        if (initialized.get()) {
            return;
        }
        // A null Application returns before initialized is set, so a later call with a real
        // Application can still initialize.
        if (application == null) {
            return;
        }
        initialized.set(true);
        try {
            // Reading the cache first lets config reflect the last delivery before Horn answers;
            // an empty string means nothing was stored.
            String cache = StorageManager2.getInstance().getString(HORN_CONFIG_KEY, "");
            if (!TextUtils.isEmpty(cache)) {
                parseConfig(cache);
            }
        } catch (Throwable ignore) {
            MTBizPayLogger.b("initHorn exception:{0}", ignore);
        }

        try {
            // The query map is filled before register because Horn receives it as the request
            // parameters.
            initQueryMap();
            Horn.debug(application, HORN_CONFIG_KEY, isDebug);
            Horn.register(HORN_CONFIG_KEY, hornCallback, hornQueryMap);
        } catch (Throwable e) {
            MTBizPayLogger.b("MTBizPayHorn#initHorn, ex:{0}", e);
        }
    }

    // 接收Horn下发的配置，更新持久化配置并重新解析
    public HornCallback hornCallback = new HornCallback() {
        @Override
        public final void onChanged(boolean isSuccess, String result) {
            try {
                MTBizPayLogger.a("MTBizPayHorn#onChanged, enable={0}, result={1}", isSuccess, result);
                // Storing "" means the next init skips parsing because of its isEmpty check, so a
                // failed fetch also resets the config across restarts.
                if (!isSuccess) {
                    config.clear();
                    StorageManager2.getInstance().putString(HORN_CONFIG_KEY, "");
                    return;
                }
                // The raw string is persisted before parsing, so even a result that fails to parse
                // is stored and retried by the next init.
                StorageManager2.getInstance().putString(HORN_CONFIG_KEY, result);
                parseConfig(result);
            } catch (Throwable e) {
                MTBizPayLogger.b("MTBizPayHorn#onChanged, ex:{0}", e);
            }
        }
    };

    /**
     * Empty input leaves the current config untouched. A Gson parse error clears the existing
     * object instead. Gson returns null for the literal JSON null, and the readers' null checks
     * cover that case.
     */
    private void parseConfig(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            config = new Gson().fromJson(result, MTBizPayHornConfig.class);
        } catch (Throwable e) {
            config.clear();
            MTBizPayLogger.b("MTBizPayHorn#parseHornConfig, ex:{0}", e.getMessage());
        }
    }

    private void initQueryMap() {
        try {
            // Any exception here, such as a missing delegate, stops filling the remaining entries;
            // entries already put stay in the map.
            hornQueryMap.put(CITY_ID_KEY, MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate().getCityId());
            hornQueryMap.put(DEVICE_MODEL_KEY, Build.MODEL);
            hornQueryMap.put(OS_VERSION_KEY, Build.VERSION.RELEASE);
            hornQueryMap.put(DEVICE_BRAND_KEY, Build.BRAND);
            hornQueryMap.put(DEVICE_MANUFACTURER_KEY, Build.MANUFACTURER);
            hornQueryMap.put(APP_NAME_KEY, MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate().getNBApp());
            hornQueryMap.put(APP_VERSION_KEY, MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate().getNBAppVersion());
            hornQueryMap.put(APP_ID_KEY, MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate().getAppId());
            hornQueryMap.put(OS_VERSION_KEY, Build.VERSION.RELEASE);
        } catch (Throwable ignore) {
            MTBizPayLogger.b("MTBizPayHorn#initHornQueryMap, ex:{0}", ignore.getMessage());
        }
    }

    private MTBizPayHornConfig getConfig() {
        return config;
    }

    /**
     * True only when the code exactly matches an entry in the configured normal error code list;
     * false when there is no config.
     */
    public final boolean isNormalErrorCode(String code) {
        if (config != null) {
            return config.getNormal_error_codes().indexOf(code) != -1;
        }
        return false;
    }

    public final boolean isReportMoreLogcat() {
        if (config != null) {
            return config.isSdk_report_more_logcat_on();
        }
        return false;
    }

    /**
     * Falls back to true without a config, unlike the other readers, which fall back to false.
     */
    private boolean isBlockReentry() {
        if (config != null) {
            return config.isSdk_block_reentry_on();
        }
        return true;
    }


    /**
     * Returns the common pay type regardless of config.
     */
    public final MTBizPayType getPayType() {
        return MTBizPayType.MT_BIZ_PAY_TYPE_COMMON;
    }


}
