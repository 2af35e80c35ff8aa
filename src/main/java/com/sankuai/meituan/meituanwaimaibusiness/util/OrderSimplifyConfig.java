/*
 * Holds the light-order switch as a lazily created singleton whose constructor resolves
 * simplifyEnabled once. A cached string of exactly "true" or "false" wins. Anything else,
 * including no cached value, falls back to the default flag from SpManager (false if unset). That
 * fallback is stored as the cached string, so the next process start reads it instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;

public final class OrderSimplifyConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 轻订单开关的本地缓存键
     */
    public static final String SIMPLIFY_SHARED_KEY = "WMBOrderSimplifyKey";

    /**
     * 轻订单开关配置名称
     */
    public static final String MINI_ORDER_NAME = "mini_order";
    /**
     * 轻订单开关默认值的配置名称
     */
    public static final String MINI_ORDER_DEFAULT_KEY = "mini_order_defatlut";

    /**
     * Volatile so a write made on one thread is visible to readers on others; the constructor sets
     * it once and nothing in this class changes it afterwards.
     */
    public volatile boolean simplifyEnabled = false;

    static {
        Paladin.record(5109213547343854616L);
    }

    /**
     * The holder delays creating the instance, and with it the storage reads, until getInstance
     * first runs; class initialization guarantees this happens only once.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static OrderSimplifyConfig INSTANCE = new OrderSimplifyConfig();

        public SingletonHolder() {
        }
    }

    private OrderSimplifyConfig() {
        // 优先使用本地缓存值，没有时读取默认配置并写入缓存
        String localValue = StorageUtil.getSharedValue(AppEnv.getAppContext(), SIMPLIFY_SHARED_KEY);
        if ("true".equals(localValue)) {
            simplifyEnabled = true;
        } else if ("false".equals(localValue)) {
            simplifyEnabled = false;
        } else {
            simplifyEnabled = SpManager.getInstance().getBoolean(MINI_ORDER_DEFAULT_KEY, false);
            StorageUtil.putSharedValue(AppEnv.getAppContext(), SIMPLIFY_SHARED_KEY, String.valueOf(simplifyEnabled), 1);
        }
    }

    public static OrderSimplifyConfig getInstance() {
        return OrderSimplifyConfig.SingletonHolder.INSTANCE;
    }
}
