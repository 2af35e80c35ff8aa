package com.sankuai.meituan.wmnetwork.cat;

import com.sankuai.wme.sp.SpManager;

/**
 * CAT 上报开关配置。
 * <p>
 * 通过本地 SharedPreferences 中的开关值控制 CAT 上报是否启用。
 */
public final class CatSwitchConfig {

    /**
     * SharedPreferences file name and key that hold the switch; changing either one orphans any
     * value already stored.
     */
    public static final String spName = "network";
    public static final String switchKey = "cat_switch";

    /**
     * @return true 表示开关值为 1，CAT 上报已开启；否则为禁用。
     */
    public boolean isCatEnabled() {
        // Only a stored 1 enables reporting; any other value, or the default 0 when the key is
        // missing, means disabled.
        return SpManager.clearObservers().getIntValue(spName, switchKey, 0) == 1;
    }

    /**
     * 写入 CAT 上报开关值。
     */
    private void setCatSwitch(int switchValue) {
        SpManager.clearObservers().putIntValue(spName, switchKey, switchValue);
    }

    /**
     * 错误码解析入口。当前策略为透传，不进行额外映射。
     */
    private int resolveErrorCode(int originCode, Throwable throwable) {
        return originCode;
    }

    private int passThrough(int code) {
        return code;
    }

}
