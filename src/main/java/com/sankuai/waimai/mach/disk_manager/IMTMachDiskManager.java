package com.sankuai.waimai.mach.disk_manager;

import android.app.Application;

/**
 * Mach磁盘管理接口
 */
public interface IMTMachDiskManager {

    /**
     * 初始化
     */
    void init(Application application);

    /**
     * 释放
     */
    void release();

    /**
     * @return 策略标记 1|0
     */
    int getStrategyFlag();

    /**
     * Text form of the strategy; MachDiskHelper answers an empty string, and getStrategyFlag
     * answers 0, when it has no manager.
     */
    String getStrategyValue();

    /**
     * @param machId 判断是否在使用中
     * @return true|false
     */
    boolean isKept(String machId);

    /**
     * @param machId Mach的名字
     */
    void addKeepBundle(String machId);

    /**
     * @param machId         Mach的名字
     * @param nameAndVersion mach的名字+版本号
     * @param lastLoadTime   最后使用时间
     */
    void saveRecord(String machId, String nameAndVersion, long lastLoadTime);
}
