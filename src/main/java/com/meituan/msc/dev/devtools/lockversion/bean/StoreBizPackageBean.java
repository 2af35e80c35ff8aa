/*
 * Flat record of one package as listed and stored: ids, name, update URL, version, build id and
 * meta info as JSON. @Keep stops code shrinking from removing or renaming the class and its
 * fields.
 */
package com.meituan.msc.dev.devtools.lockversion.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

/**
 * 内部使用的包的数据
 */
@Keep
public class StoreBizPackageBean {

    static {
        Paladin.record(-2112628519538518986L);
    }

    public int projectId;
    public String name;
    public String appId;
    public String checkUpdateUrl;
    public String versionName;
    public String buildId;
    public String metaInfoJson;
}
