/*
 * Holds a locked package's projectId, name, appId and versionName; PackageSource uses name plus
 * projectId as the store lookup key.
 */
package com.meituan.msc.dev.devtools.lockversion.bean;

import com.meituan.android.paladin.Paladin;

/**
 * 保存的小程序配置信息
 */
public final class LockedPackageInfo {

    static {
        Paladin.record(-6071900761444572492L);
    }

    public int projectId;
    public String name;
    public String appId;
    public String versionName;
}
