/*
 * Gives online string configuration by key and keeps listeners notified of config file changes.
 */
package com.sankuai.xm.extend;

/**
 * 在线配置
 */
public interface IOnlineConfig extends IBaseExtend {
    /**
     * 获取在线字符串配置
     *
     * @param key
     * @return
     */
    String getConfigStringValue(String key);

    void registerListener(IHornFileListener iHornFileListener);

    void unRegisterListener(IHornFileListener iHornFileListener);
}
