/*
 * Plain value holder for one install's timing summary, filled by InstallStatistics.buildTimeInfo
 * with times in milliseconds, the download size and the cache and merge flags.
 */
package com.sankuai.meituan.bundle.service.entity;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Keep stops code shrinking from removing or renaming this class, so its public fields keep their
 * names for anything that reads them by name.
 */
@Keep
public class InstallationTimeInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4696082692646996987L);
    }

    // Bundle名称
    public String bundleName;

    /**
     * Copied from the install statistics together with bundleName.
     */
    public String bundleVersion;

    // 场景
    public String scene;

    // Bundle 下载大小
    public long downloadSize;

    // 安装总耗时.(ms)
    public long totalInstallationTime;

    // 排队耗时.(ms)
    public long queueingTime;

    // 下载耗时.(ms)
    public long downloadTime;

    // 解压耗时.(ms)
    public long unzipL9Time;

    // 解压耗时.(ms)
    public long unzipL0Time;

    // patch耗时.(ms)
    public long patchTime;

    // 是否走缓存
    public boolean isCached;

    // 是否合包下载
    public boolean isMerged;

    // 任务类型
    public String taskType;


    /**
     * Concatenates every instance field into a single line for logging, with string fields shown
     * in quotes.
     */
    @Override
    public String toString() {
        return "InstallationTimeInfo{" +
                "bundleName='" + bundleName + '\'' +
                ", bundleVersion='" + bundleVersion + '\'' +
                ", scene='" + scene + '\'' +
                ", downloadSize=" + downloadSize +
                ", totalInstallationTime=" + totalInstallationTime +
                ", queueingTime=" + queueingTime +
                ", downloadTime=" + downloadTime +
                "" + unzipL9Time +
                "" + unzipL0Time +
                ", patchTime=" + patchTime +
                ", isCached=" + isCached +
                ", isMerged=" + isMerged +
                ", taskType='" + taskType + '\'' +
                '}';
    }
}
