/*
 * Reads and writes one boolean switch stored through SpManager under ENABLE_ORDER_TIME_RETURN_KEY;
 * the two static methods share only that key.
 */
package com.sankuai.wme.order.sync;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 退单时间回传配置
 * <p>
 * 持久化存储开关状态
 */
public final class OrderTimeReturnConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 存储 key
     */
    public static final String ENABLE_ORDER_TIME_RETURN_KEY = "enable_order_time_return";

    static {
        Paladin.record(-8582271653514425197L);
    }

    /**
     * 判断退单时间回传功能是否开启
     *
     * @return true: 开启, false: 关闭 (默认 true)
     */
    public static boolean isEnableOrderTimeReturn() {
        Object[] orderTimeReturnObj = new Object[]{};
        ChangeQuickRedirect orderTimeReturnRedirect = changeQuickRedirect;
        // When a Robust patch is installed, the patch's result is returned instead of the stored
        // value.
        if (PatchProxy.isSupport(orderTimeReturnObj, null, orderTimeReturnRedirect, true, "517a2b8342ea0fa8417cadae0f7bc759", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(orderTimeReturnObj, null, orderTimeReturnRedirect, true, "517a2b8342ea0fa8417cadae0f7bc759");
        }
        // 默认开启退单时间回传功能
        return com.sankuai.wme.sp.SpManager.clearObservers().getBoolean(ENABLE_ORDER_TIME_RETURN_KEY, true);
    }

    /**
     * 设置退单时间回传功能开关
     *
     * @param enable true: 开启, false: 关闭
     */
    public static void setEnableOrderTimeReturn(boolean enable) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch argument array.
        Object[] orderTimeReturnObj = new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect orderTimeReturnRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(orderTimeReturnObj, null, orderTimeReturnRedirect, true, "4c6884cb9cbeb7e65570f5bacaf09176", 4611686018427387904L)) {
            PatchProxy.accessDispatch(orderTimeReturnObj, null, orderTimeReturnRedirect, true, "4c6884cb9cbeb7e65570f5bacaf09176");
            return;
        }
        // The value overwrites any earlier one under the same key and is what
        // isEnableOrderTimeReturn reads next.
        com.sankuai.wme.sp.SpManager.clearObservers().putBoolean(ENABLE_ORDER_TIME_RETURN_KEY, enable);
    }
}
