/*
 * Holds a saved package's description, update time and extra text, which PackageSource reads as
 * versionName, buildId and update URL.
 */
package com.meituan.msc.dev.devtools.lockversion.bean;

import com.meituan.android.paladin.Paladin;

/**
 * 保存的小程序的meta信息，用于辅助生成StoreBizPackageBean
 */
public final class AppMetaInfo {

    static {
        Paladin.record(-6332685451422150167L);
    }

    public String description = "";
    public long updatedAt;
    public String extra;
}
